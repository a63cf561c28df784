package tw.com.ralderio.onehr1.view.search.advanced_condition

import com.lorderel.api.data.TalentData.search.CategoryOutput

/**
 * Each category's full menu; every field stays null until assigned.
 */
open class AllCategoryOutput {
    // 工作地點 全部 選單
    var cityEntityAll: CategoryOutput? = null

    // 科系 全部 選單
    var majorEntityAll: CategoryOutput? = null

    // 行業別 全部 選單
    var tradeEntityAll: CategoryOutput? = null

    // 職務類別 全部 選單
    var dutyEntityAll: CategoryOutput? = null
}
