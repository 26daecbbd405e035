/*
 * Unit checks for ShareHelper and Utils. They cover the share intent's type and attachment, the
 * byte copy, the debuggable flag that puts analytics into dry run, and the name pattern of saved
 * pictures.
 */
package au.com.torsavio.showcase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	private static Intent share(Activity a, String path) {
		ShareHelper.shareMessage(a, "Look at this fire", path);
		// ShareHelper starts a chooser; the send intent wrapped in its EXTRA_INTENT is what the
		// tests inspect.
		return shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void shareMessageAttachesTheImageOnlyWhenItsFileExists() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		File image = new File(a.getFilesDir(), "fire.jpg");
		// The file does not exist yet, so the share is text only, with no stream.
		Intent text = share(a, image.getPath());
		assertEquals("text/plain", text.getType());
		assertEquals("Look at this fire", text.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(text.getParcelableExtra(Intent.EXTRA_STREAM));

		assertTrue(image.createNewFile());
		Intent withImage = share(a, image.getPath());
		assertEquals("image/jpeg", withImage.getType());
		assertEquals(image.getPath(), withImage.getParcelableExtra(Intent.EXTRA_STREAM).toString().substring("file://".length()));
	}

	@Test
	public void copyDataCopiesEveryByteAndCountsThem() throws Exception {
		byte[] data = new byte[25000];
		for (int i = 0; i < data.length; i++) {
			// Each byte holds the low 8 bits of i, so a dropped or repeated block changes the
			// array. copyData must also return the count, 25000.
			data[i] = (byte) i;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertEquals(data.length, Utils.copyData(new ByteArrayInputStream(data), out));
		assertArrayEquals(data, out.toByteArray());
	}

	@Test
	public void aDebuggableAppTracksInDryRun() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(Utils.isDebuggable(context));
		// Sets FLAG_DEBUGGABLE on the package info that Robolectric keeps, so the next
		// isDebuggable call sees it.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		assertTrue(Utils.isDebuggable(context));
		TrackingManifest.getTracker(context).trackPageView("Debug");
		// In a debuggable app the logged hit carries the dry run prefix before the page name.
		assertTrue(Tracked.hit("(dry run) UA-XXXXXXXX-X page Debug"));
	}

	@Test
	public void picturePathIsAJpegInThePicturesFolder() {
		File path = new File(Utils.getPicturePath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), path.getParentFile());
		// The name must be Showcase, a dot, one or more digits and .jpg, for example
		// Showcase.12345.jpg.
		assertTrue(path.getName().matches("Showcase\\.\\d+\\.jpg"));
	}
}
