package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData
import com.lorderel.api.data.TalentData.BlockMissTalentOutput
import com.lorderel.api.data.TalentData.ComplainOptionOutput
import com.lorderel.api.data.TalentPost.EmpInfo
import com.lorderel.api.data.TalentPost.NewMissPost

import java.util.ArrayList
import java.util.Date

/**
 * 新増未達標單位 的 ViewModel
 *
 * 管理單位選擇、角色選擇、邀約日期選擇的跨畫面狀態
 */
class NewMissViewModel : ViewModel() {

    /** 邀約單位列表 */
    var empInfoList = ArrayList<EmpInfo>()

    /** 選擇的邀約角色 */
    var jobRoleName: String? = null

    /** 選擇的邀約日期 */
    var mSelectedInviteDate: Date? = null

    /** 送出 API 記錄 */
    var newMissPost: NewMissPost = NewMissPost()

    /** 新增未達標 preData API回傳 */
    var blockMissTalentOutput: BlockMissTalentOutput? = null

    /** 未達標黑名單類型 */
    var mBlackKind: TabOutPutData? = null

    /** 違反規範回傳內容 */
    var complainOptionOutput: ComplainOptionOutput? = null

    /** 是否為首次進入 New Miss Page */
    var firstEnter: Boolean = true

    /** 記錄是否正在送出未達標設定 */
    var isSubmitting: Boolean = false

}
