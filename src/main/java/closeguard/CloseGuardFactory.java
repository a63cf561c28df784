/*
 * Returns a new platform CloseGuard on each call, used to track resource leaks.
 */
package closeguard;

import android.util.CloseGuard;

public final class CloseGuardFactory {
  public static CloseGuard createCloseGuard() {
    return new CloseGuard();
  }
}
