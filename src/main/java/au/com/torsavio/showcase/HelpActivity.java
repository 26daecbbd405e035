/*
 * Shows the help layout and logs a help-page view with the analytics tracker each time the
 * activity is created.
 */
package au.com.torsavio.showcase;

import android.app.Activity;
import android.os.Bundle;

public class HelpActivity extends Activity
	{
	@Override
	protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		TrackingManifest.getTracker(this).trackPageView(TrackingManifest.Viewed_HelpPage);
		}
	}
