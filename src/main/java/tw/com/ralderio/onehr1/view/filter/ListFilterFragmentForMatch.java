/*
 * Builds the filter panel for the match list on top of ListFilterFragment, with the same steps as
 * the AI-match panel but its own layout and a shorter status set. onCreateView inflates
 * fragment_list_filter_formatch into the inherited view field and takes the activity's fragment
 * manager before calling initView, which needs view to be set. initView styles the cancel and
 * confirm buttons, binds the inherited widgets, and sends every click to the one inherited
 * onClickListener.
 */
package tw.com.ralderio.onehr1.view.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;

public class ListFilterFragmentForMatch extends ListFilterFragment {

    @Override
    protected void initView() {
        //btn_filter_cancel
        FilterButtonNoCheckView btn_filter_cancel_tmp = view.findViewById(R.id.btn_filter_cancel);
        btn_filter_cancel_tmp.setBtnSwitch(true);
        btn_filter_cancel_tmp.setTextViewtext(getActivity().getString(R.string.cancel));


        //btn_filter_ok
        FilterButtonNoCheckView btn_filter_ok_tmp = view.findViewById(R.id.btn_filter_ok);
        btn_filter_ok_tmp.setBtnSwitch(true);
        btn_filter_ok_tmp.setTextViewtext(getActivity().getString(R.string.confirm));
        btn_filter_ok_tmp.setLayoutBackground();

        btn_clear_all = view.findViewById(R.id.btn_filter_clear_all);
        customSearchView = view.findViewById(R.id.layout_filter_search_edit);
        btn_filter_cancel = view.findViewById(R.id.btn_filter_cancel);
        btn_filter_ok = view.findViewById(R.id.btn_filter_ok);
        layout_resumefilter = view.findViewById(R.id.layout_resumefilter);
        gridLayout = view.findViewById(R.id.grid_layout);
        layout_resumestatus = view.findViewById(R.id.layout_resumestatus);

        //履歷狀態 複數選擇
        btn_resume_new = view.findViewById(R.id.btn_resume_new);
        btn_resume_new.setTextViewtext(getActivity().getString(R.string.btn_resume_new));
        btn_resumestatus_all = view.findViewById(R.id.btn_resumestatus_all);
        btn_resumestatus_all.setTextViewtext(getActivity().getString(R.string.search_high_education_1));
        btn_resumestatus_all.setBtnSwitch(true);


        // statusBtnList receives two buttons here, new then all, where the AI-match panel adds
        // three.
        statusBtnList.add(btn_resume_new);
        statusBtnList.add(btn_resumestatus_all);

        space1 = view.findViewById(R.id.space1);
        space2 = view.findViewById(R.id.space2);

        btn_clear_all.setOnClickListener(onClickListener);
        btn_filter_cancel.setOnClickListener(onClickListener);
        btn_filter_ok.setOnClickListener(onClickListener);

        btn_resume_new.setOnClickListener(onClickListener);
        btn_resumestatus_all.setOnClickListener(onClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base result is discarded, and view is replaced by this class's layout.
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_list_filter_formatch, container, false);
        fManager = getActivity().getSupportFragmentManager();
        initView();
        return view;
    }
}
