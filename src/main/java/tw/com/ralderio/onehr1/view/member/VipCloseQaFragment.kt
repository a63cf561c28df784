/*
 * Shows a single-choice list of reasons for pausing a listing and reports the chosen reason
 * through a listener. onViewCreated takes the option list and listener from a view model shared
 * with the activity, then initView wires the adapter, the title and the two bottom buttons.
 * Tapping a row clears every selection, marks that row, recomputes radiobtnIsSelected and redraws
 * the list. The confirm button reads that flag and the selected item. The left button, the back
 * press and the toolbar icon all call btnCancel before leaving.
 */
package tw.com.ralderio.onehr1.view.member

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.databinding.FragmentVipcloseqaBinding
import tw.com.ralderio.onehr1.interaction.OnItemClickListener
import tw.com.ralderio.onehr1.view.company.ButtonStatusClickListener
import tw.com.ralderio.onehr1.view.job_manage.jobdata.QaOptionData
import tw.com.ralderio.onehr1.viewmodel.VipCloseQAViewModel

class VipCloseQaFragment : AppBaseFragment() {
    // 定義一個屬性，表示選項是否被選中的狀態
    var radiobtnIsSelected = false
    lateinit private var vipCloseQABinding: FragmentVipcloseqaBinding
    /**
     * Scoped to the hosting activity, so the options and listener set there before this fragment
     * opens are visible here.
     */
    private val vipCloseQAViewModel: VipCloseQAViewModel by activityViewModels()
    var adapter: VipCloseQaAdapter? = null
    /**
     * Replaced in onViewCreated by the view model's list, so the adapter, the click handler and
     * the view model all use one list instance.
     */
    var optionArraylist: ArrayList<QaOptionData> = ArrayList()
    var buttonStatusClickListener: ButtonStatusClickListener? = null

    // 檢查是否有選項被選中
    fun checkBtnOKStatus() {
        // Reset first so the flag is true only if some item is selected now; an empty list leaves
        // it false.
        radiobtnIsSelected = false
        if (optionArraylist.size > 0) {
            for (item in optionArraylist) {
                if (item.isSelected) {
                    radiobtnIsSelected = true
                }
            }
        }
    }

    // 隱藏軟鍵盤的函數
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // 在文字前加上紅色上標星號
    fun setRedSuperscriptAsterisk(textView: TextView, originalText: String) {
        val string = SpannableString("*$originalText")
        // The range 0 to 1 covers only the added asterisk, so for "*請..." only index 0 turns red
        // and superscript.
        string.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = string
    }

    // 初始化視圖組件
    fun initView() {
        // With no context the adapter stays null and the list shows nothing, but the buttons below
        // are still wired.
        adapter = context?.let {
            VipCloseQaAdapter(it, optionArraylist, object : OnItemClickListener {
                override fun onClickHandle(position: Int) {
                    // 處理點擊事件
                    for (item in optionArraylist) {
                        // Clearing every item first keeps at most one option selected, giving
                        // radio-button behaviour.
                        item.isSelected = false
                    }
                    // Assumes the adapter passes a position inside optionArraylist; an
                    // out-of-range position would throw.
                    optionArraylist[position].isSelected = true
                    checkBtnOKStatus()
                    adapter?.notifyDataSetChanged()
                }

                override fun onUpdateNextPage() {
                }

            })
        }
        setRedSuperscriptAsterisk(vipCloseQABinding.titleVipClose, "請協助我們了解您暫停刊登的原因：")
        val layoutManager = LinearLayoutManager(context)
        vipCloseQABinding.recyclerviewOption.layoutManager = layoutManager
        vipCloseQABinding.recyclerviewOption.adapter = adapter
        // 點擊關閉按鈕
        vipCloseQABinding.layoutBottomBtnLeft.setOnClickListener {
            buttonStatusClickListener?.btnCancel()
            gotoBack()
        }
        // 點擊確認按鈕
        vipCloseQABinding.layoutBottomBtnRight.setOnClickListener {
            if (radiobtnIsSelected) {
                var selectedID = 0
                var selectedText = ""
                var isNeedCaption = false
                if (optionArraylist.size > 0) {
                    // If several items were selected the last one would win; the click handler
                    // keeps it to one.
                    for (item in optionArraylist) {
                        if (item.isSelected) {
                            selectedID = item.id
                            selectedText = item.des
                            isNeedCaption = item.isNeedCaption
                        }
                    }
                }

                // Options that do not need a caption confirm at once; those that do also need a
                // non-empty des. For example, isNeedCaption true with des "" shows the input
                // prompt instead.
                if (!isNeedCaption) {
                    buttonStatusClickListener?.btnOK(true, selectedID, selectedText)
                    gotoBack()
                } else {
                    if (selectedText.isEmpty()) {
                        showTipDialog("請輸入暫停刊登原因")
                    } else {
                        buttonStatusClickListener?.btnOK(true, selectedID, selectedText)
                        gotoBack()
                    }
                }
            } else {
                // Shown when radiobtnIsSelected is false, including the case of an empty option
                // list.
                showTipDialog("請選擇暫停刊登原因")
            }
        }
        // 初始化時檢查選項狀態
        checkBtnOKStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be inflated here, before onViewCreated calls initView, because reading
        // the lateinit binding earlier would throw.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        vipCloseQABinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_vipcloseqa,
            container,
            false
        )
        return vipCloseQABinding.root
    }

    override fun onFragmentBackPressed(): Boolean {
        // Reports a cancel before the base class handles the back press.
        buttonStatusClickListener?.btnCancel()
        return super.onFragmentBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // 設置標題欄顯示文字
        baseActivity.setTitleText("暫停原因")
        // 設置標題文字顏色
        baseActivity.setTitleTextColor(ContextCompat.getColor(baseActivity, R.color.black))
        // 設置介面的背景顏色
        baseActivity.baseLayout.setBackgroundColor(
            ContextCompat.getColor(
                baseActivity,
                R.color.layer_0
            )
        )
        // 設置標題欄的背景顏色
        baseActivity.setTitleBackgroundColor(ContextCompat.getColor(baseActivity, R.color.layer_0))
        // 設置狀態欄的背景顏色
        baseActivity.setStatusBarBackgroundColor(R.color.layer_0)
        // 清空選項選單
        baseActivity.cleanMenu()
        // Set again on each resume, so the toolbar back icon also reports a cancel before going
        // back.
        baseActivity.setActionBarIcon(R.drawable.icon_back) {
            buttonStatusClickListener?.btnCancel()
            gotoBack()
        }
    }

    // 在視圖創建完成後，獲取傳遞的參數並初始化視圖
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initView, since the adapter and the click handlers capture this list
        // reference.
        optionArraylist = vipCloseQAViewModel.optionArraylist
        buttonStatusClickListener = vipCloseQAViewModel.buttonStatusClickListener
        // 初始化視圖
        initView()
    }
}
