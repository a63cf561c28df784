/*
 * Plain Serializable holder of eNo and eRole, where eRole defaults to 1.
 */
package com.lorderel.api.data.TalentPost

import java.io.Serializable

open class MatchOptPost : Serializable {
    var eNo: Int = 0
    var eRole: Int = 1
}
