/*
 * Static helpers that copy bundled assets into app-private storage once per installed version,
 * check the debuggable flag, offer an image for sharing and build a save path. copyAssets and
 * blockForAssets coordinate through one shared-preferences value, the stored assets version.
 * copyAssets writes it after a complete copy and blockForAssets polls it, so blockForAssets only
 * succeeds while or after copyAssets runs elsewhere. copyAssetToStorage and copyData form the
 * per-file path that copyAssets drives.
 */
package au.com.torsavio.showcase;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class Utils {

	/**
	 * Preference key, in the asset_prefs file, holding the version code of the last complete asset
	 * copy.
	 */
	public static final String ASSETS_VERSION = "assets_version";

	/**
	 * Copies until read returns zero or less, where end of stream gives -1, and returns the byte
	 * count as an int. Neither stream is closed here; the caller owns both.
	 */
	public static int copyData(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffy = new byte[10240];
		int totalLength = 0;
		for (int read = in.read(buffy); read > 0; read = in.read(buffy))
		{
			out.write(buffy, 0, read);
			totalLength+=read;
		}
		return totalLength;
	}
	
	public static boolean isDebuggable(Context ctx) {
		boolean debuggable = false;

		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo appinfo = pm.getApplicationInfo(ctx.getPackageName(), 0);
			// The result is true when the FLAG_DEBUGGABLE bit is set in the application flags. If
			// the package lookup fails, false is returned.
			debuggable = (0 != (appinfo.flags &= ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (NameNotFoundException e) {
			/* debuggable variable will remain false */
		}

		return debuggable;
	}
	
	/**
	 * Busy-waits, without sleeping, until the stored assets version equals this app's version
	 * code, then returns true. It returns false once more than 10 seconds have passed. For
	 * example, with version code 7 and nothing stored, the read gives -1, so the loop runs until
	 * copyAssets records 7.
	 */
	public static boolean blockForAssets(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("asset_prefs", Context.MODE_PRIVATE);
		long start = System.currentTimeMillis();
		
		// This stays 0 if the package lookup fails. The -1 default for a missing preference keeps
		// an empty store from matching it.
		int versionCode = 0;
		
		
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
			
			
		} catch (NameNotFoundException e) {
			
		}
		while (prefs.getInt(ASSETS_VERSION, -1) != versionCode)
		{
			System.out.println("Blocking until assets copied");
			if (System.currentTimeMillis()-start > (10*1000)) { return false; }
		}
		
		
		return true;
	}
	
	public static void copyAssets(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("asset_prefs", Context.MODE_PRIVATE);
		
		int versionCode = 0;
		
		
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
			
		}
		
		// If this version code is already deployed, the copy is skipped. Any change of version
		// code makes the stored value differ and forces a fresh copy.
		if (prefs.getInt(ASSETS_VERSION, -1) == versionCode)
		{
			System.out.println("Assets already deployed");
			return;
		}
		
		
		
		
		System.out.println("Cleaning old assets");
		try
		{
			// Every file in the app's files directory is deleted, not only earlier assets, so
			// files from an older version cannot survive. Any exception here is printed, and
			// copying still goes ahead.
			for (String filename : context.getFilesDir().list())
			{
				context.deleteFile(filename);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		System.out.println("Copying assets");
		
		try
		{
			// Lists only the top level of the assets folder. Subfolders and their entries, such as
			// the system's own asset folders, are not copied.
			String[] files = context.getAssets().list("");
			System.out.println("asset count:"+files.length);
			boolean copiedAll = true;
			for (String filename : files)
			{
				// Entries that contain a slash or that list children, meaning folders, are
				// skipped. Only plain top-level files are copied.
				if (filename.contains("/") || context.getAssets().list(filename).length > 0)
					continue;
				// Using &= lets the loop keep going after a failure, so every file is tried while
				// the earlier failure is still remembered.
				copiedAll &= copyAssetToStorage(context, filename);
			}
			
			// Record the deployed version
			SharedPreferences.Editor ed = prefs.edit();
			// The version is written only when every file copied. If one fails, or listing the
			// assets throws, nothing is recorded and the copy repeats on the next call.
			if (copiedAll)
				ed.putInt(ASSETS_VERSION, versionCode);
			// The commit runs even when nothing was put into the editor.
			ed.commit();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the asset under the same name in app-private storage, replacing any existing file. It
	 * returns false on any exception, which lets copyAssets withhold the version record.
	 */
	public static boolean copyAssetToStorage(Context context, String asset)
	{
		boolean copied = false;
		
		try
		{
			InputStream is = context.getAssets().open(asset);
			FileOutputStream os = context.openFileOutput(asset, Context.MODE_PRIVATE);
			copyData(is, os);
			is.close();
			os.close();
			System.out.println("Copied file:"+asset);
			copied = true;
		}
		catch (Exception e)
		{
			System.out.println("Failed to copy file:"+asset);
			e.printStackTrace();
		}
		
		return copied;
	}
	
	/**
	 * When viewer is true, builds and shows a dialog whose close button dismisses it and whose
	 * email button opens a share chooser. Two other share buttons are hidden, and the dialog is
	 * returned. Otherwise the chooser opens at once and null is returned.
	 */
	public static Dialog shareBox(final Context mContext, boolean viewer, final GoogleAnalyticsTracker tracker, final String category, final String trackingName, final File image) {
		
		Dialog dialog = null;
		
		if (viewer) {
			dialog = new BaseDialog(mContext);
			dialog.setContentView(R.layout.share_dialog);
			
			((ImageView)dialog.findViewById(R.id.ImageViewShare)).setImageResource(R.drawable.viewer_share_box);
			dialog.findViewById(R.id.ImageViewShare).setBackgroundColor(Color.TRANSPARENT);
			// The listener needs a final reference to capture, and dialog itself is not final.
			final Dialog dia = dialog;
			dialog.findViewById(R.id.ImageViewClose).setOnClickListener(
					new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							dia.dismiss();
						}
					});
			
			dialog.findViewById(R.id.ImageViewFacebook).setVisibility(View.GONE);
			dialog.findViewById(R.id.ImageViewTwitter).setVisibility(View.GONE);
	
			
			dialog.findViewById(R.id.ImageViewEmail).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent send = new Intent(Intent.ACTION_SEND);  
			        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));  
			        send.setType("image/jpeg");  
			        mContext.startActivity(Intent.createChooser(send, "Share with"));
			        // In the dialog path the share event is recorded only when the email button is
			        // pressed, not when the dialog opens. It is recorded as soon as the chooser
			        // starts, whatever the user then picks.
			        tracker.trackEvent(category, TrackingManifest.Shared, trackingName, 0);
				}
			});
			dialog.show(); 
		} else {
			Intent send = new Intent(Intent.ACTION_SEND);  
	        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));  
	        send.setType("image/jpeg");  
	        mContext.startActivity(Intent.createChooser(send, "Image saved to gallery. Share with"));
	        tracker.trackEvent(category, TrackingManifest.Shared, trackingName, 0);
		}
		
		return dialog;
	}
	
	/**
	 * Only builds a path string in the external pictures directory, named with the current time in
	 * milliseconds. For example, at time 1000 the name is Showcase.1000.jpg. It creates no file or
	 * folder, and two calls in the same millisecond return the same path.
	 */
	public static String getPicturePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ Environment.DIRECTORY_PICTURES + "/Showcase."+new Date().getTime()+".jpg";
	}
}
