/*
 * Wraps an option object with its id and description, which are fixed at construction, plus a
 * select count that starts at 0.
 */
package tw.com.ralderio.onehr1.view.job_manage.Data;

public class OptionSelectData {
    private Object optionOutput;
    private String id;
    private String des;
    /**
     * The only mutable field, so a caller can update how many items are picked without rebuilding
     * the object.
     */
    private int selectCount = 0;

    public OptionSelectData(Object optionOutput, String id, String des) {
        this.optionOutput = optionOutput;
        this.id = id;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public String getId() {
        return id;
    }

    public Object getOptionOutput() {
        return optionOutput;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public int getSelectCount() {
        return selectCount;
    }
}
