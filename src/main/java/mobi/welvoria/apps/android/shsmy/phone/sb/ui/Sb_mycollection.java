/*
 * Shows the user's saved collection from the "collection" SharedPreferences, where names and types
 * are stored as two comma-separated strings paired by position. When both strings exist, each pair
 * goes into a CollectionAdapter and a small grey hint is shown; otherwise a larger black
 * empty-state hint appears. hintView is static, so showEmptyHint can switch to the empty style
 * without an activity reference once onCreate has set the view.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.CollectionAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class Sb_mycollection extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;
	private ListView listView;
	public static TextView hintView;

	/** 收藏列表 **/
	private final String collectionUrl = "rest/ebs/affairsapply/tracklist/";

	/**
	 * 显示提示信息
	 */
	public static void showEmptyHint() {
		// This matches the else branch in onCreate, so it can only run after onCreate has assigned
		// hintView.
		hintView.setText(R.string.sb_mycollection_hint_n);
		hintView.setTextColor(Color.BLACK);
		hintView.setTextSize(22);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_mycollection);
		titleView = (TextView) findViewById(R.id.title);
		hintView = (TextView) findViewById(R.id.tv_hint);
		listView = (ListView) findViewById(R.id.listview);
		backButton = (ImageView) findViewById(R.id.back);

		// 读取本地保存的收藏
		SharedPreferences pfs = getSharedPreferences("collection",
				Context.MODE_PRIVATE);
		// Both keys must be present to build the list. If either is missing, the screen shows the
		// empty hint.
		String names = pfs.getString("affairsnames", null);
		String types = pfs.getString("affairstypes", null);
		if (names != null && types != null) {
			String[] nameArray = names.split(",");
			String[] typeArray = types.split(",");
			List<String> nameList = new ArrayList<String>();
			List<String> typeList = new ArrayList<String>();
			// The loop runs over nameArray's length and indexes typeArray the same way, so types
			// must have at least as many entries as names. For example, "a,b" with "1,2" gives the
			// pairs (a,1) and (b,2). String.split also drops trailing empty entries, so "a,b,"
			// yields two names.
			for (int i = 0; i < nameArray.length; i++) {
				nameList.add(nameArray[i]);
				typeList.add(typeArray[i]);
			}

			CollectionAdapter adapter = new CollectionAdapter(this, nameList,
					typeList);

			listView.setAdapter(adapter);
			// 设置提示文字字体的大小和颜色
			hintView.setTextSize(16);
			hintView.setTextColor(Color.GRAY);
			hintView.setText(R.string.sb_mycollection_hint);
		} else {
			hintView.setText(R.string.sb_mycollection_hint_n);
			hintView.setTextColor(Color.BLACK);
			hintView.setTextSize(22);
		}

		backButton.setOnClickListener(new MyCollectionBackClickListener(this));
	}

	private Runnable refreshRunnable = new MyCollectionLoadRunnable(this);

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	};

}
