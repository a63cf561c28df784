package tw.com.torrovik.IMAndroidSdk;

/**
 * Told the name of each call screen state as it is shown (for the app's event log).
 */
public interface OnPhoneStatus
{
    void onPhoneStatus(String status);
}
