/*
 * Handles the result of an IP lookup by setting an address on the shared import post and then
 * requesting the employee-copy import with the stored GUID and the fragment. The post is held in a
 * Ref, so the caller must set its element before either callback runs.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.EmpCopyImportPost

import kotlin.jvm.internal.Ref

import tw.com.ralderio.onehr1.http.ApiHelper
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils

class ClickStepApiResponse(
    private val post: Ref.ObjectRef<EmpCopyImportPost>,
    private val fragment: UrlLoadFragment
) : ApiHelper.ApiResponseForIP {

    override fun failed() {
        // No address arrived from the lookup, so Utils.getIPAddress(true) supplies it instead.
        post.element!!.copyFromIP = Utils.getIPAddress(true)
        // An empty address skips the import, and nothing else happens.
        if (post.element!!.copyFromIP.isNotEmpty()) {
            ApiManager.getInstance().importEmpCopy(
                ApiAction.API_TALENT_ACTION_EMPCOPYIMPORT,
                post.element!!,
                SharedPreferencesManager.getGuid(fragment.context),
                fragment
            )
        }
    }

    override fun success(nowip: String) {
        post.element!!.copyFromIP = nowip
        if (post.element!!.copyFromIP.isNotEmpty()) {
            ApiManager.getInstance().importEmpCopy(
                ApiAction.API_TALENT_ACTION_EMPCOPYIMPORT,
                post.element!!,
                SharedPreferencesManager.getGuid(fragment.context),
                fragment
            )
        }
    }

}
