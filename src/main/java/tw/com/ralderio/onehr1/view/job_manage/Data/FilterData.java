/*
 * Carries one selectable list row: the source object, its description and id strings, and a
 * selection flag that callers toggle through setItemSelected while the other three values identify
 * the row.
 */
package tw.com.ralderio.onehr1.view.job_manage.Data;

public class FilterData {
    /**
     * Typed as Object, so the stored entry can be of any class and callers must cast it back when
     * reading it.
     */
    private Object thirdoutput;
    private String thirddes;
    private String thirdid;
    private boolean itemSelected;

    public FilterData(Object thirdoutput, String thirddes, String thirdid, boolean itemSelected) {
        this.thirdoutput = thirdoutput;
        this.thirddes = thirddes;
        this.thirdid = thirdid;
        this.itemSelected = itemSelected;
    }

    public String getThirddes() {
        return thirddes;
    }

    public String getThirdid() {
        return thirdid;
    }

    public Object getThirdoutput() {
        return thirdoutput;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public void setThirddes(String thirddes) {
        this.thirddes = thirddes;
    }

    public void setThirdid(String thirdid) {
        this.thirdid = thirdid;
    }

    public void setThirdoutput(Object thirdoutput) {
        this.thirdoutput = thirdoutput;
    }
}
