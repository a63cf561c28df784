package com.melnero.shared.design

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import shared.announcement_sheet.AnnouncementSheetTheme

// Has no default; reading it outside ProvideAnnouncementSheetVariable fails.
internal val LocalAnnouncementSheetTheme: ProvidableCompositionLocal<AnnouncementSheetTheme> =
    compositionLocalOf { error("AnnouncementSheetTheme was not provided") }
