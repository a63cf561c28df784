/*
 * Lets the user pick which account answers incoming voice calls. On view creation it wires the
 * search bar and list, then fetches two account sources through JobAccountUtils, merges them by
 * uNo into AccountMergedData and hands the result to AccountAdapter, which also filters on search.
 * Tapping a row with a non-empty memberName opens a confirmation modal. On confirm, the callback
 * registered with setOnAccountSelectedListener receives the account and the fragment navigates
 * back.
 */
package tw.com.ralderio.onehr1.view.job_manage.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.api.data.TalentPost.AccListOutput
import com.google.gson.Gson
import com.mumble1111.model.ActiveListResponse
import tw.com.ralderio.onehr1.custom.CustomSearchView
import tw.com.ralderio.onehr1.databinding.FragmentAccountSelectorBinding
import tw.com.ralderio.onehr1.http.JobAccountUtils
import tw.com.ralderio.onehr1.utils.LogInfo
import tw.com.ralderio.onehr1.view.job_manage.BaseJobManageFragment
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog

class AccountSelectorFragment : BaseJobManageFragment() {

    private var _binding: FragmentAccountSelectorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var currentAccountId: String? = null
    private var groupList: ArrayList<Int> = arrayListOf()
    /**
     * Held only in memory, not in arguments, so it is not restored with the fragment and must be
     * registered by the caller.
     */
    private var onAccountSelectedCallback: ((AccountMergedData) -> Unit)? = null

    private lateinit var adapter: AccountAdapter

    companion object {
        private const val ARG_CURRENT_ACCOUNT_ID = "current_account_id"
        private const val ARG_GROUP_LIST = "group_list"

        /**
         * Both values go into the arguments bundle so they survive fragment recreation; onCreate
         * reads them back.
         */
        fun newInstance(
            currentAccountId: String?,
            groupList: ArrayList<Int>
        ): AccountSelectorFragment {
            return AccountSelectorFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CURRENT_ACCOUNT_ID, currentAccountId)
                    putIntegerArrayList(ARG_GROUP_LIST, groupList)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentAccountId = it.getString(ARG_CURRENT_ACCOUNT_ID)
            // A missing list falls back to empty, so the fetch still runs with no groups.
            groupList = it.getIntegerArrayList(ARG_GROUP_LIST) ?: arrayListOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchBar()
        // Must run before loadAccounts, because the success handler calls submitList on the
        // lateinit adapter created here.
        setupRecyclerView()
        loadAccounts()
        setActionBarBackIcon(true)
        baseActivity.setTitleText("選擇來電接聽人員")
        baseActivity.cleanMenu()
    }

    private fun loadAccounts() {
        showProgressView(true)
        JobAccountUtils.fetchBothApis(
            viewLifecycleOwner,
            requireContext(),
            groupList,
            { result, data ->
                dismissProgressView()
                // Parse data
                val accListOutput = result?.rtnData as AccListOutput
                // The second payload arrives as a JSON string and is parsed here, while the first
                // is already typed inside result.
                val activeListResponse = Gson().fromJson(data, ActiveListResponse::class.java)
                LogInfo.e("sssss", data)
                val accList = accListOutput.accLists
                // Indexes active members by uNo for lookup; if two entries share a uNo,
                // associateBy keeps the last one.
                val activeMap = activeListResponse.activeList.associateBy { it.uNo }

                // Merge accounts with active data
                val mergedList = accList.map { account ->
                    val member = activeMap[account.uNo]
                    // Accounts without an active match get null memberName and memberAccount. For
                    // example, accounts 5 and 7 with only 5 active yield a row for 7 whose member
                    // fields are null, and the click handler then ignores it.
                    AccountMergedData(
                        account.uNo,
                        account.uName,
                        account.uId,
                        member?.memberName,
                        member?.memberAccount
                    )
                }

                // Replaces whatever list the adapter was showing.
                adapter.submitList(mergedList)
            },
            { exception ->
                dismissProgressView()
                LogInfo.e("AccountSelector", exception.toString())
                // Guards against the fragment having been detached before the failure arrived.
                context?.let { Toast.makeText(it, "載入失敗，請稍後再試", Toast.LENGTH_SHORT).show() }
            }
        )
    }

    private fun performSearch() {
        val query = binding.searchbarAccount.editText
        // Filtering is done by the adapter; it is triggered from the keyboard action, not on every
        // keystroke.
        adapter.search(query)
    }

    private fun setupRecyclerView() {
        // The current account id is passed so the adapter can treat that row specially; the lambda
        // below filters out rows without a member name.
        adapter = AccountAdapter(currentAccountId) { account ->
            // Only allow selection if memberName is not null or empty
            if (!account.memberName.isNullOrEmpty()) {
                // Handle selection
                onAccountSelected(account)
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AccountSelectorFragment.adapter
        }
    }

    private fun onAccountSelected(account: AccountMergedData) {
        // 詢問 Modal
        ModalDialog.newInstance(
            "請確認對方已完成接聽時段設定",
            "請提醒您指定的來電接聽人員，可在APP設定「可接聽語音通話」的時段，避免求職者於下班時間來電打擾。\n （路徑：設定 ＞ 語音通話接聽時段設定）\n請注意：若對方移除或登出 APP，將無法接聽語音來電，也可能錯過求職者的來電。",
            null,
            "",
            "確認",
            null,
            type = ModalDialog.ButtonType.PRIMARY,
        ).setCallback(object : ModalDialog.Callback {
            override fun onConfirm() {
                // Invoked before gotoBack so the caller receives the account before the selector
                // closes; with no callback set, confirming only navigates back.
                onAccountSelectedCallback?.invoke(account)
                gotoBack() // Close the selector
            }
        }).show(childFragmentManager, "Modal")

    }

    private fun setupSearchBar() {
        binding.searchbarAccount.setEditorActionListener(object :
            CustomSearchView.KeyBordActionListener {
            override fun event(v: TextView) {
                performSearch()
            }
        })

        binding.searchbarAccount.setClearClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clears the text, resets the adapter filter with an empty query, then hides the
                // clear button.
                binding.searchbarAccount.setEditTextClear()
                adapter.search("")
                binding.searchbarAccount.setClearSetVisibility(View.GONE)
            }
        })
    }

    /**
     * Register this after newInstance and before the user can select a row.
     */
    fun setOnAccountSelectedListener(callback: (AccountMergedData) -> Unit) {
        this.onAccountSelectedCallback = callback
    }
}
