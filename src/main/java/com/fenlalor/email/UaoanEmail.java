/*
 * Builds a face picker and renders face markers. Calls must come in order: init supplies the
 * activity, 设置适配器 the item layout and image view ids, and only then 添加到列表 fills the list and
 * attaches the adapter, which inflates views lazily with those ids. Clicking a cell inserts a
 * #[write_face_N]# marker through FaceClickListener; 显示到文本 later finds such markers in any text
 * and draws each as its image scaled to 55 by 55 pixels.
 */
package com.fenlalor.email;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UaoanEmail {
	
	Activity activity;
	private HashMap<String,Object> map= new HashMap<>();
	/**
	 * Shared across 添加到列表 calls and never cleared, so a second call appends another faceCount
	 * entries after the first.
	 */
	private ArrayList<HashMap<String,Object>> list = new ArrayList<>();
	private int layoutId;
	private int itemId;
	EditText editText;
	public void init(Activity activity){
		this.activity=activity;
	}
	
	public void 添加到列表(int faceCount,RecyclerView rc,EditText t){
		editText=t;
		int[] resIds = new int[faceCount];
		for(int i=0; i<faceCount; ++i){
			// Faces are looked up by the names write_face_1 to write_face_N in mipmap; a missing
			// one gets id 0, which is still stored.
			resIds[i] = activity.getResources().getIdentifier("write_face_" + (i+1),"mipmap",activity.getPackageName());
			String resId = String.valueOf(resIds[i]);
			String resName = "write_face_" + (i+1);
			map=new HashMap<>();
			map.put("name", resName);
			map.put("id", resId);
			list.add(map);
		}
		rc.setAdapter(new Recyclerview1Adapter(list));
		rc.setLayoutManager(new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL));
		
	}
	
	public void 显示到文本(String text,TextView textview){
		SpannableString ss;
		try{
		 ss = new SpannableString(text);
		// Non-greedy, so "#[a]#x#[b]#" yields two matches, "#[a]#" and "#[b]#", not one spanning
		// both.
		Pattern pattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()){
			String faceValue = matcher.group(0);
			faceValue = substringBetween(faceValue, "#[", "]#");
			Resources res = activity.getResources();
			int resId = res.getIdentifier(faceValue, "mipmap", activity.getPackageName());
			Bitmap bmp = BitmapFactory.decodeResource(res, resId);
			// Markers whose name has no decodable bitmap keep their plain text.
			if(bmp == null) continue;
			int width = bmp.getWidth();
			int height = bmp.getHeight();
			int scaleWidth = 55;
			int scaleHeight = 55;
			//Matrix对象对图像进行缩放
			Matrix matrix = new Matrix();
			matrix. postScale((float) scaleWidth/width, (float) scaleHeight/height);
			bmp=Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
			ImageSpan span = new ImageSpan(activity, bmp);
			// Group 1 is the whole marker, so the image replaces exactly the #[name]# characters.
			ss.setSpan(span, matcher.start(1), matcher.end(1), Spanned. SPAN_EXCLUSIVE_INCLUSIVE);
		}
		textview.setText(ss);
		}
		catch(Exception e){}
	}
	
	public void 设置适配器(int layoutId,int itemId){
		this.layoutId=layoutId;
		this.itemId=itemId;
	}
	    
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        final UaoanEmail outer = UaoanEmail.this;
        ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
            // layoutId is read when each view is created, so 设置适配器 must have run before the grid
            // first lays out.
            View _v = activity.getLayoutInflater().inflate(layoutId, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new Recyclerview1Adapter.ViewHolder(_v);

        }

        @Override
        public void onBindViewHolder(Recyclerview1Adapter.ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            
            ImageView imageview1 = (ImageView)_view.findViewById(itemId);
			        
			        
            // The id was stored as a String, so it is parsed back to int; id 0 from a missing face
            // passes through unchanged.
            final int resId = Integer.parseInt(_data.get(_position).get("id").toString());
            imageview1.setImageResource(resId);
            imageview1.setOnClickListener(new FaceClickListener(this,resId, _position));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {


            public ViewHolder(View view) {
                super(view);
            }
        }
    }

/**
 * Returns the text between the first open and the first close after it: "#[write_face_3]#" with
 * "#[" and "]#" gives "write_face_3". A null open takes what precedes close, a null close what
 * follows open, and an empty str or missing delimiter gives null.
 */
private String substringBetween(String str, String open, String close) {
	
        if (str.length() == 0) {
            return null;
        }
        if (open == null) {
            if (close == null) {
                return null;
            }
            final int end = str.indexOf(close);
            if (end != -1) {
                return str.substring(0, end);
            }
            return null;
        }
        final int start = str.indexOf(open);
        if (start != -1) {
            if (close == null) {
                return str.substring(start + open.length());
            }
            final int end = str.indexOf(close, start + open.length());
            if (end != -1) {
                return str.substring(start + open.length(), end);
            }
        }
        return null;
    }
	
	
}
