/*
 * Holds dialect conditions as a list of language-code pairs, defaulting to 0 and 1.
 */
package tw.com.ralderio.onehr1.view.match.conditionset.data

class MatchDialectData {
    var dialectList = ArrayList<DialectData>()
    class DialectData {
        //語言1
        var languageA = 0
        //語言2
        var languageB = 1
    }
}
