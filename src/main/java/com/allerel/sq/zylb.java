/*
 * Handles clicks inside list rows. Each handler reads a value stored with the clicked row through
 * sj.lb(v).lbcfsj, then opens another screen with gj.tz using keys name1 to name3. The three
 * profile handlers share one flow. Without a user token they only show a notice; otherwise they
 * open ckyhxx with the row's id, passing "imid" as the third value when that id equals qjbl.userid
 * and "value3" otherwise.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.gj;

import xyz.doikki.videoplayer.player.VideoView;

public class zylb extends iActivity{
	public int dzsj = 1;
	public VideoView videoView;
	public gj.Animationx jbss = null;
	public final zylb lei = this;
	public final zylb 类 = this;

	//自定义事件-列表项点击
	private void $_onClick_xxbj13(View _$_v){
	}

	//自定义事件-进入板块分类
	private void $_onClick_xxbj21(View _$_v){
		//获取列表点击项的数据
		Object data = sj.lb(_$_v).lbcfsj(-3);
		//跳转页面
		String[] key = {"name1","name2","name3"};
		// name1 carries the row data read with lbcfsj(-3); name2 is the fixed "1234" used by the
		// other jumps too.
		Object[] value = {data,"1234","value3"};
		gj.tz("bkfljm",key,value);
	}

	//自定义事件-查看用户信息
	private void $_onClick_zylbwb2(View _$_v){
		//检测是否已登录
		if(zf.dy(qjbl.usertoken, "")){
			//提示信息
			gj.ts("请先登录");
		}else{
			//获取列表点击项的数据
			Object id = sj.lb(_$_v).lbcfsj(-1);
			// The same check and jump are repeated in zylbwb1 and zylbtx1, so a change to one of
			// the three handlers has to be made in all of them.
			gj.sc(qjbl.userid);
			// Only the third value differs between the branches: "imid" goes with the viewer's own
			// id, for example a row id equal to qjbl.userid, and every other id gets "value3".
			if(zf.dy(id,qjbl.userid)){//自己
				//跳转页面
				String[] key = {"name1","name2","name3"};
				Object[] value = {id,"1234","imid"};
				gj.tz("ckyhxx",key,value);
			}else{
				//跳转页面
				String[] key = {"name1","name2","name3"};
				Object[] value = {id,"1234","value3"};
				gj.tz("ckyhxx",key,value);
			}
		}
	}

	//自定义事件-查看用户信息
	private void $_onClick_zylbwb1(View _$_v){
		//检测是否已登录
		if(zf.dy(qjbl.usertoken, "")){
			//提示信息
			gj.ts("请先登录");
		}else{
			//获取列表点击项的数据
			Object id = sj.lb(_$_v).lbcfsj(-1);
			gj.sc(qjbl.userid);
			if(zf.dy(id,qjbl.userid)){//自己
				//跳转页面
				String[] key = {"name1","name2","name3"};
				Object[] value = {id,"1234","imid"};
				gj.tz("ckyhxx",key,value);
			}else{
				//跳转页面
				String[] key = {"name1","name2","name3"};
				Object[] value = {id,"1234","value3"};
				gj.tz("ckyhxx",key,value);
			}
		}
	}

	//自定义事件-查看用户信息
	private void $_onClick_zylbtx1(View _$_v){
		//检测是否已登录
		if(zf.dy(qjbl.usertoken, "")){
			//提示信息
			gj.ts("请先登录");
		}else{
			//获取列表点击项的数据
			Object id = sj.lb(_$_v).lbcfsj(-1);
			gj.sc(qjbl.userid);
			if(zf.dy(id,qjbl.userid)){//自己
				//跳转页面
				String[] key = {"name1","name2","name3"};
				Object[] value = {id,"1234","imid"};
				gj.tz("ckyhxx",key,value);
			}else{
				//跳转页面
				String[] key = {"name1","name2","name3"};
				Object[] value = {id,"1234","value3"};
				gj.tz("ckyhxx",key,value);
			}
		}
	}

	//视图自动化配置事件
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	//视图自动化配置事件
	@Override
	public void _$_viewAutomaticSettingEvent(Activity ac, View vi){
		((ImageView)findViewById(ac, vi, R.id.zylbtx1)).setOnClickListener($_on_setOnClickListener_zylbtx1);
		((TextView)findViewById(ac, vi, R.id.zylbwb1)).setOnClickListener($_on_setOnClickListener_zylbwb1);
		((TextView)findViewById(ac, vi, R.id.zylbwb2)).setOnClickListener($_on_setOnClickListener_zylbwb2);
		((LinearLayout)findViewById(ac, vi, R.id.xxbj21)).setOnClickListener($_on_setOnClickListener_xxbj21);
		((LinearLayout)findViewById(ac, vi, R.id.xxbj13)).setOnClickListener($_on_setOnClickListener_xxbj13);
		// Runs after all five listeners are attached; this class overrides it below with an empty
		// body.
		__layoutIsLoaded(ac, vi);
	}
	private View.OnClickListener $_on_setOnClickListener_xxbj13 = new View.OnClickListener() { public void onClick(View v) { $_onClick_xxbj13(v); } };
	private View.OnClickListener $_on_setOnClickListener_xxbj21 = new View.OnClickListener() { public void onClick(View v) { $_onClick_xxbj21(v); } };
	private View.OnClickListener $_on_setOnClickListener_zylbwb2 = new View.OnClickListener() { public void onClick(View v) { $_onClick_zylbwb2(v); } };
	private View.OnClickListener $_on_setOnClickListener_zylbwb1 = new View.OnClickListener() { public void onClick(View v) { $_onClick_zylbwb1(v); } };
	private View.OnClickListener $_on_setOnClickListener_zylbtx1 = new View.OnClickListener() { public void onClick(View v) { $_onClick_zylbtx1(v); } };
	@Override
	public void __layoutIsLoaded(Activity $_ac, View v){}
}
