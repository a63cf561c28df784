/*
 * Mutable filter settings with integer defaults: newActive 0, eRole 1, opened 1.
 */
package tw.com.ralderio.onehr1.view.recruit

class RecruitFilterData() {
    var newActive: Int = 0
    var eRole: Int = 1
    var opened = 1
}
