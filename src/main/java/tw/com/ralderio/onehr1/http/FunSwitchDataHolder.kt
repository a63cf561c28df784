/*
 * Answers feature-switch questions from a FunctionSwitchResponse cached in DataManager under a
 * single key, which saveFunctionSwitchData fills. Each check fetches the cached value and returns
 * false when nothing is stored or the stored object is of another type, so every switch is off
 * until data has been saved. One check compares the saved organ number against a block list. The
 * other two look up an entry in the acts list by id and treat a positive limit as enabled.
 */
package tw.com.ralderio.onehr1.http

import android.content.Context

import com.lorderel.CustomLib.framework.DataManager

import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

object FunSwitchDataHolder {
    private val key = DataManagerKey.FUNCTION_SWITCH_DATA

    fun isBlockAiMatch(context: Context): Boolean {
        if (DataManager.getInstance(context).getData(key) != null && DataManager.getInstance(context).getData(key) is FunctionSwitchResponse) {
            val data = DataManager.getInstance(context).getData(key) as FunctionSwitchResponse
            val oNo = SharedPreferencesManager.getOrganNo(context)
            // A missing block list counts as not blocked.
            return data.android.aiMatch_oNo_block?.contains(oNo) ?: false
        }

        return false
    }

    fun isContactListTtlEnabled(context: Context): Boolean {
        if (DataManager.getInstance(context).getData(key) != null && DataManager.getInstance(context).getData(key) is FunctionSwitchResponse) {
            val data = DataManager.getInstance(context).getData(key) as FunctionSwitchResponse
            // A missing entry with id 112 gives a limit of 0, so the switch is off.
            val anl = data.android.acts.firstOrNull { it.id == 112 }
            return (anl?.limit ?: 0) > 0
        }

        return false
    }

    fun isShowStartWork(context: Context): Boolean {
        if (DataManager.getInstance(context).getData(key) != null && DataManager.getInstance(context).getData(key) is FunctionSwitchResponse) {
            val data = DataManager.getInstance(context).getData(key) as FunctionSwitchResponse
            // Works the same way as the check above, but for the entry with id 111.
            val anl = data.android.acts.firstOrNull { it.id == 111 }
            return (anl?.limit ?: 0) > 0
        }

        return false
    }

    fun saveFunctionSwitchData(context: Context, data: FunctionSwitchResponse) {
        DataManager.getInstance(context).setData(key, data)
    }
}
