/*
 * Converts AccountData entries into AccListData rows kept in accListData for the account screen.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel
import com.lorderel.api.data.TalentData.AccountData
import com.lorderel.api.data.TalentPost.AccListData

class MemberAccountViewModel : ViewModel() {
    var accListData: ArrayList<AccListData> = ArrayList()

    fun clearData() {
        accListData.clear()
    }

    /**
     * Appends without clearing, so calling twice without clearData lists each account twice.
     */
    fun setAccountList(accountList: ArrayList<AccountData>) {
        accountList.forEach { account ->
            AccListData().apply {
                uNo = account.no
                uName = account.name
                uId = account.id
                accListData.add(this)
            }
        }
    }
}
