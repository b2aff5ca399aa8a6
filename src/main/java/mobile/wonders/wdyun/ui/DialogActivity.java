/*
 * Runs a chat screen for one service held in the static dbServiceInfo. Chat history is read from
 * local storage by LoadInfo and shown through DialogAdapter. SendText stores the user's message
 * locally, shows it, sends it to the service and reloads the history. LoadMenu fetches the
 * service's menu buttons and builds a bottom bar of equal-width items. Items with children open a
 * popup inside coverView; the others either send a key through MenuClick or open a web page. View
 * work stays on the main thread, and service and database calls run in each task's doInBackground.
 */
package mobile.wonders.wdyun.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvalin.wonserver.po.C2S.C2STextInfo;
import com.belvalin.wonserver.po.DB.DBServiceInfo;
import com.belvalin.wonserver.po.S2C.client.S2CMenuSubButton;
import com.belvalin.wonserver.po.S2C.client.S2CServiceResponseInfo;
import com.belvalin.wonserver.po.S2R.event.S2RMenuEvent;

import java.util.ArrayList;
import java.util.List;

import mobile.wonders.wdyun.R;
import mobile.wonders.wdyun.adapter.DialogAdapter;
import mobile.wonders.wdyun.dao.LocalDialogInfoDao;
import mobile.wonders.wdyun.po.LocalDialogInfo;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.service.C2SService;
import android.os.Build;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

public class DialogActivity extends Activity {
	RelativeLayout coverView;
	RelativeLayout coverviewfirstchild;
	LinearLayout popWlayout;
	LinearLayout llParent;
	LinearLayout llMenu;
	LinearLayout llSendMsg;
	EditText inputEditText;
	private Button sendButton;
	ProgressDialog progressDialog;
	private ImageView imgKeyboard;
	ImageView imgMenu;
	private PopSubmenu mPopSubmenu;
	LinearLayout progressBody;
	ListView dialogListView;
	/**
	 * Replaced wholesale by each LoadInfo on its background thread, then handed to the adapter in
	 * onPostExecute.
	 */
	List<LocalDialogInfo> listInfo=new ArrayList<LocalDialogInfo>();
	/**
	 * Set by LoadMenu in the background; null or empty means no menu bar is shown.
	 */
	List<S2CMenuSubButton> listMenu=new ArrayList<S2CMenuSubButton>();
	String tag="WDY";
	LinearLayout mainbody;
	/**
	 * Kept by the list's scroll listener: true while the last adapter row is visible. Reloads and
	 * configuration changes use it to keep the view pinned to the newest message only when the
	 * user was already there.
	 */
	boolean isScollToTheBottom=false;
	DialogAdapter dialogAdapter;
	InputMethodManager imm;
	/**
	 * Pixels left between the bottom of an opened submenu popup and the bottom of coverView.
	 */
	int topGap=10;
	private ImageView serviceDesp;
	private TextView textSName;
	/**
	 * Static hand-off of the service being chatted with; it must be assigned before this activity
	 * starts, because setView and setEvent dereference it during onCreate.
	 */
	public static DBServiceInfo dbServiceInfo;
	private TelephonyManager telephonyManager;
	private ImageView imgBack;
	private int pad=2;
	private int subpad=5;
	/**
	 * Inflates the shared popup layout once and reuses it. The inner subMenu container is cleared
	 * on every call, so a newly opened submenu never keeps rows from the previous one.
	 */
	final LinearLayout getPopWLayoutBody(){
		if(popWlayout==null){
			popWlayout=(LinearLayout) getLayoutInflater().inflate(R.layout.view_submenu, null);
		}
		LinearLayout l=(LinearLayout) popWlayout.findViewById(R.id.subMenu);
		l.removeAllViews();
		return l;
	}

