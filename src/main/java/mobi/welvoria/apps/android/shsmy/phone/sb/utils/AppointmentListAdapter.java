/*
 * Shows appointments as rows built from parallel lists, one list per column, where the same index
 * in every list is the same appointment. The constructor keeps all fourteen lists in columns so
 * that a successful cancel drops one index from each at once. getCount follows orderIds, so every
 * list read in getView must be at least that long. cancelRunnable posts orderid and account to the
 * cancel endpoint and hands the reply through handler to onCancelResult.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

// 预约列表：每行一条预约；“待办理”的预约可以取消或查看预约证明。
// 各列表按 AppointmentListLoader 填入的顺序传入，同一下标为同一条预约。

public final class AppointmentListAdapter extends BaseAdapter {

	Context context;
	private final LayoutInflater inflater;
	/**
	 * Holds the same list objects the constructor receives, not copies, so removals here also
	 * change the caller's lists.
	 */
	private final List<List<String>> columns = new ArrayList<List<String>>();
	ArrayList<String> affairsNames;
	ArrayList<String> orderIds;
	ArrayList<String> userTelephones;
	ArrayList<String> organNames;
	ArrayList<String> organTelephones;
	ArrayList<String> addresses;
	ArrayList<String> orderTimes;
	ArrayList<String> orderDates;
	ArrayList<String> updateReasons;
	ArrayList<String> statusNames;
	/** 1 已过期, 2 待办理, 3 已办理 */
	private final int statusIndex;

	// 取消预约时由 CancelAppointListener 填入
	String selectedOrderId;
	/**
	 * Index of the row to drop after a successful cancel; it and selectedOrderId must be set
	 * before cancelRunnable runs.
	 */
	int selectedPosition;
	/**
	 * Must be set by the time onCancelResult runs, since that method dismisses it first.
	 */
	ProgressDialog progressDialog;
	/**
	 * Created on the constructing thread, so handler.post runs onCancelResult on that thread's
	 * Looper, where the dialog and list are touched.
	 */
	private final Handler handler = new Handler();
	Runnable cancelRunnable = new Runnable() {
		@Override
		public void run() {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("orderid", selectedOrderId));
			params.add(new BasicNameValuePair("account", AppUtils.getUserName()));
			// The reply body, possibly null or empty, which onCancelResult treats as a network
			// failure.
			final String result = HttpUtils.post(AppUtils.appDataPath + "rest/ebs/affairsorder/cancel/", params);
			handler.post(new Runnable() {
				@Override
				public void run() {
					onCancelResult(result);
				}
			});
		}
	};

	public AppointmentListAdapter(Context context, ArrayList<String> affairsNames,
			ArrayList<String> orderIds, ArrayList<String> userTelephones,
			ArrayList<String> organNames, ArrayList<String> organTelephones,
			ArrayList<String> addresses, ArrayList<String> serviceTypes,
			ArrayList<String> orderTimes, ArrayList<String> longitudes,
			ArrayList<String> orderDates, ArrayList<String> latitudes,
			ArrayList<String> updateReasons, ArrayList<String> statusNames,
			ArrayList<String> affairsTypes, int statusIndex) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.affairsNames = affairsNames;
		this.orderIds = orderIds;
		this.userTelephones = userTelephones;
		this.organNames = organNames;
		this.organTelephones = organTelephones;
		this.addresses = addresses;
		this.orderTimes = orderTimes;
		this.orderDates = orderDates;
		this.updateReasons = updateReasons;
		this.statusNames = statusNames;
		this.statusIndex = statusIndex;
		// 删除一行时所有列表同步删除
		columns.add(affairsNames);
		columns.add(orderIds);
		columns.add(userTelephones);
		columns.add(organNames);
		columns.add(organTelephones);
		columns.add(addresses);
		columns.add(serviceTypes);
		columns.add(orderTimes);
		columns.add(longitudes);
		columns.add(orderDates);
		columns.add(latitudes);
		columns.add(updateReasons);
		columns.add(statusNames);
		columns.add(affairsTypes);
	}

	@Override
	public final int getCount() {
		return orderIds.size();
	}

	@Override
	public final Object getItem(int position) {
		return orderIds.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every text, the button bar's visibility and both listeners are set
		// again on each call to match the current position.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sb_list_item_appoint, null);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(affairsNames.get(position));
		((TextView) convertView.findViewById(R.id.id_content)).setText(orderIds.get(position));
		((TextView) convertView.findViewById(R.id.mobile_content)).setText(userTelephones.get(position));
		((TextView) convertView.findViewById(R.id.institution_content)).setText(organNames.get(position));
		((TextView) convertView.findViewById(R.id.tel_content)).setText(organTelephones.get(position));
		// 时段以 TIME_17_00_TO_17_30 的形式给出，显示为 17:00-17:30
		((TextView) convertView.findViewById(R.id.time_content)).setText(orderDates.get(position) + " "
				+ orderTimes.get(position).replaceAll("^TIME_(\\d\\d)_(\\d\\d)_TO_(\\d\\d)_(\\d\\d)$", "$1:$2-$3:$4"));
		((TextView) convertView.findViewById(R.id.address_content)).setText(addresses.get(position));
		((TextView) convertView.findViewById(R.id.status_content)).setText(statusNames.get(position));
		((TextView) convertView.findViewById(R.id.reason_content)).setText(updateReasons.get(position));

		// 只有待办理的预约可以取消、出示预约证明
		convertView.findViewById(R.id.rl_btn).setVisibility(statusIndex == 2 ? View.VISIBLE : View.GONE);
		Button cancelButton = (Button) convertView.findViewById(R.id.cancel);
		Button certificateButton = (Button) convertView.findViewById(R.id.certificate);
		// A new listener for each bind receives this adapter and the row position, so a recycled
		// row acts on its current appointment.
		cancelButton.setOnClickListener(new AppointmentScreen(this, position));
		certificateButton.setOnClickListener(new OpenCertificateListener(this, position));
		return convertView;
	}

	// 取消预约的结果：成功则从列表中移除该行
	private void onCancelResult(String result) {
		progressDialog.dismiss();
		String message = "网络连接失败";
		// A null or empty reply keeps the network-failure text; so does a reply that isn't JSON or
		// lacks success, since the JSONException is caught with the message unchanged.
		if (result != null && result.length() != 0) {
			try {
				JSONObject json = new JSONObject(result);
				if (json.getString("success").equals("true")) {
					// List.remove(int) drops by index, so each column loses the same row; e.g.
					// removing index 2 shifts rows 3 onward up by one in all fourteen lists.
					for (List<String> column : columns) {
						column.remove(selectedPosition);
					}
					notifyDataSetChanged();
					message = "取消预约成功";
				} else {
					// Falls back to the fixed failure text when the reply has no message.
					message = json.optString("message", "取消预约失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
