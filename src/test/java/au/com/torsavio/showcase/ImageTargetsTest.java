/*
 * Tests the camera view end to end without a device. open copies the assets, walks the selection
 * to its camera page and starts ImageTargets from the resulting intent. It then drives the
 * renderer by hand through surface creation, a resize to 8 by 6 and one frame, using a GL10 proxy
 * as the GL context. One test checks the scene graph built for a model. The other saves a photo
 * from a read-back frame, shares it from the box, and checks that pausing closes the box.
 */
package au.com.torsavio.showcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.selrinex.mage.MAGESystem;
import com.selrinex.mage.scenegraph.ModelNode;
import com.selrinex.mage.scenegraph.Node;
import com.selrinex.magetest.MAGETestRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class ImageTargetsTest {

	/** Stands in for the GL thread's context: reads back a blue frame, ignores the rest. */
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> {
				// Only glReadPixels has an effect: it fills the whole IntBuffer passed as its
				// seventh argument with one value. Every call, including this one, returns null.
				if (method.getName().equals("glReadPixels")) {
					IntBuffer pixels = (IntBuffer) args[6];
					while (pixels.hasRemaining()) {
						pixels.put(0xFFFF0000);
					}
				}
				return null;
			});

	/** Copies the assets as the splash does, then taps the camera page of the chosen model's walls. */
	private static ActivityController<ImageTargets> open(int unit, int model) {
		Utils.copyAssets(RuntimeEnvironment.getApplication());
		FireplaceSelectionActivity selection = FireplaceSelectionActivityTest.walls(true, unit, model);
		ViewPager pager = FireplaceSelectionActivityTest.pager(selection);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Clicks every pager child except the walls, which reaches the camera page without
			// knowing its index.
			if (pager.getChildAt(i).getId() != R.id.ImageViewWall) {
				pager.getChildAt(i).performClick();
			}
		}
		Intent intent = shadowOf(selection).getNextStartedActivity();
		// setup runs create, start and resume, so the renderer exists and the GL view has been
		// resumed.
		ActivityController<ImageTargets> controller = Robolectric.buildActivity(ImageTargets.class, intent).setup();
		MAGETestRenderer renderer = controller.get().mRenderer;
		renderer.onSurfaceCreated(GL, null);
		// An 8 by 6 surface keeps the read-back frame small.
		renderer.onSurfaceChanged(GL, 8, 6);
		renderer.onDrawFrame(GL);
		return controller;
	}

	private static Node field(MAGETestRenderer renderer, String name) throws Exception {
		// Reads a private Node field of the renderer by reflection.
		Field f = MAGETestRenderer.class.getDeclaredField(name);
		f.setAccessible(true);
		return (Node) f.get(renderer);
	}

	@Test
	public void theCameraViewBuildsTheSceneForTheChosenModel() throws Exception {
		ImageTargets a = open(4, 1).get();
		Node root = MAGESystem.getActiveScene().getRootNode();
		assertEquals(root.nativeId, field(a.mRenderer, "camera").getParent().nativeId);
		ModelNode model = (ModelNode) field(a.mRenderer, "modelNode");
		assertEquals(root.nativeId, model.getParent().nativeId);
		assertNotNull(model.getMaterialByName("FIRE"));
		assertNotNull(model.getMaterialByName("FRAME"));
		// The camera, the model and, for this model, its grill hang from the root.
		int children = 0;
		// Scans node ids from 0 to 15 past the model's own id. Each id is wrapped in a Node to ask
		// for its parent, and the test counts those whose parent is the root.
		for (int id = 0; id < model.nativeId + 16; id++) {
			Node node = new Node(id).getParent();
			if (node != null && node.nativeId == root.nativeId) {
				children++;
			}
		}
		assertEquals(3, children);
		assertTrue(Tracked.hit("page " + TrackingManifest.MagicView));
		// A touch down at 5,5 must be consumed by the GL view.
		assertTrue(a.mGlView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
	}

	@Test
	public void aPhotoIsSavedAndSharedFromTheViewersBox() throws Exception {
		// The Pictures folder must exist for the photo's JPEG to be written.
		assertTrue(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs());
		ActivityController<ImageTargets> controller = open(0, 0);
		ImageTargets a = controller.get();
		a.findViewById(R.id.ImageViewPhoto).performClick();
		assertEquals(a.getString(R.string.photo_wait), ShadowToast.getTextOfLatestToast());
		Dialog box = null;
		// The photo thread waits on the GL thread, so this loop plays that thread. Each pass draws
		// a frame, sleeps 10 ms, runs the posted UI work and looks for the box, for up to 300
		// passes, roughly 3 seconds.
		for (int i = 0; i < 300 && box == null; i++) {
			a.mRenderer.onDrawFrame(GL);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			box = ShadowDialog.getLatestDialog();
		}
		assertEquals(a.getString(R.string.photo_saved), ShadowToast.getTextOfLatestToast());
		assertTrue(Tracked.hit("event MagicView/Photo/ARRIVA-752-01/0"));

		// The email button in the box shares the saved picture through a chooser.
		box.findViewById(R.id.ImageViewEmail).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
		assertTrue(Tracked.hit("event MagicView/Shared/ARRIVA-752-01/0"));

		// pause runs onPause, which must dismiss the box.
		controller.pause();
		assertFalse(box.isShowing());
	}
}
