package tw.com.ralderio.onehr1.view.job_manage.jobdata

/**
 * Open and not a data class, so equality is by identity.
 */
open class EditListData(
        //title text
        var sttitle: String,
        //if true need check, if false not need check
        var needcheck: Boolean,
        //if need check, check ok or not
        var checkok: Boolean
)
