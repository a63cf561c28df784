/*
 * Holds one selectable entry: an output object, its description and id, and a selected count.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

open class SelectData(var firstOutput: Any?, var firstdes: String, var firstid: String, var selectedcount: Int) {
    var location: String = ""
    var jobopened: Int = 0

    /**
     * Starts selectedcount at 0, then fills location and jobopened, which otherwise stay empty and
     * 0.
     */
    constructor(firstOutput: Any, firstdes: String, firstid: String, location: String, jobopened: Int) : this(firstOutput, firstdes, firstid, 0) {
        this.location = location
        this.jobopened = jobopened
    }
}
