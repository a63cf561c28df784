/*
 * Shows a read-only detail page for one complaint record that an earlier screen stored in the
 * shared DataManager under COMPLAIN_DETAIL. onCreateView inflates the layout only on its first
 * call and reuses it afterwards. It then reads the stored record and calls initView, which looks
 * up the text views and fills them through initData only when a record was found. The
 * cancel-reason block is shown only when the cancel reason is non-empty. onResume sets the event
 * name before the base resume runs, then sets the page title.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.complaint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.ComplainData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;

public class ComplaintDetailFragment extends AppBaseFragment {
    private View view;
    private TextView tvSpecifics, tvContent, tvDate, tvJobName, tvComplainType, tvJobSeeker, tvProcess, tvCaneclReason;
    private View layoutCancelWhy;
    private ComplainData complainData;

    private void initData() {
        tvProcess.setText(complainData.getProcess());
        // Joins the name and the number as name(number). String concatenation prints a null part
        // as the text null instead of failing.
        tvJobSeeker.setText(complainData.getBlackName() + "(" + complainData.gettNo() + ")");
        tvDate.setText(complainData.getDateIn());
        tvJobName.setText(complainData.getPosition0());
        tvComplainType.setText(complainData.getBlackKindName());
        tvContent.setText(complainData.getBlackWhy());
        tvSpecifics.setText(complainData.getSpecifics());
        // getCancelWhy() must not return null here, or isEmpty() throws. An empty reason hides the
        // whole block; any other text shows it.
        if (complainData.getCancelWhy().isEmpty()) {
            layoutCancelWhy.setVisibility(View.GONE);
        } else {
            layoutCancelWhy.setVisibility(View.VISIBLE);
        }
        tvCaneclReason.setText(complainData.getCancelWhy());
    }

    private void initView() {
        tvProcess = view.findViewById(R.id.complaindetail_process);
        tvJobSeeker = view.findViewById(R.id.complaindetail_jobseeker);
        tvDate = view.findViewById(R.id.complaindetail_date);
        tvJobName = view.findViewById(R.id.complaindetail_jobname);
        tvComplainType = view.findViewById(R.id.complaindetail_complaintype);
        tvContent = view.findViewById(R.id.complaindetail_content);
        tvSpecifics = view.findViewById(R.id.complaindetail_specifics);
        tvCaneclReason = view.findViewById(R.id.complaindetail_cancelreason);
        layoutCancelWhy = view.findViewById(R.id.layout_cancelreason);
        // Without a stored record the views keep whatever text the layout gives them.
        if (complainData != null) {
            initData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in a field, so a later onCreateView returns the same view and
        // rebinds it with the current record.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_complaintdetail, container, false);
        }
        // Leaves complainData unchanged when nothing is stored, so a record read earlier is kept.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.COMPLAIN_DETAIL) != null) {
            complainData = (ComplainData) DataManager.getInstance(getContext()).getData(DataManagerKey.COMPLAIN_DETAIL);
        }
        initView();
        return view;
    }

    @Override
    public void onResume() {
        // Assigned before super.onResume() runs, so any use of mFireBaseEvent inside the base
        // resume already sees this page's event name.
        mFireBaseEvent = getActivity().getString(R.string.event_complain_detail);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.complaintcontent));
        setActionBarBackIcon(false);
    }
}
