/*
 * Screen for a single lottery draw, shown as a horse image with a tip line. It starts with the
 * draw button visible and the retry area hidden. The click listeners for draw, retry, packets and
 * credits each get this activity, and the static showResult switches the screen to the win or lose
 * state. Both back paths set RESULT_OK before closing, so the caller sees a success result either
 * way.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.adapter.android.shsmy.po.LotteryInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

public class LotteryActivity extends BaseActivity {
    /**
     * Created in onCreate but never shown by this class. It and the other package-private views
     * are reachable by listener classes in this package.
     */
    ProgressDialog progressDialog;
    ImageView lotteryImage;
    TextView tipText;
    LotteryInfo lotteryInfo;
    ImageView horseImage;
    private ImageView myPacketsImage;
    ImageView doItAgainImage;
    ImageView earnImage;
    LinearLayout doItAgainLayout;

    /**
     * Both outcomes hide the draw button and show the retry area. On a win, the retry and earn
     * images keep their previous visibility. On a loss, canRetry picks one of them: showResult(a,
     * false, tip, false) hides the retry image and shows the earn image.
     */
    static void showResult(LotteryActivity activity, boolean win, String tip, boolean canRetry){
        if(win){
            activity.horseImage.setImageResource(R.drawable.horse_win);
            activity.tipText.setText(tip);
            activity.lotteryImage.setVisibility(View.GONE);
            activity.doItAgainLayout.setVisibility(View.VISIBLE);
        }else{
            activity.horseImage.setImageResource(R.drawable.horse_fail);
            activity.tipText.setText(tip);
            activity.lotteryImage.setVisibility(View.GONE);
            activity.doItAgainLayout.setVisibility(View.VISIBLE);
            if(!canRetry){
                activity.doItAgainImage.setVisibility(View.GONE);
                activity.earnImage.setVisibility(View.VISIBLE);
            }else{
                activity.doItAgainImage.setVisibility(View.VISIBLE);
                activity.earnImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public with a single View parameter, so it can be bound as a click handler from the layout.
     * It ends the screen with the same RESULT_OK as the back key.
     */
    public void onBack(View view){
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);

        doItAgainLayout = (LinearLayout)this.findViewById(R.id.llDoItAgain);
        lotteryImage = (ImageView)this.findViewById(R.id.imgLottery);
        tipText  = (TextView)this.findViewById(R.id.txtShowTip);
        myPacketsImage = (ImageView)findViewById(R.id.imgMyPackets);
        doItAgainImage = (ImageView)findViewById(R.id.imgDoItAgain);
        horseImage = (ImageView)findViewById(R.id.imgHorse);
        earnImage = (ImageView)findViewById(R.id.imgEarn);

        progressDialog = new ProgressDialog(this);

        lotteryImage.setOnClickListener(new LotteryStartClickListener(this));
        doItAgainImage.setOnClickListener(new LotteryRetryClickListener(this));
        myPacketsImage.setOnClickListener(new PacketOpenClickListener(this));
        earnImage.setOnClickListener(new CreditsOpenClickListener(this));

        // Resets to the initial state: neutral horse, default tip, draw button shown and retry
        // area hidden.
        horseImage.setImageResource(R.drawable.horse);
        tipText.setText("祝您好运");
        lotteryImage.setVisibility(View.VISIBLE);
        doItAgainLayout.setVisibility(View.GONE);
    }

    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
}
