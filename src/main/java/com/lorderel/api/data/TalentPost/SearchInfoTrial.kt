/*
 * Mutable search-criteria holder: paging starts at page 1 with 20 results per page, text filters
 * default to empty strings, and the other numeric fields default to 0 except tRole.
 */
package com.lorderel.api.data.TalentPost

class SearchInfoTrial {
    var Page = 1
    var PageSize = 20
    var tRole = 55
    var Character = 0
    var KeyWords: String=""
    var WorkCitys: String=""
    var Dutys: String=""
    var Lives: String=""
    var Majors: String=""
    var DutyX: String=""
    var DutyEx: String=""
    var DutyRes: String=""
    var TradeEx: String=""
    var DisabledType: String=""
    var DisabledAids = 0
    var Grade = 0
    var TradeAllFit = 0
}
