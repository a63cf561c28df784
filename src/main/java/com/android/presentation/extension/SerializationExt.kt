/*
 * Reads typed Parcelable and Serializable values by key from a Bundle or from an Intent's extras,
 * with one reified generic helper per value kind. Each helper branches on the running SDK level:
 * on TIRAMISU and later it calls the class-checked getter with T::class.java, and on earlier
 * releases it calls the untyped getter. Every helper returns null when the key is absent, and all
 * of them are marked deprecated in favour of the BundleCompat and IntentCompat equivalents.
 */
package com.android.presentation.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Suppress(DEPRECATION) silences the warning from the untyped getter used on older releases, and
 * ReplaceWith lets the IDE rewrite callers to the BundleCompat call.
 */
@Suppress("DEPRECATION")
@Deprecated(
    replaceWith = ReplaceWith(
        "BundleCompat.getParcelable(this, key, T::class.java)",
        "androidx.core.os.BundleCompat"
    ),
    message = "Use BundleCompat.getParcelable(Bundle, String, Class) instead."
)
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    // The reified T lets T::class.java reach the typed getter; on older releases the safe cast as?
    // T turns a value of another type into null instead of throwing.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> getParcelable(key) as? T
}

@Suppress("DEPRECATION")
@Deprecated(
    replaceWith = ReplaceWith(
        "BundleCompat.getParcelableArrayList(this, key, T::class.java)",
        "androidx.core.os.BundleCompat"
    ),
    message = "Use BundleCompat.getParcelableArrayList(Bundle, String, Class) instead."
)
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
    // Before TIRAMISU the untyped getParcelableArrayList is returned without a cast, so the
    // element type T comes only from the declared return type and is not checked at runtime.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(
        key,
        T::class.java
    )

    else -> getParcelableArrayList(key)
}

@Suppress("DEPRECATION")
@Deprecated(
    replaceWith = ReplaceWith(
        "BundleCompat.getSerializable(this, key, T::class.java)",
        "androidx.core.os.BundleCompat"
    ),
    message = "Use BundleCompat.getSerializable(Bundle, String, Class) instead."
)
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
    else -> getSerializable(key) as? T
}

@Suppress("DEPRECATION")
@Deprecated(
    replaceWith = ReplaceWith(
        "IntentCompat.getParcelableExtra(this, key, T::class.java)",
        "androidx.core.content.IntentCompat"
    ),
    message = "Use IntentCompat.getParcelableExtra(Intent, String, Class) instead."
)
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    // The Intent helpers repeat the Bundle branching but read from the intent extras through
    // getParcelableExtra and its sibling getters.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> getParcelableExtra(key) as? T
}

@Suppress("DEPRECATION")
@Deprecated(
    replaceWith = ReplaceWith(
        "IntentCompat.getParcelableArrayListExtra(this, key, T::class.java)",
        "androidx.core.content.IntentCompat"
    ),
    message = "Use IntentCompat.getParcelableArrayListExtra(Intent, String, Class) instead."
)
inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? =
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(
            key,
            T::class.java
        )

        else -> getParcelableArrayListExtra(key)
    }

@Suppress("DEPRECATION")
@Deprecated(
    replaceWith = ReplaceWith(
        "IntentCompat.getSerializableExtra(this, key, T::class.java)",
        "androidx.core.content.IntentCompat"
    ),
    message = "Use IntentCompat.getSerializableExtra(Intent, String, Class) instead."
)
inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
    else -> getSerializableExtra(key) as? T
}
