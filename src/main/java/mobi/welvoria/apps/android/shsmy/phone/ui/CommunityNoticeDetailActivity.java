/*
 * Shows one notice's title, image, detail text and source, fetched by the id in the launching
 * intent. onCreate binds the views, then starts NoticeFetchThread with that id and a
 * NoticeDetailHandler built on the main looper; both are given this activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class CommunityNoticeDetailActivity extends BaseActivity {

	private ImageView backButton;
	TextView titleText;
	ImageView noticeImage;
	TextView detailText;
	TextView fromText;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_communitynoticedetail);
		// 返回组
		backButton = (ImageView) this.findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new BackClickListener(this));

		// Content Layout
		titleText = (TextView) this.findViewById(R.id.txtv_title);
		noticeImage = (ImageView) this.findViewById(R.id.imgv_img);
		detailText = (TextView) this.findViewById(R.id.txtv_detail);
		fromText = (TextView) this.findViewById(R.id.txtv_from);
		Intent intent = this.getIntent();
		if (intent != null) {
			// If the extra is absent the id is null and is passed on as it is.
			String id = intent.getStringExtra("id");
			// Built on the main looper, not the calling thread's, so its messages are handled on
			// the UI thread.
			NoticeDetailHandler handler=new NoticeDetailHandler(this,this.getMainLooper());
			NoticeFetchThread task=new NoticeFetchThread(this,id,handler);
			task.start();
		}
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
