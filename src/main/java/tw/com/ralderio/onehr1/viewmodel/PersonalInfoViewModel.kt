/*
 * Hands a PersonalInfoOutput stored in DataManager to the UI once. loadPersonalInfo reads the
 * entry, publishes it and deletes it, so a later call finds nothing while the LiveData keeps the
 * last value.
 */
package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentPost.PersonalInfoOutput

import tw.com.ralderio.onehr1.data.DataManagerKey

/**
 * 個人資料主頁的 ViewModel
 *
 * 從 DataManager 取得存入的返回資料（PersonalInfoOutput），
 * 透過 LiveData 通知 UI 更新。
 */
class PersonalInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val _personalInfo = MutableLiveData<PersonalInfoOutput?>()
    val personalInfo: LiveData<PersonalInfoOutput?> = _personalInfo

    /**
     * 從 DataManager 載入個人資料，取得後移除暫存
     */
    fun loadPersonalInfo() {
        val dm = DataManager.getInstance(getApplication())
        val data = dm.getData(DataManagerKey.PERSONAL_INFO)
        // If the key is absent or holds another type, nothing is published and the entry is left
        // as it is.
        if (data is PersonalInfoOutput) {
            _personalInfo.value = data
            dm.removeData(DataManagerKey.PERSONAL_INFO)
        }
    }
}
