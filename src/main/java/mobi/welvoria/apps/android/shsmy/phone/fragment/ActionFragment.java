/*
 * Shows one interaction's details, up to three answers and a survey, and connects the screen's
 * buttons to listener classes. onCreateView looks up every view, wires the listeners and calls
 * loadData. loadData runs InteractionLoadTask when fewer than three interactions are held.
 * Otherwise it starts the action, question and survey tasks one after another, with short pauses
 * between them. The static helpers take the fragment as their first argument and work only through
 * its fields. Request code 11 in onActivityResult reloads the data.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.ActionQuestionInfo;
import mobi.welvoria.adapter.android.shsmy.po.InteractionActionInfo;
import mobi.welvoria.adapter.android.shsmy.po.InteractionInfo;
import mobi.welvoria.adapter.android.shsmy.po.SurveyInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public class ActionFragment extends BaseFragment {

    public static String TAG = "ActionFragment";
    /**
     * These three hold relative paths here. The constructor prefixes each with
     * AppConfig.serverAddress, so after construction they hold full URLs.
     */
    private String reportUrl = "/epsDemo/pages/report1.html";
    private String surveyListUrl = "/survey/page/surveyList.jsp";
    private String surveyInfoUrl = "/survey/page/surveyInfo.jsp";

    // UI
    ProgressBar loadingSpinner;
    private ImageView backButton;
    private ImageView submitImage;
    private ImageButton mySubmitButton;
    private LinearLayout contentBar;

    private ImageView picImage;
    private ImageView voiceImage;
    private ImageView videoImage;
    private TextView contentView;
    private TextView createTimeView;
    private ImageView personImage;
    private TextView usernameView;

    private TextView answerTitleView;
    private ImageButton newAnswerButton;

    private TableRow answerRow1;
    private TableRow answerRow2;
    private TableRow answerRow3;

    TextView answerContent1View;
    TextView answerTime1View;

    TextView answerContent2View;
    TextView answerTime2View;

    TextView answerContent3View;
    TextView answerTime3View;

    private ImageView surveyImage;
    private LinearLayout surveyContentBar;
    private ImageButton mySurveyButton;

    TextView surveyContentView;
    TextView surveyTimeView;

    // Data
    String title;
    String url;
    List<InteractionInfo> interactions;
    List<ActionQuestionInfo> answers;
    InteractionActionInfo actionInfo;
    InteractionInfo interaction;
    InteractionInfo selectedInteraction;
    Context context;
    UserInfo user;

    /**
     * Field initialisers run before this body, so each path gets the server prefix exactly once
     * per instance.
     */
    public ActionFragment() {
        reportUrl = AppConfig.serverAddress + reportUrl;
        surveyListUrl = AppConfig.serverAddress + surveyListUrl;
        surveyInfoUrl = AppConfig.serverAddress + surveyInfoUrl;
    }

    // Listeners
    private View.OnClickListener backListener = new BackClickListener(this);

    /**
     * The survey image and survey button share one listener, and the survey content bar uses a
     * different one.
     */
    private View.OnClickListener surveyClickListener = new ActionClickListener(this);
    private View.OnClickListener surveyBarListener = new ActionClickListener2(this);
    private View.OnClickListener answerRowListener = new ActionAnswerRowClickListener(this);
    private View.OnClickListener answerListener = new AnswerActionClickListener(this);
    private View.OnClickListener submitListener = new ChoseActivityClickListener(this);

    /**
     * Opens AppActivity with the given title and URL passed as extras, always with urlFlag false.
     */
    static void startWebActivity(ActionFragment fragment, String title, String webUrl) {
        Intent intent = new Intent(fragment.getActivity(), AppActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("webURL", webUrl);
        intent.putExtra("urlFlag", false);
        fragment.startActivity(intent);
    }

    // Launches another installed app; offers to download it when it cannot be started
    static void startExternalApp(ActionFragment fragment, String downloadUrl, String appName,
                                 String packageName, String className, String appKey) {
        // The target activity is named explicitly by package and class. The user's name and the
        // token stored for appKey go along as extras. If no such activity exists, startActivity
        // throws ActivityNotFoundException, which is handled in the catch below.
        try {
            Intent intent = new Intent();
            intent.setClassName(packageName, className);
            intent.putExtra("username", fragment.user.getUsername());
            intent.putExtra("token", fragment.user.getAppToken(appKey));
            fragment.startActivity(intent);
        } catch (Exception ex) {
            // On any exception a confirm dialog appears. Its positive button hands the download
            // URL, app name and package to DownloadConfirmListener, and its negative button uses
            // CancelDialogListener.
            new AlertDialog.Builder(fragment.getActivity()).setTitle("\u63d0\u793a")
                    .setMessage(appName
                            + "\u5e94\u7528\u6ca1\u6709\u5b89\u88c5\uff0c\u6216\u7a0b\u5e8f\u5df2\u635f\u574f\uff0c\u662f\u5426\u4e0b\u8f7d\u5b89\u88c5?")
                    .setPositiveButton("\u786e\u5b9a", new DownloadConfirmListener(fragment, downloadUrl, appName, packageName))
                    .setNegativeButton("\u53d6\u6d88", new CancelDialogListener(fragment)).create().show();
        }
    }

    /**
     * A null survey leaves the previously shown title and time unchanged.
     */
    static void showSurvey(ActionFragment fragment, SurveyInfo survey) {
        if (survey != null) {
            fragment.surveyContentView.setText(survey.getTitle());
            fragment.surveyTimeView.setText(survey.getTime());
        }
    }

    // Shows at most the first three answers
    static void showAnswers(ActionFragment fragment, List<ActionQuestionInfo> list) {
        // A null list changes nothing. With five entries, indexes 0 to 2 fill rows 1 to 3 and
        // indexes 3 and 4 reach the default branch and are dropped. With one entry, rows 2 and 3
        // keep whatever text they had.
        if (list != null) {
            for (int index = 0; index < list.size(); index++) {
                switch (index) {
                    case 0:
                        // Each title is prefixed with its row number, starting at 1.
                        fragment.answerContent1View.setText("1\u3001" + list.get(index).getTitle());
                        fragment.answerTime1View.setText(list.get(index).getTime());
                        break;
                    case 1:
                        fragment.answerContent2View.setText("2\u3001" + list.get(index).getTitle());
                        fragment.answerTime2View.setText(list.get(index).getTime());
                        break;
                    case 2:
                        fragment.answerContent3View.setText("3\u3001" + list.get(index).getTitle());
                        fragment.answerTime3View.setText(list.get(index).getTime());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The spinner is hidden only when progress equals exactly 100, the maximum set in
     * onCreateView. Any lower value keeps it visible.
     */
    static void hideSpinnerIfDone(ActionFragment fragment) {
        if (100 == fragment.loadingSpinner.getProgress()) {
            fragment.loadingSpinner.setVisibility(View.GONE);
        }
    }

    public final void loadData() {

        // With null or fewer than three interactions, progress resets to 0 and only
        // InteractionLoadTask starts. The method returns before any detail task runs.
        if (interactions == null || interactions.size() < 3) {
            loadingSpinner.setProgress(0);
            new InteractionLoadTask(this, (byte) 0).execute();
            return;
        }

        // Progress 10 marks the start of detail loading. The bar stays visible until progress
        // reaches 100.
        loadingSpinner.setProgress(10);

        // The three tasks are started in this order. The 20 ms sleeps between them block the
        // calling thread, and interruptions are ignored.
        new ActionInfoTask(this, (byte) 0).execute();
        try {
            Thread.sleep(20);
        } catch (InterruptedException ex) {
        }

        new QuestionsLoadTask(this, (byte) 0).execute();

        try {
            Thread.sleep(20);
        } catch (InterruptedException ex) {
        }

        new SurveyLoadTask(this, (byte) 0).execute();
    }

    // SHOW
    public final void showActionInfo(InteractionActionInfo actionInfo) {
        // A null argument leaves every view as it was. The indicators are compared with "1" and
        // can only be made visible here, never hidden, so one shown by an earlier call stays
        // shown.
        if (actionInfo != null) {
            contentView.setText(actionInfo.getTitle());
            createTimeView.setText(actionInfo.getTime());
            ImageCache.displayImage(getActivity(), personImage, actionInfo.getHeadpic());
            usernameView.setText(actionInfo.getUsername());

            if ("1".equals(actionInfo.getHaspic())) {
                picImage.setVisibility(View.VISIBLE);
            }

            if ("1".equals(actionInfo.getHasmusic())) {
                voiceImage.setVisibility(View.VISIBLE);
            }

            if ("1".equals(actionInfo.getHasvideo())) {
                videoImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 11 triggers a reload. resultCode and data are not examined.
        switch (requestCode) {
            case 11:
                // refresh current interaction
                loadData();
                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_action, container, false);

        // Get Current Context
        this.context = getActivity();

        // UserInfo
        UserSession.getInstance();
        // This user supplies the username and app token that startExternalApp sends to other apps.
        user = UserSession.loadUserInfo();

        // UI
        loadingSpinner = (ProgressBar) view.findViewById(R.id.server_loading_spinner);
        backButton = (ImageView) view.findViewById(R.id.btn_view_back);
        submitImage = (ImageView) view.findViewById(R.id.img_action_submit);
        mySubmitButton = (ImageButton) view.findViewById(R.id.sub_my_submit);
        contentBar = (LinearLayout) view.findViewById(R.id.sub_content_bar);
        picImage = (ImageView) view.findViewById(R.id.sub_sign_image_pic);
        voiceImage = (ImageView) view.findViewById(R.id.sub_sign_image_voice);
        videoImage = (ImageView) view.findViewById(R.id.sub_sign_image_video);
        contentView = (TextView) view.findViewById(R.id.sub_content);
        createTimeView = (TextView) view.findViewById(R.id.sub_createtime);
        personImage = (ImageView) view.findViewById(R.id.sub_per_img);
        usernameView = (TextView) view.findViewById(R.id.sub_username);

        answerTitleView = (TextView) view.findViewById(R.id.action_answer_title);
        newAnswerButton = (ImageButton) view.findViewById(R.id.action_new_answer);

        answerContent1View = (TextView) view.findViewById(R.id.action_answer_content_1);
        answerTime1View = (TextView) view.findViewById(R.id.action_answer_createtime_1);

        answerContent2View = (TextView) view.findViewById(R.id.action_answer_content_2);
        answerTime2View = (TextView) view.findViewById(R.id.action_answer_createtime_2);

        answerContent3View = (TextView) view.findViewById(R.id.action_answer_content_3);
        answerTime3View = (TextView) view.findViewById(R.id.action_answer_createtime_3);

        answerRow1 = (TableRow) view.findViewById(R.id.action_answer_row1);
        answerRow2 = (TableRow) view.findViewById(R.id.action_answer_row2);
        answerRow3 = (TableRow) view.findViewById(R.id.action_answer_row3);

        surveyImage = (ImageView) view.findViewById(R.id.img_action_survey);
        surveyContentBar = (LinearLayout) view.findViewById(R.id.survey_content_bar);
        mySurveyButton = (ImageButton) view.findViewById(R.id.sub_my_survey);

        surveyContentView = (TextView) view.findViewById(R.id.survey_content);
        surveyTimeView = (TextView) view.findViewById(R.id.survey_time);

        // Update View
        loadingSpinner.setMax(100);

        // One submit listener serves the submit image, the submit button and the content bar. The
        // answer title and the new-answer button share another, and all three answer rows share a
        // third.
        backButton.setOnClickListener(backListener);
        submitImage.setOnClickListener(submitListener);
        mySubmitButton.setOnClickListener(submitListener);
        contentBar.setOnClickListener(submitListener);

        answerTitleView.setOnClickListener(answerListener);
        newAnswerButton.setOnClickListener(answerListener);

        answerRow1.setOnClickListener(answerRowListener);
        answerRow2.setOnClickListener(answerRowListener);
        answerRow3.setOnClickListener(answerRowListener);

        surveyImage.setOnClickListener(surveyClickListener);
        mySurveyButton.setOnClickListener(surveyClickListener);

        surveyContentBar.setOnClickListener(surveyBarListener);

        // Must run after the views are looked up, because loadData writes loadingSpinner's
        // progress immediately.
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
