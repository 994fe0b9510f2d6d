/*
 * Binds Aria download entities to rows that show the file name and either a completion label or a
 * percentage. Taps on completed rows are forwarded to one static listener.
 */
package com.allerel.forum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.download.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows (R.layout.uaoan_down_item) of Aria's download tasks. A tap on a finished file hands its path
 * to the listener the caller set last; it is read at tap time, as callers set it after starting
 * the list.
 */
public class Uaoan_DownAdapter extends RecyclerView.Adapter<Uaoan_DownAdapter.Holder> {

	public interface OnClickListener {
		void onClick(String path);
	}

	/**
	 * The listener is static, so one listener serves every adapter instance and each set replaces
	 * the last. It stays set after the screen closes.
	 */
	private static OnClickListener onClickListener;

	public static void setOnClickListener(OnClickListener listener) {
		onClickListener = listener;
	}

	private List<DownloadEntity> tasks = new ArrayList<>();

	public void setTasks(List<DownloadEntity> tasks) {
		// A null list becomes an empty one, so getItemCount never fails. The whole list then
		// redraws.
		this.tasks = tasks == null ? new ArrayList<DownloadEntity>() : tasks;
		notifyDataSetChanged();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uaoan_down_item, parent, false));
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		final DownloadEntity task = tasks.get(position);
		// Only the last path segment is shown: /x/Download/a.apk shows a.apk.
		holder.name.setText(new File(task.getFilePath()).getName());
		holder.state.setText(task.isComplete() ? "下载完成" : task.getPercent() + "%");
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps on unfinished rows do nothing. task is the entity bound at this position,
				// captured as final for the listener.
				if (task.isComplete() && onClickListener != null)
					onClickListener.onClick(task.getFilePath());
			}
		});
	}

	@Override
	public int getItemCount() {
		return tasks.size();
	}

	static class Holder extends RecyclerView.ViewHolder {
		final TextView name;
		final TextView state;

		Holder(View row) {
			super(row);
			name = row.findViewById(R.id.uaoan_down_name);
			state = row.findViewById(R.id.uaoan_down_state);
		}
	}
}
