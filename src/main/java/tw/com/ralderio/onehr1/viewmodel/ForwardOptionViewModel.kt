/*
 * Holds one ModeData, null until setModeData is called and readable by anyone sharing this
 * ViewModel.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

import tw.com.ralderio.onehr1.data.ModeData

class ForwardOptionViewModel : ViewModel() {
    // 轉寄選項資料
    var modeData: ModeData? = null
        private set

    fun setModeData(data: ModeData) {
        modeData = data
    }

}
