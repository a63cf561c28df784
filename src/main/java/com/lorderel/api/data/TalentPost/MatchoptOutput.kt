/*
 * Extends BaseOutput with one MatchOptData read from the "MatchOpt" key, preset to defaults.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class MatchoptOutput : BaseOutput() {
    @SerializedName("MatchOpt")
    var matchOptData: MatchOptData = MatchOptData()
}
