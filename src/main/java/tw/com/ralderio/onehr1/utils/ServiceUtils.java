/*
 * Checks network and service state by reading system services through a Context kept in a static
 * field. Each instance(context) call replaces that stored Context before returning the lazily
 * created singleton, so the instance methods use whichever Context was passed last.
 * getErrorStringResId chooses the Internet error string when there is no validated network, and
 * the server error string otherwise.
 */
package tw.com.ralderio.onehr1.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import tw.com.ralderio.onehr1.R;

public class ServiceUtils {
    private static volatile ServiceUtils mUtils;
    static Context mContext;

    /**
     * Starts from serverError. A null ctx, or an exception thrown during the check, leaves that
     * default in place.
     */
    public static int getErrorStringResId(Context ctx) {
        int resId = R.string.serverError;
        try {
            if (ctx != null && !ServiceUtils.isConnect(ctx))
                resId = R.string.InternetError;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }

    /**
     * Counts as connected only when an active network exists and its capabilities include
     * VALIDATED, meaning the system confirmed it reaches the internet. A network that is still
     * being validated reads as not connected.
     */
    private boolean getNetIsConnect() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network nw = cm.getActiveNetwork();
        if (nw == null) {
            return false;
        }

        NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
        return actNw != null
                && actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static ServiceUtils instance(Context context) {
        mContext = context;
        if (mUtils == null) {
            synchronized (ServiceUtils.class) {
                mUtils = new ServiceUtils();
            }
        }
        return mUtils;
    }

    public static boolean isConnect(Context context) {
        return instance(context).getNetIsConnect();
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Matches on the fully qualified class name of each running service reported by
            // ActivityManager.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
