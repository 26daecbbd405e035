/*
 * Checks the splash screen and the asset copy behind it. The tests cover the start animations, the
 * background copy thread, and the version stored in asset_prefs after a full copy. They also cover
 * the clean-up that runs only while that version is missing, a failed copy that stores no version,
 * and the licence dialog, whose accept is remembered and whose decline closes the app.
 */
package au.com.torsavio.showcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private static SplashActivity startAndAnimate() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advances the main looper by 5 seconds so the animations end and the work that follows
		// them has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return splash;
	}

	@Test
	public void startAnimatesCopiesTheAssetsAndTracksThePage() throws Exception {
		// Before the looper runs a frame, both animations are set on their views.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
		assertNotNull(splash.findViewById(R.id.Logo).getAnimation());
		assertNotNull(splash.findViewById(R.id.ImageViewTitle).getAnimation());
		// Joins the copy thread by its name, so the file and version checks below see the finished
		// copy.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if ("Copy Thread".equals(t.getName())) {
				t.join();
			}
		}
		assertTrue(new File(splash.getFilesDir(), "neo_classic.h3d").exists());
		// Version 1 is stored under Utils.ASSETS_VERSION; -1 would mean nothing was written.
		assertEquals(1, splash.getSharedPreferences("asset_prefs", Context.MODE_PRIVATE).getInt(Utils.ASSETS_VERSION, -1));
		assertTrue(Tracked.hit("page " + TrackingManifest.Viewed_SplashScreen));
	}

	@Test
	public void copyAssetsClearsOldFilesOncePerVersion() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File stale = new File(context.getFilesDir(), "stale.h3d");
		assertTrue(stale.createNewFile());
		// The first copy clears the files folder, removing stale.h3d, before copying the assets.
		Utils.copyAssets(context);
		assertFalse(stale.exists());
		File model = new File(context.getFilesDir(), "arriva752.h3d");
		assertTrue(model.delete());
		assertTrue(stale.createNewFile());
		// With version 1 stored, a second copy neither cleans nor copies again: the deleted model
		// stays gone and the new stale file stays.
		Utils.copyAssets(context);
		assertFalse(model.exists());
		assertTrue(stale.exists());
		// blockForAssets returns true after a finished copy, even with a file missing.
		assertTrue(Utils.blockForAssets(context));
	}

	@Test
	public void aFailedCopyRecordsNoVersionSoTheCopyRepeats() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A folder that the clean-up can't delete stands where one asset is copied to.
		File blocked = new File(context.getFilesDir(), "compact2.h3d");
		// The file inside keeps the folder non-empty, and File.delete refuses a non-empty folder.
		assertTrue(new File(blocked, "inside").mkdirs());
		Utils.copyAssets(context);
		// -1 is the read default, so no version was written after the failed copy.
		assertEquals(-1, context.getSharedPreferences("asset_prefs", Context.MODE_PRIVATE).getInt(Utils.ASSETS_VERSION, -1));
		assertTrue(new File(blocked, "inside").delete() && blocked.delete());
		// With the folder gone and no version stored, this call copies again and compact2.h3d
		// becomes a file.
		Utils.copyAssets(context);
		assertTrue(blocked.isFile());
		assertTrue(Utils.blockForAssets(context));
	}

	@Test
	public void acceptIsRememberedAndOpensTheSelection() {
		SplashActivity splash = startAndAnimate();
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(eula.isShowing());
		// The dialog shows the eula string, and its positive button accepts.
		assertEquals(splash.getString(R.string.eula), shadowOf(eula).getMessage().toString());
		eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FireplaceSelectionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Clearing the recorded dialogs lets the null check below apply only to the second splash.
		ShadowAlertDialog.reset();
		SplashActivity later = startAndAnimate();
		// With acceptance remembered, no dialog appears and the selection starts by itself.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Intent next = shadowOf(later).getNextStartedActivity();
		assertEquals(FireplaceSelectionActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(later.isFinishing());
	}

	@Test
	public void declineClosesTheApp() {
		SplashActivity splash = startAndAnimate();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
		// true is also the read default, so this holds whether decline writes the flag or leaves
		// it unset.
		assertTrue(splash.getPreferences(Context.MODE_PRIVATE).getBoolean("needs_EULA", true));
	}
}
