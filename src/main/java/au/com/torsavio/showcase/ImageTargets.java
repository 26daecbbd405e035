/*
 * Runs the camera view for one model. onCreate reads the model, flames and frame names from the
 * intent extras and builds the renderer and GL view from them. Tapping the photo icon captures a
 * frame on a worker thread, saves it as a JPEG, and then opens the share box back on the UI
 * thread. The share box is kept in a field so that onPause can close it. onResume and onPause pass
 * the lifecycle to QCAR and the GL view in mirrored order.
 */
package au.com.torsavio.showcase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.qualcomm.QCAR.QCAR;
import com.selrinex.mage.MAGEView;
import com.selrinex.magetest.MAGETestRenderer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the chosen model in the room through the camera. Extras: FIREPLACE_MODEL,
 * FIREPLACE_FLAMES, FIREPLACE_FRAME and MODEL_TRACKING_NAME.
 */
public class ImageTargets extends Activity {

	Context mContext;
	MAGEView mGlView;
	MAGETestRenderer mRenderer;
	GoogleAnalyticsTracker tracker;
	String trackingName;
	/**
	 * Latest share box; it stays null until the first photo is saved.
	 */
	Dialog dia;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		
		String model = getIntent().getStringExtra("FIREPLACE_MODEL");
		String flames = getIntent().getStringExtra("FIREPLACE_FLAMES");
		String frame = getIntent().getStringExtra("FIREPLACE_FRAME");
		trackingName = getIntent().getStringExtra(FullscreenActivity.MODEL_TRACKING_NAME);
		
		// The renderer loads the models from the files that the splash screen copies.
		Utils.blockForAssets(mContext);
		
		setContentView(R.layout.camera_view);
		mRenderer = new MAGETestRenderer(mContext, model, flames, frame);
		// The view is added at index 0 of the camera frame, so it draws beneath the photo icon and
		// the other overlays.
		mGlView = new MAGEView(mContext);
		mGlView.setRenderer(mRenderer);
		((FrameLayout) findViewById(R.id.FrameLayoutCamera)).addView(mGlView, 0);
		
		findViewById(R.id.ImageViewPhoto).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				takePhoto();
			}
		});
		
		tracker = TrackingManifest.getTracker(mContext);
		tracker.trackPageView(TrackingManifest.MagicView);
	}
	
	private void takePhoto() {
		Toast.makeText(mContext, R.string.photo_wait, Toast.LENGTH_SHORT).show();
		// getScreenShot waits for the GL thread's next frame, so it must not run on this thread.
		new Thread(new Runnable() {
			public void run() {
				try {
					Bitmap b = mRenderer.getScreenShot();
					final File pic = new File(Utils.getPicturePath());
					FileOutputStream fos = new FileOutputStream(pic);
					// Quality 90 on the 0 to 100 scale.
					b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
					fos.close();
					// Toasts, the dialog and the tracker call are posted back to the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(mContext, R.string.photo_saved, Toast.LENGTH_SHORT).show();
							// The returned dialog is stored so onPause can dismiss it.
							dia = Utils.shareBox(mContext, true, tracker, TrackingManifest.MagicView, trackingName, pic);
							tracker.trackEvent(TrackingManifest.MagicView, TrackingManifest.Photo, trackingName, 0);
						}
					});
				} catch (Exception e) {
					// Any failure in the capture, the file or the compression ends here, and the
					// long error toast shows instead of the share box.
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(mContext, R.string.photo_error, Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// QCAR resumes before the GL view and pauses after it.
		QCAR.onResume();
		mGlView.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Closing the box here stops it from outliving the paused screen; ImageTargetsTest checks
		// this.
		if (dia != null)
			dia.dismiss();
		mGlView.onPause();
		QCAR.onPause();
	}
}
