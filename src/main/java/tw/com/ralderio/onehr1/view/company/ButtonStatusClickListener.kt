/*
 * Callback pair: btnOK passes a send flag with the chosen id and description; btnCancel reports
 * dismissal.
 */
package tw.com.ralderio.onehr1.view.company

interface ButtonStatusClickListener {
    fun btnOK(needSend:Boolean, selectId: Int, selectDes: String)
    fun btnCancel()
}
