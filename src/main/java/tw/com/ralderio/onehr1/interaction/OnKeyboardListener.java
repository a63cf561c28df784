/*
 * Callback pair notified when the soft keyboard is shown or hidden.
 */
package tw.com.ralderio.onehr1.interaction;

public interface OnKeyboardListener {
    void onKeyboardShow();

    void onKeyboardHide();
}
