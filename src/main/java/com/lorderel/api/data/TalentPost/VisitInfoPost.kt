/*
 * Paging request that defaults to page 1, 20 items a page and eRole 1.
 */
package com.lorderel.api.data.TalentPost

import java.io.Serializable

class VisitInfoPost : Serializable{
    var Page : Int = 1
    var PageSize : Int = 20
    var eRole : Int = 1
}
