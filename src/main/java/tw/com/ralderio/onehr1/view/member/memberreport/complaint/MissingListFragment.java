/*
 * Shows a paged list of complaint records loaded from the API, filtered by a process type that is
 * set before the view is created. requestListTask builds a fresh request for page 1 and starts the
 * call with this fragment as the callback. onResult clears the list for page 1, appends rows, and
 * creates the adapter once. Reaching the end of the list calls onUpdateNextPage, which requests
 * the following page; nextPagePending keeps this to one request at a time. In edit mode, taps
 * toggle selection, and getSelectList collects the selected rows. Otherwise a tap opens the detail
 * page.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.complaint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ComplainData;
import com.lorderel.api.data.TalentData.ComplainDataOutput;
import com.lorderel.api.data.TalentPost.ComplainListPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class MissingListFragment extends AppBaseFragment implements MissListFragmentCallbackListener {
    private View view;
    private RecyclerView recyclerView;
    /**
     * Marker value and default for type. Only a list with type -1 fetches as soon as its view is
     * created; other types wait for getApiData.
     */
    private static int NOTSTICK=-1;
    private int type = NOTSTICK;
    private MissingListRecyclerAdapter adapter;
    private ComplainListPost complainListPost;
    private String guid;
    private MissingMainFragment.MissingListListener listListener;
    public  boolean editmode=false;

    public static final int NEW = 0;
    public static final int KEYWORDSEARCH = 1;
    /**
     * Only read and written through getSearchMode and setSearchMode; requestListTask takes its own
     * SearchMode parameter, which shadows this field.
     */
    public int SearchMode = NEW;

    private ArrayList<ComplainData> complainData = new ArrayList<>();
    /**
     * True from a next-page request until its result arrives, so repeated end-of-list callbacks do
     * not send duplicate requests.
     */
    private boolean nextPagePending = false;

    private void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.list_missing);
        if (type == NOTSTICK) {
            requestListTask(NEW,"");
        }
    }

    private void requestListTask(int SearchMode,String keyword) {

        // Any exception from showing the progress view is printed instead of stopping the request.
        try{
            showProgressView(true);
        }catch (Exception e){e.printStackTrace();}


        // A new request object resets the page to 1 and drops any earlier keyword. A keyword is
        // set only in KEYWORDSEARCH mode; NEW sends none.
        complainListPost = new ComplainListPost();
        complainListPost.setPage(1);
        complainListPost.setProcess(type);
        if(SearchMode==KEYWORDSEARCH){
            complainListPost.setKeyWord(keyword);
        }

        // Falls back to the stored guid when the field is null or empty.
        if (guid == null || guid.isEmpty()) {
            guid = SharedPreferencesManager.getGuid(getContext());
        }

        // Asynchronous call; the response comes back through onResult on this fragment.
        ApiManager.getInstance().getComplainList(ApiAction.API_TALENT_ACTION_GET_COMPLAINLIST, complainListPost, guid, this);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            // In edit mode a tap flips the row's selection and redraws the list instead of opening
            // the row.
            if(editmode) {
                ComplainData complainItem = adapter.getItemDataArrayList().get(position);
                complainItem.setSelected(!complainItem.isSelected());
                adapter.notifyDataSetChanged();
            }
            else {
                ComplainData complain = adapter.getItemDataArrayList().get(position);
                // The record is passed through DataManager under COMPLAIN_DETAIL, which
                // ComplaintDetailFragment reads in onCreateView.
                DataManager.getInstance(getContext()).setData(DataManagerKey.COMPLAIN_DETAIL, complain);
                MissingListFragment.this.gotoNextPage(R.id.complaintDetailFragment);

            }

        }

        @Override
        public void onUpdateNextPage() {
            // Pages only when no request is pending and some rows are already shown. The same
            // request object is reused, so the process type and keyword carry over; for example,
            // page 2 becomes page 3.
            if (!nextPagePending && adapter.getItemDataArrayList().size() > 0) {
                nextPagePending = true;
                complainListPost.setPage(complainListPost.getPage() + 1);
                ApiManager.getInstance().getComplainList(ApiAction.API_TALENT_ACTION_GET_COMPLAINLIST, complainListPost, guid, MissingListFragment.this);
            }
        }
    };

    /**
     * 呼叫外部function能取出的資料
     */
    public ArrayList<ComplainData> getSelectList(){
        // Walks every row the adapter holds and returns only those marked selected. The result is
        // empty when none are.
        ArrayList<ComplainData> selectedList = new ArrayList<>();
        for (int i = 0; i < adapter.getItemDataArrayList().size(); i++) {
            ComplainData complainData = adapter.getItemDataArrayList().get(i);
            if (complainData.isSelected()) {
                selectedList.add(complainData);
            }
        }
        return selectedList;
    }

    public MissingListRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setListType(int type) {
        this.type = type;
    }

    public ComplainListPost getComplainListPost() {
        return complainListPost;
    }

    public ArrayList<ComplainData> getComplainData() {
        return complainData;
    }

    /**
     * 列表尚無資料時取得投訴建議單資料
     */
    public void getApiData(int mySearchMode,String keyword){
        // Fetches only when there are no rows yet; otherwise this call does nothing.
        // setAdapterNull empties the rows, so a later call fetches again.
        if(adapter==null || adapter.getItemDataArrayList().size()==0) {
            requestListTask(mySearchMode,keyword);
        }
    }

    public void fragmentHideEmptyView(){
        hideEmptyView();
    }

    public void setMissListListener(MissingMainFragment.MissingListListener listener){
        this.listListener = listener;
    }

    @Override
    public void setEditMode(boolean editmode) {
        this.editmode = editmode;
        // Leaving edit mode clears every selection, so the next edit session starts with nothing
        // selected. The adapter must already exist here.
        if(editmode==false)
            for (int i = 0; i < adapter.getItemDataArrayList().size(); i++)
                adapter.getItemDataArrayList().get(i).setSelected(false);

        adapter.setEditMode(editmode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean getEditMode() {
        return this.editmode;
    }

    public int getSearchMode() {
        return SearchMode;
    }

    public void setSearchMode(int mode) {
        this.SearchMode = mode;
    }

    public void setAdapterNull() {
       // Empties the adapter's rows so that getApiData will issue a new request.
       if(adapter!=null) {
           adapter.getItemDataArrayList().clear();
           adapter.notifyDataSetChanged();
       }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_missing_list, container, false);
        }
        // The guid is read again each time the view is created.
        guid = SharedPreferencesManager.getGuid(getContext());
        initView();

        return view;
    }

    @Override
    public void onResult(ResultHttpData result) {
        // Progress, empty and error views are cleared before any result is handled, so only the
        // view for this outcome is shown.
        super.onResult(result);
        dismissProgressView();
        hideEmptyView();
        hideErrorView();

        if (result.getTag() == ApiAction.API_TALENT_ACTION_GET_COMPLAINLIST) {
            // Reset on every result for this action, success or not, so a later scroll can request
            // again.
            nextPagePending = false;
            if (ComplainDataOutput.class.isInstance(result.getRtnData())) {
                ComplainDataOutput rtnData = (ComplainDataOutput) result.getRtnData();
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    // Page 1 replaces the list and later pages append. For example, 10 rows on
                    // page 1 followed by 10 rows on page 2 gives 20.
                    if (complainListPost.getPage() == 1) {
                        complainData.clear();
                    }
                    complainData.addAll(rtnData.getComplainDatas());
                    // The adapter is created once with complainData and the layout manager is set
                    // then; later responses only notify it.
                    if (adapter == null) {
                        adapter = new MissingListRecyclerAdapter(getBaseActivity(),complainData,onItemClickListener);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                    }
                    else if(adapter.getItemDataArrayList().size()==0){
                        adapter.getItemDataArrayList().addAll(complainData);
                    }
                    adapter.notifyDataSetChanged();
                    adapter.setNextFlag(true);
                    if(listListener != null){
                        listListener.checkMenuStatus(true);
                    }


                } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                    // On IsFailed with rows already shown, such as a failed later page, the list
                    // is kept. The empty view appears only when there are no rows.
                    if(adapter!=null){
                        adapter.setNextFlag(false);
                        adapter.notifyDataSetChanged();
                        if(adapter.getItemDataArrayList().size()==0){
                            if (isAdded() && getActivity() != null) {
                                showEmptyView(view, rtnData.getMsg());
                                listListener.checkMenuStatus(false);
                            }
                        }
                    }else {
                        if (isAdded() && getActivity() != null) {
                            showEmptyView(view, rtnData.getMsg());
                            if (listListener != null) {
                                listListener.checkMenuStatus(false);
                            }
                        }
                    }

                } else {
                    // Any other return code shows the error view with a retry action.
                    if (isAdded() && getActivity() != null) {
                        showErrorView(view, rtnData.getMsg(), result.getRtnCode(), result.getAction(), onRetryClickListener);
                    }
                }
            } else {
                // When the data has an unexpected type, the error code is the raw return code if
                // the data is null, otherwise IsDataError.
                if (isAdded() && getActivity() != null) {
                    showErrorView(view,
                            getActivity().getString(ServiceUtils.getErrorStringResId(getContext())),
                            result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError,
                            result.getAction(),
                            onRetryClickListener);
                }
            }
        }
    }

    private OnRetryClickListener onRetryClickListener = new OnRetryClickListener() {
        @Override
        public void onRetryClickListener() {
            hideEmptyView();
            hideErrorView();
            // Retry restarts at page 1 with the same filters, so onResult clears the list before
            // filling it.
            complainListPost.setPage(1);
            ApiManager.getInstance().getComplainList(ApiAction.API_TALENT_ACTION_GET_COMPLAINLIST, complainListPost, guid, MissingListFragment.this);
        }
    };
}
