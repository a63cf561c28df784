package tw.com.ralderio.onehr1.view.filter

import tw.com.ralderio.onehr1.data.Value

/**
 * Open so that other filter button types can extend it. Both flags start as false.
 */
open class NoticeFilterBtnData : Value() {
    //The button selectStatus
    var btnIsSelected = false

    // the no matter flag
    var isNoMatter  = false
}
