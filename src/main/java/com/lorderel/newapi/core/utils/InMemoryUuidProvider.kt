/*
 * Lazily creates one random UUID string and returns that same value until clear() drops it.
 */
package com.lorderel.newapi.core.utils

import java.util.UUID

/**
 * 提供記憶體內存儲的 UUID。每個 App 生命週期有效且線程安全。
 */
class InMemoryUuidProvider : UuidProvider {

    private val lock = Any()

    @Volatile
    private var uuid: String? = null

    override fun current(): String {
        uuid?.let { return it }

        // Checking again under the lock means callers racing on the first call all receive the
        // same UUID.
        return synchronized(lock) {
            uuid ?: run {
                val newUuid = UUID.randomUUID().toString()
                uuid = newUuid
                newUuid
            }
        }
    }

    override fun clear() {
        uuid = null
    }
}
