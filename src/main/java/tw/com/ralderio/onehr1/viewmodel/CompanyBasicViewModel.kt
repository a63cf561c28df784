/*
 * Holds a single type string, changed only through setType and read directly by holders of this
 * ViewModel.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

class CompanyBasicViewModel : ViewModel(){

    // 基本資料來源類型
    var type = ""
        private set

    fun setType(type: String) {
        this.type = type
    }
}
