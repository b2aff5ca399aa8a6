/*
 * Shows one question with its answer list and a status bar for its open, solved or closed state.
 * The constructor loads the signed-in user once. onCreate reads questionId and questionUsername
 * from the extras, binds the views, attaches the listeners and starts LoadQuestionTask2 with the
 * id. The static helpers showQuestion, showStatus and markSolved write into this activity's views
 * and rely on question, the views and answerAdapter being set first. isOwner compares the current
 * user with the question's author; it picks the status label and decides whether the title takes
 * long clicks.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QueAnsInfo;
import mobi.welvoria.adapter.android.shsmy.po.QueAnsInfoResult;
import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.QuestionAnswerAdapter;

public class QuestionDetailActivity extends BaseActivity {
	
	QuestionInfo question;
	List<QueAnsInfo> answers;
	QueAnsInfoResult answerResult;
	QuestionAnswerAdapter answerAdapter;
	ProgressDialog progressDialog;

	private String questionId;
	private String questionUsername;
	
	/**
	 * 判断问题是否为当前用户创建。
	 */
	final boolean isOwner(){
		// Returns false for a null or empty questionUsername without reading currentUser.
		// Otherwise currentUser must be non-null, and usernames compare case-sensitively, so "amy"
		// against "Amy" gives false.
		return questionUsername == null || questionUsername.length() <= 0? false : this.currentUser.getUsername().equals(questionUsername);
	}
	
	/**
	 * 用红色字体包裹文本
	 */
	static String wrapRed(final String str){
		// str is inserted unescaped, so any markup in it reaches Html.fromHtml; for example "5"
		// becomes <font color="#bf0000">5</font>.
		return "<font color=\"#bf0000\">" + str + "</font>";
	}
	
	/**
	 * These codes are matched with equals against the question's finished value, so any other
	 * value, including null, leaves the status bar untouched in showStatus.
	 */
	private final String solvedStatus = "1";  // 已解决
	private final String unsolvedStatus = "0";  // 未解决
	private final String closedStatus = "2"; // 已关闭
	
	/**
	 * closeLabel is shown only to the question's owner while it is unsolved; replyLabel is shown
	 * to everyone else in that state.
	 */
	public final String closeLabel = "点击关闭问题";
	public final String replyLabel = "点击回答问题";
	public final String closedLabel = "问题已关闭";
	public final String solvedLabel = "问题已解决";

	private LinearLayout submitAnswerLayout;
	private ListView answersList;
	private ImageView backButton;
	
	TextView titleView;
	TextView userNameView;
	TextView creditsView;
	TextView dateView;
	TextView contentView;
	private TextView tripView;
	
	LinearLayout answerStatusBar;
	FrameLayout answerPanel;
	TextView answerStatusText;
	ImageView statusIcon;
	EditText answerInput;
	private View eventView;

	/**
	 * Read once at construction; isOwner depends on it for the whole life of the activity.
	 */
	private final UserInfo currentUser;
	
	public QuestionDetailActivity() {
		// The instance returned by getInstance is discarded; only the static loadUserInfo result
		// is kept.
		UserSession.getInstance();
		currentUser = UserSession.loadUserInfo();
	}
	
	/**
	 * 将问题显示为已解决状态，并禁止再选择答案。
	 */
	static void markSolved(QuestionDetailActivity activity){
		// Uses the same bar color and icon as the solved branch of showStatus. It also clears the
		// adapter's allowGood flag and calls notifyDataSetChanged so the visible rows redraw with
		// it.
		activity.answerStatusBar.setBackgroundColor(activity.getResources().getColor(R.color.btn_submit_bg_on));
		activity.statusIcon.setBackgroundResource(R.drawable.icon_solved_light);
		activity.answerStatusText.setText(activity.solvedLabel);
		activity.answerAdapter.setAllowGood(false);
		activity.answerAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 显示问题的标题、作者、悬赏分、时间和内容。
	 */
	static void showQuestion(QuestionDetailActivity activity){
		// Does nothing while question is null, so it is safe to call before loading ends. Title
		// and credits are parsed as HTML, while name, date and content are set as plain text. For
		// 20 points the credits read 悬赏分：20分 with the 20 in red.
		if(activity.question != null){
			activity.titleView.setText(Html.fromHtml(activity.question.getTitle()));
			activity.userNameView.setText(activity.question.getUsername());
			activity.creditsView.setText(Html.fromHtml("悬赏分：" + wrapRed(String.valueOf(activity.question.getPoints())) + "分"));
			activity.dateView.setText(activity.question.getCreatetime());
			activity.contentView.setText(activity.question.getContent());
		}
	}
	
	/**
	 * 根据问题状态更新底部状态栏。
	 */
	static void showStatus(QuestionDetailActivity activity){
		// Unlike showQuestion there is no null check, so question must already be loaded. Closed
		// uses a grey bar; solved and unsolved share the submit color and differ in icon and
		// label.
		String finished = activity.question.getFinished();
		if(activity.closedStatus.equals(finished)){
			activity.answerStatusBar.setBackgroundColor(activity.getResources().getColor(R.color.grey_5));
			activity.statusIcon.setBackgroundResource(R.drawable.icon_close_dark);
			activity.answerStatusText.setText(activity.closedLabel);
		}else if(activity.solvedStatus.equals(finished)){
			activity.answerStatusBar.setBackgroundColor(activity.getResources().getColor(R.color.btn_submit_bg_on));
			activity.statusIcon.setBackgroundResource(R.drawable.icon_solved_light);
			activity.answerStatusText.setText(activity.solvedLabel);
		}else if(activity.unsolvedStatus.equals(finished)){
			activity.answerStatusBar.setBackgroundColor(activity.getResources().getColor(R.color.btn_submit_bg_on));
			activity.statusIcon.setBackgroundResource(R.drawable.icon_unsolved_dark);
			if(activity.isOwner()){
				activity.answerStatusText.setText(activity.closeLabel);
			}else{
				activity.answerStatusText.setText(activity.replyLabel);
			}
		}
	}
	
	public final void postAnswer(String _content){
		// Each call builds a fresh task bound to this activity and passes the text as its only
		// string argument.
		SetBestAnswerTask task = new SetBestAnswerTask(this);
		task.execute(new String[] { _content });
	}
	
	@Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_question_and_answer);
        
        // getExtras returns null when the intent carries no extras, so the starter must supply
        // both keys.
        Bundle bundle = this.getIntent().getExtras();
        this.questionId = bundle.getString("questionId");
        this.questionUsername = bundle.getString("questionUsername");
        
        this.titleView = (TextView)findViewById(R.id.textviewQuestionTitle4ActivityDetail);
        this.userNameView = (TextView)findViewById(R.id.textviewUserName4ActivityDetail);
        this.creditsView = (TextView)findViewById(R.id.textviewCredits4ActivityDetail);
        this.dateView = (TextView)findViewById(R.id.textviewQuestionDate4ActivityDetail);
        this.contentView = (TextView)findViewById(R.id.textviewQuestionContent4ActivityDetail);
        this.answersList = (ListView)findViewById(R.id.listViewAnswers4ActivityDetail);
        this.backButton = (ImageView)findViewById(R.id.btn_view_back);
        this.answerStatusBar = (LinearLayout)findViewById(R.id.linearAnsAnswers4ActivityDetail);
        this.answerPanel = (FrameLayout)findViewById(R.id.relativeAnsAnswers4ActivityDetail);
        this.submitAnswerLayout = (LinearLayout)findViewById(R.id.linearSubmitAnswer4ActivityDetail);
        this.answerStatusText = (TextView)findViewById(R.id.textAnsAnswers4ActivityDetail);
        this.statusIcon = (ImageView)findViewById(R.id.imageviewQuestionStatus4ActivityDetail);
        this.answerInput = (EditText)findViewById(R.id.edittextAnsContent4ActivityDetail);
        this.eventView = (View)findViewById(R.id.viewGetEventAnsAnswers4ActivityDetail);
        this.tripView = (TextView)findViewById(R.id.textviewTripDetail4ActivityDetail);
        
        this.answerAdapter = new QuestionAnswerAdapter(this);
        this.progressDialog = new ProgressDialog(this);
        this.answersList.setAdapter(answerAdapter);
        
        // Builds the hint under the answer box: a 1000-character limit with the citation reminder
        // in red.
        this.tripView.setText(Html.fromHtml("回答字数在1000字以内（" +wrapRed("如果您的回答是从其他地方引用，请标明出处。") + "）"));
        
        this.backButton.setOnClickListener(new QuestionDetailFinishListener(this));
        this.answerStatusBar.setOnClickListener(new QuestionCloseListener(this));
        this.submitAnswerLayout.setOnClickListener(new ReplySubmitListener(this));
        this.eventView.setOnTouchListener(new QuestionDetailTouchListener(this));
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        

        // isOwner needs questionUsername read above, so this check must stay after the extras are
        // read; only the owner's title gets the long-click listener.
        if(this.isOwner()){
        	this.titleView.setOnLongClickListener(new QuestionLongClickListener(this));
        }
        
        // Started last, so every view, the adapter and the listeners are bound before the task
        // runs.
        LoadQuestionTask2 task = new LoadQuestionTask2(this);
        task.execute(new String[] { questionId });
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// 回答面板打开时，返回键只关闭面板
    	if(keyCode == KeyEvent.KEYCODE_BACK && answerPanel.getVisibility() == View.VISIBLE){
    		answerPanel.setVisibility(View.GONE);
    		return true;
    	}
    	// Any other key, or back while the panel is hidden, gets the default handling; for back
    	// that finishes the activity.
    	return super.onKeyDown(keyCode, event);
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
