/*
 * Builds a question search screen. onCreateView binds a pull-to-refresh list, a search box, a
 * search button and a clear icon, and gives each a listener constructed with this fragment. Those
 * listeners work on the package-visible state here: the keyword, paging counters and the loading,
 * hasMore and searching flags. The static helpers reset that state, hide the keyboard and mark the
 * keyword in result titles before display.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.adapter.android.shsmy.po.QuestionResult;
import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.QuestionAdapter;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;

public class SearchFragment extends BaseFragment {
	PullToRefreshListView listView;
	EditText searchEditText;
	private TextView searchButton;
	QuestionResult result;
	QuestionAdapter adapter;
	List<QuestionInfo> questions = new ArrayList<QuestionInfo>();
	
	/**
	 * stateAll, stateResolved and stateUnresolved are the indices 0, 1 and 2 into filterNames.
	 */
	private final String[] filterNames = {"全部", "已解决", "未解决"};
	private final int stateAll = 0;
	private final int stateResolved = 1;
	private final int stateUnresolved = 2;

	private ImageView clearButton;

	/**
	 * Set back to 0 by resetPage.
	 */
	int page = 0;
	/**
	 * -1 matches the id given to the all-categories type built in onCreateView.
	 */
	int selectedType = -1;
	String keyword = "";

	int pageNumber = 1;
	int pageSize = 10;// 每次请求的时候取10条

	/**
	 * Cleared by resetLoading.
	 */
	boolean loading = false;
	boolean hasMore = false;
	boolean searching = false;

	// 将标题中的搜索关键字标红
	static List<QuestionInfo> highlightKeyword(SearchFragment fragment, List<QuestionInfo> list) {
		// Runs only for a non-empty keyword and a non-empty list, and edits each title in place.
		// For keyword "社保", the title "社保查询" becomes <font color="#bf0000">社保</font>查询. The
		// replace is literal and case-sensitive, and it hits every occurrence. Both paths return
		// the same list object.
		if (fragment.keyword.length() > 0 && list != null && list.size() > 0) {
			for (QuestionInfo info : list) {
				info.setTitle(info.getTitle().replace(fragment.keyword,
						"<font color=\"#bf0000\">" + fragment.keyword + "</font>"));
			}
			return list;
		}
		return list;
	}

	// 隐藏软键盘
	static void hideSoftInput(SearchFragment fragment) {
		((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(fragment.searchEditText.getWindowToken(), 0);
	}

	/**
	 * Static helpers that give the listeners access to the fields.
	 */
	static void resetLoading(SearchFragment fragment) {
		fragment.loading = false;
	}

	static void resetPage(SearchFragment fragment) {
		fragment.page = 0;
	}

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search, container,
				false);
		// Each view comes from this fragment's own inflated layout, not the activity.
		listView = (PullToRefreshListView) view
				.findViewById(R.id.listViewAllQuestion4SearchFragment);
		searchEditText = (EditText) view.findViewById(R.id.edittextSearch4SearchFragment);	
		searchButton = (TextView)view.findViewById(R.id.textviewSearch4SearchFragment);
		clearButton = (ImageView)view.findViewById(R.id.imageviewEditSearchContentDelete4SearchFragment);

		QuestionTypeInfo type = new QuestionTypeInfo();
		type.setId(-1);
		type.setName("全部分类");
		type.setAllType(1);
		adapter = new QuestionAdapter(getActivity());
		// The adapter starts empty; the listeners below fill it as results arrive.
		listView.setAdapterWithDate(adapter);
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		listView.setOnRefreshListener(new SearchRefreshListener(this));
		listView.setOnLoadMoreListener(new SearchLoadMoreListener(this));
		searchEditText.setOnClickListener(new QuAnsClickListener(this));
		clearButton.setOnClickListener(new SearchClearClickListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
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
