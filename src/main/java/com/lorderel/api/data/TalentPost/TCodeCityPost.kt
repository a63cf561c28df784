/*
 * Open request body whose WhichOne defaults to 0, the companion's JobManage value.
 */
package com.lorderel.api.data.TalentPost

open class TCodeCityPost {
    var eRole = 1
    var WhichOne = 0

    companion object {
        val JobManage =0
        val Search =1

    }

}
