/*
 * Keeps search results, an input title and a selected value as plain mutable fields rather than
 * LiveData.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput

import java.util.ArrayList

class IndustrySearchViewModel : ViewModel() {

    // 搜尋結果資料
    var searchList: ArrayList<ThirdCategoryOutput> = arrayListOf()

    // 輸入框 title
    var title: String = ""

    // selectValue 初始值 0
    var selectedValue: Int = 0
}
