/*
 * Shows a pickable list of either groups or accounts and returns the picked row through the shared
 * DataManager before going back to the previous page. The list type comes from DataManager. On
 * each resume the fragment reads its inputs, sets the title and starts the matching ApiManager
 * request with itself as the listener. onResult sends each reply by its tag to the success,
 * empty-message or failure handler. While a request runs, the progress view shows and the list is
 * disabled. Callers store KEY_LIST_TYPE, and for account lists KEY_GROUP_NO, in DataManager before
 * the fragment resumes.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.AccountData;
import com.lorderel.api.data.TalentData.GroupData;
import com.lorderel.api.data.TalentPost.AccountListOutput;
import com.lorderel.api.data.TalentPost.GroupListOutput;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.CustomListMemberSelectionAccount;
import tw.com.ralderio.onehr1.custom.adapter.CustomListMemberSelectionGroup;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

/**
 * 員工清單
 * <p>
 * 取群組、單位清單
 */
public class MemberSelectionListFragment extends AppBaseFragment implements AdapterView.OnItemClickListener
{
    /**
     * Output keys. onItemClick stores the chosen GroupData or AccountData under these, and the
     * values are left in DataManager after gotoBack().
     */
    public final static String KEY_GROUP_DATA = "group_data";
    public final static String KEY_ACCOUNT_DATA = "account_data";

    /** 取得清單的型別 */
    public final static String KEY_LIST_TYPE = "list_type";
    /** 群組 */
    public final static int FLAG_GROUP_LIST = 1;
    /** 員工 */
    public final static int FLAG_ACCOUNT_LIST = 2;

    /** 群組編號 */
    public final static String KEY_GROUP_NO = "group_no";


    /**
     * Either FLAG_GROUP_LIST or FLAG_ACCOUNT_LIST, read again from DataManager on every onResume.
     * getData and onItemClick treat any value other than FLAG_GROUP_LIST as an account list.
     */
    private int mListType;

    /**
     * Group whose accounts are fetched. It is set only for account lists, and -1 marks that no
     * KEY_GROUP_NO was stored.
     */
    private int mGroupNo;
    /**
     * Rows behind the current adapter. onItemClick indexes them by the clicked position, so each
     * list is replaced together with its adapter in the success handlers.
     */
    private ArrayList<GroupData> mGroupDataList;
    private ArrayList<AccountData> mAccountDataList;

