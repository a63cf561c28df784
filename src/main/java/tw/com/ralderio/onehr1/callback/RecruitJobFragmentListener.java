/*
 * Passes an ActiveEmp item back so the listener can refresh its data.
 */
package tw.com.ralderio.onehr1.callback;

import com.lorderel.api.data.TalentData.ActiveEmp;

public interface RecruitJobFragmentListener {
    void RefreshData(ActiveEmp item);
}
