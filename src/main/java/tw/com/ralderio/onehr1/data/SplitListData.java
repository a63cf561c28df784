/*
 * Wraps a list of EmpSplitData so it can be passed around as one object.
 */
package tw.com.ralderio.onehr1.data;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

public class SplitListData {
    private ArrayList<EmpSplitData> splitDataArrayList;

    /**
     * Leaves the list null, so getSplitDataArrayList returns null until a list is set.
     */
    public SplitListData() {
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through this object.
     */
    public SplitListData(ArrayList<EmpSplitData> splitDataArrayList) {
        this.splitDataArrayList = splitDataArrayList;
    }

    public ArrayList<EmpSplitData> getSplitDataArrayList() {
        return splitDataArrayList;
    }

    public void setSplitDataArrayList(ArrayList<EmpSplitData> splitDataArrayList) {
        this.splitDataArrayList = splitDataArrayList;
    }
}
