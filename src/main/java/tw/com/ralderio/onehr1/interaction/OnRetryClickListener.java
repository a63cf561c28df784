/*
 * Single callback invoked when the user asks to retry.
 */
package tw.com.ralderio.onehr1.interaction;

public interface OnRetryClickListener {
    void onRetryClickListener();
}
