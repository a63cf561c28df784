/*
 * Suspends one second, then passes true and the shared list's size to gotoDraftFragment; the
 * list's element must already be set.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import com.lorderel.api.data.TalentData.job.SaveEmpData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

suspend fun delayedGotoDraft(
    fragment: UrlLoadFragment,
    saveEmpDataList: Ref.ObjectRef<java.util.ArrayList<SaveEmpData>>
){
    delay(1000)
    fragment.gotoDraftFragment(true, saveEmpDataList.element!!.size)
}
