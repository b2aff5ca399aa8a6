/*
 * Screen for setting a new gesture password on a LocusPassWordView. A GestureSetListener receives
 * the drawn pattern, and one GestureSetClickListener instance handles clicks on both the save and
 * reset text views. Back shows an exit confirmation whose buttons are handled by listener objects
 * given this activity. A static instance reference is live from onCreate to onDestroy, and finish
 * releases the pattern view.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusPassWordView;

public class LocusSetActivity extends BaseActivity {
	LocusPassWordView passwordView;
    private static LocusSetActivity instance;
    /**
     * Package-private and never assigned in this class, so any value comes from other classes in
     * this package.
     */
    String password;

    /**
     * Static helper that takes the activity explicitly, letting listener classes show a long toast
     * on it. ToastUtils builds the toast and this call shows it.
     */
    static void showToast(LocusSetActivity activity, String message){
        ToastUtils.showToast(activity, message, Toast.LENGTH_LONG).show();
    }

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
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要退出应用程序吗?")
                .setPositiveButton("确定", new SetExitDialogClickListener(this))
                .setNegativeButton("取消", new EmptySetDialogListener(this))
                .create().show();
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.instance = this;
        setContentView(R.layout.activity_locusset);

		setTitle("设置手势密码");

        this.passwordView = (LocusPassWordView) findViewById(R.id.mLocusPassWordView);
        this.passwordView.setOnCompleteListener(new GestureSetListener(this));

        GestureSetClickListener saveListener = new GestureSetClickListener(this);

        TextView saveView = (TextView)findViewById(R.id.tvSave);
        saveView.setOnClickListener(saveListener);

        TextView resetView = (TextView)findViewById(R.id.tvReset);
        resetView.setOnClickListener(saveListener);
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

    public static LocusSetActivity getInstance(){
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
