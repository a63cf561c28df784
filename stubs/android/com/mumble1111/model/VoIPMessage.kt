// Stand-in for the VoIP library com.mumble1111 (VoIPMessage), which can't be had: a call outcome written into the
// chat log as JSON (polymorphic, registered by VoIPMessageImpl).
package com.mumble1111.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class VoIPMessage {
    abstract val from: Int
    abstract val to: Int

    @Serializable
    @SerialName("finished")
    data class Finished(override val from: Int, override val to: Int, val durationSeconds: Int) : VoIPMessage()

    @Serializable
    @SerialName("busy")
    data class Busy(override val from: Int, override val to: Int) : VoIPMessage()

    @Serializable
    @SerialName("restricted")
    data class Restricted(override val from: Int, override val to: Int) : VoIPMessage()

    @Serializable
    @SerialName("missed")
    data class Missed(override val from: Int, override val to: Int) : VoIPMessage()

    @Serializable
    @SerialName("rejected")
    data class Rejected(override val from: Int, override val to: Int) : VoIPMessage()

    @Serializable
    @SerialName("cancelled")
    data class Cancelled(override val from: Int, override val to: Int) : VoIPMessage()
}
