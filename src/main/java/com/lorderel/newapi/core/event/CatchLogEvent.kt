/*
 * Defines event constants for catch logging, each carrying a string value.
 */
package com.lorderel.newapi.core.event

enum class CatchLogEvent(val value: String) {
    EVENT_EMPTY("")
}
