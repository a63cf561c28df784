/*
 * Reports whether the notification and external-storage-write permissions are granted. A
 * permission counts as held on API levels that do not need it. Each check calls
 * PermissionUtil.checkPermissions only where the platform requires the permission.
 */
package tw.com.ralderio.onehr1.utils

import android.Manifest
import android.app.Activity
import android.os.Build

class SDKPermissionsCheck {
    companion object {
        fun checkNotificationPermissions(activity: Activity): Boolean {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that,
            // the method returns true.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtil.checkPermissions(activity, Manifest.permission.POST_NOTIFICATIONS)
            } else {
                true
            }
        }

        fun checkWritePermissions(activity: Activity): Boolean {
            // Both branches return true from API 29 (Q) up, so WRITE_EXTERNAL_STORAGE is checked
            // only below 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return true
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return true
            }
            return PermissionUtil.checkPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
