/*
 * Lets a list page's edit mode be switched on or off and read back.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.complaint;

public interface MissListFragmentCallbackListener {
    void setEditMode(boolean editmode);
    boolean getEditMode();
}
