/*
 * Extends MatchOptPost with the MatchOptData to save, sent under the MatchOpt key.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class SaveMatchOptPost : MatchOptPost() {

    @SerializedName("MatchOpt")
    var matchOptData = MatchOptData()
}
