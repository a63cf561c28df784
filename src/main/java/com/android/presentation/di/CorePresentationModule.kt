package com.android.presentation.di

import com.android.presentation.dialog.activitySheet.ActivitySheetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val corePresentationModule: Module = module {
    viewModel { ActivitySheetViewModel(get()) }
}
