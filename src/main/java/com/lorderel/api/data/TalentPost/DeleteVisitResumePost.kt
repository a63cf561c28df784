/*
 * Pairs a tNos string, empty by default, with an integer EmpNo.
 */
package com.lorderel.api.data.TalentPost

class DeleteVisitResumePost {
    var tNos = ""
    var EmpNo = 0
}
