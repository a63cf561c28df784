/*
 * Pairs each catch-log name constant with the lowercase string identifier it reports.
 */
package com.lorderel.newapi.core.event

enum class CatchLogName(val value: String) {
    APP_RECRUIT("app_recruit"),
    ANNOUNCEMENT_VIEW("recruit_announcement_view"),
    ANNOUNCEMENT_CLICK("recruit_announcement_click"),
    ANNOUNCEMENT_CLOSE("recruit_announcement_close")
}
