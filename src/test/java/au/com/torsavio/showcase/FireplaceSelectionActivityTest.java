/*
 * Drives the three-level selection screen under Robolectric. The levels are a pager of ranges,
 * then the chosen range's models, then walls, and the screen also has Next, Back, More info, Help
 * and the full-screen view. The static helpers start the activity with or without the camera
 * feature, turn pages, tap views and press Back, each idling the main looper afterwards so posted
 * work has run before the asserts. walls chains these helpers to reach the wall level, and the
 * other test classes reuse them. Analytics hits are checked with Tracked.hit, which matches the
 * end of each logged message.
 */
package au.com.torsavio.showcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FireplaceSelectionActivityTest {

	/**
	 * The camera flag is set before the activity is built and set up. With it on, the wall level
	 * holds one more page, 5 against 4 in the tests below.
	 */
	static FireplaceSelectionActivity start(boolean camera) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, camera);
		return Robolectric.buildActivity(FireplaceSelectionActivity.class).setup().get();
	}

	static ViewPager pager(FireplaceSelectionActivity a) {
		return (ViewPager) a.findViewById(R.id.ViewPager);
	}

	static void tap(FireplaceSelectionActivity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void page(FireplaceSelectionActivity a, int position) {
		// Passing false turns the page without smooth scrolling, so the move is immediate.
		pager(a).setCurrentItem(position, false);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void back(FireplaceSelectionActivity a) {
		// Calls onKeyDown directly with a Back key-down event rather than dispatching it through
		// the window.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Goes to the walls of the given range and model. */
	static FireplaceSelectionActivity walls(boolean camera, int unit, int model) {
		// unit and model are zero-based pager positions, and each page is turned before its Next
		// tap.
		FireplaceSelectionActivity a = start(camera);
		page(a, unit);
		tap(a, R.id.ImageViewNext);
		page(a, model);
		tap(a, R.id.ImageViewNext);
		return a;
	}

	/** The range whose models the pager shows. */
	static UnitsListFactory.Unit models(FireplaceSelectionActivity a) {
		// Reads the adapter's mUnit field directly, so a test can change the models the pager is
		// showing.
		return ((FireplaceSelectionActivity.ModelPagerAdapter) pager(a).getAdapter()).mUnit;
	}

	@Test
	public void choosesARangeThenAModelThenAWall() {
		FireplaceSelectionActivity a = start(false);
		assertEquals(7, pager(a).getAdapter().getCount());
		// The title is found through the pager, which searches its attached pages.
		TextView title = (TextView) pager(a).findViewById(R.id.TextViewTitle);
		assertTrue(title.getText().toString().endsWith("RANGE"));
		assertTrue(Tracked.hit("page " + TrackingManifest.Viewed_SelectScreen));

		page(a, 4);
		tap(a, R.id.ImageViewNext);
		assertEquals(2, pager(a).getAdapter().getCount());
		// The event names NEO-CLASSIC-01, not the range, while the pager sits on position 0 of the
		// new model level.
		assertTrue(Tracked.hit("event SelectScreen/Selected_Fireplace/NEO-CLASSIC-01/0"));

		page(a, 1);
		tap(a, R.id.ImageViewNext);
		assertEquals(4, pager(a).getAdapter().getCount());
		// At the wall level Next is hidden. The model at position 1 shows as neo_classic_silver
		// over the walls.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ImageViewNext).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ImageViewCurrentFire).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ImageViewFullscreen).getVisibility());
		assertEquals(R.drawable.neo_classic_silver, shadowOf(((ImageView) a.findViewById(R.id.ImageViewCurrentFire)).getDrawable()).getCreatedFromResId());
		assertTrue(Tracked.hit("event SelectScreen/Selected_Model/NEO-CLASSIC-02/0"));
	}

	@Test
	public void backStepsBackAndTheRememberedPositionsReturn() {
		// Starts at range 2 and model 1, then moves to wall 3 before stepping back.
		FireplaceSelectionActivity a = walls(false, 2, 1);
		page(a, 3);
		back(a);
		assertEquals(3, pager(a).getAdapter().getCount());
		// The model level returns at its remembered position 1. The fire image is taken out of the
		// layout (GONE rather than INVISIBLE).
		assertEquals(1, pager(a).getCurrentItem());
		assertEquals(View.GONE, a.findViewById(R.id.ImageViewCurrentFire).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ImageViewNext).getVisibility());
		back(a);
		assertEquals(7, pager(a).getAdapter().getCount());
		assertEquals(2, pager(a).getCurrentItem());

		// The same range keeps its model and the wall; another range starts at its first model.
		tap(a, R.id.ImageViewNext);
		assertEquals(1, pager(a).getCurrentItem());
		tap(a, R.id.ImageViewNext);
		assertEquals(3, pager(a).getCurrentItem());
		// Two Backs lead from the wall level to the ranges, where range 0 differs from the
		// remembered range 2.
		back(a);
		back(a);
		page(a, 0);
		tap(a, R.id.ImageViewNext);
		assertEquals(0, pager(a).getCurrentItem());
		back(a);
		// Back on the model level leads to the ranges without finishing; Back on the ranges
		// finishes the activity.
		assertFalse(a.isFinishing());
		back(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void theCameraPageComesFirstAndShiftsTheWalls() {
		FireplaceSelectionActivity a = walls(true, 0, 0);
		// With a camera the wall level has 5 pages, the camera page at 0 and then 4 walls. The
		// full-screen icon is hidden while the camera page is current.
		assertEquals(5, pager(a).getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.ImageViewFullscreen).getVisibility());
		page(a, 1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ImageViewFullscreen).getVisibility());
		tap(a, R.id.ImageViewFullscreen);
		// Page 1 with a camera and page 0 without one both open wall_3_big, so the camera page
		// shifts the wall indices by one.
		assertEquals(R.drawable.wall_3_big, shadowOf(a).getNextStartedActivity().getIntExtra(FullscreenActivity.WALL, -1));

		FireplaceSelectionActivity noCamera = walls(false, 0, 0);
		tap(noCamera, R.id.ImageViewFullscreen);
		assertEquals(R.drawable.wall_3_big, shadowOf(noCamera).getNextStartedActivity().getIntExtra(FullscreenActivity.WALL, -1));
	}

	@Test
	public void moreInfoOpensTheModelsUrlElseTheRangesAndIsTracked() {
		FireplaceSelectionActivity a = start(false);
		tap(a, R.id.TextViewMoreInfo);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// At start the first range is on screen; its link ends in id=319 and it tracks as
		// ARRIVA-752.
		assertTrue(view.getDataString().endsWith("id=319"));
		assertTrue(Tracked.hit("event SelectScreen/MoreInfo/ARRIVA-752/0"));

		// The range or model on screen counts, before and after the models are visited.
		page(a, 1);
		tap(a, R.id.TextViewMoreInfo);
		assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("id=296"));
		assertTrue(Tracked.hit("event SelectScreen/MoreInfo/SYMMETRY/0"));

		tap(a, R.id.ImageViewNext);
		// Gives only model 1 of range 1 its own URL. That URL must take the place of the range's
		// link while the model is on screen.
		models(a).models.get(1).URL = "http://model.example/";
		page(a, 1);
		tap(a, R.id.TextViewMoreInfo);
		assertEquals("http://model.example/", shadowOf(a).getNextStartedActivity().getDataString());
		assertTrue(Tracked.hit("event SelectScreen/MoreInfo/SYMMETRY-01/0"));

		// After Back the range pager is live again, so range 2's link and name are used.
		back(a);
		page(a, 2);
		tap(a, R.id.TextViewMoreInfo);
		assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("id=316"));
		assertTrue(Tracked.hit("event SelectScreen/MoreInfo/COMPACT2/0"));
	}

	@Test
	public void trackingNameFallsBackFromModelToRangeToErr() {
		FireplaceSelectionActivity a = start(false);
		// Before Next there is no model level, so the range name is returned.
		assertEquals("ARRIVA-752", a.getRelevantModelTrackingName());
		tap(a, R.id.ImageViewNext);
		UnitsListFactory.Unit unit = models(a);
		assertEquals("ARRIVA-752-01", a.getRelevantModelTrackingName());
		// Each nulled name drops the lookup one step: first the model's trackingName, then the
		// range's, then the literal err.
		unit.models.get(0).trackingName = null;
		assertEquals("ARRIVA-752", a.getRelevantModelTrackingName());
		unit.trackingName = null;
		assertEquals("err", a.getRelevantModelTrackingName());
	}

	@Test
	public void helpShowsTheHelpTextAndIsTracked() {
		FireplaceSelectionActivity a = start(false);
		tap(a, R.id.TextViewHelp);
		Intent help = shadowOf(a).getNextStartedActivity();
		// Builds the help activity from the intent the tap started, so the test checks the real
		// target.
		HelpActivity h = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		// The layout root sits under the content frame, and its first child is the help TextView.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) h.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(h.getString(R.string.help), ((TextView) scroll.getChildAt(0)).getText().toString());
		assertTrue(Tracked.hit("page " + TrackingManifest.Viewed_HelpPage));
	}
}
