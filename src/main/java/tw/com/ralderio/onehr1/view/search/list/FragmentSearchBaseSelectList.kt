/*
 * Gives search option pages a shared search post and layout, read from the app-wide DataManager
 * store. On save, the edited post is written under a single-option key before the page goes back.
 * Loading clears that key first, so any value found there comes from the latest save.
 */
package tw.com.ralderio.onehr1.view.search.list

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput
import com.lorderel.api.data.TalentPost.SearchAdvResumePost

import kotlin.jvm.JvmField

import tw.com.ralderio.onehr1.basepage.FragmentBaseSelectList
import tw.com.ralderio.onehr1.data.DataManagerKey

open class FragmentSearchBaseSelectList : FragmentBaseSelectList() {
    @JvmField
    protected var post: SearchAdvResumePost = SearchAdvResumePost()

    @JvmField
    protected var searchAdvLayout: SearchAdvLayoutOutput? = null

    override fun getSaveDataAndLayout() {
        //先拿到data post 數據
        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_DATA) != null) {
            post = DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCH_POST_DATA) as SearchAdvResumePost
        }

        // 清除次選單資料
        DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE)

        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCHLAYOUT) != null) {
            searchAdvLayout = DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCHLAYOUT) as SearchAdvLayoutOutput
        }
    }

    override fun saveDataInsaveData() {
        super.saveDataInsaveData()
        DataManager.getInstance(context)
            .setData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE, post)
        // The write happens before gotoBack, so the value is already in the store when this page
        // leaves.
        gotoBack()
    }

}
