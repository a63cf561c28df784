/*
 * Keeps each user's home icon order as a list of ints, inside one JSON map from user ID to list
 * stored by DataManager under HOME_ITEM_SORT. Reading parses the map and returns the current
 * user's list. Saving reads the whole map, replaces the current user's entry and writes the map
 * back, so other users' entries are carried over.
 */
package tw.com.ralderio.onehr1.utils

import android.content.Context
import com.lorderel.CustomLib.framework.DataManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import tw.com.ralderio.onehr1.data.DataManagerKey

open class LocalDataSave {
    companion object {
        /**
         * 讀取資料 (本機)
         */
        fun getLocalHomeIconSort(mContext: Context?): ArrayList<Int> {
            // A null context or a logged-out user gives an empty list without reading storage.
            return if (mContext != null && Utils.isLogin(mContext)) {
                var hashMap: HashMap<String, ArrayList<Int>> = HashMap()
                if (DataManager.getInstance(mContext).getData(DataManagerKey.HOME_ITEM_SORT, true) != null) {
                    val str = DataManager.getInstance(mContext).getData(DataManagerKey.HOME_ITEM_SORT, true)
                    try {
                        val token: Type = object : TypeToken<HashMap<String, ArrayList<Int>>>() {}.type
                        val gson = Gson()
                        // If parsing fails, the map stays empty and the method returns an empty
                        // list.
                        hashMap = gson.fromJson(str as String, token)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val userID = SharedPreferencesManager.getUserID(mContext)
                // A user with no saved order also gets an empty list.
                if (hashMap[userID] != null) {
                    hashMap[userID]!!
                } else ArrayList()
            } else {
                ArrayList()
            }
        }

        /**
         * 儲存資料 (本機)
         */
        fun saveLocalHomeIconSort(mContext: Context?, arrayList: ArrayList<Int>) {
            // No login check is made here; the entry is stored under whatever getUserID returns.
            var hashMap: MutableMap<String, ArrayList<Int>?> = HashMap()
            if (DataManager.getInstance(mContext).getData(DataManagerKey.HOME_ITEM_SORT, true) != null) {
                val str = DataManager.getInstance(mContext).getData(DataManagerKey.HOME_ITEM_SORT, true)
                try {
                    val token: Type = object : TypeToken<HashMap<String, ArrayList<Int>>>() {}.type
                    val gson = Gson()
                    // If parsing fails, the map starts empty, and only this user's entry is
                    // written back.
                    hashMap = gson.fromJson(str as String, token)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val s = SharedPreferencesManager.getUserID(mContext)
            // Replaces any existing entry for this user ID.
            hashMap[s] = arrayList
            DataManager.getInstance(mContext)
                .setData(DataManagerKey.HOME_ITEM_SORT, Gson().toJson(hashMap), true)
        }
    }
}
