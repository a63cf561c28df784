/*
 * Callback that reports a tapped option by its group position and item position.
 */
package tw.com.ralderio.onehr1.view.resume;

public interface OnOptionClickListener {
    public void onClickOption(int groupPosition, int itemPosition);
}
