/*
 * Holds an employeeNo, zero by default, and a Mode starting at 1.
 */
package com.lorderel.api.data.TalentPost

class EmpClickLogPost {
    var employeeNo = 0
    var Mode = 1
}
