package au.com.torsavio.showcase;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
