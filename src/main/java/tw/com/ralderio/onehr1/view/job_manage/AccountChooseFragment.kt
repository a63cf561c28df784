/*
 * Shows a searchable account list and lets the user pick one account, passing the choice back
 * through the shared DataManager store. initView restores any earlier pick from DataManager, wires
 * up the adapter and requests the list. The search box sends the same request again with a
 * keyword. ApiManager answers through onResult, which swaps in the returned list, marks the stored
 * uNo as selected and refreshes. Tapping an item only changes uNo and uName in memory. The OK
 * button writes them to DataManager and then goes back.
 */
package tw.com.ralderio.onehr1.view.job_manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.AccListData
import com.lorderel.api.data.TalentPost.AccListOutput
import com.lorderel.api.data.TalentPost.AccListPost
import com.lorderel.function.connect.ResultHttpData
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.custom.CustomSearchView
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.interaction.OnItemClickListener
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager
import tw.com.ralderio.onehr1.view.member.MemberAccountAdapter

open class AccountChooseFragment : AppBaseFragment() {
    /**
     * The cached view lets onCreateView reuse the layout it inflated the first time.
     */
    private var view: View? = null

    private var btnOk: Button? = null
    private var customSearchView: CustomSearchView? = null
    private var recyclerView: RecyclerView? = null
    private var accoountAdapter: MemberAccountAdapter? = null
    /**
     * onResult replaces this reference on success, and it then passes the new list to the adapter
     * with setListData.
     */
    private var mAccListData: ArrayList<AccListData>
    private var uNo: Int = 0
    private var uName: String
    private var post: AccListPost
    /**
     * Stays 1 unless DataManager holds CHAT_EMAIL_POSITION.
     */
    private var position = 1

    init {
        mAccListData = ArrayList<AccListData>()
        uName = ""
        post = AccListPost()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated once, but initView still runs on every call, so listeners are set
        // again and the list is requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_account_choose, container, false)
        }
        initView()
        return view
    }

    private val onItemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onClickHandle(position: Int) {
            // The position indexes mAccListData directly, so it relies on onResult keeping the
            // adapter's list the same object.
            if (mAccListData.size > 0) {
                uNo = mAccListData.get(position).uNo
                uName = mAccListData.get(position).uName
            }
        }

        override fun onUpdateNextPage() {
        }
    }

    open fun initView() {
        btnOk = view?.findViewById<Button?>(R.id.button_success)
        // The pick is saved only on OK. If nothing was tapped, the restored values, or 0 and "",
        // are saved.
        btnOk?.setOnClickListener(View.OnClickListener {
            DataManager.getInstance(context)
                .setData(DataManagerKey.CHAT_EMAIL_UNO, uNo)
            DataManager.getInstance(context)
                .setData(DataManagerKey.CHAT_EMAIL_UNAME, uName)
            gotoBack()
        })
        customSearchView = view?.findViewById<CustomSearchView?>(R.id.custom_search_view)
        customSearchView?.setEditorActionListener(object : CustomSearchView.KeyBordActionListener {
            override fun event(v: TextView?) {
                // The same post object is reused, so selfOnly and uState from initView are also
                // sent with each search.
                post.Keyword = v?.getText().toString()
                showProgressView(true)
                ApiManager.getInstance().getAccList(
                    ApiAction.API_TALENT_ACTION_ACCLIST,
                    post,
                    SharedPreferencesManager.getGuid(context),
                    this@AccountChooseFragment
                )
            }
        })
        // Each stored value replaces the default only when it is present. The casts expect the Int
        // and String types that the OK button stores.
        if (DataManager.getInstance(context)
                .getData(DataManagerKey.CHAT_EMAIL_POSITION) != null
        ) {
            position =
                DataManager.getInstance(context)
                    .getData(DataManagerKey.CHAT_EMAIL_POSITION) as Int
        }
        if (DataManager.getInstance(context)
                .getData(DataManagerKey.CHAT_EMAIL_UNO) != null
        ) {
            uNo = DataManager.getInstance(context)
                .getData(DataManagerKey.CHAT_EMAIL_UNO) as Int
        }
        if (DataManager.getInstance(context)
                .getData(DataManagerKey.CHAT_EMAIL_UNAME) != null
        ) {
            uName = DataManager.getInstance(context)
                .getData(DataManagerKey.CHAT_EMAIL_UNAME) as String
        }
        recyclerView = view?.findViewById<RecyclerView?>(R.id.recyclerview_list)
        recyclerView?.setLayoutManager(
            RecyclerViewNoBugLinearLayoutManager(
                baseActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        accoountAdapter =
            MemberAccountAdapter(context, 1, mAccListData, onItemClickListener)
        recyclerView?.setAdapter(accoountAdapter)
        showProgressView(true)
        // These are set once and are carried into every later keyword search.
        post.selfOnly = 2
        post.uState = 1
        ApiManager.getInstance().getAccList(
            ApiAction.API_TALENT_ACTION_ACCLIST,
            post,
            SharedPreferencesManager.getGuid(context),
            this
        )
    }

    /**
     * Only the reference changes here; the adapter sees the new list only when onResult calls
     * setListData.
     */
    open fun setmAccListData(mAccListData: ArrayList<AccListData>) {
        this.mAccListData = mAccListData
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        hideEmptyView()
        var listOutput: AccListOutput? = null
        val tag = data?.getTag()
        // Results with another tag, or null data, are ignored after the progress and empty views
        // are dismissed.
        if (data != null && tag == ApiAction.API_TALENT_ACTION_ACCLIST) {
            if (data.getRtnData() is AccListOutput) {
                listOutput = data.getRtnData() as AccListOutput
                when (data.getRtnCode()) {
                    // A null accLists becomes an empty list.
                    ApiResultCode.IsSuccess -> this.mAccListData =
                        listOutput.accLists ?: ArrayList()

                    // A failed result clears the list and shows the empty view. Any other code
                    // clears it without a message.
                    ApiResultCode.IsFailed -> {
                        mAccListData.clear()
                        showEmptyView(view, "")
                    }

                    else -> mAccListData.clear()
                }
                accoountAdapter?.setListData(mAccListData)
                // The selection is applied again so that the chosen account stays marked after
                // each reload.
                accoountAdapter?.updateSelectedOption(uNo)
                if (accoountAdapter != null) {
                    accoountAdapter!!.notifyDataSetChanged()
                }
            } else {
                // A payload that is not an AccListOutput shows the error view, whose callback only
                // hides it again.
                showErrorView(view, "", data.getRtnCode(), data.getAction()) {
                    hideErrorView()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The back icon and title are set again on every resume.
        setActionBarBackIcon(true)
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.member_account_choose))
    }
}
