/*
 * Shows the splash screen, starts a background thread that copies assets through Utils.copyAssets,
 * and records a page view. On each resume the logo and title animate, and when the title fade ends
 * the saved needs_EULA flag decides the next step. If it is set, a licence dialog appears;
 * otherwise FireplaceSelectionActivity opens and the splash finishes. Accepting clears the flag
 * and declining just closes the app.
 */
package au.com.torsavio.showcase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class SplashActivity extends Activity
	{
	Context mContext;
	AlertDialog					eulaDialog;
	/**
	 * Only assigned when the title fade ends, just before showEULA, so the Accept handler can
	 * write through it.
	 */
	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.splash);
		
		// This copies files from the assets folder to somewhere in the phones memory for later use.
		Thread t = new Thread(new Runnable()
			{
				public void run()
					{
					Utils.copyAssets(mContext);
					}
			});
		t.setName("Copy Thread");
		// The copy is never joined, so the splash animations do not wait for it to finish.
		t.start();
		
		GoogleAnalyticsTracker tracker = TrackingManifest.getTracker(mContext);
		tracker.trackPageView(TrackingManifest.Viewed_SplashScreen);
		}
	@Override
	protected void onPause(){
		super.onPause();
		// Since needs_EULA is still true after a dismissal here, the next resume replays the fade
		// and shows the dialog again.
		if (eulaDialog != null)
			{
			eulaDialog.dismiss();
			}
	}

	@Override
	protected void onPostResume(){
		super.onPostResume();
		// sets the animation when the app loads
		findViewById(R.id.Logo).startAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_fly));
		
		Animation ani = AnimationUtils.loadAnimation(this, R.anim.fade);

		ani.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				prefs = getPreferences(Context.MODE_PRIVATE);
				// Defaults to true, so a first launch with no saved value shows the licence.
				boolean shouldShowEULA = prefs.getBoolean(
						"needs_EULA", true);
				if (shouldShowEULA) {
					showEULA();
				} else {
					startActivity(new Intent(mContext,
							FireplaceSelectionActivity.class));
				finish();
				}
			}

			});

		findViewById(R.id.ImageViewTitle).startAnimation(ani);
		
	}
	
	private void showEULA() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				mContext);
		// Back cannot close it; the user must pick Accept or Decline.
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setTitle("End User Licence Agreement");
		alertDialogBuilder.setMessage(R.string.eula);

		// set positive button: accept and remember it
		alertDialogBuilder.setPositiveButton("Accept",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						SharedPreferences.Editor ed = prefs.edit();
						ed.putBoolean("needs_EULA", false);
						// Saving false here is what lets later launches skip straight to fireplace
						// selection.
						ed.commit();
						startActivity(new Intent(mContext,
								FireplaceSelectionActivity.class));
					finish();
					}
				});
		// set negative button: decline and close the activity
		alertDialogBuilder.setNegativeButton("Decline",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});

		// create and show the alert dialog
		eulaDialog = alertDialogBuilder.show();
	
	}

}
