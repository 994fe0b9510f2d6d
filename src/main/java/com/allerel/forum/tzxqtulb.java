/*
 * Shows R.layout.tzxqtulb and makes its tzxqtulb_v container clickable; a tap reads the text of
 * wb1 in the tapped view and sends it as the name2 value through gj.tz with target ckimag.
 */
package com.allerel.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class tzxqtulb extends iActivity {
    public final tzxqtulb lei = this;
    public final tzxqtulb 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzxqtulb);
		_$_viewAutomaticSettingEvent();		
	}
	
	private void onViewClick(View v)
	{
		// wb1 is looked up inside the clicked view v, so the text read belongs to the tapped
		// container and not to another copy elsewhere on screen.
		String postid = st.wb(v, R.id.wb1).zf();
	    String[]as={"name1","name2","name3"};
	    // Keys and values pair by position: name1 gets 0, name2 the text read above, name3 value3.
	    String[]ao={"0",postid,"value3"};
		gj.tz("ckimag", as, ao);	
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(android.app.Activity activity, android.view.View contextView) {
	LinearLayout tzxqtulbV = (LinearLayout) findViewById(activity, contextView, R.id.tzxqtulb_v);
		tzxqtulbV.setOnClickListener(clickListener);
		__layoutIsLoaded(activity, contextView);
	}
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {onViewClick(v);}
	};	
}
