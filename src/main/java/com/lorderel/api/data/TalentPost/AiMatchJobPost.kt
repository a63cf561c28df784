/*
 * Mutable paged query parameters with defaults; @JvmOverloads lets Java callers omit trailing
 * arguments.
 */
package com.lorderel.api.data.TalentPost

data class AiMatchJobPost @JvmOverloads constructor(
        var Page: Int = 1,
        var PageSize: Int = 20,
        var eRole: Int = 1,
        var keys: String = "",
        var opened: Int = 1)
