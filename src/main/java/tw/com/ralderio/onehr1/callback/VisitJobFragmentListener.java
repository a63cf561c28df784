/*
 * Passes a VisitEmpInfo item back so the listener can refresh its data.
 */
package tw.com.ralderio.onehr1.callback;

import com.lorderel.api.data.TalentData.VisitEmpInfo;

public interface VisitJobFragmentListener {
    void RefreshData(VisitEmpInfo item);
}
