package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

/**
 * 通知中心主頁的 ViewModel
 */
class NoticeMainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 使用者最後一次選取的 Tab 索引
     */
    var currentTabPosition: Int = 0

}
