/*
 * Callback reporting that the switch at a list position changed to isCheck.
 */
package tw.com.ralderio.onehr1.interaction;

public interface ISwitchChangeListener {
    void switchChange(int position,boolean isCheck);
}
