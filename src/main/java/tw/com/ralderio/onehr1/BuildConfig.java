package tw.com.ralderio.onehr1;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tw.com.ralderio.onehr1";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 680;
  public static final String VERSION_NAME = "3.2611.2.8";
  public static final boolean DEBUG_MODE = false;
}
