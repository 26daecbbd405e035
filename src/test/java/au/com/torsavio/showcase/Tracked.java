package au.com.torsavio.showcase;

import org.robolectric.shadows.ShadowLog;

/** Reads the hits that the analytics stand-in logged during the current test. */
final class Tracked {

	static boolean hit(String hit) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			if (item.msg.endsWith(hit)) {
				return true;
			}
		}
		return false;
	}
}
