/*
 * Pairs an int number with a string, both set at construction and replaceable through setters;
 * nothing here links or validates the two values.
 */
package tw.com.ralderio.onehr1.view.job_manage.Data;

public class EmpSplitData {
    private int datanum;
    private String dataString;

    public EmpSplitData(int datanum, String dataString) {
        this.datanum = datanum;
        this.dataString = dataString;
    }

    public String getDataString() {
        return dataString;
    }

    public int getDatanum() {
        return datanum;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public void setDatanum(int datanum) {
        this.datanum = datanum;
    }
}
