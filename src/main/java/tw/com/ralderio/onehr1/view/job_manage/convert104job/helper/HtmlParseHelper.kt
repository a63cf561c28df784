/*
 * Parses job-posting HTML with Jsoup. getScriptDataItem decodes backslash escapes in a page, reads
 * its ld+json script into JobInfoDataItem objects, and returns the first one that has a
 * description. formatHtmlText and descriptionFromSubTitle re-parse that description, take the
 * parent of its first h3, and flatten its child nodes into newline-separated text, which
 * descriptionFromSubTitle then searches for "title：value" lines. The object holds no state.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.helper

import com.google.gson.Gson

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

import tw.com.ralderio.onehr1.data.JobInfoData

object HtmlParseHelper {

    // 解析unicode跳脫字元
    private fun decodeStringUnicode(unicodeStr: String): String {
        val buffer = StringBuilder()
        var i = 0
        val str = unicodeStr
        while (i < str.length) {
            val charAt = str[i++]
            if (charAt != '\\') {
                buffer.append(charAt)
            } else {
                val charAt2 = str[i++]
                if (charAt2 == 'u') {
                    var cp = 0
                    for (j in 0..3) {
                        val next = str[i++]
                        val nch = when (next) {
                            in 'a'..'f' -> {
                                next.code - 'a'.code + 10
                            }
                            in 'A'..'F' -> {
                                next.code - 'A'.code + 10
                            }
                            in '0'..'9' -> {
                                next.code - '0'.code
                            }
                            else ->
                                throw IllegalArgumentException(
                                    "Malformed \\uxxxx encoding.")
                        }
                        cp = cp shl 4
                        cp += nch
                    }
                    buffer.append(cp.toChar())
                }
                else if (charAt2 == 't')
                    buffer.append('\t');
                else if (charAt2 == 'r')
                    buffer.append('\r');
                else if (charAt2 == 'n')
                    buffer.append('\n');
                else
                    buffer.append(charAt2);
            }
        }

        return buffer.toString()
    }

    // Jsoup Convert
    private fun jsoupParse(content: String): Document {
        // Escapes are decoded first so that Jsoup sees literal characters and quotes inside the
        // ld+json script.
        return Jsoup.parse(decodeStringUnicode(content))
    }

    // 取得分類，返回分類下的所有NodeItems
    private fun descriptionHtmlNodes(data: JobInfoData.JobInfoDataItem): List<Node> {
        var nodeList: List<Node> = listOf()
        // A missing description or a missing h3 leaves the result as an empty list.
        handleHtmlElement(data)?.childNodes()?.let {
            nodeList = it
        }
        return nodeList
    }

    // 分隔Node Item, Condition
    private fun formatDescriptionText(parentContent: List<Node>): String {
        val formatString = StringBuilder()
        // 分開分類Key
        parentContent.forEach {
            // From an element node only its first child is appended, such as a label's text, and
            // deeper children are dropped; text nodes are appended whole through Node.toString,
            // which gives their outer HTML.
            if (it.childNodes().isNotEmpty()) {
                formatString.append(it.childNodes().first())
                formatString.append("\n")
            }
            // 分開內容
            if (it.nodeName() == "#text") {
                formatString.append(it)
                formatString.append("\n")
            }
        }
        return formatString.toString()
    }

    // 取得第一個h3的父元素
    private fun handleHtmlElement(data: JobInfoData.JobInfoDataItem): Element? {
        // Only &lt; and &gt; are unescaped, which is enough to turn the description back into
        // markup.
        return data.description?.replace("&lt;", "<")?.replace("&gt;", ">")
            ?.let {
                val document = Jsoup.parse(it)
                // first() returns null when there is no h3, so the function returns null.
                return@let document.select("h3")?.first()?.parent()
            }
    }

    // 依據子標題取得內容
    fun descriptionFromSubTitle(data: JobInfoData.JobInfoDataItem, title: String): String {
        val formatter = formatDescriptionText(descriptionHtmlNodes(data))
        // title goes into the regex unescaped, so regex metacharacters in it change the match; the
        // colon is full-width, and (.*) stops at a newline. The result is the values' toString,
        // for example "[value]", or "[]" when nothing matches.
        return Regex("($title)：(.*)").findAll(formatter)
            .map { it.groupValues[1] to it.groupValues[2].trim() }
            .toMap()
            .values
            .toString()
    }

    fun formatHtmlText(data: JobInfoData.JobInfoDataItem): String {
        return formatDescriptionText(descriptionHtmlNodes(data))
    }

    fun getScriptDataItem(html: String): JobInfoData.JobInfoDataItem? {
        val document = jsoupParse(html)
        var jobInfoDataItems: Array<JobInfoData.JobInfoDataItem>? = null
        try {
            // The JSON must be an array; a single object or malformed text throws, the exception
            // is printed, and the function then returns null.
            document.select("script[type=application/ld+json]")
                    ?.first()?.html()
                    ?.let {
                           jobInfoDataItems =
                                   Gson().fromJson(it, Array<JobInfoData.JobInfoDataItem>::class.java)
                       }
            } catch (e: Exception) {
                e.printStackTrace()
           }
        jobInfoDataItems?.let {
            // The first item with a non-null description is returned, and any later items are
            // ignored.
            for (jobData in it) {
                if (jobData.description != null) {
                    return jobData;
                }
            }
        }
        return null
    }
}
