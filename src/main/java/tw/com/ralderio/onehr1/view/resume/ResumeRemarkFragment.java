/*
 * Shows a list of resume remarks and lets users with remark-management permission add new remarks
 * or delete selected ones. initApi reads a RemarkPost from DataManager and requests the remark
 * layout; the layout response then triggers the remark list request, so the list always loads
 * after a layout response. onResult dispatches on the request tag to handle layout, list and
 * delete responses. The toolbar menu and the delete button switch the page between normal and edit
 * mode, and the delete confirmation sends the selected rows' cNo values as one comma-joined
 * string. When the new-remark page reports a save through a DataManager key, the list is reloaded
 * on resume.
 */
package tw.com.ralderio.onehr1.view.resume;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.RemarkData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.DeleteRemarkPost;
import com.lorderel.api.data.TalentPost.RemarkLayoutOutput;
import com.lorderel.api.data.TalentPost.RemarkListOutput;
import com.lorderel.api.data.TalentPost.RemarkPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;

/**
 * @ClassName ResumeRemarkFragment
 * @Description 履歷備註
 */
public class ResumeRemarkFragment extends AppBaseFragment {

    /**
     * Assigned only from a successful layout response, so it stays null if that request fails;
     * addNewRemark hands whatever it holds to the next page.
     */
    private RemarkLayoutOutput remarkLayout;
    /**
     * True while rows can be selected for deletion; read by the menu provider when building items
     * and by the row click listener.
     */
    private boolean editMode = false;

    /**
     * Visible only while in edit mode; restoreEditMode hides it.
     */
    private View btnDelete;
    /**
     * Kept across onCreateView calls so the same inflated layout is returned when the fragment's
     * view is created again.
     */
    private View view;
    private View emptyView;
    private RecyclerView recyclerViewRemarkList;

    private RemarkAdapter remarkAdapter;
    /**
     * Replaced by the list from each successful list response and shared with the adapter, so
     * selections and removals made here show up after notifyDataSetChanged.
     */
    private ArrayList<RemarkData> remarkDatas = new ArrayList<>();

