/*
 * Checks the full-screen wall view that the selection screen opens. open walks the selection to
 * range 0, model 1 and wall page 1, then builds the activity from the intent that the full-screen
 * tap started. The tests check the wall and fire images shown, the More info and Where to view
 * links, the share chooser with its saved JPEG, and the toast shown when saving fails. Each action
 * is also checked for its analytics event.
 */
package au.com.torsavio.showcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

	/** Opens the full-screen view from the second wall page of the selection. */
	private static FullscreenActivity open() {
		// Without a camera, wall page 1 is the second wall, which opens as wall_2_big.
		FireplaceSelectionActivity selection = FireplaceSelectionActivityTest.walls(false, 0, 1);
		FireplaceSelectionActivityTest.page(selection, 1);
		FireplaceSelectionActivityTest.tap(selection, R.id.ImageViewFullscreen);
		Intent intent = shadowOf(selection).getNextStartedActivity();
		return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
	}

	private static int shownResource(FullscreenActivity a, int id) {
		// Returns the resource id that the ImageView's drawable was created from, as recorded by
		// Robolectric's shadow.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheFireOnTheLargeWallAndOpensItsPages() {
		FullscreenActivity a = open();
		assertEquals(R.drawable.wall_2_big, shownResource(a, R.id.ImageViewWall));
		// Model 1 of range 0 shows arriva_black_blackinner_whitequarts and tracks as
		// ARRIVA-752-02.
		assertEquals(R.drawable.arriva_black_blackinner_whitequarts, shownResource(a, R.id.ImageViewCurrentFire));
		assertTrue(Tracked.hit("event FullScreen/Viewed/ARRIVA-752-02/0"));

		a.findViewById(R.id.TextViewMoreInfo).performClick();
		// The link ends in id=319, the same one range 0 opens on the selection screen.
		assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("id=319"));
		assertTrue(Tracked.hit("event FullScreen/MoreInfo/ARRIVA-752-02/0"));
		a.findViewById(R.id.TextViewWhereToView).performClick();
		assertEquals("http://showroom.example/", shadowOf(a).getNextStartedActivity().getDataString());
		assertTrue(Tracked.hit("event FullScreen/WhereToView/ARRIVA-752-02/0"));
	}

	@Test
	public void withoutAUrlMoreInfoOpensTheShowroom() {
		// Built with no intent extras, so there is no URL and More info goes to the showroom link.
		FullscreenActivity a = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
		a.findViewById(R.id.TextViewMoreInfo).performClick();
		assertEquals("http://showroom.example/", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareSavesTheJpegAndOpensTheChooser() {
		File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
		// The folder is created before the activity so the share can save its JPEG there.
		assertTrue(pictures.mkdirs());
		FullscreenActivity a = open();
		a.findViewById(R.id.ImageViewShare).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The stream is a file URI. Its path must lie in Pictures, and the file must hold some
		// bytes.
		File jpeg = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(pictures, jpeg.getParentFile());
		assertTrue(jpeg.length() > 0);
		assertTrue(Tracked.hit("event FullScreen/Shared/ARRIVA-752-02/0"));
	}

	@Test
	public void aFailedSaveShowsTheToast() {
		FullscreenActivity a = open();
		// This test does not create the Pictures folder, so the save fails and the generic error
		// toast shows.
		a.findViewById(R.id.ImageViewShare).performClick();
		assertEquals("Sorry something went wrong", ShadowToast.getTextOfLatestToast());
	}
}
