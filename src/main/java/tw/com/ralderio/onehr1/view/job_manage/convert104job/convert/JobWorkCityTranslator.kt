/*
 * Builds a lookup from city names to their areas and area codes out of the city code table read
 * from shared preferences, then uses it to turn free-text locations into an area code and back.
 * prepare runs once from init and fills mapCity; translate, getAreaMap, translateText and
 * translateToAddress only read it, so the map reflects the stored table at construction time.
 * Lookups match by substring containment and follow the map's insertion order, so when several
 * names match, the first inserted one wins.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import android.content.Context

import com.lorderel.api.data.TalentData.search.FirstCategoryOutput

import tw.com.ralderio.onehr1.utils.LogInfo
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

class JobWorkCityTranslator(var mContext: Context) : JobTranslatorBase() {
    /**
     * Keys are city descriptions; each CityObj maps that city's area descriptions to their area
     * codes.
     */
    private var mapCity: MutableMap<String, CityObj> = mutableMapOf() //縣市 //地區

    init {
        prepare()
    }

    override fun prepare() {
        val cityEntity = SharedPreferencesManager.getTCodeCityEntityForNormal(mContext)
        var firstCategoryOutputList: MutableList<FirstCategoryOutput>? = ArrayList()
        // When the entity or its category list is missing, the list stays empty, mapCity stays
        // empty, and every lookup returns null, an empty map or "".
        if (cityEntity != null && cityEntity.categoryTCodeOutput != null && cityEntity.categoryTCodeOutput.firstCategoryOutputList != null) {
            firstCategoryOutputList!!.addAll(cityEntity.categoryTCodeOutput.firstCategoryOutputList)
        }

        if (mapCity == null) {
            mapCity = mutableMapOf()
        }
        for (first in firstCategoryOutputList!!) {
            for (second in first.secondCategoryOutputList) {
                val cityName = second.description
                val cityNo = second.no.toInt()
                if (cityName != null) {
                    // A city description met under several first-level categories keeps the code
                    // of its first occurrence but still collects areas from every occurrence; a
                    // repeated area name keeps the last code put.
                    if (!mapCity.containsKey(cityName)) {
                        mapCity.put(cityName, CityObj(cityNo,cityName))
                    }
                    for (third in second.thirdCategoryOutputList) {
                        val areaName = third.description
                        val areaNo = third.no.toInt()
                        if (areaName != null) {
                            mapCity.get(cityName)?.mapArea?.put(areaName, areaNo)
                        }
                    }
                }
            }
        }
        LogInfo.e("sssss",mapCity.toString())
    }

    // Removes each matched city name from the text, then returns the code of the first area found in the rest
    fun translate(text: String) : Int? {
        var findText = text
        for ((keyCityName, valueCityObj) in mapCity ) {
            if (findText.contains(keyCityName)) {
                // The city name is removed before areas are checked, so only the rest of the text
                // is searched. For "台北市大安區" the remaining text is "大安區". The shortened text also
                // carries into later iterations for other cities.
                findText = findText.replace(keyCityName, "")
                for ((keyArea, valArea) in valueCityObj.mapArea) {
                    if (findText.contains(keyArea)) {
                        // If a city matches but none of its areas do, the loop moves on to the
                        // remaining cities before returning null.
                        return valArea
                    }
                }
            }
        }
        return null
    }

    fun getAreaMap(cityName: String) : Map<String, Int> {
        return mapCity.get(cityName)?.mapArea ?: emptyMap()
    }

    /**
     * Reverse lookup that treats cityNo as an area code: it scans every area of every city and
     * returns city name plus area name, or "" when no area has that code.
     */
    fun translateText(cityNo: Int) : String {
        for ((keyCityName, valueCityObj) in mapCity ) {
            for ((keyArea, valArea) in valueCityObj.mapArea) {
                if (valArea == cityNo) {
                    return keyCityName + keyArea
                }
            }
        }
        return ""
    }

    // Strips the city and area names from the part of the text before "("
    fun translateToAddress(text: String): String {
        // split always yields at least one element, so the part before the first "(" is used.
        // "台北市大安區復興南路(近捷運)" becomes "復興南路".
        var findText = text.split("(").firstOrNull() ?: text
        for ((keyCityName, valueCityObj) in mapCity ) {
            if (findText.contains(keyCityName)) {
                findText = findText.replace(keyCityName, "")
                for (keyArea in valueCityObj.mapArea.keys) {
                    if (findText.contains(keyArea)) {
                        findText = findText.replace(keyArea, "")
                        // Only the first matching area of each matched city is removed.
                        break
                    }
                }
            }
        }
        return findText
    }

    /**
     * The map starts empty and is filled in prepare after the CityObj has been stored.
     */
    data class CityObj(val code: Int, val name: String, var mapArea: MutableMap<String, Int> = mutableMapOf())
}
