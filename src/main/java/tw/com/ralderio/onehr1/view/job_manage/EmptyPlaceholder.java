/*
 * Declares an empty final class with no members or behavior.
 */
package tw.com.ralderio.onehr1.view.job_manage;

public final class EmptyPlaceholder {
}
