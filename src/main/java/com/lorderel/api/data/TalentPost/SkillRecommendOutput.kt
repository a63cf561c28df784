/*
 * Gson-mapped response extending BaseOutput, whose three lists are nullable, so a key missing from
 * the JSON leaves that list null.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

data class SkillRecommendOutput(
    @SerializedName("CompSkill")
    val compSkill: List<DataItem>?,

    @SerializedName("WorkAbility")
    val workAbility: List<DataItem>?,

    @SerializedName("Certify")
    val certify: List<DataItem>?
) : BaseOutput()
