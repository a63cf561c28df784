// Stand-in for the VoIP library com.mumble1111 (di.mumbleModule), which can't be had: its Koin bindings.
package com.mumble1111.di

import com.mumble1111.newapi.VoipRepository
import org.koin.dsl.module

val mumbleModule = module {
    single { VoipRepository() }
}
