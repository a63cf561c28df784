/*
 * Open, mutable entry for a filter: an untyped output value, a description, an id and a selected
 * flag.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

open class FilterData(var thirdoutput: Any,
                                var thirddes: String,
                                var thirdid: String,
                                var itemSelected: Boolean)
