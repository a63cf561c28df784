/*
 * Renders a Markdown string as a vertical column of child views instead of one text view.
 * setMarkdownText first rewrites link syntax and then splits the text on blank lines. Plain blocks
 * collect in a shared buffer, while blocks with resume markers, tables or <details> elements go to
 * their own renderers, each of which first flushes the buffer so the views keep source order.
 * Plain text goes through a Markwon instance that has custom heading, link and list spans, and
 * applyCustomLinks then adds clickable spans for LinkType patterns that report to the
 * ClickListener. The style setters rebuild Markwon and re-render the stored text, so they can be
 * called after setMarkdownText.
 */
package tw.com.ralderio.onehr1.utils.markdown

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.LastLineSpacingSpan
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.simple.ext.SimpleExtPlugin

import org.commonmark.node.Heading
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.ThematicBreak
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.getDP

class MarkdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both callbacks have empty default bodies, so a listener overrides only the events it needs.
     * onButtonClickListener receives the text between resume markers, and onLinkClick receives the
     * matched type and the raw link string.
     */
    interface ClickListener {
        fun onButtonClickListener(linkStr: String) {}
        fun onLinkClick(type: LinkType, linkStr: String) {}
    }

    private val gson: Gson by lazy { Gson() }
    /**
     * Collects consecutive plain blocks during one setMarkdownText pass so they render as a single
     * text view. It is cleared before each pass, on each flush and on failure.
     */
    private val buffer: StringBuilder by lazy { StringBuilder() }
    /**
     * Replaced whenever a style setter runs, because the LaTeX plugin takes markdownTextSize when
     * Markwon is built.
     */
    private var markwon: Markwon = createMarkwonTools(context)
    private var clickListener: ClickListener? = null

    /**
     * Holds the text after formatMarkdownHyperlink, which is the text refreshTextStyles renders
     * again.
     */
    private var markdownText: String = ""
    private var markdownTextColor: Int = MaterialColors.getColor(this, R.attr.colorOnBackground)
    /**
     * Passed both to TextView.textSize, which reads it as sp, and to the LaTeX plugin.
     */
    private var markdownTextSize: Float = 14f
    private var markdownIsSelectable: Boolean = true

    @ColorInt
    private var linkColor: Int = -1
    /**
     * When not blank, this replaces the visible text of every WEBSITE match in applyCustomLinks,
     * while a tap still reports the original match.
     */
    private var replaceWebLinkText: String = ""

    init {
        orientation = VERTICAL
        setPadding(0, 0, 0, 0)

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MarkdownView, 0, 0
        ).apply {
            try {
                // 索引依序為：文字、文字顏色、文字大小
                markdownText = getString(0) ?: ""
                markdownTextColor =
                    getColor(1, markdownTextColor)
                // The fallback is 14 scaled to pixels, so that with no attribute set the division
                // below gives 14 again.
                val rawTextSize = getDimension(
                    2,
                    markdownTextSize * resources.configuration.fontScale * resources.displayMetrics.density
                )
                // Converts pixels back to the unit that textSize expects. With fontScale 1.0 and
                // densityDpi 320, a 42px dimension gives 42 / (1.0 * 2.0) = 21, and the 28px
                // fallback gives 14.
                markdownTextSize =
                    rawTextSize / (resources.configuration.fontScale * (resources.displayMetrics.densityDpi / 160f))

                // Rebuilt here so the LaTeX plugin gets the text size resolved from the
                // attributes.
                markwon = createMarkwonTools(context)
                setMarkdownText(markdownText)
            } finally {
                // The TypedArray has to be recycled even when reading an attribute throws.
                recycle()
            }
        }
    }

    /**
     * 建立「查看履歷」按鈕，點擊時回呼 onButtonClickListener
     */
    private fun renderJobCard(content: String): View? {
        // Any failure is sent to Crashlytics with the card content attached and returns null, and
        // the caller then adds nothing for that card.
        try {
            // 按鈕容器
            val buttonLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 0)
            }

            val buttonContainer = TextView(context).apply {

                id = View.generateViewId()
                layoutParams = buttonLayoutParams
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(context, R.drawable.shape_primary)
                text = "查看履歷"
                setOnClickListener {
                    // Passes the text that stood between the resume markers. If no listener is
                    // set, the tap does nothing.
                    clickListener?.onButtonClickListener(content)
                }
                setTextColor(ContextCompat.getColor(context, R.color.text_white))

                setPadding(
                    dpToPx(8, context),
                    dpToPx(12, context),
                    dpToPx(8, context),
                    dpToPx(12, context)
                )
            }

            return buttonContainer
        } catch (e: Exception) {
            val wrapped = Exception("渲染職缺卡片發生錯誤：\n$content", e)
            FirebaseCrashlytics.getInstance().recordException(wrapped)
            return null
        }
    }

    /**
     * Color, size and selectability are set before Markwon fills the text. applyCustomLinks runs
     * last because it rewrites the spanned text that Markwon produced. The 8 margins are raw
     * pixels.
     */
    private fun renderMarkdownText(markdown: String): TextView {

        return AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 8
                bottomMargin = 8
            }
            setTextIsSelectable(markdownIsSelectable)
            setTextColor(markdownTextColor)
            textSize = markdownTextSize
            markwon.setMarkdown(this, markdown)

            applyCustomLinks(this)
        }
    }

    /**
     * Truncates rather than rounds: at density 2.625, 12dp gives 31.5 and returns 31.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Walks only the top-level nodes of the parsed fragment, so a <details> nested inside another
     * element takes the plain path as part of that element's outer HTML. Each top-level text node
     * or non-details element becomes its own text view when its trimmed text is not empty.
     */
    private fun renderDetailsAwareMarkdown(markdown: String) {
        // Allows <details><summary>..</summary>..</details> to be rendered with Jsoup
        val doc = Jsoup.parseBodyFragment(markdown)
        val body = doc.body()

        for (node in body.childNodes()) {
            if (node is Element && node.tagName().equals("details", ignoreCase = true)) {
                val summaryElement = node.selectFirst("summary")
                val summaryText = summaryElement?.text()?.trim().orEmpty()
                // The summary becomes a bold line prefixed with ▼, and a missing summary yields
                // just the arrow.
                addView(renderMarkdownText("**▼ $summaryText**"))
                // Removed before node.html() is read, so the summary is not rendered a second time
                // inside the body.
                summaryElement?.remove()

                val inner = node.html().trim()
                if (inner.isNotEmpty()) {
                    // The body goes to a nested MarkdownView so it gets the same block splitting.
                    // Each setter below triggers a full re-render, so the final result reflects
                    // every copied setting.
                    val innerView = MarkdownView(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        setMarkdownText(inner)
                        setMarkdownTextColor(this@MarkdownView.markdownTextColor)
                        setMarkdownTextSize(this@MarkdownView.markdownTextSize)
                        setClickListener(this@MarkdownView.clickListener)
                        setMarkdownIsSelectable(this@MarkdownView.markdownIsSelectable)
                    }
                    addView(innerView.apply {
                        // Indents the nested body to set it apart from the summary line.
                        setPadding(getDP(16), 0, 0, 0)
                    })
                }
            } else {
                val text = (node as? TextNode)?.wholeText
                    ?: (node as? Element)?.outerHtml()
                    ?: node.toString()

                val trimmed = text.trim()
                if (trimmed.isNotEmpty()) {
                    addView(renderMarkdownText(trimmed))
                }
            }
        }
    }

    /**
     * Uses only the first <table>, and HTML without one falls back to a plain text view. Cells are
     * flattened with text(), so links and formatting inside a cell are gone before Markwon sees
     * them.
     */
    private fun renderHtmlTable(html: String): View {
        val doc = Jsoup.parse(html)
        val table = doc.selectFirst("table") ?: return renderMarkdownText(html)

        val tableLayout = createTableLayout()

        table.select("tr").forEachIndexed { rowIndex, tr ->
            val row = createTableRowLayout()
            // Shades zero-based rows 2, 4, 6 and so on, and leaves row 0 and the odd rows plain.
            if (rowIndex > 0 && rowIndex % 2 == 0) {
                row.setBackgroundResource(R.drawable.bg_table_cell_obvious)
            }

            // th and td are matched together in document order. A row of four cells gives each
            // cell weight 0.25, while a row with no cells keeps weight 1 but adds nothing.
            val cells = tr.select("th, td")
            // 有多少欄欄位，內容就撐開幾等分
            val weight = if (cells.isEmpty()) 1f else 1f / cells.size

            cells.forEach { cell ->

                val isHeader = (cell.tagName() == "th")
                val cellText = cell.text()
                row.addView(createTableRowText(weight, isHeader, cellText))
            }

            tableLayout.addView(row)
        }

        return tableLayout
    }

    /**
     * Drops only the child views. The stored text and settings remain, so any later style setter
     * renders everything again.
     */
    fun release() {
        removeAllViews()
    }

    private fun createTableLayout(): TableLayout {
        val tableLayout = TableLayout(context).apply {
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // These margins and this padding are raw pixels, not dp.
            lp.setMargins(0, 12, 0, 12)
            layoutParams = lp
            setPadding(8, 8, 8, 8)
        }

        return tableLayout
    }

    private fun createTableRowLayout(): TableRow {
        return TableRow(context).apply {
            layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun createTableRowText(weight: Float, header: Boolean, text: String): TextView {
        return AppCompatTextView(context).apply {
            // A zero width with a weight lets TableRow divide the row width among the cells in
            // proportion to their weights.
            layoutParams = TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT,
                weight
            )
            setPadding(8, 8, 8, 8)
            gravity = Gravity.CENTER_VERTICAL
            letterSpacing = 0.1f
            textSize = markdownTextSize
            setTextIsSelectable(markdownIsSelectable)
            setTextColor(markdownTextColor)
            setTypeface(null, if (header) Typeface.BOLD else Typeface.NORMAL)
            setBackgroundResource(R.drawable.bg_table_cell_border)

            // Cell text also goes through Markwon, so inline Markdown in a cell is styled.
            markwon.setMarkdown(this, text)

            applyCustomLinks(this)
        }
    }


    /**
     * Keeps only lines that contain a pipe, so any other text lines inside the block are dropped
     * from the table.
     */
    private fun renderMarkdownTable(markdown: String): View {
        val lines = markdown.trim().lines().filter { it.contains("|") }

        // 至少要有標題列和分隔列
        if (lines.size < 2) {
            return renderMarkdownText(markdown)
        }

        val tableLayout = createTableLayout()

        // 第一行是標題
        val headerCells = lines.first()
            .split("|")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        // 第二行是分隔線，實際資料從第三行開始
        val dataLines = lines.drop(2)

        // Header cells discard empty strings, so '| a | b |' splits to ['', ' a ', ' b ', ''] and
        // yields [a, b]. An empty header cell is dropped as well, which lowers the column count.
        val headerRow = createTableRowLayout()
        // Every row, data rows included, uses this header-based weight. With 3 headers each cell
        // gets 1/3 whatever its own row's cell count.
        val weight = if (headerCells.isEmpty()) 1f else 1f / headerCells.size
        headerCells.forEach { cell ->
            headerRow.addView(createTableRowText(weight, true, cell))
        }
        tableLayout.addView(headerRow)

        // Data rows strip one outer pipe on each side and keep empty cells, so '| 1 | |' becomes
        // ['1', ''].
        dataLines.forEachIndexed { index, line ->
            val cells = line.trim().removePrefix("|").removeSuffix("|").split("|").map { it.trim() }
            val row = createTableRowLayout()

            // Shades data rows at index 1, 3, 5 and so on, which are the second, fourth and sixth
            // data rows.
            if (index > 0 && index % 2 == 1) {
                row.setBackgroundResource(R.drawable.bg_table_cell_obvious)
            }

            cells.forEach { cell ->
                row.addView(createTableRowText(weight, false, cell))
            }
            tableLayout.addView(row)
        }

        return tableLayout
    }

    /**
     * 1. 將 Markdown 的超連結格式化
     *    1. Markdown 內的超連結文字可容忍空格
     *    2. Markdown 內的超連結網址空格以 %20 連起來
     * 2. 以連續兩個以上的換行字元切分區塊
     * 3. 沒有 <table> 的區塊在 buffer 裡累積
     * 4. 有任一 <table> 元素就將 buffer 的 Markdown 丟給 markwon 去渲染成 Spannable 作為一個 TextView 加入 view
     * 5. 將 <table></table> 元素的 Html 丟給 renderHtmlTable 去繪製 HTML TableLayout 作為一個 TableLayout 加入 view
     * 6. Markdown 表格渲染成等寬且 fill_parent 的 TextView
     */
    fun setMarkdownText(
        text: String,
        @ColorInt linkColor: Int = this.linkColor,
        replaceWebLinkText: String = this.replaceWebLinkText
    ) {
        this.markdownText = formatMarkdownHyperlink(text)
        // The defaulted parameters read the current fields, so a call with only text keeps the
        // previous link color and replacement text.
        this.linkColor = linkColor
        this.replaceWebLinkText = replaceWebLinkText
        // Every call rebuilds all child views from scratch, and blank text leaves the view empty.
        removeAllViews()

        if (this.markdownText.isBlank()) return

        buffer.clear()
        try {
            // Because the split is on two or more newlines, a table, <details> element or resume
            // pair is recognised only when its opening and closing markers sit in one block with
            // no blank line between them.
            val blocks = markdownText.split(Regex("\n{2,}"))
            for (block in blocks) {
                // Each <hr> is turned into '---' so that Markwon treats it as a thematic break.
                val rawBlock = block.trim()
                    .run { replace("<hr>", "---", ignoreCase = true) }

                when {

                    // The checks run in this order, so a block holding both resume markers and a
                    // table goes only to the resume renderer, whose leftover text is then rendered
                    // as plain Markdown.
                    containsResumeView(rawBlock) -> {
                        renderBufferStringBeforeClear()
                        renderResumeViewMarkdown(rawBlock)
                    }

                    containsHtmlTable(rawBlock) || containsMarkdownTable(rawBlock) -> {
                        renderBufferStringBeforeClear()
                        renderTableAwareMarkdown(rawBlock)
                    }

                    containsDetails(rawBlock) -> {
                        renderBufferStringBeforeClear()
                        renderDetailsAwareMarkdown(rawBlock)
                    }

                    else -> {
                        // Plain blocks are joined with a blank line so Markwon still sees separate
                        // paragraphs when they render together.
                        buffer.append(
                            (if (buffer.isNotBlank()) "\n\n" else "") + rawBlock
                        ).append('\n')
                    }
                }
            }

            // Flushes any plain text that follows the last special block.
            renderBufferStringBeforeClear()
        } catch (rawError: Exception) {
            // On any failure, the partial views are discarded and the whole normalized text is
            // shown as one Markdown view.
            val wrapped = Exception("渲染 Markdown 發生錯誤：\n$markdownText", rawError)
            FirebaseCrashlytics.getInstance().recordException(wrapped)
            removeAllViews() ; buffer.clear()
            // 顯示原始 Mardown 文字
            addView(renderMarkdownText(this.markdownText))
        }
    }

    /**
     * Called before each special renderer so buffered text appears above it. It does nothing when
     * the buffer is blank.
     */
    private fun renderBufferStringBeforeClear() {
        if (buffer.isNotBlank()) {
            addView(renderMarkdownText(buffer.toString().trim()))
            buffer.clear()
        }
    }

    /**
     * Both tags must be somewhere in the same block, in any order.
     */
    private fun containsDetails(text: String): Boolean {
        val open = text.contains("<details", ignoreCase = true)
        val close = text.contains("</details>", ignoreCase = true)
        return open && close
    }

    /**
     * 判斷字串是否存在 HTML Table
     */
    private fun containsHtmlTable(text: String): Boolean {
        val open = text.contains("<table", ignoreCase = true)
        val close = text.contains("</table>", ignoreCase = true)
        return open && close
    }

    /**
     * 判斷字串是否存在 Markdown Table
     */
    private fun containsMarkdownTable(text: String): Boolean {
        // ^\|(.+\|)+：以 | 開頭，後面每欄以 | 結尾
        // ^\|([-:\s]+?\|)+：下一行分隔線與對應欄位
        val regex = Regex("(?m)^\\|(.+\\|)+\\s*\\n\\|([-:\\s]+?\\|)+")
        // For example, '| a | b |' followed by '|---|:-:|' matches. Rows without a leading pipe,
        // or a second line containing characters other than dashes, colons and spaces, do not
        // match.
        return regex.containsMatchIn(text)
    }

    /**
     * Repeatedly cuts out whichever table starts first, renders the text before it as Markdown,
     * and carries on with the text after it.
     */
    private fun renderTableAwareMarkdown(markdown: String) {
        var remaining = markdown
        while (containsHtmlTable(remaining) || containsMarkdownTable(remaining)) {
            val nextHtmlStart = remaining
                .indexOf("<table", startIndex = 0, ignoreCase = true)
                .takeIf { it >= 0 }
            val nextMdStart = findFirstMarkdownTableIndex(remaining)
                .takeIf { it >= 0 }

            // HTML is chosen when only an HTML table exists or when it starts earlier. Both
            // offsets are character positions in remaining, so they compare directly.
            val isHtml = (nextHtmlStart != null) && (nextMdStart == null || nextHtmlStart < nextMdStart)

            if (isHtml) {
                val start = nextHtmlStart!!
                // Takes the first </table> anywhere in the text, so nested tables end at the inner
                // close tag.
                val end = remaining.indexOf("</table>", startIndex = 0, ignoreCase = true) + "</table>".length
                // Stops when the first close tag ends at or before the open tag, and the
                // unconsumed text is then rendered below as plain Markdown.
                if (end <= start) break

                val before = remaining.substring(0, start).trim()
                val tableHtml = remaining.substring(start, end).trim()
                val after = remaining.substring(end).trim()

                if (before.isNotBlank()) {
                    addView(renderMarkdownText(before))
                }
                addView(renderHtmlTable(tableHtml))

                remaining = after

            } else {
                // The Markdown table is taken from the first line that starts with a pipe, not
                // from the regex match position.
                val (before, mdTable, after) = extractFirstMarkdownTable(remaining)

                if (before.isNotBlank()) {
                    addView(renderMarkdownText(before))
                }
                addView(renderMarkdownTable(mdTable))


                remaining = after.trim()
            }
        }
        if (remaining.isNotBlank()) {
            addView(renderMarkdownText(remaining))
        }
    }

    private fun extractFirstMarkdownTable(text: String): Triple<String, String, String> {
        val lines = text.lines()
        // 找到第一行以 "|" 開頭的索引
        val start = lines.indexOfFirst { it.trim().startsWith("|") }

        // 找不到就全部回 before
        if (start == -1) return Triple(text, "", "")

        // 收集連續的表格行
        var end = start + 1
        // For example, lines ['intro', '| a |', '|---|', '| 1 |', 'outro'] give start 1 and end 4.
        // The result is before 'intro', a three-line table and after 'outro'.
        while (end < lines.size && lines[end].trim().startsWith("|")) {
            end++
        }

        val before = lines.take(start).joinToString("\n")
        val table = lines.subList(start, end).joinToString("\n")
        val after = lines.drop(end).joinToString("\n")

        return Triple(before.trim(), table.trim(), after.trim())
    }

    private fun findFirstMarkdownTableIndex(text: String): Int {
        // ^\|(.+\|)+：以 | 開頭，後面每欄以 | 結尾
        // ^\|([-:\s]+?\|)+：下一行分隔線與對應欄位
        val pattern = Regex("(?m)^\\|(.+\\|)+\\s*\\n\\|([-:\\s]+?\\|)+")
        val m = pattern.find(text)
        // Returns the character offset where the header line starts, or -1, so the value can be
        // compared with the indexOf of '<table'.
        return m?.range?.first ?: -1
    }

    private fun containsResumeView(text: String): Boolean {
        // Both markers are searched without regard to case.
        return text.contains("(resume)", true) && text.contains("(/resume)", true)

    }

    /**
     * Each marker pair becomes a button, and any text before the pair is rendered as Markdown.
     * Text after the last pair is rendered once the loop ends.
     */
    private fun renderResumeViewMarkdown(markdown: String) {
        var remaining = markdown

        // 可能有多張卡片，逐一處理
        while (containsResumeView(remaining)) {
            val startTag = "(resume)"
            val closeTag = "(/resume)"
            val startTagIndex = remaining.indexOf(startTag, startIndex = 0, ignoreCase = true)
            // endTagIndex points just past the close tag.
            val endTagIndex =
                remaining.indexOf(closeTag, startIndex = 0, ignoreCase = true) + closeTag.length

            // A close tag that comes before the open tag ends the loop, and that text is then
            // rendered as plain Markdown below.
            if (startTagIndex < 0 || endTagIndex < 0 || endTagIndex <= startTagIndex) {
                break
            }

            val before = remaining.substring(0, startTagIndex).trim()
            val start = remaining.substring(startTagIndex, endTagIndex).trim()
            val after = remaining.substring(endTagIndex).trim()


            if (before.isNotBlank()) {
                addView(renderMarkdownText(before))
            }

            // JobCard
            val button = renderJobCard(start.replace("(resume)", "").replace("(/resume)", ""))
            // The marker text is stripped from the card content before it is passed on, and a null
            // button from a failed render adds nothing.
            button?.let { addView(it) }

            remaining = after
        }

        if (remaining.isNotBlank()) {
            addView(renderMarkdownText(remaining))
        }

    }

    /**
     * 處理 Markdown 內的超連結
     * 1. 容空格
     * 2. 網址內的空格轉為 %20
     */
    private fun formatMarkdownHyperlink(markdown: String): String {
        // Matches [text](url 'title') across newlines and trims spaces just inside the
        // parentheses. Spaces in the URL become %20, and a title keeps its quotes. For example,
        // '[CV]( docs/a b.pdf "T" )' becomes '[CV](docs/a%20b.pdf "T")'.
        return """\[(.*?)]\(\s*(.+?)(?:\s+(".*?"|'.*?'))?\s*\)""".toRegex(RegexOption.DOT_MATCHES_ALL)
            .replace(markdown) { matchResult ->
                val text = matchResult.groupValues[1]
                val url = matchResult.groupValues[2]
                val title = matchResult.groupValues[3]
                val urlEncoded = url.replace(" ", "%20")
                "[${text}](${urlEncoded}${if (title.isNotEmpty()) " $title" else ""})"
            }
    }

    private fun createMarkwonTools(context: Context): Markwon {
        // The width comes from the system display metrics, not from this view's measured size.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        return Markwon.builder(context)
            .usePlugin(CorePlugin.create())                     // 基本 Markdown 套件
            .usePlugin(MarkwonInlineParserPlugin.create())      // 行內樣式解析
            .usePlugin(SoftBreakAddsNewLinePlugin.create())     // 文本中有換行時會呈現出來而不是變成一個空格
            .usePlugin(
                JLatexMathPlugin.create(markdownTextSize) {
                    // Inline formulas rely on MarkwonInlineParserPlugin, which is registered
                    // above.
                    it.inlinesEnabled(true)
                }
            )
            .usePlugin(StrikethroughPlugin.create())// 刪除線
            .usePlugin(TablePlugin.create(context))// Markdown 表格
            .usePlugin(TaskListPlugin.create(context))// Markdown TodoList
            .usePlugin(HtmlPlugin.create {
                it.addHandler(HtmlHandler())
            })
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    super.configureConfiguration(builder)
                    // Handles taps on links that Markwon renders. The first LinkType whose regex
                    // matches the whole link goes to the listener, and any other link opens
                    // through ACTION_VIEW. Exceptions are swallowed, for example when no app can
                    // open the URI, so the tap then does nothing.
                    builder.linkResolver { _, link ->

                        try {

                            // 取第一個符合的連結類型
                            val type: LinkType? = LinkType.regexMap.entries
                                .firstOrNull { entry -> entry.value.matches(link) }
                                ?.key

                            if (type != null) {
                                clickListener?.onLinkClick(type, link)
                            } else {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                                // Required because this context need not be an Activity, and
                                // starting an activity from a context outside an Activity needs a
                                // new task.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            }
                        } catch (_: Exception) {
                        }
                    }
                }

                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    builder.setFactory(
                        Heading::class.java
                    ) { _, props: RenderProps ->
                        val level = CoreProps.HEADING_LEVEL[props]
                        // AbsoluteSizeSpan with dip set to true sizes headings in dp: level 1 is
                        // 22, level 2 is 20, levels 3 to 6 are 18 and any other value is 16.
                        // setFactory replaces Markwon's default heading spans.
                        val size = when (level) {
                            1 -> 22
                            2 -> 20
                            3, 4, 5, 6 -> 18
                            else -> 16
                        }
                        arrayOf(
                            AbsoluteSizeSpan(size, true),
                            StyleSpan(Typeface.BOLD)
                        )
                    }

                    builder.setFactory(
                        ThematicBreak::class.java
                    ) { _, _ ->
                        arrayOf(
                            ThematicBreakSpan()
                        )
                    }

                    // LinkSpan receives the resolver configured above, the link destination and
                    // this view.
                    builder.setFactory(Link::class.java) { config, props ->
                        arrayOf(
                            LinkSpan(
                                config.linkResolver(),
                                CoreProps.LINK_DESTINATION[props],
                                this@MarkdownView
                            )
                        )
                    }
                    // appendFactory keeps Markwon's own list item spans and adds spacing spans of
                    // getDP(8) before the first line and after the last line of each item.
                    builder.appendFactory(ListItem::class.java) { config, props ->
                        arrayOf(
                            FirstLineSpacingSpan(getDP(8)),
                            LastLineSpacingSpan(getDP(8))
                        )
                    }
                }
            })
            .usePlugin(ImagesPlugin.create())                   // 圖片
            .usePlugin(
                GlideImagesPlugin.create(
                    GlideImageConfig(
                        context,
                        screenWidth,
                    )
                )
            )
            .usePlugin(
                SimpleExtPlugin.create()
            )
            .build()
    }

    /**
     * Scans the rendered text for every LinkType pattern and replaces each match with its display
     * text. It then attaches a clickable span that reports the type and the original matched
     * string.
     */
    private fun applyCustomLinks(tv: TextView) {
        val spannableStringBuilder = SpannableStringBuilder(tv.text)
        val spans: MutableList<Triple<LinkType, IntRange, String>> = mutableListOf()

        LinkType.regexMap.forEach { regexEntry ->
            regexEntry.value.findAll(spannableStringBuilder).forEach { match ->
                spans.add(Triple(regexEntry.key, match.range, match.value))
            }
        }

        // 由後往前替換，避免前面的替換影響後面的索引
        val sortedSpans = spans.sortedByDescending { it.second.first }

        sortedSpans.forEach { spanData ->
            val type = spanData.first
            val range = spanData.second
            val matchedLinkStr = spanData.third

            val textToRender = when (type) {
                LinkType.WEBSITE ->
                    if (replaceWebLinkText.isNotBlank())
                        replaceWebLinkText
                    else
                        matchedLinkStr

                else -> matchedLinkStr
            }

            // For example, a 13-character WEBSITE match starting at offset 4, with
            // replaceWebLinkText set to 'Open', is replaced by 4 characters. Its span then covers
            // offsets 4 to 8.
            spannableStringBuilder.replace(range.first, range.last + 1, textToRender)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener?.onLinkClick(type, matchedLinkStr)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    // -1 selects the default blue, and any other value is drawn as given.
                    ds.color = if (linkColor == -1) Color.BLUE else linkColor
                }
            }
            spannableStringBuilder.setSpan(
                clickableSpan,
                range.first,
                range.first + textToRender.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tv.text = spannableStringBuilder
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
        // respond to touch.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * This view's link handlers read the field at tap time, so it can be set before or after the
     * text. Nested details views keep the listener they were given when created.
     */
    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    fun setMarkdownTextColor(@ColorInt color: Int) {
        markdownTextColor = color
        refreshTextStyles()
    }

    fun setMarkdownTextSize(textSize: Float) {
        markdownTextSize = textSize
        refreshTextStyles()
    }

    fun setMarkdownIsSelectable(isSelectable: Boolean) {
        markdownIsSelectable = isSelectable
        refreshTextStyles()
    }


    /**
     * Rebuilds Markwon so the LaTeX plugin picks up the current text size, then re-renders the
     * stored text with the current link settings. Each style setter calls this, so several setters
     * in a row render several times.
     */
    private fun refreshTextStyles() {
        val context = this.context
        markwon = createMarkwonTools(context)
        setMarkdownText(markdownText)
    }

    companion object {
        private const val TAG = "MarkdownView"
        private const val MARKDOWN_REGEX = """(?m)^\|(.+\|)+\s*\n\|([-:\s]+?\|)+"""
        private var expandJobCardIds: MutableSet<Int> = mutableSetOf()
    }
}
