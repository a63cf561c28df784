package tw.com.ralderio.onehr1.http

import com.google.gson.annotations.SerializedName

/**
 * - [type] 為 [UpdateType] enum，由 [UpdateType.from] 將 server 字串 parse 成型別安全值。
 */
data class UpdateConfigResponse(
    @SerializedName("update_message") val updateMessage: String,
    @SerializedName("update_type") val updateType: String,
    @SerializedName("hide_register") val hideRegister: Boolean,
    @SerializedName("os_update") val osUpdate: Boolean
) {
    /** 回傳 [updateType] 對應的型別安全 enum。未知值一律當作 [UpdateType.NONE]. */
    val type: UpdateType get() = UpdateType.from(updateType)

    /** app 更新類型。`value` 是 server 吐出來的字串。 */
    enum class UpdateType(val value: String) {
        // Each value must equal the server string exactly, or parsing falls back to NONE.
        NONE("none"),
        SOFT("soft"),
        FORCE("force");

        companion object {
            /**
             * Matching is exact and case-sensitive, so null, "Force" or any unknown string yields
             * NONE rather than throwing.
             */
            fun from(value: String?): UpdateType = entries.firstOrNull { it.value == value } ?: NONE
        }
    }
}
