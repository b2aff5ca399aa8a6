/*
 * Lists questions in a pull-to-refresh list with a search box, a filter and a category list.
 * onCreateView binds the views and seeds the category list with an "all categories" entry whose id
 * is -1. It fills both adapters from QuestionService's cache, then starts LoadQuestionTypesTask
 * and refreshes the list. Listener and task classes receive the fragment and work through its
 * package fields (page, keyword, typeIndex, selectedTypeId and the loading flags) and through the
 * static helpers.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.adapter.android.shsmy.po.QuestionResult;
import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.QuestionAdapter;
import mobi.welvoria.apps.android.shsmy.phone.adapater.QuestionTypeAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;

public class AskFragment extends BaseFragment {

	PullToRefreshListView listView;
	private LinearLayout stateLayout;
	EditText searchEdit;
	private ImageView categoryIcon;
	LinearLayout categoryContainer;
	private View holdPositionView;
	private ListView categoryList;

	List<QuestionInfo> questions =new ArrayList<QuestionInfo>();
	QuestionResult result;

	QuestionAdapter questionAdapter;

	/**
	 * The order of these names matches statusAll, statusSolved and statusUnsolved, which are 0, 1
	 * and 2.
	 */
	final String[] filterNames =new String[]{"全部","已解决","未解决"};
	List<QuestionTypeInfo> types;
	QuestionTypeAdapter categoryAdapter;

	private final int statusAll = 0;
	private final int statusSolved = 1;
	private final int statusUnsolved = 2;
	int typeIndex =0;
	/**
	 * -1 matches the id of the placeholder entry added first to types in onCreateView.
	 */
	int selectedTypeId =-1;
	String keyword ="";
	/**
	 * Paging starts at 1, and resetSearch returns it to 1.
	 */
	int page =1;
	int pageSize = 10;
	boolean loading =false;
	boolean loadingMore =false;
	boolean searching =false;

	/** 标题中的搜索关键字标红 */
	static List<QuestionInfo> highlightKeyword(AskFragment fragment, List<QuestionInfo> list){
		if(fragment.keyword.length()>0 && list!=null && list.size()>0){
			for(QuestionInfo info : list){
				info.setTitle(info.getTitle().replace(fragment.keyword, "<font color=\"#bf0000\">"+fragment.keyword+"</font>"));
			}
		}
		return list;
	}

	static void hideSoftInput(AskFragment fragment){
		// Does nothing once the fragment is detached. The keyboard is hidden using the search
		// box's window token, and any exception is ignored.
		if(fragment.getActivity()!=null){
			try{
				((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(fragment.searchEdit.getWindowToken(), 0);
			}catch(Exception ex){

			}
		}
	}

	static void clearLoading(AskFragment fragment){
		fragment.loading =false;
	}

	/**
	 * Clears page, keyword and typeIndex back to their defaults. selectedTypeId is not touched.
	 */
	static void resetSearch(AskFragment fragment){
		fragment.page =1;
		fragment.keyword ="";
		fragment.typeIndex =0;
	}

	public final void refreshList(){
		listView.refresh();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ask_question_answer,
				container, false);
		listView = (PullToRefreshListView)view.findViewById(R.id.listViewAllQuestion4QueFragment);
		stateLayout = (LinearLayout)view.findViewById(R.id.llyState4QueFragment);
		searchEdit = (EditText)view.findViewById(R.id.edittextSearch4QueFragment);
		stateLayout = (LinearLayout)view.findViewById(R.id.llyState4QueFragment);
		categoryIcon = (ImageView)view.findViewById(R.id.imageviewCategory4QueFragment);
		categoryContainer = (LinearLayout)view.findViewById(R.id.llyCategoryContainer4QueFragment);
		holdPositionView = (View)view.findViewById(R.id.viewHoldPosition4QueFragment);
		categoryList = (ListView)view.findViewById(R.id.listViewCategory4QueFragment);
		// The placeholder is added before any cached types, so it is always the first category
		// entry.
		types = new ArrayList<QuestionTypeInfo>();
		QuestionTypeInfo type = new QuestionTypeInfo();
		type.setId(-1);
		type.setName("全部分类");
		type.setAllType(1);
		types.add(type);
		questionAdapter = new QuestionAdapter(getActivity());
		categoryAdapter = new QuestionTypeAdapter(getActivity());
		listView.setAdapterWithDate(questionAdapter);
		listView.setOnItemClickListener(new AskItemClickListener(this));
		listView.setOnRefreshListener(new QuestionRefreshListener(this));
		listView.setOnLoadMoreListener(new QuestionLoadMoreListener(this));
		categoryList.setAdapter(categoryAdapter);

		stateLayout.setOnClickListener(new StateClickListener(this));

		categoryIcon.setOnClickListener(new CategoryIconClickListener(this));

		holdPositionView.setOnClickListener(new HoldPositionClickListener(this));

		categoryList.setOnItemClickListener(new CategoryItemClickListener(this));

		searchEdit.setOnClickListener(new SearchClickListener(this));
		boolean cached =false;
		QuestionService qs = QuestionService.getInstance();
		List<QuestionTypeInfo> cats = qs.getCachedQuestionTypes();
		if(cats!=null) {

			types.addAll(cats);
			categoryAdapter.setItems(types);
			cached =true;
		}
		// The cached list for type -1 is shown only when it has at least one question.
		result = QuestionService.getInstance().getCachedQuestionList(-1);
		if(result!=null && result.getList().size()>0){
			questions = result.getList();
			questionAdapter.setQuestions(questions);
		}
		// When cached categories were found, the thread pauses two seconds before the fresh load
		// begins. An interrupt simply ends the pause.
		if(cached) {
			try{
				Thread.sleep(2000);
			}catch(InterruptedException ex){

			}
		}
		// Categories reload in the background while the list refresh fetches the questions.
		new LoadQuestionTypesTask(this).execute();
		listView.refresh();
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
