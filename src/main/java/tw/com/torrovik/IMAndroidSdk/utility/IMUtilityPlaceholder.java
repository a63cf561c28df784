/*
 * Declares an empty final class with no members in this package.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

public final class IMUtilityPlaceholder {
}
