/*
 * Lists recommendation entries built by RecommendFactory. When an entry asks for it through the
 * adapter callback, the fragment opens that entry's URL with an ACTION_VIEW intent. The list is
 * filled once, when the view is created. Each resume sets the analytics event name, the title and
 * an empty menu.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.List;

import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.RecommendAdapter;
import tw.com.ralderio.onehr1.data.member.RecommendModel;
import tw.com.ralderio.onehr1.Factory.member.RecommendFactory;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.LogInfo;

/**
 * 推薦好友
 */
public class RecommendFragment extends AppBaseFragment  implements RecommendAdapter.OnGoToGooglePlayClickListener {

    private String TAG = RecommendFragment.class.getName();

    View view;

    private void layoutListView(){
        List<RecommendModel> questionItems = RecommendFactory.generateRecommendList(getBaseActivity());
        RecommendAdapter recommendAdapter =
                new RecommendAdapter(questionItems,getBaseActivity(), this);
        ListView listView = view.findViewById(R.id.recommendFragment_listView);
        listView.setAdapter(recommendAdapter);

    }

    /**
     * The arguments bundle holds no values.
     */
    public static RecommendFragment newInstance() {

        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_recommend, container, false);
        layoutListView();
        return view;
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException when no activity does, and onGoToGooglePlayClick catches it.
     */
    private void startGooglePlay(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        // Set before super.onResume(), so the value is already in place when the base class's
        // onResume runs.
        mFireBaseEvent = getActivity().getString(R.string.event_member_recommend);
        super.onResume();

        // 設定Actionbar的模式
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.member_recommend));

        getBaseActivity().setActionBarMenu(R.menu.menu_empty, null);

    }


    @Override
    public void onGoToGooglePlayClick(String url) {
        // The event is sent before the launch, so it is recorded even when opening fails. Any
        // exception here, including one from sendEvent, ends in a log line and a toast instead of
        // a crash.
        try {
            sendEvent(getActivity().getString(R.string.event_member_recommend_open),"click");
            startGooglePlay(url);
        }catch (Exception exception){
            LogInfo.d(TAG,"Exception : " + exception.getMessage());
            getBaseActivity().showToast(getBaseActivity(),
                    getActivity().getString(R.string.member_could_not_open_google_play));
        }
    }
}
