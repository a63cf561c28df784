/*
 * Shows system announcements newest first and records which ones the user opened. Each onResume
 * empties the shown list, shows progress and requests the announcements with this fragment as the
 * handler. onResult then creates or refills the adapter with the list sorted by online date, or
 * shows an empty or error view whose retry repeats the request. A tap adds the item's id to a
 * comma-separated record in DataManager and opens the detail page with that id in a bundle.
 */
package tw.com.ralderio.onehr1.view.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.AnnouncementOutput;
import com.lorderel.api.data.TalentData.NewsData;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.SystemBulletinAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;

public class MemberSystemBulletinFragment extends AppBaseFragment {

    private View view;
    private SystemBulletinAdapter adapter;
    private RecyclerView recycleviewBulletin;
    /**
     * The position is looked up in the adapter's current list, and the bulletin's aNo becomes the
     * id for both the read record and the detail page. onUpdateNextPage does nothing here.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            int id = adapter.getItemBulletinList().get(position).getaNo();
            checkReadRecord(id);
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_BULLETIN_DETAILID", id);

            gotoNextPage(R.id.memberBulletinDetailFragment, bundle);
        }

        @Override
        public void onUpdateNextPage() {

        }
    };
    /**
     * Repeats the onResume request, passing onResult by method reference. Progress is shown first
     * and is dismissed at the end of onResult.
     */
    private OnRetryClickListener onRetryClickListener = new OnRetryClickListener() {
        @Override
        public void onRetryClickListener() {
            showProgressView(true);
            ApiManager.getInstance().getAnnouncement(ApiAction.API_TALENT_ACTION_ANNOUNCEMENT, 0, MemberSystemBulletinFragment.this::onResult);
        }
    };

    /**
     * Example: a stored "3,7" parses to [3, 7]. Id 9 is appended and saved as "3,7,9", while id 7
     * is already present and leaves "3,7". The stored value must be integers separated by commas,
     * which this method keeps, since it always writes at least one id.
     */
    private void checkReadRecord(int id) {
        ArrayList<Integer> readBulletinIds = new ArrayList<>();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SYSTEM_BULLETIN_IDS, true) != null) {
            String str = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.SYSTEM_BULLETIN_IDS, true);
            String[] data = str.split(",");
            for (int i = 0; i < data.length; i++) {
                Integer d = Integer.valueOf(data[i]);
                readBulletinIds.add(d);
            }
        }

        // Ends true when the id is already in the record, and only then is the append skipped.
        boolean addID = false;
        for (int i = 0; i < readBulletinIds.size(); i++) {
            // get(i) returns an Integer and id is an int, so == unboxes and compares values rather
            // than references.
            if (readBulletinIds.get(i) == id) {
                addID = true;
            }
        }
        if (!addID) {
            readBulletinIds.add(id); //  避免重複記錄 id
        }

        // The comma goes before every item but the first, so the string has no leading or trailing
        // separator.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < readBulletinIds.size(); i++) {
            if (builder.length() > 0) builder.append(",");
            builder.append(readBulletinIds.get(i));
        }
        DataManager.getInstance(getContext()).setData(DataManagerKey.SYSTEM_BULLETIN_IDS, builder.toString(), true);
    }

    private void initView() {
        recycleviewBulletin = view.findViewById(R.id.recycleview_systembulletin);
        recycleviewBulletin.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleviewBulletin.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Sorts the given list in place by getDateOnline, with s2 compared to s1 for newest first, and
     * returns the same list. A comparison that throws, such as on a null value, counts the pair as
     * equal so the sort can go on.
     */
    private ArrayList<NewsData> sortArray(ArrayList<NewsData> itemBulletinList) {
        Collections.sort(itemBulletinList, new Comparator<NewsData>() {
            public int compare(NewsData s1, NewsData s2) {
                try {
                    return s2.getDateOnline().compareTo(s1.getDateOnline());
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        return itemBulletinList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initView runs on every call even with a reused layout. The RecyclerView gets a new
        // layout manager and animator but keeps the adapter it already holds.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_systembulletin, container, false);
        }
        initView();
        return view;
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        hideErrorView();
        hideEmptyView();
        // The payload type is checked first. Any other payload, including null, goes to the error
        // view with an empty message and a retry.
        if (AnnouncementOutput.class.isInstance(resultHttpData.getRtnData())) {
            AnnouncementOutput announcementData = (AnnouncementOutput) resultHttpData.getRtnData();
            // IsSuccess refills the list and IsFailed counts as having no announcements. Any other
            // code shows the server's message with a retry.
            if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                // The first successful response creates and attaches the adapter; later ones only
                // swap its list. Both paths then redraw through notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new SystemBulletinAdapter(getContext(), sortArray(announcementData.getNewsDatas()), onItemClickListener);
                    recycleviewBulletin.setAdapter(adapter);
                } else {
                    adapter.setItemBulletinList(sortArray(announcementData.getNewsDatas()));
                }

                adapter.notifyDataSetChanged();
            } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                showEmptyView(view, getActivity().getString(R.string.no_bulletin_now));
            } else {
                showErrorView(view, announcementData.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction(), onRetryClickListener);
            }
        } else {
            showErrorView(view, "", resultHttpData.getRtnCode(), resultHttpData.getAction(), onRetryClickListener);
        }
        // Reached on every branch, so the progress shown before each request is always dismissed.
        dismissProgressView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.system_bulletin));
        getBaseActivity().cleanMenu();

        // Empties the shown list before reloading, so old announcements are not displayed while
        // the new request is in flight.
        if (adapter != null) {
            adapter.getItemBulletinList().clear();
            adapter.notifyDataSetChanged();
        }
        showProgressView(true);
        // Passing this as the handler sends the response to onResult above.
        ApiManager.getInstance().getAnnouncement(ApiAction.API_TALENT_ACTION_ANNOUNCEMENT, 0, this);
    }
}
