package org.koin.ksp.generated

import org.koin.core.module.Module
import se.talvitec.mumla.HumlaModule

/**
 * HumlaModule's definitions as a property, as appOnCreateKt hands them to Koin.
 */
public val HumlaModule.module: Module get() = getModule()
