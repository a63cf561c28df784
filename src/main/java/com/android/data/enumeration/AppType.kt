package com.android.data.enumeration

/**
 * Which app the shared core runs in; decides the activity audience sent to the Masa API.
 */
enum class AppType {
    JOB,
    TALENT,
}
