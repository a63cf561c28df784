/*
 * Shows version information in a list built from two string-array resources, version_list and
 * version_data_list, which are handed together to VersionDataAdapter. The list is built once, when
 * the view is created. Each resume sets the analytics event name, the title and an empty menu, and
 * calls super.onResume() only after these.
 */
package tw.com.ralderio.onehr1.view.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.VersionDataAdapter;
import tw.com.ralderio.onehr1.R;

/**
 * 版本資訊
 */
public class VersionInfoFragment extends AppBaseFragment {

    View view;
    private TextView tvlogintime;

    /**
     * Reads resources through getActivity(), so it works only while the fragment is attached,
     * which holds when it is called from onCreateView.
     */
    private void layoutListView(){
        String[] versionList = getActivity().getResources().getStringArray(R.array.version_list);
        String[] versionDataList = getActivity().getResources().getStringArray(R.array.version_data_list);
        VersionDataAdapter versionDataAdapter =
                new VersionDataAdapter(versionList,versionDataList, getBaseActivity());
        ListView listView = view.findViewById(R.id.versionInfoFragment_listView);

        listView.setAdapter(versionDataAdapter);

    }

    public static VersionInfoFragment newInstance() {
        VersionInfoFragment fragment = new VersionInfoFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        //set View
        view = inflater.inflate(R.layout.fragment_version_info, container, false);
        layoutListView();
        return view;
    }


    @Override
    public void onResume() {
        // Everything here, including mFireBaseEvent, is set before super.onResume(), which runs
        // last.
        mFireBaseEvent = getActivity().getString(R.string.event_member_updates);

        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.member_update_info));
        getBaseActivity().setActionBarMenu(R.menu.menu_empty, null);

        super.onResume();
    }
}
