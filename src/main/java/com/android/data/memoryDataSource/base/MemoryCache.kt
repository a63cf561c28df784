package com.android.data.memoryDataSource.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * A keyed in-memory cache whose contents can be read once or observed.
 */
open class MemoryCache<K, V> {
    private val entries = MutableStateFlow<Map<K, V>>(emptyMap())

    fun getAll(): List<V> = entries.value.values.toList()

    fun getBy(predicate: (V) -> Boolean): List<V> = entries.value.values.filter(predicate)

    fun observeBy(predicate: (V) -> Boolean): Flow<List<V>> =
        entries.map { map -> map.values.filter(predicate) }

    suspend fun replaceAll(values: Map<K, V>) {
        entries.value = values.toMap()
    }

    suspend fun clear() {
        entries.value = emptyMap()
    }

    fun isEmpty(): Boolean = entries.value.isEmpty()
}
