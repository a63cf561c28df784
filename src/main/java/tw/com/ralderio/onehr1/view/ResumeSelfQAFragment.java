/*
 * Shows one part of a resume: either the self-introduction text or the list of questions and
 * answers. onCreateView takes the ResumeDetail handed over through DataManager and removes it.
 * onResume then reads the action bar title and lays out the content only when both the title and
 * the detail are present. The title string, matched against two resource strings, decides which of
 * the two views is visible.
 */
package tw.com.ralderio.onehr1.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentPost.QADataInfo;
import com.lorderel.api.data.TalentPost.ResumeDetail;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomListView;
import tw.com.ralderio.onehr1.data.DataManagerKey;

public class ResumeSelfQAFragment extends AppBaseFragment {

    View view;
    private String stselfintro;
    private ArrayList<QADataInfo> qaData;

    private QADataListAdapter adapter;
    private String title;
    private ResumeDetail resumeDetail;

    private void layoutContentView() {
        RelativeLayout layout_selfintro = (RelativeLayout) view.findViewById(R.id.layout_selfintro);
        TextView mTvSelfIntro = (TextView) view.findViewById(R.id.tvselfintro);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        CustomListView mQAListView = (CustomListView) view.findViewById(R.id.qa_listview);

        // A missing or empty introduction shows placeholder text dimmed to alpha 0.2.
        if (TextUtils.isEmpty(stselfintro)) {
            mTvSelfIntro.setText(getActivity().getString(R.string.string_match_null));
            mTvSelfIntro.setAlpha(0.2f);

        }
        else {
            mTvSelfIntro.setText(stselfintro);
        }

        // The title is set in onResume before this runs; if it matches neither string, visibility
        // stays as the layout defines it and no event is sent.
        if (title.equals(getActivity().getString(R.string.detail_text_view_1))) {
            titleText.setText(getActivity().getString(R.string.detail_text_view_1));
            mQAListView.setVisibility(View.GONE);
            layout_selfintro.setVisibility(View.VISIBLE);
            sendEvent(getActivity().getString(R.string.event_detail_self));

        }
        else if (title.equals(getActivity().getString(R.string.detail_text_view_2))) {

            // A null qaData becomes an empty list so that the adapter's getCount has a list to
            // size.
            adapter = new QADataListAdapter(getBaseActivity(), qaData != null ? qaData : new ArrayList<QADataInfo>());

            if (qaData != null) {
                // The count is appended only when qaData exists; otherwise titleText keeps its
                // text from the layout.
                titleText.setText(getActivity().getString(R.string.detail_text_view_2) + getActivity().getString(R.string.qa_count, qaData.size()));
            }
            mQAListView.setAdapter(adapter);
            mQAListView.setVisibility(View.VISIBLE);
            layout_selfintro.setVisibility(View.GONE);
            sendEvent(getActivity().getString(R.string.event_detail_qa));

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.layout_selfqa,container, false);

        // The entry is removed right after it is read, so it serves a single hand-off. A later
        // onCreateView on the same instance keeps the fields from the earlier read.
        ResumeDetail storedDetail = (ResumeDetail) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_SELFINTRO_QA);
        if (storedDetail != null) {
            resumeDetail = storedDetail;
            stselfintro = resumeDetail.getTsSelfIntro();
            qaData = resumeDetail.getQAData();
        }
        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_SELFINTRO_QA);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(false);
        // ACTIONBAR_TITLE is not removed, so it is read again on every resume; without a
        // resumeDetail, no content is laid out.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.ACTIONBAR_TITLE)!=null && resumeDetail != null) {
            String name = resumeDetail.getName();
            title = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.ACTIONBAR_TITLE);
            // The action bar shows the resume's name; the title only selects which view to show.
            getBaseActivity().setTitleText(name);
            setupViewComponent();
        }
        // The menu is cleared on every resume, whether or not content was laid out.
        getBaseActivity().cleanMenu();
    }

    protected void setupViewComponent() {
        layoutContentView();
    }


}
