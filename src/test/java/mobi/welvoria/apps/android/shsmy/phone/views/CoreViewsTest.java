/*
 * Drives the app's custom views under Robolectric with synthetic touches and clicks, then checks
 * listener callbacks, view text and visibility. setUp initialises the user session singleton on
 * the application context before each test, so views and sign-in find a session on that same
 * context. The gesture-pad tests share pad() for a fixed layout, so touch coordinates land on
 * known grid points. The list, tab bar and dialog tests each wire a counting or collecting lambda
 * and compare it after the interaction.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;

/** The gesture password, the pull-to-refresh list, the tab strip and the comment dialog. */
@RunWith(RobolectricTestRunner.class)
public class CoreViewsTest {

	/**
	 * Reassigned before every test from the Robolectric application, so no test sees a view or
	 * session tied to an earlier context.
	 */
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Must run before any test signs in or saves a pattern, since those go through this
		// singleton.
		UserSession.getInstance().init(context);
	}

	/**
	 * The event has down and event time 0 and no meta state. Coordinates are in the view's own
	 * space, which matches the screen here because every view under test sits at 0,0. Recycling
	 * returns the event to the pool once the view has handled it.
	 */
	private static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A 300x300 pad: point i is at (50 + 100 * (i % 3), 50 + 100 * (i / 3)). */
	private LocusPassWordView pad() {
		LocusPassWordView pad = new LocusPassWordView(context);
		// Both measure and layout are needed: measure fixes the size and layout gives the bounds
		// the pad places its points in. With the formula above, point 4 is at (150,150) and point
		// 8 at (250,250).
		pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		pad.layout(0, 0, 300, 300);
		return pad;
	}

	@Test
	public void drawingAPatternReportsItsPointsOnce() {
		LocusPassWordView pad = pad();
		List<String> patterns = new ArrayList<String>();
		// Each completed pattern arrives as a string of point indices and is appended here.
		pad.setOnCompleteListener(patterns::add);

		// Point 0 at (50,50) starts the stroke.
		touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
		// (150,50) is point 1.
		touch(pad, MotionEvent.ACTION_MOVE, 150, 50);
		touch(pad, MotionEvent.ACTION_MOVE, 50, 50); // already taken
		// (150,150) is point 4 and (250,250) is point 8, so with the repeat of point 0 skipped,
		// the stroke is 0, 1, 4, 8.
		touch(pad, MotionEvent.ACTION_MOVE, 150, 150);
		touch(pad, MotionEvent.ACTION_MOVE, 250, 250);
		touch(pad, MotionEvent.ACTION_UP, 250, 250);
		// fewer than three points is no pattern
		touch(pad, MotionEvent.ACTION_DOWN, 50, 250);
		touch(pad, MotionEvent.ACTION_MOVE, 150, 250);
		touch(pad, MotionEvent.ACTION_UP, 150, 250);

		// A single entry shows both rules: a point revisited in a stroke is counted once, and the
		// two-point stroke gives no callback.
		assertEquals(Arrays.asList("0148"), patterns);
		pad.release();
	}

	@Test
	public void savedPatternIsCheckedAndFiveMissesReachTheLimit() throws Exception {
		// A signed-in user is needed, because the pattern is saved and read back in that user's
		// data.
		Screens.signIn("zhangsan01", "abc123");
		LocusPassWordView.savePassword("0148");
		// The prefs entry is not the plain pattern, yet loadUserInfo returns "0148", so the saved
		// value is transformed on write and reversed on load.
		assertNotEquals("0148", UserSession.getInstance().getUserPrefs().getString("locuspassword", null));
		assertEquals("0148", UserSession.loadUserInfo().getLocusPassword());

		LocusPassWordView pad = pad();
		// A one-element array lets the lambda change the count, since captured locals must be
		// effectively final.
		int[] limits = {0};
		pad.setOnRetryLimitListener(() -> limits[0]++);
		// Four misses stay under the limit.
		for (int i = 0; i < 4; i++) {
			assertFalse(pad.checkPassword("012"));
		}
		// After this match the miss count starts again from zero.
		assertTrue(pad.checkPassword("0148")); // a match starts the count again
		for (int i = 0; i < 4; i++) {
			pad.checkPassword("012");
		}
		// Four misses after the reset still give no callback.
		assertEquals(0, limits[0]);
		pad.checkPassword("012");
		// The fifth consecutive miss fires the limit listener once.
		assertEquals(1, limits[0]);
		pad.release();
	}

	@Test
	public void pullingPastTheHeaderAndReleasingRefreshes() {
		PullToRefreshListView list = new PullToRefreshListView(context);
		// The adapter is wrapped with the header row in front, so getView(0) below returns the
		// header holding the tips text.
		list.setAdapterWithDate(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, Arrays.asList("a")));
		TextView tips = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.head_tipsTextView);
		int[] refreshes = {0};
		list.setOnRefreshListener(() -> refreshes[0]++);

		// a short pull springs back
		touch(list, MotionEvent.ACTION_DOWN, 10, 0);
		// A 3-pixel pull shows the first prompt only.
		touch(list, MotionEvent.ACTION_MOVE, 10, 3);
		assertEquals("下拉可以刷新", tips.getText().toString());
		touch(list, MotionEvent.ACTION_UP, 10, 3);
		// Released before the threshold, the list springs back and never calls the refresh
		// listener.
		assertEquals(0, refreshes[0]);

		touch(list, MotionEvent.ACTION_DOWN, 10, 0);
		touch(list, MotionEvent.ACTION_MOVE, 10, 3);
		// The small move comes first so the pull starts as before. The 3000-pixel move then takes
		// it past the header height into the release state.
		touch(list, MotionEvent.ACTION_MOVE, 10, 3000);
		assertEquals("松开可以刷新", tips.getText().toString());
		touch(list, MotionEvent.ACTION_UP, 10, 3000);
		// Releasing in that state fires the refresh once and shows the loading text.
		assertEquals(1, refreshes[0]);
		assertEquals("加载中...", tips.getText().toString());

		list.onLoadComplete(false);
		// Completing the load clears the tips text.
		assertEquals("", tips.getText().toString());
	}

	@Test
	public void footerLoadsMoreOnlyWhileThereIsMore() {
		// No adapter is set, so only the footer behaviour is exercised.
		PullToRefreshListView list = new PullToRefreshListView(context);
		int[] loads = {0};
		list.setOnLoadMoreListener(() -> loads[0]++);
		TextView info = (TextView) list.infoPlace.findViewById(R.id.infoPlaceText);

		// The load is completed first and more data is then announced, which puts exactly one
		// footer on the list.
		list.onLoadComplete(true);
		list.setHasMore(true);
		assertEquals(1, list.getFooterViewsCount());
		assertEquals("更多", info.getText().toString());
		list.infoPlace.performClick();
		// A click while more is available starts one load and swaps the info area for the loading
		// area.
		assertEquals(1, loads[0]);
		assertEquals(View.VISIBLE, list.loadingPlace.getVisibility());
		assertEquals(View.GONE, list.infoPlace.getVisibility());

		list.setHasMore(false);
		// With no more data the info text changes to the last-page message.
		assertEquals("已是最后一页", info.getText().toString());
		list.infoPlace.performClick();
		// A click in that state starts no load, so the count stays 1.
		assertEquals(1, loads[0]);
		list.onLoadComplete(false);
		// Completing with false removes the footer altogether.
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void tabBarSelectsTheTappedTab() {
		TabBar bar = new TabBar(context);
		List<Integer> selected = new ArrayList<Integer>();
		bar.setOnTabSelectedListener(selected::add);
		// setTabs selects the first tab right away, so the listener gets its layout id before any
		// tap.
		bar.setTabs(new ArrayList<Integer>(Arrays.asList(R.layout.item_middletabbar1_task,
				R.layout.item_middletabbar2_task, R.layout.item_middletabbar3_task)));
		View first = bar.tabItems.get(0).getView();
		View second = bar.tabItems.get(1).getView();
		assertEquals(3, bar.getChildCount());
		assertEquals(Arrays.asList(R.layout.item_middletabbar1_task), selected);
		assertTrue(first.isSelected());
		// The selected tab is disabled, so tapping it again cannot re-fire the listener.
		assertFalse(first.isEnabled());

		second.performClick();
		// The listener receives the tapped tab's layout id as its second entry.
		assertEquals(Integer.valueOf(R.layout.item_middletabbar2_task), selected.get(1));
		assertTrue(second.isSelected());
		assertFalse(second.isEnabled());
		assertFalse(first.isSelected());
		// Selecting a new tab releases the old one: deselected and enabled again.
		assertTrue(first.isEnabled());

		// after setDefaultTab a chosen tab stays tappable
		bar.setDefaultTab();
		View third = bar.tabItems.get(2).getView();
		third.performClick();
		assertTrue(third.isSelected());
		// Unlike before setDefaultTab, the chosen tab is selected yet still enabled.
		assertTrue(third.isEnabled());
	}

	@Test
	public void commentDialogScoresByStarsAndSubmits() {
		// A set-up activity supplies the window context the dialog needs in order to show.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ContentDialog dialog = new ContentDialog(activity);
		dialog.show();
		List<String> submitted = new ArrayList<String>();
		// The submit callback is flattened to "score|content|title" so order and values can be
		// compared as one string.
		dialog.setOnSubmitListener((score, content, title) -> submitted.add(score + "|" + content + "|" + title));

		dialog.findViewById(R.id.star3).performClick();
		assertEquals("3.0", dialog.score);
		dialog.findViewById(R.id.star3).performClick(); // a second tap makes it half
		// A second tap on the same star takes half a point off, so 3.0 becomes 2.5.
		assertEquals("2.5", dialog.score);
		// A different star sets a whole score again: 5.0.
		dialog.findViewById(R.id.star5).performClick();
		((EditText) dialog.findViewById(R.id.inputTitle)).setText("好用");
		((EditText) dialog.findViewById(R.id.inputContent)).setText("办事方便");
		dialog.findViewById(R.id.buttonCheck).performClick();
		// The score, content and title reach the listener in that order.
		assertEquals(Arrays.asList("5.0|办事方便|好用"), submitted);

		// more than 200 characters is refused
		((EditText) dialog.findViewById(R.id.inputContent)).setText(new String(new char[201]).replace('\0', '字'));
		dialog.findViewById(R.id.buttonCheck).performClick();
		assertEquals("评论字数超过限制", ShadowToast.getTextOfLatestToast());
		// The refused submit adds nothing, so the list keeps its one entry.
		assertEquals(1, submitted.size());

		dialog.findViewById(R.id.buttonCancel).performClick();
		// Cancel dismisses the dialog.
		assertFalse(dialog.isShowing());
	}
}