	final void hideAllPop(){
		coverView.setVisibility(RelativeLayout.GONE);
	}
	/**
	 * Makes the first submenu opening go through a close-and-reopen pass so its slide-in animation
	 * plays; it is cleared after that first time.
	 */
	boolean isFirstIn=true;
	private void initAnim(){
		ImageView imgProgress=(ImageView) findViewById(R.id.progressImg);
		Animation scaleAnimation_2=AnimationUtils.loadAnimation(this, R.anim.animation_customdialog);
		imgProgress.startAnimation(scaleAnimation_2);
	}
	/**
	 * Builds one bottom-bar item for a top-level button. Its view id is its index i, which the
	 * click handler stores in coverView's tag to know which popup is open.
	 */
	final View initMenu(final S2CMenuSubButton s2cSubBtn,final int pw,int i) {
		final RelativeLayout item = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_menu, null);
		TextView titleTv=(TextView) item.findViewById(R.id.title);
		if(s2cSubBtn.getSub_button()!= null&&(s2cSubBtn.getSub_button().size()>0)){
			// View.setBackground exists only from API 16, so older devices go through
			// setBackgroundResource; the sublist icon marks items that have children.
			if(Build.VERSION.SDK_INT<16){
				titleTv.setBackgroundResource(R.drawable.icon_menu_sublist);
			}else{
				titleTv.setBackground(getResources().getDrawable(R.drawable.icon_menu_sublist));
			}

		}else{
			titleTv.setBackgroundColor(Color.TRANSPARENT);
		}
		item.setId(i);
		titleTv.setText(s2cSubBtn.getName());
		item.setTag(s2cSubBtn);

