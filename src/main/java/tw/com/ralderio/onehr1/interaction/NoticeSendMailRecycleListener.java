/*
 * Callback reporting a click on the name item at a list position.
 */
package tw.com.ralderio.onehr1.interaction;

public interface NoticeSendMailRecycleListener {
    void onNameItemClick(int position);
}
