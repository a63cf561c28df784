/*
 * Holds an EmpNo, zero by default, and an EditType starting at 1.
 */
package com.lorderel.api.data.TalentPost

class EmpADSchedulePost {
    var EmpNo = 0
    var EditType = 1
}
