/*
 * Extends BaseOutput with one integer HasAD value, zero by default.
 */
package com.lorderel.api.data.TalentPost

class EmpADScheduleOutput : BaseOutput() {
    var HasAD = 0
}
