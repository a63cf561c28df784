/*
 * Builds the filter panel for the AI-match list on top of ListFilterFragment. onCreateView
 * inflates fragment_list_filter_forairecommend into the inherited view field and takes the
 * activity's fragment manager, and only then runs initView, because every lookup there goes
 * through view.findViewById. initView labels the cancel and confirm buttons and binds the
 * inherited widget fields. It also collects the three resume-status buttons into statusBtnList and
 * routes the clear, cancel, confirm and status clicks to the one inherited onClickListener.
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

public class ListFilterFragmentForAiMatch extends ListFilterFragment {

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
        btn_resume_new.setTextViewtext(getActivity().getString(R.string.recruit_two_tab_unread));
        btn_resume_readed = view.findViewById(R.id.btn_resume_readed);
        btn_resume_readed.setTextViewtext(getActivity().getString(R.string.recruit_two_tab_read));
        btn_resumestatus_all = view.findViewById(R.id.btn_resumestatus_all);
        btn_resumestatus_all.setTextViewtext(getActivity().getString(R.string.search_high_education_1));
        // Of the three status buttons, only the "all" option gets setBtnSwitch(true) here.
        btn_resumestatus_all.setBtnSwitch(true);

        // Unlike the match panel, this list holds three buttons, added in the order unread, read,
        // all.
        statusBtnList.add(btn_resume_new);
        statusBtnList.add(btn_resume_readed);
        statusBtnList.add(btn_resumestatus_all);

        space1 = view.findViewById(R.id.space1);
        space2 = view.findViewById(R.id.space2);

        btn_clear_all.setOnClickListener(onClickListener);
        btn_filter_cancel.setOnClickListener(onClickListener);
        btn_filter_ok.setOnClickListener(onClickListener);

        btn_resume_new.setOnClickListener(onClickListener);
        btn_resume_readed.setOnClickListener(onClickListener);
        btn_resumestatus_all.setOnClickListener(onClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The result of the base onCreateView is not used; the view field is overwritten with this
        // class's layout on the next line.
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_list_filter_forairecommend, container, false);
        fManager = getActivity().getSupportFragmentManager();
        initView();
        return view;
    }
}
