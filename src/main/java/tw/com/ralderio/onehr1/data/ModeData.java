/*
 * Holds a mode, a selected id and a selected name that start at 0, 0 and the empty string, so a
 * fresh instance keeps those defaults until the setters run.
 */
package tw.com.ralderio.onehr1.data;

public class ModeData {
    private int mode = 0;

    private int selectedId = 0;

    private String selectedName = "";

    public int getMode() {
        return mode;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
