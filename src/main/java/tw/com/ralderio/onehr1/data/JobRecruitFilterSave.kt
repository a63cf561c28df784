/*
 * Mutable holder for an opened state, a keyword and a status filter, with fixed defaults.
 */
package tw.com.ralderio.onehr1.data

class JobRecruitFilterSave {
    var jobOpenedState = 1
    var jobKeyword = ""
    var filterforRecruitStatus = 0
}
