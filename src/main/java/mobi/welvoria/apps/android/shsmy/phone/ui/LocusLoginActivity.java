/*
 * Screen for logging in by drawing a gesture pattern on a LocusPassWordView. Completion and
 * retry-limit events from that view, and clicks on the two text links, go to listener objects that
 * each receive this activity. A static instance reference lets other code reach the live screen
 * between onCreate and onDestroy. When started with a scheme extra, it at once opens MainActivity
 * with that scheme and runs a LoginFinisher on a new thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusPassWordView;

public class LocusLoginActivity extends BaseActivity {
	LocusPassWordView passwordView;
    private static LocusLoginActivity instance;

	/**
	 * Both listeners are built when the activity is constructed, before onCreate, so they hold
	 * this object from the start.
	 */
	View.OnClickListener returnLoginListener = new LocusLoginClickListener(this);
    View.OnClickListener returnLoginOtherListener = new OtherUserLoginClickListener(this);

    /**
     * Releases the pattern view once and drops the reference. The null check makes repeated calls
     * harmless, whether they come from finish or from other classes, since the method is public.
     */
    public final void clearPasswordView(){
        if(this.passwordView!=null) {
            this.passwordView.release();
            this.passwordView = null;
        }
    }

    @Override
    public void finish(){
        super.finish();
        clearPasswordView();
    }
    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. The confirm and cancel buttons pass this
        // activity to their listeners, which decide what happens.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要退出应用程序吗?")
                .setPositiveButton("确定", new LogoutDialogClickListener(this))
                .setNegativeButton("取消", new EmptyLoginDialogListener(this))
                .create().show();
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.instance = this;
        setContentView(R.layout.activity_locuslogin);

		setTitle("手势密码登陆");

        this.passwordView = (LocusPassWordView) findViewById(R.id.mLocusPassWordView);
        this.passwordView.setOnRetryLimitListener(new PasswordMaxRetryListener(this));
        this.passwordView.setOnCompleteListener(new GestureLoginListener(this));

        TextView returnLoginView = (TextView)findViewById(R.id.btnReturnLogin);
        returnLoginView.setOnClickListener(returnLoginListener);

        TextView returnLoginOtherView = (TextView)findViewById(R.id.btnReturnLoginOther);
        returnLoginOtherView.setOnClickListener(returnLoginOtherListener);
        if(this.getIntent().getStringExtra("scheme")!=null) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with NEW_TASK brings MainActivity forward and removes activities above it
            // in its task. The scheme value is carried across unchanged.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            mainIntent.putExtra("scheme", this.getIntent().getStringExtra("scheme"));

            startActivity(mainIntent);


            new Thread(new LoginFinisher(this)).start();
        }
	}

    protected void onStart(){
        super.onStart();
    }

    protected void onStop(){
        super.onStop();
    }

    @Override
    protected void onDestroy(){
        this.instance = null;
        super.onDestroy();
    }

    public static LocusLoginActivity getInstance(){
        return instance;
    }
    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
}
