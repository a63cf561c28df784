/*
 * Scopes an AnnouncementSheetTheme to a Compose subtree: ProvideAnnouncementSheetVariable sets
 * LocalAnnouncementSheetTheme for content, and current reads it back.
 */
package com.melnero.shared.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import shared.announcement_sheet.AnnouncementSheetTheme

object AnnouncementSheetVariable {
    @Composable
    fun ProvideAnnouncementSheetVariable(
        theme: AnnouncementSheetTheme,
        content: @Composable () -> Unit,
    ) {
        // Nested calls override the theme only for their own content.
        CompositionLocalProvider(
            LocalAnnouncementSheetTheme provides theme,
            content = content,
        )
    }

    val current: AnnouncementSheetTheme
        @Composable get() = LocalAnnouncementSheetTheme.current
}
