package se.talvitec.mumla

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * The Koin module of the voice client: its definitions (the call screen's CallViewModel) are generated into
 * org.koin.ksp.generated and reached through HumlaModule().module.
 */
@Module
@ComponentScan("se.talvitec.mumla")
class HumlaModule
