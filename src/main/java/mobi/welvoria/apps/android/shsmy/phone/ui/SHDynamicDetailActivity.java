/*
 * Shows one activity entry that arrives entirely through intent extras: a type title in the
 * header, plus title, subtitle, detail, source and time. onCreate binds the views, reads the six
 * string extras and writes each one into its text view. Only the detail is parsed as HTML, and
 * only it gets LinkMovementMethod so its links respond to taps. The back button gets a listener
 * given this activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 活动信息详细层
 */
public class SHDynamicDetailActivity extends BaseActivity {

	private TextView activityTitleView;
	private ImageView backButton;

	
	@Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdynamicdetail);
        
        activityTitleView = (TextView) findViewById(R.id.txtv_activitytitle);
        backButton = (ImageView) findViewById(R.id.btn_view_back);
        backButton.setOnClickListener(new DynamicDetailBackListener(this));
        
        
        TextView txtvTitle = (TextView) findViewById(R.id.txtv_title);
        TextView txtSubtitle = (TextView) findViewById(R.id.txtv_subtitle);
        TextView txtvDetail = (TextView) findViewById(R.id.txtv_detail);
        TextView txtvFrom = (TextView) findViewById(R.id.txtv_from);
        TextView txtvTime = (TextView) findViewById(R.id.txtv_time);
        
        // These empty defaults are overwritten by getStringExtra, which returns null for a missing
        // key. TextView.setText shows null as empty text.
        String strTypeTitle = "";
        String strTitle = "";
        String strSubTitle = "";
        String strFrom = "";
        String strDetail = "";
        String strTime = "";
        Intent newIntent = this.getIntent();
        if(newIntent != null){
        	strTypeTitle = newIntent.getStringExtra("typetitle");
        	strTitle = newIntent.getStringExtra("title");
        	strSubTitle = newIntent.getStringExtra("subtitle");
        	strDetail = newIntent.getStringExtra("detail");
        	strFrom = newIntent.getStringExtra("from");
        	strTime = newIntent.getStringExtra("time");
        }
        
        activityTitleView.setText(strTypeTitle);
        txtvTitle.setText(strTitle);
        txtSubtitle.setText(strSubTitle);
 
        // Set so that links in the parsed HTML respond to taps; without it they render but do
        // nothing when tapped.
        txtvDetail.setMovementMethod(LinkMovementMethod.getInstance());
        String htmlString = strDetail;
        // Html.fromHtml turns the detail markup into styled text with spans, which the movement
        // method above needs in order to find the links.
        txtvDetail.setText(Html.fromHtml(htmlString));
        

        txtvFrom.setText(strFrom);
        txtvTime.setText(strTime);
        
        }
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    }
}
