/*
 * Holds a title string with two boolean flags, needcheck and checkok, all three set by the
 * constructor and changeable through setters.
 */
package tw.com.ralderio.onehr1.view.job_manage.Data;

public class EditListData {
    private String sttitle;
    private boolean checkok,needcheck;

    /**
     * The parameter order is needcheck before checkok, the reverse of the field declaration, so
     * callers must pass the flags in this order.
     */
    public EditListData(String sttitle, boolean needcheck,boolean checkok) {
        this.sttitle = sttitle;
        this.needcheck = needcheck;
        this.checkok = checkok;
    }

    public String getSttitle() {
        return sttitle;
    }

    public boolean isCheckok() {
        return checkok;
    }

    public boolean isNeedcheck() {
        return needcheck;
    }

    public void setCheckok(boolean checkok) {
        this.checkok = checkok;
    }

    public void setNeedcheck(boolean needcheck) {
        this.needcheck = needcheck;
    }

    public void setSttitle(String sttitle) {
        this.sttitle = sttitle;
    }
}
