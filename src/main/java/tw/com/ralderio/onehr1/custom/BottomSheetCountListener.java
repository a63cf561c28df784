/*
 * Reports a click flag, an int isFav value and a checked count.
 */
package tw.com.ralderio.onehr1.custom;

public interface BottomSheetCountListener {
    void BottomSheetCountListener(boolean isClicked, int isFav, int checkedcount);
}
