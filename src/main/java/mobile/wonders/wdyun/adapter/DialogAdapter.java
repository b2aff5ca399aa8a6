/*
 * Renders a chat-style conversation in a list, where each LocalDialogInfo carries a direction type
 * ("c2s" or "s2c"), a JSON message body and a did string read as epoch milliseconds. getView
 * parses the body with Gson for every row. Client rows show plain text. Server rows fill a top
 * container, from fillTopContent, and a sub container, from fillSubContent, with an HTML text or a
 * set of articles. Tapping an article or an http link stores the target in static fields of a web
 * activity and then starts that activity. The time separator above a row is decided from the did
 * values of neighbouring items.
 */
package mobile.wonders.wdyun.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvalin.wonserver.po.C2S.C2STextInfo;
import com.belvalin.wonserver.po.R2S.passive.R2SPassiveMultiTextInfo;
import com.belvalin.wonserver.po.R2S.passive.R2SPassiveMultiTextInfoItem;
import com.belvalin.wonserver.po.R2S.passive.R2SPassiveTextInfo;
import com.belvalin.wonserver.po.S2C.client.S2CServiceResponseInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobile.wonders.wdyun.R;
import mobile.wonders.wdyun.po.LocalDialogInfo;
import mobile.wonders.wdyun.ui.LocalWebActivity;
import mobile.wonders.wdyun.ui.LocalWebSubActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageLoaderUtil;

public class DialogAdapter extends BaseAdapter {
	Activity mActivity;
	/**
	 * The adapter's own copy of the rows, read by position in getView; every did in it must parse
	 * as a long or the time code throws NumberFormatException.
	 */
	public List<LocalDialogInfo> items = new ArrayList<LocalDialogInfo>();
	/**
	 * Both formatters are shared by every row formatted on this adapter and use the default time
	 * zone.
	 */
	private SimpleDateFormat sfDate = new SimpleDateFormat("MM月dd日");
	private SimpleDateFormat sfTime = new SimpleDateFormat("HH:mm");
	
	/**
	 * Passed to the web activity on article clicks; it stays null until setServerName is called.
	 */
	private String serverName;

	/**
	 * The caller's list is copied, so later changes to it do not show until setItems; a null list
	 * leaves the adapter empty.
	 */
	public DialogAdapter(Activity activity, List<LocalDialogInfo> items) {
		mActivity = activity;
		if (items != null) {
			this.items.addAll(items);
		}
	}

