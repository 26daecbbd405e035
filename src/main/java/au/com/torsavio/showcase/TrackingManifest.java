/*
 * Holds the page-view and event names passed to analytics, and builds the tracker used to send
 * them. Viewed_FullScreen and FullScreen share one value, as do Viewed_SelectScreen and
 * SelectScreen.
 */
package au.com.torsavio.showcase;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class TrackingManifest {

	public static String Viewed_SplashScreen = "EnterSplashScreen";
	public static String Viewed_SelectScreen = "SelectScreen";
	public static String Viewed_FullScreen = "FullScreen";
	public static String Viewed_HelpPage = "Help";
	public static String Photo = "Photo";
	public static String Shared = "Shared";
	public static String Selected_Fireplace = "Selected_Fireplace";
	public static String Selected_Model = "Selected_Model"; 
	public static String Viewed = "Viewed";
	public static String MoreInfo = "MoreInfo";
	public static String WhereToView = "WhereToView";
	public static String MagicView = "MagicView";
	public static String FullScreen = "FullScreen";
	public static String SelectScreen = "SelectScreen";
	
	
		// Set up google analytics for tracking and stats.
	public static GoogleAnalyticsTracker getTracker(Context mContext){
		GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();

		// Each call starts a new session with a 30-second dispatch period, so every caller such as
		// SplashActivity.onCreate opens one.
		tracker.startNewSession("UA-XXXXXXXX-X", 30, mContext);
		if (Utils.isDebuggable(mContext)){
			// Debuggable builds run in dry-run mode, so hits are built but never sent.
			tracker.setDryRun(true);
			System.out.println("No Analytics");
		} else {
			System.out.println("Analytics on");
		}
		
		return tracker;
	}
}
