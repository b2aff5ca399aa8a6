/*
 * Hosts a question-and-answer screen whose bottom tabs and search page swap fragments inside one
 * container. Which fragment tags are visible is tracked in the static fragmentShown map. Each
 * switch opens one FragmentTransaction and calls selectFragment to mark the chosen tag shown and
 * queue hides for the others. The caller then adds or shows the chosen fragment and commits, as
 * showSearch does. onCreate binds the views, seeds the map and clicks the ask tab so the tab
 * listener opens the first page.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.fragment.AskFragment;
import mobi.welvoria.apps.android.shsmy.phone.fragment.SearchFragment;

/**
 * 问答Activity，包含三个页签的切换。
 */
public class QuAnsActivity extends BaseFragmentActivity{
	
	/**
	 * Store the fragment status
	 */
	public static Map<String,Boolean> fragmentShown = new HashMap<String ,Boolean>();
	ImageView questionIcon;
	ImageView mineIcon;
	ImageView answerIcon;
	AskFragment askFragment ;
	LinearLayout askTab;
	LinearLayout mineTab;
	LinearLayout ansTab; 
	private ImageView backButton; 
	private View.OnClickListener tabClickListener;
	private ImageButton askButton;
	
	/**
	 * Marks _fname as shown, then queues a hide on the caller's transaction for each other known
	 * tag; the caller must still add or show _fname and commit. Tags are compared ignoring case,
	 * but the map key is stored exactly as passed.
	 */
	final void selectFragment(String _fname, FragmentTransaction transaction){
		fragmentShown.put(_fname.toString(), true);
		if(! _fname.equalsIgnoreCase("AskFragment"))
			hideFragment("AskFragment", transaction);
		if(! _fname.equalsIgnoreCase("AnsFragment"))
			hideFragment("AnsFragment", transaction);
		if(! _fname.equalsIgnoreCase("MineFragment"))
			hideFragment("MineFragment", transaction);
		if(! _fname.equalsIgnoreCase("SearchFragment"))
			hideFragment("SearchFragment", transaction);
		
	}
	
	/**
	 * hide fragment current show.
	 */
	private void hideFragment(String _fname,FragmentTransaction transaction){
			// Hides only a fragment that exists in the manager and is marked shown; the map must
			// already hold an entry for the tag, written either by onCreate or by an earlier
			// selectFragment.
			if( getSupportFragmentManager().findFragmentByTag(_fname) != null 
					&& fragmentShown.get(_fname).booleanValue()){
				if(transaction!=null)transaction.hide(getSupportFragmentManager().findFragmentByTag(_fname));
				// The flag is cleared even when transaction is null and nothing was actually
				// hidden.
				fragmentShown.put(_fname, false);
				
			}
	}
	
	/**
	 * 将底部页签恢复为未选中状态。
	 */
	static void resetTabs(QuAnsActivity activity){
		// Touches views bound in onCreate, so it must not run before them.
		activity.askTab.setBackgroundResource(R.drawable.bg_bottom_tabs);
		activity.questionIcon.setBackgroundResource(R.drawable.icon_questions_dark);
		activity.ansTab.setBackgroundResource(R.drawable.bg_bottom_tabs);
		activity.answerIcon.setBackgroundResource(R.drawable.icon_answer_dark);
		activity.mineTab.setBackgroundResource(R.drawable.bg_bottom_tabs);
		activity.mineIcon.setBackgroundResource(R.drawable.icon_mine_dark);
	}
	
	public final void showSearch(){
    	
    	// Hiding the others and showing search share this one transaction, so the swap commits as
    	// a single step. The first call adds a new SearchFragment under the tag SearchFragment;
    	// later calls find it by that tag and only show it.
    	FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
		this.selectFragment("SearchFragment", ft);
		SearchFragment searchFrag = (SearchFragment) getSupportFragmentManager().findFragmentByTag("SearchFragment");
		
		if(null == searchFrag){
				searchFrag = new SearchFragment();
				ft.add(R.id.frameLayoutContainer4AskQuAnsActivity, searchFrag, "SearchFragment");
		}else{
				ft.show(searchFrag);
		}
		ft.commit();
	}
	
	@Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_question_and_answer);
        
        // The map is static and keeps values from an earlier instance, so these three entries are
        // reset on every create. SearchFragment has no entry until it is first selected.
        fragmentShown.put("AskFragment", false);
        fragmentShown.put("AnsFragment", false);
        fragmentShown.put("MineFragment", false);
        backButton = (ImageView) findViewById(R.id.btn_view_back);
        askButton = (ImageButton)findViewById(R.id.imagebuttonAsk4AskQuAnsActivity);
        
        askTab = (LinearLayout) findViewById(R.id.llyAskTab4AskQuAnsActivity);
        questionIcon = (ImageView) findViewById(R.id.imageQuestion4AskQuAnsActivity);
        ansTab = (LinearLayout) findViewById(R.id.llyAnsTab4AskQuAnsActivity); 
        answerIcon = (ImageView) findViewById(R.id.imageAns4AskQuAnsActivity);
        mineTab = (LinearLayout) findViewById(R.id.llyMineTab4AskQuAnsActivity);
        mineIcon = (ImageView)findViewById(R.id.imageMine4AskQuAnsActivity);
        
        tabClickListener = new QuAnsTabListener(this);
        
        backButton.setOnClickListener(new QuAnsBackListener(this));
        askButton.setOnClickListener(new QuAnsAskListener(this));
        askTab.setOnClickListener(tabClickListener);
        mineTab.setOnClickListener(tabClickListener);
        ansTab.setOnClickListener(tabClickListener);
        
        // Simulates a tap on the ask tab through the listener set just above, so it has to follow
        // setOnClickListener.
        askTab.performClick();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Refreshes only for request code 1 with result code 1, and only once askFragment has been
    	// assigned.
    	if(requestCode == 1 && resultCode == 1){
    		if(askFragment != null)askFragment.refreshList();
    	}
    	
    }
    
    @Override
	public void onBackPressed() {
    	// Set before super so the calling screen receives RESULT_OK.
    	setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
    protected void onPause() {
    	super.onPause();
    	
    }
	
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
}
