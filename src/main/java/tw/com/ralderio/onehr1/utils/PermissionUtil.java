package tw.com.ralderio.onehr1.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * Id to identify a single permission request.
     */
    public static final int REQUEST_CODE = 0x0001;

    /**
     * Id to identify a permission list request.
     */
    public static final int REQUEST_CODE_PERMISSION_LIST = 0x0002;


    public static boolean canDrawOverlays(Context context) {
        // Settings.canDrawOverlays exists only from API 23.
        return Settings.canDrawOverlays(context);
    }

    /**
     * According to Activity check if have permission or not, requesting it if missing
     *
     * @param activity   activity that needs the permission
     * @param permission permission to check
     * @return if have permission or not
     */
    public static boolean checkPermissions(@NonNull Activity activity, @NonNull String permission) {

        // The request is asynchronous. This returns false at once, and the grant result arrives
        // later under REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

            // Permission is missing and must be requested.
            // Callback received in onRequestPermissionResult method
            ActivityCompat
                    .requestPermissions(activity, new String[]{permission}, PermissionUtil.REQUEST_CODE);

            return false;
        }

        return true;
    }

    /**
     * According to Activity check if have all permissions or not, requesting them if any is missing
     *
     * @param activity    activity that needs the permissions
     * @param permissions permissions to check
     * @return if have all permissions or not
     */
    public static boolean hasAllPermissions(@NonNull Activity activity, @NonNull String[] permissions) {
        // The whole array is requested again, including entries already granted, under
        // REQUEST_CODE_PERMISSION_LIST.
        if (hasPermissions(activity, permissions)) {
            return true;
        }

        // Permission is missing and must be requested.
        // Callback received in onRequestPermissionResult method
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PERMISSION_LIST);
        return false;
    }

    /**
     * Check given permissions are granted by user or not
     *
     * @param context     it will help to check permission
     * @param permissions need to check permission list
     * @return if permission is granted all return true or it will return false
     */
    private static boolean hasPermissions(Context context, String... permissions) {

        // A null context, a null array or an empty array all count as fully granted, so the result
        // is true.
        if (context != null && permissions != null) {

            for (String permission : permissions) {

                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }

        return true;
    }
}
