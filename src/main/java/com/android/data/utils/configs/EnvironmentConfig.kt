package com.android.data.utils.configs

import com.android.data.enumeration.AppType

/**
 * App-wide settings of the shared core, set once at start by [initialize].
 */
object EnvironmentConfig {
    var appType: AppType = AppType.TALENT
        private set

    var masaApiSecurityKey: String = ""
        private set

    private var masaTestEnv: Boolean = false

    @JvmStatic
    @JvmOverloads
    fun initialize(appType: AppType, masaApiSecurityKey: String, isMasaTestEnv: Boolean = false) {
        this.appType = appType
        this.masaApiSecurityKey = masaApiSecurityKey
        this.masaTestEnv = isMasaTestEnv
    }

    @JvmStatic
    fun isMasaTestEnv(): Boolean = masaTestEnv
}
