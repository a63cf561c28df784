/*
 * Builds the text shown for a search record by putting the keyword or type name in front of the
 * rest of the condition.
 */
package tw.com.ralderio.onehr1.view.search

object SearchRecordConditionFormatter {

    private fun combine(left: String, separator: String, right: String): String {
        return left + separator + right
    }
    
    @JvmStatic
    fun format(keyword: String?, originalCondition: String?): String {
        val condition = originalCondition ?: ""
        
        // The prefix is skipped when the keyword is empty or already leads the condition. Example:
        // keyword "java" with "Taipei" gives "java+Taipei", and "java+Taipei" comes back
        // unchanged.
        if (!keyword.isNullOrEmpty() && 
            condition != keyword && 
            !condition.startsWith("$keyword+") && 
            !condition.startsWith("$keyword + ")) {
            
            return if (condition.isEmpty()) {
                keyword
            } else {
                combine(keyword, "+", condition)
            }
        }
        
        return condition
    }
    
    @JvmStatic
    fun formatCodeSearch(typeName: String?, resumeNumbers: List<Int>?): String {
        var result = typeName ?: ""
        
        // Example: "A" with [12, 34] gives "A + 12,34"; a null name gives "12,34"; a null or empty
        // list returns the name alone.
        if (resumeNumbers != null && resumeNumbers.isNotEmpty()) {
            val numbersStr = resumeNumbers.joinToString(",")
            result = if (result.isEmpty()) {
                numbersStr
            } else {
                combine(result, " + ", numbersStr)
            }
        }
        
        return result
    }
}
