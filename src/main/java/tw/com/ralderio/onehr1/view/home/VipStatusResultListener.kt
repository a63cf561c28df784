/*
 * Turns a callback-style connection result into a coroutine result by resuming the waiting
 * continuation with the VIP status output.
 */
package tw.com.ralderio.onehr1.view.home

import com.lorderel.api.data.TalentPost.VipStatusOutput
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.CancellableContinuation

internal class VipStatusResultListener(
    private val cont: CancellableContinuation<VipStatusOutput?>
) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        if (cont.isActive) {
            // A result of any other type resumes with null instead of failing the cast.
            cont.resume(data.rtnData as? VipStatusOutput, null)
        }
    }
}
