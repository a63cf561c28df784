/*
 * Option with an untyped output value, an id and a description.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

open class OptionSelectData(var optionOutput: Any, var id: String, var des: String)
{
        /**
         * Starts false and is not a constructor argument.
         */
        var isNomatter:Boolean = false
        /**
         * Starts at zero and is not a constructor argument.
         */
        var selectCount: Int = 0
}
