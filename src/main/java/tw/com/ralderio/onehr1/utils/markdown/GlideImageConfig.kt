/*
 * Supplies Markwon's Glide images plugin with how markdown images start and stop loading. load
 * requests the image's destination with a width cap, and cancel clears the same Glide target.
 */
package tw.com.ralderio.onehr1.utils.markdown

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin

/**
 * How MarkdownView's images load: through Glide, no wider than the screen.
 */
internal class GlideImageConfig(
    context: Context,
    private val maxWidth: Int,
) : GlideImagesPlugin.GlideStore {

    /**
     * A request manager made from the application context follows the application's lifecycle
     * rather than a single activity's.
     */
    private val requestManager = Glide.with(context.applicationContext)

    /**
     * A maxWidth of 0 or below asks for the original width; the height is always left at its
     * original size.
     */
    override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> =
        requestManager.load(drawable.destination)
            .override(if (maxWidth > 0) maxWidth else Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

    override fun cancel(target: Target<*>) {
        requestManager.clear(target)
    }
}
