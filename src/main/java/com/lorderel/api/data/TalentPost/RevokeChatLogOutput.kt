/*
 * Reply to a chat log revoke, returning a list of aNos numbers that stays empty until filled.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class RevokeChatLogOutput : BaseOutput() {

    @SerializedName("aNos")
    var aNos = ArrayList<Int>()
}
