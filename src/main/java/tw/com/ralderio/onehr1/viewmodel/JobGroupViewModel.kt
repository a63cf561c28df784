/*
 * Holds the job group selection; assigning a new list copies its contents into the existing list.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

class JobGroupViewModel : ViewModel() {
    var selectList : ArrayList<Int> = ArrayList()
        set(value) {
            if (value === field) return
            field.apply {
                clear()
                addAll(value)
            }
        }

}
