/*
 * Builds resume tag data and renders tag data as styled Material chips. addResumeReadStatus
 * creates a tag whose name is 1, with a read-status description and color string taken from
 * resources. setResumeTagUI turns any TagData into a Chip and picks its colors from the tag's
 * name. Both are stateless companion functions.
 */
package tw.com.ralderio.onehr1.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.lorderel.api.data.TalentData.ResumesData
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import tw.com.ralderio.onehr1.R

class ResumeListUtils {

    companion object {

        /**
         *  新增履歷已讀標籤
         **/
        fun addResumeReadStatus(context: Context): ResumesData.TagData {
            // Name 1 is not the highlighted value in setResumeTagUI, so this tag renders with blue
            // text on the layer_0 background.
            return ResumesData.TagData().apply {
                description = "${context.getString(R.string.resume_already_readed)}"
                name = 1
                color = context.getString(R.string.bg_color_string)
            }
        }

        /**
         * 設定標籤
         **/
        fun setResumeTagUI(context: Context, tagData: ResumesData.TagData): Chip {
            val chip = Chip(context)
            chip.text = tagData.description

            val TEXT_SIZE_PIXEL : Float = 25f
            // Converts 25 dp to pixels using the screen density, so a density of 2.0 gives 50 px.
            // The result sets every corner radius of the chip shape, not the text size.
            val textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                TEXT_SIZE_PIXEL, context.resources.displayMetrics
            )
            val roundedCornerTreatment = RoundedCornerTreatment()
            val chipShapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(roundedCornerTreatment)
                .setAllCornerSizes(textSize).build()
            chip.textSize = 16F
            // Chip dimension setters take raw pixels, so the minimum height and the paddings are
            // not scaled by density.
            chip.chipMinHeight = 100F
            chip.chipStartPadding = 8F
            chip.chipEndPadding = 8F
            chip.textAlignment = View.TEXT_ALIGNMENT_CENTER
            chip.shapeAppearanceModel = chipShapeAppearanceModel
            val chipDrawable = chip.chipDrawable as ChipDrawable
            // Default look is blue text on layer_0. The check below replaces both colors for one
            // tag name.
            var textColor = ContextCompat.getColor(context, R.color.blue)
            chipDrawable.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat
                    .getColor(context, R.color.layer_0)
            )

            // Only name 2 gets white text on the primary background. Any other value keeps the
            // defaults, including 1 from addResumeReadStatus.
            if (tagData.name == 2) {
                textColor = ContextCompat.getColor(context, R.color.white)
                chipDrawable.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat
                        .getColor(context, R.color.primary)
                )
            }
            chip.setTextColor(textColor)

            return chip
        }

    }
}
