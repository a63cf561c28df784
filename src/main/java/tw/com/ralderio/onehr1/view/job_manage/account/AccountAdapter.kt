/*
 * Shows accounts to choose from: an optional row for the currently set account, one fixed header
 * row, then the remaining accounts. submitList stores the full list and search stores a trimmed
 * query. Both rebuild filteredAccounts and then redraw every row. Row positions depend on
 * hasCurrentAccount, which getItemCount, getItemViewType and onBindViewHolder each recompute, so
 * account rows start at position 2 when there is a current account and at 1 when there is not.
 * Tapping an account row passes that account to onAccountSelected.
 */
package tw.com.ralderio.onehr1.view.job_manage.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.ItemAccountBinding
import tw.com.ralderio.onehr1.databinding.ItemCurrentAccountBinding
import tw.com.ralderio.onehr1.databinding.ItemHeaderBinding

@StabilityInferred(parameters = 0)
class AccountAdapter(
    private val currentAccountId: String?,
    private val onAccountSelected: (AccountMergedData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Full unfiltered list, searched by hasCurrentAccount and by the current row, so the current
     * account stays shown even when a search would exclude it.
     */
    private var accounts = listOf<AccountMergedData>()
    /**
     * Rows shown below the header: already searched, with the current account removed, and sorted.
     */
    private var filteredAccounts = listOf<AccountMergedData>()
    private var searchQuery = ""
    companion object {
        private const val VIEW_TYPE_CURRENT = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ACCOUNT = 2
    }
    fun submitList(list: List<AccountMergedData>) {
        accounts = list
        updateFilteredAccounts()
        notifyDataSetChanged()
    }

    fun search(query: String) {
        searchQuery = query.trim()
        updateFilteredAccounts()
        notifyDataSetChanged()
    }

    /**
     * Builds filteredAccounts in three steps. An empty query keeps every account; otherwise an
     * account stays if uName or uId contains the query, ignoring case.
     */
    private fun updateFilteredAccounts() {
        val filteredList = if (searchQuery.isEmpty()) {
            accounts
        } else {
            accounts.filter { account ->
                account.uName.contains(searchQuery, ignoreCase = true) ||
                        account.uId.contains(searchQuery, ignoreCase = true)
            }
        }
        // The current account is dropped only when it exists in accounts, because it already has
        // its own row. For example, uNo 42 matches a currentAccountId of "42".
        val finalFiltered = if (hasCurrentAccount()) {
            filteredList.filter { it.uNo.toString() != currentAccountId }
        } else {
            filteredList
        }
        // sortedBy on a Boolean puts false first and keeps the order within each group, so
        // accounts with a memberName come before those without one.
        filteredAccounts = finalFiltered.sortedBy { it.memberName.isNullOrEmpty() }
    }

    /**
     * False for a null, empty or "0" id, and for an id that matches no uNo in the full list.
     */
    private fun hasCurrentAccount(): Boolean {
        if (currentAccountId.isNullOrEmpty() || currentAccountId == "0") return false
        return accounts.any { it.uNo.toString() == currentAccountId }
    }

    override fun getItemCount(): Int {
        // Example: three accounts, one of them current, and no query give 2 + 2 = 4 rows.
        val headerCount = if (hasCurrentAccount()) 2 else 1
        return headerCount + filteredAccounts.size
    }

    /**
     * With a current account, position 0 is the current row and position 1 is the header. Without
     * one, position 0 is the header. Every later position is an account row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && hasCurrentAccount()) {
            VIEW_TYPE_CURRENT
        } else if (position == if (hasCurrentAccount()) 1 else 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ACCOUNT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the current and header types inflates an account row.
        return when (viewType) {
            VIEW_TYPE_CURRENT -> {
                val binding = ItemCurrentAccountBinding.inflate(inflater, parent, false)
                CurrentAccountViewHolder(binding)
            }
            VIEW_TYPE_HEADER -> {
                val binding = ItemHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = ItemAccountBinding.inflate(inflater, parent, false)
                AccountViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CurrentAccountViewHolder -> {
                // If no account matches, the holder is left unbound and keeps whatever it showed
                // before.
                accounts.find { it.uNo.toString() == currentAccountId }?.let { holder.bind(it) }
            }
            is HeaderViewHolder -> holder.bind()
            is AccountViewHolder -> {
                val headerCount = if (hasCurrentAccount()) 2 else 1
                val index = position - headerCount
                // The range check skips binding when a position falls outside filteredAccounts.
                if (index >= 0 && index < filteredAccounts.size) {
                    holder.bind(filteredAccounts[index], onAccountSelected)
                }
            }
        }
    }

    @StabilityInferred(parameters = 0)
    class CurrentAccountViewHolder(private val binding: ItemCurrentAccountBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(account: AccountMergedData) {
            binding.tvCurrentLabel.text = "目前設定"
            binding.tvName.text = account.uName
            binding.tvAccountName.text = account.uId
        }
    }

    @StabilityInferred(parameters = 0)
    class HeaderViewHolder(private val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.tvHeader.text = "請選擇來電接聽人員"
        }
    }

    @StabilityInferred(parameters = 0)
    class AccountViewHolder(private val binding: ItemAccountBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(account: AccountMergedData, onClick: (AccountMergedData) -> Unit) {
            // An account with a null or empty memberName is greyed out and shows a status label.
            val isUnlinked = account.memberName.isNullOrEmpty()

            binding.tvName.text = account.uName
            binding.tvAccountName.text = account.uId

            // Both branches set the text colors and the label visibility, because a recycled
            // holder may still carry the other state.
            if (!isUnlinked) {
                binding.tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.Grey_900_Primary))
                binding.tvAccountName.setTextColor(ContextCompat.getColor(itemView.context, R.color.Grey_900_Primary))
                binding.tvLoginStatus.visibility = View.GONE
            } else {
                binding.tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.disabled_text))
                binding.tvAccountName.setTextColor(ContextCompat.getColor(itemView.context, R.color.disabled_text))
                binding.tvLoginStatus.visibility = View.VISIBLE
                binding.tvLoginStatus.text = "未登入"
                binding.tvLoginStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.disabled_text))
            }

            // Set on every bind, so a recycled row reports the account it now shows.
            binding.root.setOnClickListener { onClick(account) }
        }
    }
}
