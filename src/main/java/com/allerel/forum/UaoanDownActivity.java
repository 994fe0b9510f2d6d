/*
 * Shows Aria's download tasks in a list that is rebuilt from a fresh task list every 500 ms,
 * between onResume and onPause.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;

/**
 * The download list: Aria's download tasks with their progress, read again every half second
 * while the screen shows.
 */
public class UaoanDownActivity extends Activity {

	private final Uaoan_DownAdapter adapter = new Uaoan_DownAdapter();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable refresh = new Runnable() {
		@Override
		public void run() {
			adapter.setTasks(Aria.download(UaoanDownActivity.this).getTaskList());
			// The runnable reposts itself, so the one run in onResume keeps the list polling until
			// onPause removes it.
			handler.postDelayed(this, 500);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RecyclerView list = new RecyclerView(this);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		setContentView(list);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs at once so the list is filled as soon as the screen shows, not 500 ms later.
		refresh.run();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Without this the runnable keeps polling, and keeps holding the activity, after it leaves
		// the screen.
		handler.removeCallbacks(refresh);
	}
}
