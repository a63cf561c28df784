/*
 * Filter panel for the recruit list that keeps all of ListFilterFragment's behaviour: initView,
 * initClick, checkResumeValue and checkResumeStatus only forward to the base versions.
 * onCreateView inflates fragment_list_filter_forrecruit and stores the fragment manager before
 * initView, and unlike the match variants it never calls the base onCreateView.
 */
package tw.com.ralderio.onehr1.view.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class ListFilterFragmentForRecruit extends ListFilterFragment {
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initClick() {
        super.initClick();
    }

    @Override
    protected void checkResumeValue(int id) {
        super.checkResumeValue(id);
    }

    @Override
    protected int checkResumeStatus() {
        return super.checkResumeStatus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list_filter_forrecruit, container, false);
        fManager = getActivity().getSupportFragmentManager();
        initView();
        return view;
    }
}
