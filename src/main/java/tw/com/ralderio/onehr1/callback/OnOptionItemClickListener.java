/*
 * Reports a clicked option item by its id together with a remark string.
 */
package tw.com.ralderio.onehr1.callback;

public interface OnOptionItemClickListener {
    void onClickHandle(int optionItemId, String remark);
}
