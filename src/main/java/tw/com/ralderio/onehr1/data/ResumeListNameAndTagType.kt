/*
 * Kinds of name and tag shown in a resume list, each pairing a label string with a background
 * drawable and a text color resource.
 */
package tw.com.ralderio.onehr1.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tw.com.ralderio.onehr1.R

enum class ResumeListNameAndTagType(
    @StringRes var strRes: Int = 0,
    @DrawableRes val tagStyle: Int = 0,
    @ColorRes val textColor: Int = 0
) {
    /**
     * USER_NAME takes every default, so all three resource ids are 0, which Android never assigns
     * to a real resource.
     */
    USER_NAME,
    SIMPLE_RESUME(R.string.simple_resume, R.drawable.shape_resume_status, R.color.primary),
    NEW_RECRUIT(R.string.new_recruit, R.drawable.shape_resume_status, R.color.primary),
    NEW_VISIT(R.string.new_visit, R.drawable.shape_resume_status, R.color.primary),
    FORIEGN(R.string.foriegn, R.drawable.shape_resume_status, R.color.primary),
}