		item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				S2CMenuSubButton sub = (S2CMenuSubButton) v.getTag();
				// A second click on the item whose popup is open closes it. coverView's tag holds
				// that item's id, so tag 1 and clicked id 1 while visible hides the popup.
				if(coverView.getVisibility()==View.VISIBLE&&(coverView.getTag()!=null)&&(v.getId()==((Integer)coverView.getTag()).intValue())){
					Log.e("tag", "c:"+v.getId()+"   p:"+coverView.getTag());
					hideAllPop();
				}else{
					if (sub.getSub_button() != null && sub.getSub_button().size() > 0) {
						hideAllPop();
						LinearLayout l = getPopWLayoutBody();
						for (int i = 0; i < sub.getSub_button().size(); i++) {
							final S2CMenuSubButton s = sub.getSub_button().get(i);
							View v2 = initSubMenu(s,pw);

							l.addView(v2, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						}
						// The popup is centred horizontally over the clicked item using its
						// on-screen bounds. For an item spanning x 240..480 and a popup measured
						// 200 wide, centerX 360 gives leftMargin 260.
						int[] points = new int[2];
						v.getLocationOnScreen(points);
						Rect rect = new Rect(points[0], points[1], v.getWidth() + points[0], v.getHeight() + points[1]);
						popWlayout.clearAnimation();
						// Measuring first makes getMeasuredWidth and getMeasuredHeight usable for
						// the margin arithmetic below, while the popup is not yet attached.
						popWlayout.measure(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						
						popWlayout.setDuplicateParentStateEnabled(true);
						// coverView is rebuilt each time. The full-size first child catches
						// outside taps, since its listener hides the popup, and the popup is added
						// above it.
						coverView.removeAllViews();
						coverView.addView(coverviewfirstchild, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
						RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params.leftMargin=rect.centerX()-popWlayout.getMeasuredWidth()/2;
						// Anchors the popup just above the bottom of coverView: with bottom 1800,
						// popup height 300 and topGap 10, topMargin is 1490.
						params.topMargin=coverView.getBottom()-popWlayout.getMeasuredHeight()-topGap;
						coverView.addView(popWlayout,params);
						// Remembers which item owns the open popup, for the toggle check above.
						coverView.setTag(v.getId());
						coverView.setVisibility(RelativeLayout.VISIBLE);
						// On the very first opening, two clicks are posted. The first finds the
						// tag matching and hides the popup. The second reopens it with isFirstIn
						// now false, so it takes the animated branch.
						if(isFirstIn){
							isFirstIn=false;
							// 首次显示时模拟两次点击,使弹出菜单以动画重新显示
							new Thread(new Runnable() {
								
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											v.performClick();
											v.performClick();
										}
									});
								}
							}).start();
							
						}else{
							if(!isFirstIn){
								// Slides the popup up from one full height of itself below to its
								// laid-out position.
								TranslateAnimation translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
					            //设置动画播放的速率 
					            //DecelerateInterpolator 动画效果为 开始的时候速度快，后面越来越慢
								translateAnimation.setInterpolator(new DecelerateInterpolator()); 
								translateAnimation.setDuration(200); //　动画持续时间，单位为毫秒
								popWlayout.startAnimation(translateAnimation);
							}
						}
			            
					
					} else {
						// Leaf items close any open popup, then act by type. A click type sends
						// the key with the current time in milliseconds, a view type opens the
						// url, and any other type does nothing.
						hideAllPop();
						if (sub.getType().equalsIgnoreCase(S2RMenuEvent.EVENT_CLICK)) {
							// 点击菜单,将key传输给服务器

							new MenuClick(dbServiceInfo.getsId(), String.valueOf(System.currentTimeMillis()), sub.getKey())
									.execute();
						} else if (sub.getType().equalsIgnoreCase(S2RMenuEvent.EVENT_VIEW)) {

							// LocalWebActivity receives the service name and url through these
							// static fields, so they are set before the activity is started.
							LocalWebActivity.REMOTE_SERVICENAME = dbServiceInfo.getSname();
							LocalWebActivity.REMOTE_URL = sub.getUrl();
							startActivity(new Intent(DialogActivity.this, LocalWebActivity.class));
						}

					}

				}

			}
		});

		return item;
	}
	/**
	 * Builds one popup row for a second-level button; clicking it closes the popup and handles the
	 * click or view type as the top-level leaf items do.
	 */
	final View initSubMenu(final S2CMenuSubButton s2cSubBtn,int pw){
		LinearLayout l = (LinearLayout) getLayoutInflater().inflate(R.layout.view_submenu, null);
		TextView subTv = (TextView) l.findViewById(R.id.subtitle);
		subTv.setText(s2cSubBtn.getName());
		l.setTag(s2cSubBtn);
		l.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideAllPop();
				S2CMenuSubButton o = (S2CMenuSubButton) v.getTag();
				if (o.getType().equalsIgnoreCase(S2RMenuEvent.EVENT_CLICK)) {
					// 点击菜单,将key传输给服务器
					new MenuClick(dbServiceInfo.getsId(), String.valueOf(System.currentTimeMillis()), o.getKey())
							.execute();
				} else if (o.getType().equalsIgnoreCase(S2RMenuEvent.EVENT_VIEW)) {

					LocalWebActivity.REMOTE_SERVICENAME = dbServiceInfo.getSname();
					LocalWebActivity.REMOTE_URL = o.getUrl();
					startActivity(new Intent(DialogActivity.this, LocalWebActivity.class));
				}
			}
		});
		return l;
	}
	/**
	 * Fills in the header and wires every listener, then starts the first history load; it depends
	 * on setView having bound all views.
	 */
	private void setEvent() {
		textSName.setText(dbServiceInfo.getSname());
		serviceDesp.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(DialogActivity.this,ServiceDescriptionActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("serviceInfo", dbServiceInfo);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		coverviewfirstchild.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideAllPop();
			}
		});
		imgBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		sendButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Empty input is ignored. Any other text, whitespace included, is sent, and the
				// field is cleared at once, before the send finishes.
				if(!inputEditText.getText().toString().equalsIgnoreCase("")){
					new SendText(inputEditText.getText().toString()).execute();
					inputEditText.setText("");
				}

			}
		});
		imgMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Switching to the menu bar hides the soft keyboard and the text row; imgKeyboard
				// does the reverse and also closes any open popup.
				imm.hideSoftInputFromWindow(arg0.getWindowToken(), 0);//隐藏软键盘
				llSendMsg.setVisibility(LinearLayout.GONE);
				llMenu.setVisibility(LinearLayout.VISIBLE);
			}
		});
		imgKeyboard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideAllPop();
				llMenu.setVisibility(LinearLayout.GONE);
				llSendMsg.setVisibility(LinearLayout.VISIBLE);
			}
		});
		dialogListView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Compares the last visible row with the adapter's last index; with 20 items, a
				// last visible position of 19 marks the list as at the bottom.
				if(dialogListView.getLastVisiblePosition()==(dialogAdapter.getCount()-1)){
					isScollToTheBottom=true;
				}else{
					isScollToTheBottom=false;
				}
			}
		});
		// Detects the soft keyboard from layout changes. When the root view exceeds mainbody by
		// more than 100 pixels, the keyboard is treated as shown; root 1920 and mainbody 1100 give
		// 820.
		mainbody.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			private boolean isLastKeyShow=false;
			private boolean isKeyShow=false;
			private boolean isChanged=false;
			@Override
			public void onGlobalLayout() {
				isLastKeyShow=isKeyShow;
				int heightDiff = mainbody.getRootView().getHeight() - mainbody.getHeight();
				if(heightDiff>100){
					isKeyShow=true;
				}else{
					isKeyShow=false;
				}
				// Only a change of state counts, and only the change to shown scrolls to the
				// newest message, so repeated layouts with the keyboard open leave the scroll
				// position alone.
				if(isKeyShow!=isLastKeyShow){
					isChanged=true;
				}else{
					isChanged=false;
				}
				if(isChanged){
					if(heightDiff>100){
						dialogListView.setSelection(dialogAdapter.getCount() -1);
					}
				}

			}
		}); 
		
		new LoadInfo().execute();
	}
	/**
	 * Binds views and system services and creates the adapter with no items; the menu icon starts
	 * hidden until LoadMenu finds buttons.
	 */
	private void setView() {
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		mainbody=(LinearLayout) findViewById(R.id.mainbody);
		serviceDesp = (ImageView) findViewById(R.id.serviceDescription);
		imgBack = (ImageView) findViewById(R.id.imgback);
		textSName = (TextView) findViewById(R.id.textsname);
		llSendMsg=(LinearLayout) findViewById(R.id.llsendMsg);
		imgMenu=(ImageView) findViewById(R.id.imgMenu);
		imgMenu.setVisibility(ImageView.GONE);
		llMenu=(LinearLayout) findViewById(R.id.llMenu);
		imgKeyboard=(ImageView) findViewById(R.id.imgKeyboard);
		llParent = (LinearLayout) findViewById(R.id.llParent);
		dialogListView=(ListView) findViewById(R.id.listview);
		dialogAdapter=new DialogAdapter(DialogActivity.this, null);
		coverView = (RelativeLayout) findViewById(R.id.coverview);
		coverviewfirstchild = (RelativeLayout) findViewById(R.id.coverviewfirstchild);
		dialogAdapter.setServerName(dbServiceInfo.getSname());
		dialogListView.setAdapter(dialogAdapter);
		inputEditText=(EditText) findViewById(R.id.editinput);
		sendButton=(Button) findViewById(R.id.buttonsend);
		progressBody=(LinearLayout) findViewById(R.id.progressBody);
	}

	/**
	 * setView must run before setEvent, which uses the bound views. LoadMenu's onPreExecute runs
	 * synchronously inside execute, so progressDialog exists before any LoadInfo reaches
	 * onPostExecute, which can only run after onCreate returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialogactivity);
		setView();
		setEvent();
		initAnim();
		new LoadMenu().execute();
	}

	/**
	 * 获取菜单类
	 */
	class LoadMenu extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// The dialog is created lazily and shared: LoadInfo dismisses the same instance.
			if(progressDialog==null)progressDialog=new ProgressDialog(DialogActivity.this);
			progressDialog.setMessage("获取信息中");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// 获取菜单
			try {

				// Any exception is printed and leaves listMenu as it was. A failed first fetch
				// therefore keeps the initial empty list and ends with the menu icon hidden.
				listMenu=C2SService.getInstance().getMenuButton(dbServiceInfo.getsId()).getMenu().getButton();
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if(listMenu!=null&&listMenu.size()!=0){
				//菜单列表不为空
				imgMenu.setVisibility(ImageView.VISIBLE);
				LinearLayout.LayoutParams params;
				View view;
				
				// Each item's share of the parent's width is computed, e.g. 720 pixels over 3
				// buttons gives 240, and the weight of 1 lays the items out as equal columns.
				int w=llParent.getWidth()/listMenu.size();
				for(int i=0;i<listMenu.size();i++){
					view=initMenu(listMenu.get(i),w,i);
					params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
					params.weight=1.0f;
					llParent.addView(view,params);
				}
				
				llParent.postInvalidate();
				// Shows the menu bar in place of the text row as soon as a menu exists.
				imgMenu.performClick();
			}else{
				Log.e(tag, "暂无菜单信息");
				imgMenu.setVisibility(ImageView.GONE);
			}
		}

	}

	/**
	 * Sends one typed message. The constructor builds the request with the current time, the
	 * user's phone as device id, the text and the service id.
	 */
	class SendText extends AsyncTask<Void, Void, Void> {
		private C2STextInfo textInfo = null;
		private String msg;
		public SendText(String msg) {
			this.msg = msg;
			textInfo = new C2STextInfo();
			textInfo.setCreatetime(String.valueOf(System.currentTimeMillis()));
			textInfo.setDeviceId(UserInfo.resume().getPhone());
			textInfo.setMsg(msg);
			textInfo.setServerId(String.valueOf(dbServiceInfo.getsId()));
		}

		private S2CServiceResponseInfo responseInfo;

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			// A null response is treated as failure in onPostExecute.
			responseInfo=C2SService.getInstance().getRemoteResp(textInfo);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// On success the history is reloaded again; on failure the message saved in
			// onPreExecute stays in local history.
			if (responseInfo != null) {
				// 重新加载聊天记录
				new LoadInfo().execute();
			}else{
				ToastUtils.showToast(DialogActivity.this, "获取服务失败", Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		protected void onPreExecute() {
			// Before sending, the message is stored locally as a c2s record whose msg holds the
			// request as JSON. History is then reloaded so the message appears without waiting for
			// the service.
			LocalDialogInfo dialogInfo = new LocalDialogInfo();
			dialogInfo.setDid(String.valueOf(System.currentTimeMillis()));
			dialogInfo.setType("c2s");
			dialogInfo.setServiceid(textInfo.getServerId());
			dialogInfo.setUid(UserInfo.resume().getPlatformid());
			dialogInfo.setMsg(new Gson().toJson(textInfo));
			dialogInfo.save();
			new LoadInfo().execute();
		}

	}
	/**
	 * Sends a menu key to the service; the progressBody overlay stays visible from onPreExecute
	 * until onPostExecute, whatever the outcome.
	 */
	class MenuClick extends AsyncTask<Void, Void, Void>{
		private String sid;
		private String createtime;
		private String key;
		public MenuClick(String sid,String createtime,String key){
			this.sid=sid;
			this.createtime=createtime;
			this.key=key;
		}
		private S2CServiceResponseInfo menuResponse;
		@Override
		protected void onPreExecute() {
			progressBody.setVisibility(LinearLayout.VISIBLE);
		}
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			menuResponse=C2SService.getInstance().getMenuClickResp(sid, createtime, key);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBody.setVisibility(LinearLayout.GONE);
			if (menuResponse != null) {
				new LoadInfo().execute();
			}else{
				ToastUtils.showToast(DialogActivity.this, "获取服务失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Reloads the full history for this service and the current user's platform id. A null result
	 * from the DAO shows a failure toast and leaves the adapter unchanged.
	 */
	class LoadInfo extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			listInfo=LocalDialogInfoDao.getInstance().getLocalDialogInfos(String.valueOf(dbServiceInfo.getsId()), UserInfo.resume().getPlatformid());
			return null;
		}

		@Override
		protected void onCancelled() {
			progressDialog.dismiss();
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Void result) {
			// Also dismisses the dialog LoadMenu showed, so whichever of the two finishes first
			// closes it.
			progressDialog.dismiss();
			if(listInfo!=null){
				dialogAdapter.setItems(listInfo);
				// Scrolls to the newest row only when the user was already at the bottom before
				// the reload.
				if(isScollToTheBottom){
					dialogListView.setSelection(dialogAdapter.getCount()-1);
				}
			}else{
				ToastUtils.showToast(DialogActivity.this, "获取服务失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * After a configuration change, the list is re-pinned to the last row if it was at the bottom.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.e("taasd1", "onconfigchanged");
		if(isScollToTheBottom){
			dialogListView.setSelection(dialogAdapter.getCount()-1);
		}
	}
}
