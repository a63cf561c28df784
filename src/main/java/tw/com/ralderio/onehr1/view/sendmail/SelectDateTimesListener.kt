/*
 * Callbacks for tapping a date/time row or its clear button, by position.
 */
package tw.com.ralderio.onehr1.view.sendmail

interface SelectDateTimesListener {
    fun onDateTimeSet(position: Int)
    fun onDateTimeCancel(position: Int)
}
