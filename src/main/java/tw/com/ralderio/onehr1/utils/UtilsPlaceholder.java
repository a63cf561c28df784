/*
 * An empty final class with no members and no behavior.
 */
package tw.com.ralderio.onehr1.utils;

public final class UtilsPlaceholder {
}
