/*
 * Maps HumlaModule to its Koin module, which supplies CallViewModel instances.
 */
package org.koin.ksp.generated

import com.mumble1111.viewModel.CallViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import se.talvitec.mumla.HumlaModule

public fun HumlaModule.getModule(): Module {
 	return getSe_lublin_mumla_HumlaModule()
 }

public fun getSe_lublin_mumla_HumlaModule(): Module = module() {
    // factory builds a fresh instance on each injection.
    factory<CallViewModel> { CallViewModel(get()) }
}
