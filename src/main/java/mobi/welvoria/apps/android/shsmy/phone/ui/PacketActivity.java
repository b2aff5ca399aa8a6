/*
 * Shows a list of packets and a block of usage tips. The tips are written as HTML and rendered
 * into a TextView. Once the views and the lottery click listener are in place, a RedPacketLoadTask
 * is started. Both the layout's back handler and the system back key return RESULT_OK to the
 * caller.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.PacketAdapter;

public class PacketActivity extends BaseActivity {
	ListView packetList;
	private ImageView doItButton;

	ProgressDialog progressDialog;

	PacketAdapter packetAdapter;

	LinearLayout packetListLayout;
	LinearLayout packetImageLayout;

	private TextView tipText;

	/**
	 * A raw, package-private list, so the task and listener that get this activity can reach it
	 * along with packetAdapter and packetList.
	 */
	ArrayList packets = new ArrayList();

	public void onBack(View v) {
		// Called from the layout's click binding; it sets the same RESULT_OK as onBackPressed, so
		// the caller sees one result whichever way the user leaves.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed, because that call finishes the
		// activity.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_packet);
		packetList = (ListView) findViewById(R.id.lstPacket);
		doItButton = (ImageView) findViewById(R.id.imgDoIt);
		// Only created here; showing and dismissing it is left to the code that receives this
		// activity.
		progressDialog = new ProgressDialog(this);

		packetListLayout = (LinearLayout) findViewById(R.id.llPacketList);
		packetImageLayout = (LinearLayout) findViewById(R.id.llPacketImage);

		tipText = (TextView) findViewById(R.id.txtShowTip);

		String tips = "";
		tips += "1、使用时请出示该界面，并遵循商户使用说明；<br/>";
		tips += "2、使用时有任何问题，请致电示例商户客服电话：400-000-0000；<br/>";
		tips += "3、“Happy购”电子券号码不可重复使用；<br/>";
		tips += "4、有效期2014年3月12日--2014年12月31日；<br/>";
		tips += "5、电子券使用规则请登录portal.example进行了解。";
		// Html.fromHtml turns each br tag into a line break, giving five numbered lines.
		tipText.setText(Html.fromHtml(tips));

		doItButton.setOnClickListener(new LotteryClickListener(this));

		// Started last, so the task finds every view and the dialog already set.
		new RedPacketLoadTask(this).execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
