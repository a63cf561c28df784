/*
 * Displays call logs from CallLogViewModel in a list, with a search box that filters locally. Each
 * LiveData update copies the logs into allCallLogs and filteredCallLogs. The adapter shows
 * filteredCallLogs. A search rebuilds filteredCallLogs from allCallLogs and keeps only entries
 * from the last 90 days. onResume pushes the stored organ and user numbers into the ViewModel
 * before any load.
 */
package tw.com.ralderio.onehr1.view.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.custom.CustomSearchView
import tw.com.ralderio.onehr1.utils.LogInfo
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.viewmodel.CallLogViewModel

class CallLogFragment : AppBaseFragment() {

    // UI 元件宣告為 lateinit，於 onViewCreated 中初始化
    private lateinit var searchView: CustomSearchView
    private lateinit var recyclerView: RecyclerView

    private val viewModel: CallLogViewModel by viewModels()

    // 用來儲存所有通話紀錄
    private val allCallLogs = mutableListOf<LogsItem>()
    // 用來儲存經過篩選後、實際顯示在螢幕上的通話紀錄
    private val filteredCallLogs = mutableListOf<LogsItem>()

    private lateinit var adapter: CallLogAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_call_log, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化所有 lateinit var UI 元件
        searchView = view.findViewById(R.id.searchView)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Observers are registered before the adapter is assigned. LiveData only delivers once the
        // view lifecycle is started, and by then setupRecyclerView has set the adapter.
        setupObservers()
        setupRecyclerView()
        setupSearchView()
    }

    private fun setupObservers() {
        viewModel.filteredLogs.observe(viewLifecycleOwner) {
            // New data replaces both lists unfiltered, so the user and 90-day rules are not
            // applied here, and any active search result is discarded.
            allCallLogs.clear()
            allCallLogs.addAll(it)
            filteredCallLogs.clear()
            filteredCallLogs.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.emptyMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                showEmptyView(view, message)
            } else {
                hideEmptyView()
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showProgressView(true) else dismissProgressView()
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (!error.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "載入通話紀錄失敗: $error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 只做一件事：確保 ViewModel 有正確的參數，然後決定是否要讀取
        viewModel.setParams(
            SharedPreferencesManager.getOrganNo(context),
            SharedPreferencesManager.getoUserNo(context)
        )
        // A load is requested only while no logs are held, so returning to this screen keeps the
        // existing list.
        if (viewModel.filteredLogs.value.isNullOrEmpty()) {
            viewModel.loadDataIfNeeded()
        }
    }

    private fun setupRecyclerView() {
        // The adapter keeps this exact list instance, so filtering must mutate filteredCallLogs in
        // place and then notify, never reassign it.
        adapter = CallLogAdapter(filteredCallLogs) { callLog -> onDetailButtonClicked(callLog) }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    private fun setupSearchView() {
        searchView.setEditorActionListener(object : CustomSearchView.KeyBordActionListener {
            override fun event(v: TextView?) {
                filterCallLogs(v?.text.toString())
            }
        })
        searchView.setClearClickListener {
            searchView.setEditTextClear()
            // Clearing does not restore the full list. The empty query path shows only the current
            // user's logs from the last 90 days.
            filterCallLogs("")
            searchView.setClearSetVisibility(View.GONE)
        }
    }

    private fun filterCallLogs(query: String) {
        filteredCallLogs.clear()
        // The cutoff is computed once per filter pass as the current time minus 90 calendar days,
        // so every entry is compared against the same instant.
        val ninetyDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -90) }.timeInMillis
        val emptyMessage: String
        if (query.isEmpty()) {
            val userLogs = allCallLogs.filter {
                // Only the empty query path restricts entries to the stored user number. Search
                // results may include other users' logs.
                it.uNo == SharedPreferencesManager.getoUserNo(context) && isWithin90Days(it.startTime, ninetyDaysAgo)
            }
            filteredCallLogs.addAll(userLogs)
            emptyMessage = "目前尚無通話紀錄，開始與求職者聯繫吧！"
        } else {
            val lowerCaseQuery = query.lowercase(Locale.ROOT)
            // Matching is a case-insensitive substring test on the member name or job title. A
            // null job title counts as no match.
            val searchResults = allCallLogs.filter {
                (it.memberName.lowercase(Locale.ROOT).contains(lowerCaseQuery) ||
                        (it.jobTitle?.lowercase(Locale.ROOT)?.contains(lowerCaseQuery) ?: false)) &&
                        isWithin90Days(it.startTime, ninetyDaysAgo)
            }
            filteredCallLogs.addAll(searchResults)
            emptyMessage = "無符合條件的通話紀錄。"
        }
        // Any previous empty view is hidden first, so a stale message does not remain when results
        // exist.
        hideEmptyView()
        if (filteredCallLogs.isEmpty()) {
            showEmptyView(view, emptyMessage)
        }
        adapter.notifyDataSetChanged()
    }

    private fun isWithin90Days(dateTimeStr: String, ninetyDaysAgo: Long): Boolean {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = format.parse(dateTimeStr)
            // The cutoff is inclusive. For example, a log exactly 90 days old is kept, and one 91
            // days old is dropped.
            date != null && date.time >= ninetyDaysAgo
        } catch (e: Exception) {
            false
        }
    }

    private fun onDetailButtonClicked(callLog: LogsItem) {
        LogInfo.e("sssss","tno" + callLog.tNo +"jobId" + callLog.jobId)
        val args = Bundle().apply {
            putInt("ARG_TALENT_NO", callLog.tNo)
            putInt("ARG_JOB_ID", callLog.jobId)
            // 同時傳遞現有的資訊
            putString("ARG_TALENT_NAME", callLog.memberName)
            putString("ARG_TALENT_PHOTO", callLog.memberAvatar)
            putString("ARG_JOB_TITLE", callLog.jobTitle)
        }
        (parentFragment as? NoticeMainFragment)?.navigateToDetail(
            R.id.action_noticeMainFragment_to_callLogDetailFragment, args
        )
    }
}
