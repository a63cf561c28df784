/*
 * Holds language certificate conditions: a match-one flag plus entries, each pairing a certificate
 * type with several values.
 */
package tw.com.ralderio.onehr1.view.match.conditionset.data

class MatchLanguageData {
    /*lan0BMatchOne;語言設定條件;是否只要項目一項符合即可:Y/N*/
    /*ArrayList<Language0Data> 選修語言證照資料*/
    var lan0BMatchOne = 0
    var languageData = ArrayList<Language0Data>()

    class Language0Data {
        //LanX_A 證照類別
        var languageA: Int = 0
        //LanX_B 當usingAnyOne為Y時，只check第一個value，不然就是全部都塞進去丟
        var languageB = ArrayList<Int>()
    }
}
