/*
 * Lists message notifications of one type in a pull-to-refresh list. onCreate reads the type code
 * from name2, titles wb1 for codes 0 to 8, builds an adapter over tzitem rows and wires the
 * SmartRefreshLayout so a pull down calls tzsxsj and reaching the bottom calls tzgdsj. Both
 * fetchers run on a worker thread, request api/get_message_notifications 20 at a time, AES-decrypt
 * the reply with qjbl.aejm and append each item to tzxxbp. tzpage is shared state between the
 * refresh listener and tzgdsj.
 */
package com.allerel.forum;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualetor.aes.aes;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

public class tzxxxq extends iActivity {
    public final tzxxxq lei = this;
    public final tzxxxq 类 = this;

	public v7lb tzxxlb = null;
	public v7lb.UserAdapter tzxxbp = null; 
	public SmartRefreshLayout tzsl = null;
	/**
	 * xxid holds the type code from name2 and is sent as type= in every request.
	 */
	public Object xxid = null;
	/**
	 * tzpage is the last page asked for; it starts at 1 because tzsxsj always loads page 1.
	 */
	public int tzpage = 1;	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzxxxq);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);	
		
		// A missing or unknown code leaves wb1 with the layout's own text, yet the code is still
		// sent as type.
		xxid = sj.hqtz("name2");
		if(zf.dy(xxid,"0"))
			st.wb(R.id.wb1).zf("系统消息");
		else if(zf.dy(xxid,"1"))
			st.wb(R.id.wb1).zf("签到消息");
		else if(zf.dy(xxid,"2"))
			st.wb(R.id.wb1).zf("卡密消息");
		else if(zf.dy(xxid,"3"))
			st.wb(R.id.wb1).zf("商品消息");
		else if(zf.dy(xxid,"4"))
			st.wb(R.id.wb1).zf("发帖消息");
		else if(zf.dy(xxid,"5"))
			st.wb(R.id.wb1).zf("评论消息");
		else if(zf.dy(xxid,"6"))
			st.wb(R.id.wb1).zf("点赞消息");
		else if(zf.dy(xxid,"7"))
			st.wb(R.id.wb1).zf("打赏消息");
		else if(zf.dy(xxid,"8"))
			st.wb(R.id.wb1).zf("提现消息");
		// 列表适配器初始化		
		tzxxlb = st.v7lb(R.id.v7lb1);
		// For each row, the values stored at slots -1, -2 and -3 by the fetchers come back as
		// picture URL, type and post ID, matching the cz and nr arrays there.
		tzxxbp = tzxxlb.v7lbspq(tzitem.class, R.layout.tzitem, new v7lb.OnUserAdapterView() 
		{
			public void getView(v7lb.UserAdapter adapter, int index, View view) 
			{
			sj.lb lb=sj.lb(view);
			Object pic_url=lb.lbcfsj(-1);//图片
    		Object type=lb.lbcfsj(-2);//类型
    		final Object postid=lb.lbcfsj(-3);//帖子ID				
			ImageView tx2 = st.tx(view, R.id.tx2).st;
			// With no URL Glide is skipped and the row keeps the layout's image; a failed load
			// shows jzsb.
			if(zf.dy(pic_url, null)==false)
             Glide.with(tzxxxq.this.lei)
       	  .load(pic_url)
                     .placeholder(R.mipmap.yjzimg) // 加载中显示的图片
                     .error(R.mipmap.jzsb) //加载失败时显示的图片
                     .into(tx2);   //将图片显示在imageView上				
		st.kp(view, R.id.kp1).sj.dj(new View.OnClickListener() {
           	public void onClick(View view) {
			// Rows whose post ID equals 0 do nothing on tap; others open tzxqjm with 1, the post
			// ID and 3 as name1 to name3.
			if(zf.dy(postid, 0)==false)
			{
		    String[]as={"name1","name2","name3"};
		    Object[]ao={"1",postid,"3"};
			gj.tz("tzxqjm", as, ao);
			}

			}
		});		
			}
		}
		);	
		
		// SmartRefreshLayout初始化
		tzsl=(SmartRefreshLayout) st.st(R.id.v1);
		ClassicsFooter sc=new ClassicsFooter(lei);
		sc.setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
		int color =Color.parseColor("#FF000000");
		sc.setPrimaryColors(color,color);
		tzsl.setRefreshFooter(sc);
		tzsl.setRefreshHeader(new ClassicsHeader(lei));
		tzsl.setEnableAutoLoadMore(true);
		tzsl.autoRefresh();
		tzsl.setEnableAutoLoadMore(true); 
		tzsl.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() 
		{
			@Override
			public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) 
			{    
				// Resetting to 1 means the next load-more asks for page 2.
				tzpage=1;//下拉刷新重置页码为1
				tzxxbp.sc();
				tzsxsj(); 
			}
		});
		tzsl.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() 
		{
			@Override
			public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) 
			{    
				tzgdsj();//上拉加载更多
			}
		});
	}
	
	/**
	 * Always requests page=1 whatever tzpage holds, and ends the header refresh on every path that
	 * follows the decrypt step.
	 */
	public void tzsxsj() {
		gj.xc(new java.lang.Thread(){
			public void run() {
				String deviceid = xt.sbxx().id();
				// 构建请求URL和参数
				String url = qjbl.mka + "api/get_message_notifications";
				String[] xg = {"appid=" + qjbl.appid,"usertoken=" + qjbl.usertoken,"limit=20","page=1","type=" + xxid};
				String encrypt_data =  wl.hq(url, xg, "utf-8", deviceid, true);
				String plain_data= null;
				try
				{
				// A decrypt failure is reported through gj.sc and leaves plain_data null, which
				// leads to the else branch below.
				String decrypt_data =  aes.Decrypt(encrypt_data,qjbl.aejm);
				plain_data =decrypt_data;
				}
				catch (Exception e)
				{
				gj.sc(e);
				}
				if(zf.dy(plain_data, null)==false)
				{
				zf.json jx=zf.json(plain_data); 
				Object data1=jx.hq(jx.json,"data");
				org.json.JSONArray list=jx.dxlb(data1,"list");//消息数组
				int len=jx.cd(list);
				//系统消息为空一行提示
				if(len==0)
				{
				tzsl.finishRefresh();
				gj.jmxc(new Runnable(){@Override public void run() { 
				st.xxbj(R.id.konxxbj2).kjd("visible");
				}});
				}
				for(int i=0;i<len;i++)
				{	
				org.json.JSONObject data2=jx.dx(list, i);
				final Object id=jx.hq(data2,"id");//消息ID		
				final Object title=jx.hq(data2,"title");//标题	
				final Object type=jx.hq(data2,"type");//类型
				final Object content=jx.hq(data2,"content");//内容
				final Object time=jx.hq(data2,"time");//时间
				final Object postid=jx.hq(data2,"postid");//帖子ID
				final Object pic_url=jx.hq(data2,"pic_url");//图片		
				//将相关数据添加到listView
				int[] cz =new int[] {R.id.wb2, R.id.wb3, R.id.wb4,-1,-2,-3};//控件ID
				Object[] nr =new Object[] {title, time, content,pic_url,type,postid};//内容 
				tzxxbp.j(cz,nr);
				}
				//刷新列表并结束刷新
				gj.jmxc(new Runnable(){@Override public void run() {
				tzxxbp.sx();
				tzsl.finishRefresh();
				}});
				}
				else
				{
				String keb= "没有消息";
				gj.sc(keb);  
				tzsl.finishRefresh();
				}	
			}
		});	
	}
	
	/**
	 * tzpage grows before the request, say from 1 to 2; if no readable reply comes back it drops
	 * back to 1, so the next pull asks for page 2 again.
	 */
	public void tzgdsj() {
		gj.xc(new java.lang.Thread(){
			public void run() {
				tzpage = tzpage+1;
				String deviceid = xt.sbxx().id();
				// 构建请求URL和参数
				String url = qjbl.mka + "api/get_message_notifications";
				String[] xg = {"appid=" + qjbl.appid,"usertoken=" + qjbl.usertoken,"limit=20","page=" + tzpage,"type=" + xxid};
				String encrypt_data =  wl.hq(url, xg, "utf-8", deviceid, true);
				String plain_data= null;
				try
				{
				String decrypt_data =  aes.Decrypt(encrypt_data,qjbl.aejm);
				plain_data =decrypt_data;
				}
				catch (Exception e)
				{
				gj.sc(e);
				}
				if(zf.dy(plain_data, null)==false)
				{
				zf.json jx=zf.json(plain_data); 
				Object data1=jx.hq(jx.json,"data");
				org.json.JSONArray list=jx.dxlb(data1,"list");//消息数组
				int len=jx.cd(list);
				//没有更多时刷新一次提示没有更多
				if(len==0)
				tzsl.finishLoadMore();	
				for(int i=0;i<len;i++)
				{	
				org.json.JSONObject data2=jx.dx(list, i);
				final Object id=jx.hq(data2,"id");//消息ID		
				final Object title=jx.hq(data2,"title");//标题	
				final Object type=jx.hq(data2,"type");//类型
				final Object content=jx.hq(data2,"content");//内容
				final Object time=jx.hq(data2,"time");//时间
				final Object postid=jx.hq(data2,"postid");//帖子ID
				final Object pic_url=jx.hq(data2,"pic_url");//图片	
				//将相关数据添加到listView
				int[] cz =new int[] {R.id.wb2, R.id.wb3, R.id.wb4,-1,-2,-3};//控件ID
				Object[] nr =new Object[] {title, time, content,pic_url,type,postid};//内容 
				tzxxbp.j(cz,nr);
				}
				//刷新列表并结束加载
				gj.jmxc(new Runnable(){@Override public void run() {
				tzxxbp.sx();
				tzsl.finishLoadMore();	
				}});
				}
				else
				{
				tzpage = tzpage-1;
				gj.jmxc(new Runnable(){@Override public void run() {
				String keb= "没有消息";
				gj.sc(keb);  
				}});
				tzsl.finishLoadMore();
				}
			}
		});	
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	/**
	 * tx1 is the only view bound here; its tap reaches onViewClick, which calls gj.gb().
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(android.app.Activity activity, android.view.View contextView) {
	ImageView tx1 = (ImageView) findViewById(activity, contextView, R.id.tx1);
		tx1.setOnClickListener(clickListener);
		__layoutIsLoaded(activity, contextView);
	}
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {onViewClick(v);}
	};	
	
	private void onViewClick(View v)
	{gj.gb();}
}
