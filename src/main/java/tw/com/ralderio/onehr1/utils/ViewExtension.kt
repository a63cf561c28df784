/*
 * Runs a block on a TypedArray, then always recycles it, even on exception.
 */
package tw.com.ralderio.onehr1.utils

import android.content.res.TypedArray

inline fun <R> TypedArray.useCompat(block: TypedArray.() -> R): R {
    try {
        return block(this)
    } finally {
        recycle()
    }
}
