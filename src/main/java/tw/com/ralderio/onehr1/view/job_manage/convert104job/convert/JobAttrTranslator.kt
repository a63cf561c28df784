/*
 * Turns a free-text job attribute such as "全職-兼職" into an attribute number and a job type number.
 * The constructor runs prepare once, and prepare fills two lookups. The first maps category names
 * from SharedPreferencesManager to attribute numbers. The second holds, for each eRole in the
 * layout, a map from option names to numbers. translate looks up the attribute part in the first
 * map and then scans that attribute's options for a match on the type part. Both maps are built
 * only at construction, so later changes to the stored data are not seen.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import android.content.Context
import com.lorderel.api.data.TalentData.TypeOutput
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

class JobAttrTranslator(
    var empLayoutStruct: EmpLayoutOutput,
    var mContext:Context
) : JobTranslatorBase() {
    data class JobAttrInfo(val jobAttributeNo: Int, val jobTypeNo: Int)

    /**
     * Keyed by eRole number, and the attribute number from mapKVAttribute is used as that key in
     * translate.
     */
    private val kvHolder = mutableMapOf<Int, Map<String, Int>>()
    private val mapKVAttribute = mutableMapOf<String, Int>()

    fun getJobTypes(eRole: Int): Map<String, Int> {
        return kvHolder[eRole] ?: mapOf()
    }

    /**
     * The LinkedHashMap keeps options in split order, and an eRole not found in the layout gives
     * an empty map.
     */
    private fun getJobAttrOptions(eRole: Int): Map<String, Int> {
        val immutableMap = LinkedHashMap<String, Int>()
        empLayoutStruct?.eRoles?.find { it.geteRole() == eRole }?.let {
            // Job types first, falling back to the mnd options when there are none
            val jobTypeList = splitData(it.jobType)
            // An empty jobType list counts as missing, so mnd is used in its place.
            if (jobTypeList != null && jobTypeList.isNotEmpty()) {
                jobTypeList.forEach { data ->
                    immutableMap[data.dataString] = data.datanum
                }
            } else {
                splitData(it.mnd)?.forEach { data ->
                    immutableMap[data.dataString] = data.datanum
                }
            }
            return immutableMap
        }
        return emptyMap()
    }

    init {
        // prepare reads kvHolder and mapKVAttribute, which are declared above this block and so
        // already exist; moving this block above them would break that.
        prepare()
    }

    override fun prepare() {
        // 職務分類
        val typeOutput: TypeOutput? = SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(mContext)
        typeOutput?.typeCategoryList?.forEach {
            val key  = it.key
            val value = it.value
            if (key != null) {
                mapKVAttribute[key] = value
            }
        }
        empLayoutStruct?.eRoles?.forEach {
            kvHolder[it.geteRole()] = getJobAttrOptions(it.geteRole())
        }
    }

    fun translate(text: String): JobAttrInfo? {
        val origin = text.trim()
        var keyValue = Pair<String, String>("", "")
        // Only the first and last pieces are used, so "全職-一般-暑假" gives "全職" and "暑期". Text with no
        // "-" leaves the type empty.
        if (origin.contains("-")) {
            val tmp = origin.split("-")
            keyValue = Pair(tmp.first().trim(), tmp.last().trim())
        } else {
            keyValue = Pair(origin.trim(), keyValue.second)
        }
        val jobAttr = keyValue.first.replace("正職", "全職")
        val jobType = keyValue.second.replace("工讀", "兼職").replace("暑假", "暑期")
        // 取得職務分類
        val keyValueFinal = mapKVAttribute[jobAttr]
        keyValueFinal?.let { jobAttrNo ->
            val jobTypes = getJobTypes(jobAttrNo)
            var jobTypeNo = -1
            // Every option name found inside the type text is checked, and a later match in map
            // order overwrites an earlier one. If nothing matches, the number stays -1.
            jobTypes.keys.forEach { key ->
                if (jobType.contains(key)) {
                    jobTypeNo = jobTypes[key]!!
                }
            }
            // Attribute 1 with no type part defaults to type 1.
            if (1 == jobAttrNo) {
                if (jobType.isEmpty()) {
                    jobTypeNo = 1
                }
            }
            return JobAttrInfo(jobAttrNo, jobTypeNo)
        }
        // An unknown attribute name gives null.
        return null
    }
}
