/*
 * Converts between comma-separated number strings and Int lists, and turns "number_text" option
 * strings into option models. Every function sits in the companion object and keeps no state, so
 * callers use them without an instance. For well-formed input getNosList and transListtoString
 * undo each other: "3,5" becomes [3, 5] and back.
 */
package tw.com.ralderio.onehr1.view.match.conditionset.tools

import com.lorderel.api.data.TalentData.OptModel
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel

class ParameterConvert {
    companion object {
        /**
         * An empty string yields an empty list; any piece that is not an integer, including the
         * empty piece after a trailing comma or a piece with spaces, makes toInt throw
         * NumberFormatException.
         */
        fun getNosList(string: String): ArrayList<Int> {
            val list = ArrayList<Int>()
            if (string.isNotEmpty()) {
                for (item in string.split(",")) {
                    list.add(item.toInt())
                }
            }
            return list
        }

        fun transListtoString(arraylist: ArrayList<Int>): String {
            val string = StringBuilder()
            for (item in arraylist) {
                // The separator goes in only before the second and later items, so [3, 5] gives
                // "3,5" and an empty list gives an empty string.
                if (string.isNotEmpty()) {
                    string.append(",")
                }
                string.append(item)
            }
            return string.toString()
        }

        fun getOptionList(optionList: ArrayList<String>): ArrayList<SearchOptModel> {
            val list = ArrayList<SearchOptModel>()
            if (optionList.size > 0) {
                for (item in optionList) {
                    val standardOp = SearchOptModel()
                    // Each entry needs an underscore and only the first two pieces are read, so
                    // "2_Full time" gives optNo 2 and that text, while an entry without "_" throws
                    // IndexOutOfBoundsException.
                    val iv = item.split("_")
                    standardOp.optNo = iv[0].toInt()
                    standardOp.optText = iv[1]
                    // Only option number 0 sets isNoMatter.
                    if (iv[0].toInt() == 0) {
                        standardOp.isNoMatter = true
                    }
                    list.add(standardOp)
                }
            }
            return list
        }

        /**
         * Parses like getOptionList but builds plain OptModel items with no isNoMatter flag.
         */
        fun getOptModelList(optionList: ArrayList<String>): ArrayList<OptModel> {
            val list = ArrayList<OptModel>()
            if (optionList.size > 0) {
                for (item in optionList) {
                    val standardOp = OptModel()
                    val iv = item.split("_")
                    standardOp.optNo = iv[0].toInt()
                    standardOp.optText = iv[1]
                    list.add(standardOp)
                }
            }
            return list
        }

        fun getDisabledModelList(optionList: ArrayList<String>): ArrayList<OptModel> {
            val list = ArrayList<OptModel>()
            if (optionList.size > 0) {
                for (item in optionList) {
                    val disabledOption = OptModel()
                    val iv = item.split("_")
                    // Every "00" is removed before parsing, so "0012" becomes 12 and "1005"
                    // becomes 15, while "00" alone leaves an empty string that toInt rejects.
                    disabledOption.optNo = iv[0].replace("00", "").toInt()
                    disabledOption.optText = iv[1]
                    list.add(disabledOption)
                }
            }
            return list
        }
    }
}
