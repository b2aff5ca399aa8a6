/*
 * Shows the form for a new report: on creation it fills in the reporter's name from the stored
 * user session, today's date and the application's current address, and wires the back, pick and
 * submit buttons to listeners in this package. Media picks come back through onActivityResult,
 * which matches the request code against the fixed codes below and acts only on RESULT_OK.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseFragmentActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.CustomApplication;

public class SMXS_ReportActivity extends BaseFragmentActivity {
    private ImageView backButton = null;
    // 上报
    private LinearLayout reportButton = null;
    private TextView usernameText = null;
    private TextView dateText = null;
    /**
     * Package-visible, unlike the other views, so other classes in this package can reach it.
     */
    EditText contentEdit = null;
    private TextView locationText = null;
    private ImageView photoButton = null;
    private ImageView picturesButton = null;
    private ImageView videoButton = null;
    private ImageView audioButton = null;
    /**
     * Request codes for the pick results; each is distinct so onActivityResult can tell which pick
     * returned.
     */
    private int photoRequestCode = 256;
    private int picturesRequestCode = 512;
    private int videoRequestCode = 768;
    private int audioRequestCode = 1024;
    /**
     * Set in onCreate; holds the shared location state read there.
     */
    CustomApplication app = null;
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxs_activity_report);
        backButton = (ImageView) this.findViewById(R.id.btn_view_back);
        backButton.setOnClickListener(new ReportBackClickListener(this));
        usernameText = (TextView) this.findViewById(R.id.txtv_username);
        dateText = (TextView) this.findViewById(R.id.txtv_date);
        contentEdit = (EditText) this.findViewById(R.id.txtv_send);
        locationText = (TextView) this.findViewById(R.id.txtv_location);
        photoButton = (ImageView) this.findViewById(R.id.btn_pick_photograph);
        picturesButton = (ImageView) this.findViewById(R.id.btn_pick_pictures);
        videoButton = (ImageView) this.findViewById(R.id.btn_pick_video);
        audioButton = (ImageView) this.findViewById(R.id.btn_pick_audio);
        UserSession.getInstance();
        UserInfo info = UserSession.loadUserInfo();
        // With no stored user, the name view keeps whatever the layout defines.
        if (info != null) {
            usernameText.setText(info.getUsername());
        }
        // Date shown as a four-digit year, two-digit month and two-digit day joined by dots, in
        // the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        dateText.setText(format.format(new Date(System.currentTimeMillis())) + "");
        app = CustomApplication.getInstance();
        // Location is started only when the application has no location data yet, so a later visit
        // does not initialize it again.
        if (app.locationData == null) {
            app.initBaiduMap();
            app.startLocation();
        }
        // The address text is read once here, so it reflects only what the application held at
        // creation.
        locationText.setText(app.addressText);
        photoButton.setOnClickListener(pickClickListener);
        picturesButton.setOnClickListener(pickClickListener);
        videoButton.setOnClickListener(pickClickListener);
        audioButton.setOnClickListener(pickClickListener);
        reportButton = (LinearLayout) this.findViewById(R.id.ll_report);
        reportButton.setOnClickListener(new ReportSubmitListener(this));
    }

    /**
     * Field initializers run when the activity object is built, before onCreate, so this listener
     * exists when the buttons get it; one instance serves all four.
     */
    private android.view.View.OnClickListener pickClickListener = new ReportPickClickListener(this);

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // Cancelled or failed results fall through untouched.
        if (resCode == Activity.RESULT_OK) {
            if (reqCode == photoRequestCode) {

            } else if (reqCode == picturesRequestCode) {

            } else if (reqCode == videoRequestCode) {

            }

        }
    }

}