    private String guid;
    /**
     * Request parameters taken from DataManager in initApi and reused by the layout, list, retry
     * and delete requests.
     */
    private RemarkPost post;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_resume_remark, container, false);
        }

        // Runs on every call, even with a reused view, so listeners are rebound and the layout and
        // list are fetched again.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(true);
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.resume_note));
        // Leaving edit mode on each resume drops any selection made before the fragment was
        // paused.
        restoreEditMode();
        invalidateOptionsMenu();

        // 從新增新備註返回後
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.NEWREMARKSAVESUCCESS) != null) {
            showProgressView(true);
            ApiManager.getInstance().getReMarkList(ApiAction.API_TALENT_ACTION_REMARKLIST,
                    post, guid, this);
            // Removing the key right after issuing the request makes the reload happen once per
            // saved remark.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.NEWREMARKSAVESUCCESS);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle at RESUMED, so these menu items exist only while the
        // fragment is resumed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void onResult(ResultHttpData httpData) {
        super.onResult(httpData);
        // Dismissed before every branch; branches that start another request show the progress
        // view again.
        dismissProgressView();
        switch (httpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_REMARKLAYOUT:
                if (httpData.getRtnData() instanceof RemarkLayoutOutput) {
                    RemarkLayoutOutput remarkLayoutOutput =
                            (RemarkLayoutOutput) httpData.getRtnData();
                    if (httpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        remarkLayout = remarkLayoutOutput;
                    }
                }

                // 繼續取得備註清單
                showProgressView(true);
                // The list is requested even if the layout call failed or returned another type,
                // leaving remarkLayout unchanged.
                ApiManager.getInstance().getReMarkList(ApiAction.API_TALENT_ACTION_REMARKLIST,
                        post, guid, this);
                break;
            case ApiAction.API_TALENT_ACTION_REMARKLIST:
                // Error and empty views are reset first so only the one matching this response
                // stays visible.
                hideErrorView();
                emptyView.setVisibility(View.GONE);

                if (httpData.getRtnData() instanceof RemarkListOutput) {
                    RemarkListOutput remarkList = (RemarkListOutput) httpData.getRtnData();
                    if (httpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        onRemarkListSuccess(remarkList);
                    } else if (httpData.getRtnCode() == ApiResultCode.IsFailed) {
                        // IsFailed is treated as "no remarks" and shows the empty view; any other
                        // code, or a payload of the wrong type, shows the retry error view.
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        ApiRemarkListFailed(httpData);
                    }
                } else {
                    ApiRemarkListFailed(httpData);
                }

                // The menu depends on whether the list has entries, so it is rebuilt after every
                // list response.
                invalidateOptionsMenu();
                break;
            case ApiAction.API_TALENT_ACTION_DELETEREMARKDATA:
                if (httpData.getRtnData() instanceof BaseOutput) {
                    BaseOutput remarkDeleteOutput =
                            (BaseOutput) httpData.getRtnData();
                    if (httpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        // Stepping i back after a removal rechecks the element that shifted into
                        // that index. Example: with rows 1 and 2 selected, removing index 1 moves
                        // the old row 2 to index 1, i goes to 0 then 1, and that row is removed
                        // too.
                        for (int i = 0; i < remarkDatas.size(); i++) {
                            if (remarkDatas.get(i).isSelected()) {
                                // 刪除資料
                                remarkDatas.remove(i);
                                i--;
                            }
                        }
                        // Also redraws the shortened list through notifyDataSetChanged and hides
                        // the delete button.
                        restoreEditMode();

                        if(remarkDatas.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }

                        invalidateOptionsMenu();
                    } else if (httpData.getRtnCode() == ApiResultCode.IsFailed) {
                        // For IsFailed only the server message is shown; other codes pass the code
                        // and action to the dialog as well.
                        String msg = remarkDeleteOutput.getMsg();
                        showTipDialog(msg);
                    } else {
                        String msg = remarkDeleteOutput.getMsg();
                        showTipDialog(msg, httpData.getRtnCode(), httpData.getAction());
                    }
                } else {
                    // A payload of an unexpected type gives an empty message along with the code
                    // and action.
                    showTipDialog("", httpData.getRtnCode(), httpData.getAction());
                }
                break;
            default:
                break;
        }
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // Cleared first so items from an earlier build do not pile up when the menu is
            // invalidated.
            menu.clear();
            // Without remark-management permission the menu stays empty; in edit mode only cancel
            // appears, otherwise add and delete appear only when there is at least one remark.
            if (HROnePermissionsManager.getInstance().isManageRemark()) {
                if (editMode) {
                    menuInflater.inflate(R.menu.menu_cancel, menu);
                } else {
                    if (remarkAdapter != null && remarkDatas.size() > 0) {
                        menuInflater.inflate(R.menu.menu_remark, menu);
                    }
                }
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            int resId = menuItem.getItemId();
            if (resId == R.id.menu_remark_add) {
                addNewRemark();
                return true;
            } else if (resId == R.id.menu_remark_delete) {
                // Edit mode is entered only if at least one remark has canDel equal to 1;
                // otherwise a toast says nothing can be deleted. Entering edit mode clears earlier
                // selections.
                if (remarkAdapter != null && remarkDatas.size() > 0) {
                    for (RemarkData getData : remarkDatas) {
                        if (getData.getCanDel() == 1) {
                            editMode = true;
                            remarkAdapter.setEditMode(editMode);
                            for (RemarkData data : remarkDatas) {
                                data.setSelected(false);
                            }
                            remarkAdapter.notifyDataSetChanged();
                            btnDelete.setVisibility(View.VISIBLE);
                            requireActivity().invalidateOptionsMenu();
                            return true;
                        }
                    }
                    getBaseActivity().showToast(getBaseActivity(), getBaseActivity().getString(R.string.no_delete_remark));
                }
                return true;
            } else if (resId == R.id.menu_cancel) {
                restoreEditMode();
                invalidateOptionsMenu();
                return true;
            }
            return false;
        }
    };

    /**
     * Guards against a null activity, since results can arrive after the fragment is detached.
     */
    private void invalidateOptionsMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    private void initView() {
        emptyViewSet();
        btnDelete = view.findViewById(R.id.btn_remark_delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog is offered only when at least one row is selected.
                boolean selected = false;
                for (RemarkData data : remarkDatas) {
                    if (data.isSelected()) {
                        selected = true;
                        break;
                    }
                }
                if (!selected) {
                    showTipDialog(getBaseActivity().getString(R.string.no_delete_remark));
                } else {
                    showTipDialog(getBaseActivity().getString(R.string.sure_to_delete_remark),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // The qualified ResumeRemarkFragment.this.post reads the
                                    // field, because the local variable named post hides it; tNo
                                    // comes from the list request parameters.
                                    DeleteRemarkPost post = new DeleteRemarkPost();
                                    post.settNo(ResumeRemarkFragment.this.post.gettNo());

                                    // Selected rows with cNo 3 and 7 produce the string "3,7".
                                    StringBuilder cNos = new StringBuilder();
                                    for (RemarkData data : remarkDatas) {
                                        if (data.isSelected()) {
                                            if (cNos.length() > 0) {
                                                cNos.append(",");
                                            }
                                            cNos.append(data.getcNo());
                                        }
                                    }
                                    post.setcNos(cNos.toString());

                                    showProgressView(true);
                                    // The guid is read again from SharedPreferences rather than
                                    // taken from the field.
                                    ApiManager.getInstance().deleteRemarkData(ApiAction.API_TALENT_ACTION_DELETEREMARKDATA,
                                            post, SharedPreferencesManager.getGuid(getContext()), ResumeRemarkFragment.this);
                                }
                            }, null);
                }
            }
        });

        recyclerViewRemarkList = view.findViewById(R.id.recycler_remarklist);
        final LinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        recyclerViewRemarkList.setLayoutManager(linearLayoutManager);

        initApi();
    }

    private void emptyViewSet() {
        // The empty view's add button opens the same new-remark page as the menu's add item.
        emptyView = view.findViewById(R.id.viewEmptyFolder);

        final ImageView imageView = emptyView.findViewById(R.id.viewEmpty_imageView);
        imageView.setImageResource(Utils.getNoDataImageResId());

        final TextView textView = emptyView.findViewById(R.id.viewEmpty_descriptionTextView);
        textView.setText(getBaseActivity().getString(R.string.please_new_add_resumeremark));

        final Button btnAdd = emptyView.findViewById(R.id.folder_btn_add);
        btnAdd.setText(getActivity().getString(R.string.new_add_resumeremark));
        btnAdd.setOnClickListener(v -> addNewRemark());
    }

    private void addNewRemark() {
        // Stores the current layout, null if no successful layout response arrived, for the
        // new-remark page before navigating.
        DataManager.getInstance(getContext()).setData(DataManagerKey.REMARKLAYOUT, remarkLayout);
        gotoNextPage(R.id.newResumeRemarkFragment);
    }

    private void initApi() {
        guid = SharedPreferencesManager.getGuid(getContext());

        // Without a RemarkPost stored under this key, no request is sent and only the empty view
        // is shown; instanceof already rules out null.
        Object object = DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKPOSTDATA);
        if (object != null && object instanceof RemarkPost) {
            final RemarkPost data = (RemarkPost) object;
            post = data;

            // 取得備註版面
            showProgressView(true);
            ApiManager.getInstance().getReMarkLayout(ApiAction.API_TALENT_ACTION_REMARKLAYOUT,
                    post, guid, this);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void onRemarkListSuccess(RemarkListOutput remarkList) {
        // A new adapter is built around the returned list on each success, so the fragment and the
        // adapter always share the same list object.
        remarkDatas = remarkList.getRemarkDatas();
        remarkAdapter = new RemarkAdapter(remarkDatas, onItemClickListener);
        recyclerViewRemarkList.setAdapter(remarkAdapter);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            // Selection toggles only in edit mode and only for rows with canDel equal to 1;
            // position indexes remarkDatas directly.
            if (editMode && remarkDatas.get(position).getCanDel() == 1) {
                remarkDatas.get(position).setSelected(!remarkDatas.get(position).isSelected());
                remarkAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onUpdateNextPage() {

        }
    };

    /**
     * Before the first list success there is no adapter, so only the delete button is hidden.
     */
    private void restoreEditMode() {
        if (remarkAdapter != null) {
            editMode = false;
            remarkAdapter.setEditMode(editMode);
            for (RemarkData data : remarkDatas) {
                data.setSelected(false);
            }
            remarkAdapter.notifyDataSetChanged();
        }
        btnDelete.setVisibility(View.GONE);
    }

    private void ApiRemarkListFailed(ResultHttpData httpData) {
        // Retry sends only the list request with the same post and guid; the layout is not fetched
        // again.
        showErrorView(view, "", httpData.getRtnCode(),
                httpData.getAction(), new OnRetryClickListener() {
                    @Override
                    public void onRetryClickListener() {
                        //refetch
                        showProgressView(true);
                        ApiManager.getInstance().getReMarkList(ApiAction.API_TALENT_ACTION_REMARKLIST,
                                post, guid, ResumeRemarkFragment.this);
                    }
                });
    }
}
