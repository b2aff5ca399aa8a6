/*
 * Home screen of the service section: a grid of eight service icons plus a search box and a menu
 * icon. onCreate loads the grid labels from R.array.sb_grid, gives GridAdapter the icons and
 * labels, and passes item clicks to MainItemClickListener. The activity itself handles clicks on
 * the search box, which opens Sb_search, and on the menu icon, which opens Sb_appointment.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.baidu.location.LocationClient;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.GridAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class Sb_main extends BaseActivity implements View.OnClickListener {

	private static int counter = 0;

	Context context;

	// 控件初始化
	private ImageView menuButton;
	private EditText searchEdit;
	private GridView gridView;// 服务模块

	// 服务相关
	private int[] iconIds = { R.drawable.sb_icon_1, R.drawable.sb_icon_2,
			R.drawable.sb_icon_3, R.drawable.sb_icon_4, R.drawable.sb_icon_5,
			R.drawable.sb_icon_6, R.drawable.sb_icon_7, R.drawable.sb_icon_8 };
	String[] gridLabels;
	/**
	 * Eight codes in the same order as the eight iconIds, so index i names the same service in
	 * both; keep the two arrays aligned when a service is added.
	 */
	String[] gridCodes = { "SHRK", "SHMZ", "SHCL", "SHSB", "SHGH", "SHYB",
			"SHDA", "SHFD" };

	private LocationClient locationClient = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_main);
		context = this;
		
		// 数据初始化
		gridLabels = context.getResources().getStringArray(R.array.sb_grid);
		// 控件关调用
		menuButton = (ImageView) findViewById(R.id.mulu);
		gridView = (GridView) findViewById(R.id.main_gridView);
		searchEdit = (EditText) findViewById(R.id.edittext);

		GridAdapter adapter1 = new GridAdapter(iconIds, gridLabels, this);
		gridView.setAdapter(adapter1);
		// 因为要对gridview中添加点动事件处理
		gridView.setOnItemClickListener(new MainItemClickListener(this));

		// 管理入口
		menuButton.setOnClickListener(this);
		// 进入查询
		searchEdit.setOnClickListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// Tapping the search box opens Sb_search.
		if (v.getId() == R.id.edittext) {
			startActivity(new Intent(context, Sb_search.class));
		} else if (v.getId() == R.id.mulu) {
			// No fromMain extra is sent, so Sb_appointment falls back to its default of false.
			startActivity(new Intent(context, Sb_appointment.class));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
