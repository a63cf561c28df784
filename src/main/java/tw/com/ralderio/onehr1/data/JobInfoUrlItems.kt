/*
 * A list of job links whose entries are serializable, each with an optional urgent value.
 */
package tw.com.ralderio.onehr1.data

import kotlinx.serialization.Serializable

class JobInfoUrlItems : ArrayList<JobInfoUrlItems.JobUrl>() {
    @Serializable
    data class JobUrl(
        val href: String,
        val urgent: String? = null
    )
}
