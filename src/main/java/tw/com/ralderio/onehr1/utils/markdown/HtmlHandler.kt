/*
 * Turns <font> and <span> tags in markdown HTML into a foreground colour span, taking the colour
 * from a color attribute or from a color entry in style.
 */
package tw.com.ralderio.onehr1.utils.markdown

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.tag.SimpleTagHandler

/**
 * Coloured HTML text inside markdown: <font color="…"> and <span style="color: …">. Other
 * spans and unknown colours render as plain text.
 */
internal class HtmlHandler : SimpleTagHandler() {

    override fun getSpans(configuration: MarkwonConfiguration, renderProps: RenderProps, tag: HtmlTag): Any? {
        val attributes = tag.attributes()
        // A color attribute wins over style. For style "font-weight: bold; Color: #ff0000" each
        // pair splits at its first colon, the name matches regardless of case, and "#ff0000" is
        // trimmed out.
        val colorText = attributes["color"]
            ?: attributes["style"]?.split(';')
                ?.map { it.split(':', limit = 2) }
                ?.firstOrNull { it.size == 2 && it[0].trim().equals("color", ignoreCase = true) }
                ?.get(1)?.trim()
        // With no colour, or one parseColor rejects, the tag gets no span, so its text keeps the
        // surrounding colour.
        val color = colorText?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: return null
        return ForegroundColorSpan(color)
    }

    override fun supportedTags(): Collection<String> = listOf("font", "span")
}
