/*
 * Shows the user's question-and-answer profile: credits, a solved count and one pull-to-refresh
 * list that switches between the user's own questions and answers. onCreateView fills both
 * adapters from QuestionService's caches. Cached answers are turned into QuestionInfo items so
 * they can share the question adapter class. It then starts LoadUserInfoTask and clicks the
 * question tab. Listeners and tasks in this package get this fragment, and they use the static
 * helpers and package-private paging fields (pageNo, pageSize, the no-more flags, loading,
 * refreshing) to update the view.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.MineAnsInfo;
import mobi.welvoria.adapter.android.shsmy.po.MineAnsResult;
import mobi.welvoria.adapter.android.shsmy.po.MineQueAnsResult;
import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo4AnsAndQue;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.MineQuestionAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;

public class MineFragment extends BaseFragment {
	
	/**
	 * User info read from QuestionService's cache; null when nothing is cached.
	 */
	UserInfo4AnsAndQue userInfo;
	
	//布局文件中的控件对应的属性（自己的变量）
	private TextView creditsText;
	private TextView solvedCountText;
	TextView myQuestionTab;
	TextView myAnswerTab;
	PullToRefreshListView qaListView;
	
	MineQueAnsResult queAnsResult;
	MineAnsResult ansResult;
	
	MineQuestionAdapter questionAdapter;
	/**
	 * Same adapter class as questionAdapter; answers are converted into QuestionInfo items so both
	 * lists render alike.
	 */
	MineQuestionAdapter answerAdapter;
	//存放自己的提问
	List<QuestionInfo> questions = new ArrayList<QuestionInfo>();
	//存放自己的回答
	List<MineAnsInfo> answers = new ArrayList<MineAnsInfo>();
	//存放自己的回答和提问
	List<QuestionInfo> questionItems = new ArrayList<QuestionInfo>();
	
	// 是否正在加载
	boolean loading = false;
	// 加载的页码
	int pageNo = 1;
	// 一次加载的提问数量
	int pageSize = 10;
	// 是否已经到了没有更多提问的情况
	// 如果没到那么加载更多的时候需要判断是否到底了
	boolean noMoreQuestions = false;
	// 是否已经到了没有更多回答的情况
	// 如果没到那么加载更多的时候需要判断是否到底了
	boolean noMoreAnswers = false;
	// 是否需要清空列表
	boolean refreshing = false;
	
	/**
	 * 设置用户已解决的回答数量
	 * @param solvedCount 用户已解决的回答数量
	 */
	private void setSolvedCount(int solvedCount) {
		// String.valueOf is needed because TextView.setText(int) would read the number as a string
		// resource id.
		solvedCountText.setText(String.valueOf(solvedCount));
	}
	
	/**
	 * 设置用户的积分
	 * @param creditsStr 用户的积分
	 */
	private void setCredits(String creditsStr) {
		// A null or empty value shows as zero: "" gives "0分", and "35" gives "35分".
		creditsStr = creditsStr == null || creditsStr.length() == 0 ? "0" : creditsStr;
		creditsText.setText(creditsStr + "分");
	}
	
	/**
	 * These static wrappers let other classes reach the private setters; the fragment's views must
	 * already exist.
	 */
	static void updateSolvedCount(MineFragment fragment, int solvedCount) {
		fragment.setSolvedCount(solvedCount);
	}
	
	static void updateCredits(MineFragment fragment, String creditsStr) {
		fragment.setCredits(creditsStr);
	}
	
	// 切换“我的提问”/“我的回答”标签的选中样式
	static void switchTab(MineFragment fragment, int id) {
		// Only the question tab id selects the question styling; any other id, the answer tab
		// included, highlights the answer tab.
		if (id == R.id.textviewMyQuestion4FragmentMine) {
			fragment.myAnswerTab.setTextColor(fragment.getResources().getColor(R.color.txt_myQueAns_off));
			fragment.myAnswerTab.setBackgroundResource(R.color.txt_bg_myQueAns_off);
			fragment.myQuestionTab.setTextColor(fragment.getResources().getColor(R.color.txt_myQueAns_on));
			fragment.myQuestionTab.setBackgroundResource(R.color.txt_bg_myQueAns_on);
		} else {
			fragment.myQuestionTab.setTextColor(fragment.getResources().getColor(R.color.txt_myQueAns_off));
			fragment.myQuestionTab.setBackgroundResource(R.color.txt_bg_myQueAns_off);
			fragment.myAnswerTab.setTextColor(fragment.getResources().getColor(R.color.txt_myQueAns_on));
			fragment.myAnswerTab.setBackgroundResource(R.color.txt_bg_myQueAns_on);
		}
	}
	
	static void resetNoMoreQuestions(MineFragment fragment) {
		// Clears the flag so the next load-more checks again for more questions.
		fragment.noMoreQuestions = false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine_question_answer, container, false);
		
		/*------  寻找UI Views  ------*/
		// 左边获得的积分
		creditsText = (TextView) view.findViewById(R.id.textviewCredits4FragmentMine);
		// 右边回答问题的数量
		solvedCountText = (TextView) view.findViewById(R.id.textviewCountSolved4FragmentMine);
		// “我得提问”区域
		myQuestionTab = (TextView) view.findViewById(R.id.textviewMyQuestion4FragmentMine);
		// “我的回答”区域
		myAnswerTab = (TextView) view.findViewById(R.id.textviewMyAnswer4FragmentMine);
		// “我的”提问/回答列表
		qaListView = (PullToRefreshListView) view.findViewById(R.id.listViewMyQA4FragmentMine);
		// “我的”提问列表适配器
		questionAdapter = new MineQuestionAdapter(getActivity());
		answerAdapter = new MineQuestionAdapter(getActivity());
		
		/*------  初始化UI Views状态  ------*/
		// 设置初始已解答问题的数量
		setSolvedCount(0);
		//设置回答问题列表
		qaListView.setHasMore(true);
		// The list starts with more data expected, loading marked as complete, and the question
		// adapter shown.
		qaListView.onLoadComplete(true);
		qaListView.setAdapterWithDate(questionAdapter);
		
		// 若点击了“我的提问”
		myQuestionTab.setOnClickListener(new MyQuestionClickListener(this));
		// 若点击了“我的回答”
		myAnswerTab.setOnClickListener(new MyAnswerClickListener(this));
		
		//设置了item（列表里面每一项）的相关事件（这里不是refresh的动作）
		qaListView.setOnItemClickListener(new MineItemClickListener(this));
		
		//长按列表中的某一项
		qaListView.setOnItemLongClickListener(new MineItemLongClickListener(this));
		
		//下啦刷新
		qaListView.setOnRefreshListener(new MineRefreshListener(this));
		
		//上拉加载
		qaListView.setOnLoadMoreListener(new MineLoadMoreListener(this));
		
		//从缓存中获得用户信息：用户ID等相关信息
		QuestionService.getInstance();
		// getInstance is called before each static cache read, and its result is dropped.
		userInfo = QuestionService.getCachedUserInfo4AnsAndQue();
		// Without cached info the solved count stays 0 and the credits text keeps its layout
		// value.
		if(userInfo != null) {
			//设置用户的金币
			setCredits(userInfo.getPoints());
			//设置用户回答问题的数量
			setSolvedCount(userInfo.getAnswer_total());
		}
		
		boolean hasQuestion = false;
		//从缓存中获取用户提出的问题
		QuestionService.getInstance();
		queAnsResult = QuestionService.getCachedMyQuestions();
		// hasQuestion becomes true whenever the cached result exists, even if it has no rows.
		if(queAnsResult != null) {
			//questions存放每一条提问（我提问的）
			questions.addAll(queAnsResult.getRows());
			hasQuestion = true;
		} 
		
		questionAdapter.setQuestions(questions);
		
		//从缓存中获取用户的回答
		QuestionService.getInstance();
		ansResult = QuestionService.getCachedMyAnswers();
		if(ansResult == null) {
			ansResult = null;
		} else 
		if(ansResult.getRows() != null && ansResult.getRows().size() > 0) {
			answers.addAll(ansResult.getRows());
		}
		
		if(answers != null){
			// Each answer becomes a QuestionInfo that keeps its id and class name, with the answer
			// body as title and the answer time as create time; an answer with body "Yes" is
			// listed under the title "Yes".
			for(MineAnsInfo info : answers){
				QuestionInfo question = new QuestionInfo();
				question.setId(info.getId());
				question.setTitle(info.getShowanswerbody());
				question.setCreatetime(info.getShowanswertime());
				question.setClass_name(info.getClass_name());
				questionItems.add(question);
			}
		}
		
		answerAdapter.setQuestions(questionItems);
		
		if(hasQuestion) {
			//有缓存的提问时休眠2秒
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
		}
		
		// The task receives this fragment; performClick then runs the question tab's listener
		// right away, so the list opens on the question tab.
		new LoadUserInfoTask(this).execute();
		myQuestionTab.performClick();
		
		return view;
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