	/**
	 * Index 0 is skipped because the first article is already drawn by fillTopContent; with three
	 * articles, rows are built for indexes 1 and 2, and with one or none nothing is added.
	 */
	private void fillSubContent(LinearLayout container, S2CServiceResponseInfo item) {
		// The container may come from a recycled row, so its old children must go before new ones
		// are added.
		container.removeAllViews();
		if (item != null) {
			R2SPassiveMultiTextInfo info = item.getPassiveMultiText();
			if (info != null && info.getArticles().size() > 1) {
				for (int i = 1; i < info.getArticles().size(); i++) {
					final R2SPassiveMultiTextInfoItem article = (R2SPassiveMultiTextInfoItem) info.getArticles().get(i);
					LinearLayout itemLayout = (LinearLayout) LayoutInflater
							.from(mActivity).inflate(R.layout.item_dialogremoteitem_subimgtxt, null);
					ImageView imageView = (ImageView) itemLayout
							.findViewById(R.id.image);
					TextView textView = (TextView) itemLayout.findViewById(R.id.text);

					textView.setText(article.getTitle());
					
					// With no picture URL the image view keeps its inflated state here, whereas
					// the top layouts hide it.
					if (article.getPicUrl() != null) {
						ImageLoaderUtil.loadImage(imageView, null,
								article.getPicUrl(), mActivity);
					}

					
					// A null, empty or whitespace-only URL leaves the row without a click
					// listener.
					if (article.getUrl() != null && !article.getUrl().trim().equalsIgnoreCase("")) {
						itemLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The static fields are the only hand-off to LocalWebActivity, so
								// they must be set before startActivity.
								LocalWebActivity.REMOTE_SERVICENAME = getServerName();
								LocalWebActivity.REMOTE_URL = article.getUrl();
								Intent intent = new Intent(mActivity,
										LocalWebActivity.class);
								mActivity.startActivity(intent);
							}
						});
					}

					container.addView(itemLayout, new LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
				}
			}
		}
	}

	/**
	 * A single text takes precedence over articles. One article uses the larger layout with date
	 * and description. Two or more use the compact layout with only title and image. did supplies
	 * the date shown in the one-article case.
	 */
	private void fillTopContent(LinearLayout container, S2CServiceResponseInfo item, String did) {
		container.removeAllViews();
		if (item != null) {
			R2SPassiveTextInfo singleInfo = item.getPassiveSingleText();
			R2SPassiveMultiTextInfo info = item.getPassiveMultiText();
			if (singleInfo != null) {
				LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(
						mActivity).inflate(R.layout.item_dialogremoteitem_toptxt, null);
				TextView textView = (TextView) itemLayout
						.findViewById(R.id.text);
				// The URLSpans are collected from the parsed HTML before clearSpans, so their
				// start and end offsets still refer to the original text.
				Spannable spannable = (Spannable)Html.fromHtml(singleInfo.getContent());
				URLSpan[] us = spannable.getSpans(0, spannable.length(), URLSpan.class);
				SpannableStringBuilder ssb = new SpannableStringBuilder(spannable);   
		        // This drops every span, including bold or other formatting, and only the links
		        // are put back below.
		        ssb.clearSpans();  
		        // Replace every link with one that opens http URLs inside the app
		        for (URLSpan span : us) {
		        	MyURLSpan myURLSpan = new MyURLSpan(span.getURL());  
		            ssb.setSpan(myURLSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
		        }

				// Without LinkMovementMethod the TextView would not pass taps to the URL spans.
				textView.setMovementMethod(LinkMovementMethod.getInstance());
				textView.setText(ssb);
				container.addView(itemLayout, new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));
			} else if (info != null && info.getArticles().size() > 0) {
				if (info.getArticles().size() == 1) {
					final R2SPassiveMultiTextInfoItem article = (R2SPassiveMultiTextInfoItem) info.getArticles().get(
							0);
					LinearLayout itemLayout = (LinearLayout) LayoutInflater
							.from(mActivity).inflate(R.layout.item_dialogremoteitem_topimgtxt_single, null);
					ImageView imageView = (ImageView) itemLayout
							.findViewById(R.id.image);
					TextView textView = (TextView) itemLayout.findViewById(R.id.text);
					textView.setText(article.getTitle());

					TextView time = (TextView) itemLayout.findViewById(R.id.time);
					// Only the month and day are shown here, with no time of day.
					time.setText(formatTimeToData(Long.parseLong(did)));
					
					TextView descTv = (TextView) itemLayout.findViewById(R.id.desc);
					descTv.setText(article.getDescription());
					
					if (article.getPicUrl() != null) {
						ImageLoaderUtil.loadImage(imageView, null,
								article.getPicUrl(), mActivity);
					} else {
						imageView.setVisibility(View.GONE);
					}
					
					if (article.getUrl() != null && !article.getUrl().trim().equalsIgnoreCase("")) {
						itemLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								LocalWebActivity.REMOTE_SERVICENAME = getServerName();
								LocalWebActivity.REMOTE_URL = article.getUrl();
								Intent intent = new Intent(mActivity,
										LocalWebActivity.class);
								mActivity.startActivity(intent);
							}
						});
					}

					container.addView(itemLayout, new LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
					
				} else {
					final R2SPassiveMultiTextInfoItem article = (R2SPassiveMultiTextInfoItem) info.getArticles().get(
							0);
					LinearLayout itemLayout = (LinearLayout) LayoutInflater
							.from(mActivity).inflate(R.layout.item_dialogremoteitem_topimgtxt, null);
					ImageView imageView = (ImageView) itemLayout
							.findViewById(R.id.image);
					TextView textView = (TextView) itemLayout.findViewById(R.id.text);
					textView.setText(article.getTitle());

					if (article.getPicUrl() != null) {
						ImageLoaderUtil.loadImage(imageView, null,
								article.getPicUrl(), mActivity);
					} else {
						imageView.setVisibility(View.GONE);
					}
					if (article.getUrl() != null && !article.getUrl().trim().equalsIgnoreCase("")) {
						itemLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								LocalWebActivity.REMOTE_SERVICENAME = getServerName();
								LocalWebActivity.REMOTE_URL = article.getUrl();
								Intent intent = new Intent(mActivity,
										LocalWebActivity.class);
								mActivity.startActivity(intent);
							}
						});
					}

					container.addView(itemLayout, new LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
				}
			}
		}
	}
	
	/**
	 * The leading zero is stripped from the date and from the time, and a day-period label is
	 * picked by hour. For example, 09:05 on 7 March gives "03月07日" and then "3月07日", and "09:05"
	 * becomes "9:05". Hour 9 falls in the 8–12 band, giving "3月07日 上午9:05". The bands cover hours
	 * 0 to 23, so the result is never null.
	 */
	private String formatTime(long timestamp) {
		String txt = null;
		Date date = new Date(timestamp);
		String date_str = sfDate.format(date);
		if (date_str.startsWith("0"))
			date_str = date_str.substring(1);
		String time_str = sfTime.format(date);
		if (time_str.startsWith("0"))
			time_str = time_str.substring(1);
		int hour = date.getHours();
		if ((18 <= hour && hour <= 24) || (0 <= hour && hour < 4))
			txt = date_str + " 晚上" + time_str;
		else if (4 <= hour && hour < 8)
			txt = date_str + " 早上" + time_str;
		else if (8 <= hour && hour < 12)
			txt = date_str + " 上午" + time_str;
		else if (12 <= hour && hour < 14)
			txt = date_str + " 中午" + time_str;
		else if (14 <= hour && hour < 18)
			txt = date_str + " 下午" + time_str;

		return txt;
	}
	
	/**
	 * This uses the same date string as formatTime, with the leading zero of the month removed,
	 * but adds no time part.
	 */
	private String formatTimeToData(long timestamp) {
		String txt = null;
		Date date = new Date(timestamp);
		String date_str = sfDate.format(date);
		if (date_str.startsWith("0"))
			date_str = date_str.substring(1);
		txt = date_str + "";

		return txt;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public LocalDialogInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so it changes whenever items shift.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocalDialogInfo post = items.get(position);
		// The type is matched ignoring case, and the JSON body is parsed again every time the row
		// is drawn.
		if (post.getType().equalsIgnoreCase("c2s")) {
			Gson gson = new Gson();
			C2STextInfo msg = gson.fromJson(post.getMsg(),
					C2STextInfo.class);
			// The tag records which layout a recycled view holds; a null tag or one from the other
			// direction forces a fresh inflate.
			if (convertView == null || convertView.getTag() == null || 
					!((String)convertView.getTag()).equalsIgnoreCase("c2s")) {
				convertView = LayoutInflater
						.from(mActivity).inflate(R.layout.item_dialoglocal, null);
				convertView.setTag("c2s");
			}
			TextView textView = (TextView) convertView
					.findViewById(R.id.text);
			textView.setText(msg.getMsg());
		} else if (post.getType().equalsIgnoreCase("s2c")) {
			Gson gson = new Gson();
			S2CServiceResponseInfo msg = gson.fromJson(post.getMsg(),
					S2CServiceResponseInfo.class);
			if (convertView == null || convertView.getTag() == null || 
					!((String)convertView.getTag()).equalsIgnoreCase("s2c")) {
				convertView = LayoutInflater
						.from(mActivity).inflate(R.layout.item_dialogremote, null);
				convertView.setTag("s2c");
			}
			LinearLayout topContainer = (LinearLayout) convertView
					.findViewById(R.id.topcontent);
			LinearLayout subContainer = (LinearLayout) convertView
					.findViewById(R.id.subcontent);
			// The top content is filled before the sub content; both containers are cleared inside
			// those methods before use.
			fillTopContent(topContainer, msg, post.getDid());
			fillSubContent(subContainer, msg);
		}
		
		// Both row layouts must contain a view with id time, since it is looked up after either
		// branch.
		TextView time = (TextView) convertView.findViewById(R.id.time);
			
		// Show the time on the first item, every tenth item, or after a gap of five minutes or more
		time.setVisibility(View.GONE);
		if (position == 0) {
			time.setText(formatTime(Long.parseLong(post.getDid())));
			time.setVisibility(View.VISIBLE);
		} else if (position > 0 && position % 10 == 0) {
			time.setText(formatTime(Long.parseLong(post.getDid())));
			time.setVisibility(View.VISIBLE);
		} else if (position > 0) {
			// The gap is measured against the previous item's did. For example, 10:00:00 followed
			// by 10:05:00 is 300000 ms, which meets the 5 * 60 * 1000 limit, so the time is shown.
			long pretime = Long.valueOf(items.get(position - 1).getDid())
					.longValue();
			long curtime = Long.valueOf(post.getDid()).longValue();
			if (curtime - pretime >= 5 * 60 * 1000) {
				time.setText(formatTime(Long.parseLong(post.getDid())));
				time.setVisibility(View.VISIBLE);
			}
		}
		
		return convertView;
	}
	
	/**
	 * notifyDataSetChanged is posted to the activity's UI thread, so this may be called from any
	 * thread.
	 */
	public void refresh() {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				DialogAdapter.this.notifyDataSetChanged();
			}
		});
	}
	
	/**
	 * This replaces the contents of the existing list instead of swapping the reference, then asks
	 * the list view to redraw.
	 */
	public void setItems(List<LocalDialogInfo> items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		this.refresh();
	}
	 
	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * An inner class, so its clicks can start activities through the adapter's mActivity.
	 */
	class MyURLSpan extends URLSpan {  
		
		public MyURLSpan(String url) {  
	            super(url);  
	    }  

	    @Override    
	    public void onClick(View widget) {    

	    	// The "http" prefix also matches https. Such links open in LocalWebSubActivity with an
	    	// empty service name, while any other scheme falls back to URLSpan's default handling,
	    	// which sends an ACTION_VIEW intent.
	    	if (getURL().startsWith("http")) {
	    		LocalWebSubActivity.REMOTE_SERVICENAME = "";
	    		LocalWebSubActivity.REMOTE_URL = getURL();
	    		mActivity.startActivity(new Intent(mActivity,
						LocalWebSubActivity.class));
	        } else {
	        	super.onClick(widget);
	        }

	    }
	} 
}
