/*
 * Push notification settings reply; every flag defaults to 1 except InterViewFlag, which defaults
 * to 0.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class PushInfoOutput: BaseOutput()
{
    @SerializedName("ActiveFlag")
    var activeFlag = 1
    @SerializedName("ReplyFlag")
    var replyFlag = 1
    /**
     * The JSON key eChatFlag fills chatFlag.
     */
    @SerializedName("eChatFlag")
    var chatFlag = 1
    @SerializedName("InterViewFlag")
    var InterViewFlag = 0
}
