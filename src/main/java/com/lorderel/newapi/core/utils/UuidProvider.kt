package com.lorderel.newapi.core.utils

/**
 * Supplies the UUID that identifies this app session (sent with catch-logs).
 */
interface UuidProvider {
    fun current(): String

    fun clear()
}
