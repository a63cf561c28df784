/*
 * Option with an Int id and a title. It is not a data class, so equality is by reference.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

class QaOptionData(var id: Int, var title: String)
{
    /**
     * This flag, isSelected and des are not constructor arguments and start as false, false and
     * empty.
     */
    var isNeedCaption: Boolean = false
    var isSelected: Boolean = false
    var des : String = ""
}
