/*
 * Request body holding an eRole and a list of integer Duty codes.
 */
package com.lorderel.api.data.TalentPost

data class SkillRecommendPost(
    var eRole: Int,
    var Duty: List<Int>
)
