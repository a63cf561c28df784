/*
 * Request sending a device's push flags; the flag names match the keys in PushInfoOutput.
 */
package com.lorderel.api.data.TalentPost

class PushInfoPost(
        var DeviceID: String,
        var ActiveFlag: Int,
        var ReplyFlag: Int,
        var eChatFlag: Int,
        var InterViewFlag: Int
)
