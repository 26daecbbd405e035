/*
 * Shows one fireplace over one wall at full size, both passed in as drawable ids, with links for
 * more information and where to view, and a share button. Sharing saves a JPEG snapshot of the
 * composed layout and opens a share dialog that onPause dismisses. Each link tap and the view
 * itself are reported to the tracker under the model's tracking name.
 */
package au.com.torsavio.showcase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.File;
import java.io.FileOutputStream;

public class FullscreenActivity extends Activity {

	public static final String FIREPLACE = "FIREPLACE";
	public static final String WALL = "WALL";
	public static final String URL = "URL";
	/**
	 * Also used as an extra key by FireplaceSelectionActivity in the same package.
	 */
	protected static final String MODEL_TRACKING_NAME = "MODEL_TRACKING_NAME";
	
	Dialog dia;
	Context mContext;
	GoogleAnalyticsTracker tracker;
	String trackingName;
	String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext = this;
		
		// -1 marks a missing extra; the images are set only when both ids are present, otherwise
		// the layout's own images stay.
		int fireplaceRes = getIntent().getIntExtra(FIREPLACE, -1);
		int wallRes = getIntent().getIntExtra(WALL, -1);
		url = getIntent().getStringExtra(URL);
		trackingName = getIntent().getStringExtra(MODEL_TRACKING_NAME);
		
		// A missing URL falls back to the same address the Where to view link opens.
		if(url == null){
			url = "http://showroom.example/";
		}
		
		setContentView(R.layout.fullscreen_wall);
		
		if(fireplaceRes  != -1 && wallRes != -1){
			((ImageView)findViewById(R.id.ImageViewCurrentFire)).setImageResource(fireplaceRes);
			((ImageView)findViewById(R.id.ImageViewWall)).setImageResource(wallRes);
		}
		
		findViewById(R.id.TextViewMoreInfo).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				tracker.trackEvent(TrackingManifest.FullScreen, TrackingManifest.MoreInfo, trackingName, 0);
			}
		});
		findViewById(R.id.TextViewWhereToView).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://showroom.example/")));
				tracker.trackEvent(TrackingManifest.FullScreen, TrackingManifest.WhereToView, trackingName, 0);
			}
		});
		
		findViewById(R.id.ImageViewShare).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
	            View relativeLayoutGroup = findViewById(R.id.RelativeLayoutGroup);
	            relativeLayoutGroup.setDrawingCacheEnabled(true);
	            relativeLayoutGroup.buildDrawingCache();
	            // Copying the cache bitmap keeps the snapshot usable after the cache is turned off
	            // on the next line.
	            Bitmap b = Bitmap.createBitmap(relativeLayoutGroup.getDrawingCache());
	            relativeLayoutGroup.setDrawingCacheEnabled(false);
				try{
		            File pic = new File(Utils.getPicturePath());
		            FileOutputStream fos = new FileOutputStream(pic);
		            // Written as JPEG at quality 90 to the path Utils supplies; any failure here
		            // shows a toast instead of the dialog.
		            b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
		            fos.close();
		            // The dialog is kept so onPause can dismiss it.
		            dia = Utils.shareBox(mContext, false, tracker, TrackingManifest.FullScreen, trackingName, pic);
				}catch(Exception e){
					e.printStackTrace();
					Toast.makeText(mContext, "Sorry something went wrong", Toast.LENGTH_LONG).show();
				}
				
			}
		});
		
		// Created after the listeners are set; they read it only on later taps.
		tracker = TrackingManifest.getTracker(mContext);
		tracker.trackPageView(TrackingManifest.Viewed_FullScreen);
		
		tracker.trackEvent(TrackingManifest.FullScreen, TrackingManifest.Viewed, trackingName, 0);
			
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(dia != null)
			dia.dismiss();
	}
}
