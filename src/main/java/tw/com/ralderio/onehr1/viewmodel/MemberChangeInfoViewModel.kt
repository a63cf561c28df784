/*
 * Keeps the account detail and the fragment CallBack handed over through setData so they outlast
 * view recreation.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel
import com.lorderel.api.data.TalentPost.AccDetailData
import tw.com.ralderio.onehr1.view.member.MemberChangeInformationFragment

class MemberChangeInfoViewModel : ViewModel() {

    private var _accDetailData: AccDetailData? = null
    val accDetailData: AccDetailData?
        get() = _accDetailData

    private var _callBack: MemberChangeInformationFragment.CallBack? = null
    val callBack: MemberChangeInformationFragment.CallBack?
        get() = _callBack

    /**
     * Until this runs both getters return null; each call replaces the data and callback together.
     */
    fun setData(data: AccDetailData, callback: MemberChangeInformationFragment.CallBack) {
        this._accDetailData = data
        this._callBack = callback
    }
}