    private ListView mListView;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_member, container, false);
        setupViewComponent();
        return view;
    }


    /**
     * Starts the request for the current list type and passes this fragment, so the reply comes
     * back through onResult. It runs on every resume, so returning to the page reloads the list.
     * An account list with mGroupNo below zero makes no request: with mGroupNo = -1 the user gets
     * the read-failure dialog with IsDataError and is sent back.
     */
    private void getData()
    {
        String guid = SharedPreferencesManager.getGuid(getContext());

        if (mListType == FLAG_GROUP_LIST)
        {
            // 取群組
            setProgressBarAppear(true);
            ApiManager.getInstance().
                    getGroupList(ApiAction.API_TALENT_ACTION_GET_GROUP_LIST,
                            guid,
                            this);
        } else
        {
            // 取員工
            if (mGroupNo >= 0)
            {
                setProgressBarAppear(true);
                ApiManager.getInstance().
                        getAccountList(ApiAction.API_TALENT_ACTION_ACCOUNT_LIST,
                                mGroupNo,
                                guid,
                                this);
            } else
            {
                showErrorTipDialogAndGoBack(ApiResultCode.IsDataError);
            }
        }
    }

    /**
     * 設定清單是否enable
     *
     * @param isAppear true, false
     */
    private void setProgressBarAppear(boolean isAppear)
    {
        if (isAppear)
        {
            showProgressView(true);
        } else
        {
            dismissProgressView();
        }
        // The list is disabled while loading and enabled again once the progress view is
        // dismissed. This stops clicks on rows before the backing data list has been filled.
        mListView.setEnabled(!isAppear);
    }

    /**
     * 取入傳入之值
     */
    private void setupIntentValue()
    {
        // The stored value is unboxed to int, so KEY_LIST_TYPE has to be present as an Integer
        // when the fragment resumes.
        mListType = (int) DataManager.getInstance(getContext()).getData(KEY_LIST_TYPE);
        if (mListType == FLAG_ACCOUNT_LIST)
        {
            getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_member_selection_account));
            // 員工清單
            if (DataManager.getInstance(getContext()).getData(KEY_GROUP_NO) != null)
            {
                mGroupNo = (int) DataManager.getInstance(getContext()).getData(KEY_GROUP_NO);
            } else
            {
                mGroupNo = -1;
            }
        } else
        {
            getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_member_selection_group));
        }
    }

    /**
     * 顯示錯誤訊息，按下確認會回上一頁
     *
     * @param errCode
     */
    private void showErrorTipDialogAndGoBack(final int errCode)
    {
        // Shows the read-failure text together with the error code. Confirming the dialog calls
        // gotoBack(), so the page never stays open after an error.
        showTipDialog(getActivity().getString(R.string.read_data_fail), errCode, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                gotoBack();
            }
        });
    }

    /*********
     * Implement
     *********/


    public void onGetAccountListSuccess(AccountListOutput response)
    {
        // Hides the progress first, which also enables the list again. It then builds a new
        // adapter over the returned accounts and wires row clicks to onItemClick. Row clicks are
        // wired only here and in the group success handler.
        setProgressBarAppear(false);
        mAccountDataList = response.getAccountDataList();
        CustomListMemberSelectionAccount customListMemberSelectionAccount = new CustomListMemberSelectionAccount(getBaseActivity(), mAccountDataList);
        mListView.setAdapter(customListMemberSelectionAccount);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Reached when the server answers IsFailed with an account payload. The payload's message is
     * shown, and confirming it leaves the page because there is nothing to pick.
     */
    public void onGetAccountListSuccessZero(String msg)
    {
        setProgressBarAppear(false);
        getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), msg, getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                gotoBack();
            }
        });
    }

    public void onGetAccountListFailed(int errCode)
    {
        setProgressBarAppear(false);
        // IsNeedLogout returns without a dialog and without gotoBack. The progress view has
        // already been hidden above.
        if (errCode == ApiResultCode.IsNeedLogout)
        {
            return;
        }
        showErrorTipDialogAndGoBack(errCode);
    }

    public void onGetGroupListSuccess(GroupListOutput response)
    {
        setProgressBarAppear(false);
        mGroupDataList = response.getGroupDataList();
        CustomListMemberSelectionGroup customListMemberSelectionGroup =
                new CustomListMemberSelectionGroup(getBaseActivity(), mGroupDataList);
        mListView.setAdapter(customListMemberSelectionGroup);
        mListView.setOnItemClickListener(this);
    }

    /**
     * The group counterpart of the empty case. It uses showTipDialog rather than the activity's
     * showDialog, and confirming also goes back.
     */
    public void onGetGroupListSuccessZero(String msg)
    {
        setProgressBarAppear(false);
        showTipDialog(msg, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                gotoBack();
            }
        });
    }

    public void onGetGroupListFailed(int errCode)
    {
        setProgressBarAppear(false);
        if (errCode == ApiResultCode.IsNeedLogout)
        {
            return;
        }
        showErrorTipDialogAndGoBack(errCode);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();

        // Picking a group also clears KEY_ACCOUNT_DATA, so an account chosen earlier is not kept
        // next to a new group. Picking an account leaves KEY_GROUP_DATA as it was.
        if (mListType == FLAG_GROUP_LIST)
        {
            DataManager.getInstance(getContext()).setData(KEY_GROUP_DATA, mGroupDataList.get(position));
            DataManager.getInstance(getContext()).setData(KEY_ACCOUNT_DATA, null);
        } else
        {
            DataManager.getInstance(getContext()).setData(KEY_ACCOUNT_DATA, mAccountDataList.get(position));
        }

        gotoBack();
    }

    @Override
    public void onResult(ResultHttpData resultHttpData)
    {
        super.onResult(resultHttpData);
        // Dispatches on the tag passed in getData. Tags other than the two list actions are
        // handled only by super.onResult, which has already run.
        switch (resultHttpData.getTag())
        {
            case ApiAction.API_TALENT_ACTION_GET_GROUP_LIST:
            {
                // Success, IsFailed and other codes are told apart only when the payload has the
                // expected type. Otherwise a null payload passes the raw return code to the
                // failure handler, and a payload of another type is reported as IsDataError. For
                // example, a null payload with IsNeedLogout ends silently.
                if (GroupListOutput.class.isInstance(resultHttpData.getRtnData()))
                {
                    GroupListOutput response = (GroupListOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess)
                    {
                        onGetGroupListSuccess(response);
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed)
                    {
                        onGetGroupListSuccessZero(response.getMsg());
                    } else
                    {
                        onGetGroupListFailed(resultHttpData.getRtnCode());
                    }
                } else
                {
                    int errorCode = resultHttpData.getRtnData() == null ?
                            resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    onGetGroupListFailed(errorCode);
                }
            }
            break;
            case ApiAction.API_TALENT_ACTION_ACCOUNT_LIST:
            {
                if (AccountListOutput.class.isInstance(resultHttpData.getRtnData()))
                {
                    AccountListOutput response = (AccountListOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess)
                    {
                        onGetAccountListSuccess(response);
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed)
                    {
                        onGetAccountListSuccessZero(response.getMsg());
                    } else
                    {
                        onGetAccountListFailed(resultHttpData.getRtnCode());
                    }
                } else
                {
                    int errorCode = resultHttpData.getRtnData() == null ?
                            resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    onGetAccountListFailed(errorCode);
                }
                break;
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // 設定Actionbar的模式
        setActionBarBackIcon(false);
        // Inputs are read before getData, so the request uses the list type and group number
        // stored for this visit.
        setupIntentValue();
        getBaseActivity().
                setActionBarMenu(R.menu.menu_empty, null);
        getData();
    }

    /**
     * 宣告UI個體
     */
    protected void setupViewComponent()
    {
        // Called from onCreateView after inflation. mListView has to exist before onResume,
        // because setProgressBarAppear uses it.
        mListView = (ListView) view.findViewById(R.id.activity_member_list_view);
    }

}
