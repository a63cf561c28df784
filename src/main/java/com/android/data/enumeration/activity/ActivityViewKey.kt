package com.android.data.enumeration.activity

import android.os.Parcelable

/**
 * A screen (view key) on which activities may be shown; [value] is the key the Masa API uses.
 */
interface ActivityViewKey : Parcelable {
    val value: String
}
