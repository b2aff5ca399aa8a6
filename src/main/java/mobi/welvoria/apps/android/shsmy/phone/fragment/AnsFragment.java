/*
 * Lists questions in a pull-to-refresh list with a category filter panel. onCreateView builds a
 * category list headed by an "all" entry with id -1, then appends any cached question types. It
 * shows the cached first question list when that list is non-empty, starts QuestionTypeLoadTask
 * and triggers the list's refresh. The paging, keyword, category and status fields and the
 * searching, loading and hasMore flags are package-visible state. The static helpers take the
 * fragment as an argument and change that state or hide the keyboard.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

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

public class AnsFragment extends BaseFragment {

    List<QuestionInfo> questions = new ArrayList<QuestionInfo>();
    /**
     * The constants below are indexes into statusNames: 0, 1 and 2.
     */
    private final String[] statusNames = {"全部", "已解决", "未解决"};
    private final int statusAll = 0;
    private final int statusResolved = 1;
    private final int statusUnresolved = 2;

    PullToRefreshListView listView;
    private LinearLayout stateLayout;
    EditText searchEdit;
    private ImageView categoryButton;
    LinearLayout categoryContainer;
    private View holdPositionView;
    private ListView categoryListView;
    private ImageView stateButton;

    // config
    List<QuestionTypeInfo> typeList;
    int categoryIndex = 0;
    /**
     * Starts at -1, which lies outside statusNames' indexes 0 to 2.
     */
    int stateIndex = -1;
    String keyword = "";
    /**
     * Paging starts at page 1 with 10 items per page, and resetQuery puts pageNo back to 1.
     */
    int pageNo = 1;
    int pageSize = 10;

    // Datas
    QuestionTypeAdapter categoryAdapter;
    QuestionAdapter questionAdapter;
    QuestionResult questionResult;

    // Status
    boolean searching = false;
    boolean loading = false;
    boolean hasMore = false;

    // Wraps every occurrence of the keyword in the titles with a red font tag
    static List<QuestionInfo> highlightKeyword(AnsFragment fragment, List<QuestionInfo> list) {
        // An empty keyword returns the list untouched. Otherwise titles are rewritten in place by
        // a literal, case-sensitive replace, and the same list is returned. For example, keyword
        // "tax" turns the title "tax due" into the red font tag around "tax" followed by " due".
        if (fragment.keyword.length() > 0) {
            for (QuestionInfo info : list) {
                info.setTitle(info.getTitle().replace(fragment.keyword,
                        "<font color=\"#bf0000\">" + fragment.keyword + "</font>"));
            }
            return list;
        }
        return list;
    }

    /**
     * "input_method" is the name of the input method service. Hiding uses searchEdit's window
     * token.
     */
    static void hideSoftInput(AnsFragment fragment) {
        ((InputMethodManager) fragment.getActivity().getSystemService("input_method"))
                .hideSoftInputFromWindow(fragment.searchEdit.getWindowToken(), 0);
    }

    static void stopSearching(AnsFragment fragment) {
        fragment.searching = false;
    }

    /**
     * Clears page, keyword and category but leaves stateIndex as it is.
     */
    static void resetQuery(AnsFragment fragment) {
        fragment.pageNo = 1;
        fragment.keyword = "";
        fragment.categoryIndex = 0;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_question_answer, container, false);

        listView = (PullToRefreshListView) view.findViewById(R.id.listViewAllQuestion4QueFragment);
        stateLayout = (LinearLayout) view.findViewById(R.id.llyState4QueFragment);
        searchEdit = (EditText) view.findViewById(R.id.edittextSearch4QueFragment);
        categoryButton = (ImageView) view.findViewById(R.id.imageviewCategory4QueFragment);
        categoryContainer = (LinearLayout) view.findViewById(R.id.llyCategoryContainer4QueFragment);
        holdPositionView = (View) view.findViewById(R.id.viewHoldPosition4QueFragment);
        categoryListView = (ListView) view.findViewById(R.id.listViewCategory4QueFragment);
        stateButton = (ImageView) view.findViewById(R.id.imageviewState4QueFragment);

        // The search box and the state button start hidden.
        searchEdit.setVisibility(View.GONE);
        stateButton.setVisibility(View.GONE);

        // init list
        typeList = new ArrayList<QuestionTypeInfo>();
        // This entry is always at index 0 of typeList, so categoryIndex 0 (the initial value and
        // the value after resetQuery) selects it.
        QuestionTypeInfo allType = new QuestionTypeInfo();
        allType.setId(-1);
        allType.setName("全部分类");
        allType.setAllType(1);
        typeList.add(allType);

        questionAdapter = new QuestionAdapter(getActivity());
        categoryAdapter = new QuestionTypeAdapter(getActivity());

        listView.setAdapterWithDate(questionAdapter);
        listView.setOnItemClickListener(new QuestionItemClickListener(this));
        listView.setOnRefreshListener(new AnsRefreshListener(this));
        listView.setOnLoadMoreListener(new AnsLoadMoreListener(this));

        categoryListView.setAdapter(categoryAdapter);

        // Listeners
        categoryButton.setOnClickListener(new ShowFilterClickListener(this));
        holdPositionView.setOnClickListener(new HideFilterClickListener(this));
        categoryListView.setOnItemClickListener(new QuestionTypeItemClickListener(this));
        searchEdit.setOnClickListener(new AnsBackClickListener(this));

        // fetch data
        QuestionService.getInstance();
        List<QuestionTypeInfo> tmpTypeList = null;
        tmpTypeList = QuestionService.getCachedQuestionTypes();

        boolean hasCache = false;
        // Cached types are appended after the "all" entry. The adapter receives the list only when
        // a cache exists.
        if (tmpTypeList != null) {
            typeList.addAll(tmpTypeList);
            categoryAdapter.setItems(typeList);
            hasCache = true;
        }

        // fetch local question
        QuestionService.getInstance();
        // Called with 0. Only a non-empty cached result replaces questions, and questions then
        // refers to the list that getList returned.
        questionResult = QuestionService.getCachedQuestionList(0);

        if (questionResult != null && questionResult.getList().size() > 0) {
            questions = questionResult.getList();
            questionAdapter.setQuestions(questions);
        }

        // The two-second sleep happens only when cached types were found. It blocks the calling
        // thread before the remote task starts.
        if (hasCache) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
            }
        }

        // fetch remote question types
        new QuestionTypeLoadTask(this).execute();

        // The list refresh is started after the type task has been launched.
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
