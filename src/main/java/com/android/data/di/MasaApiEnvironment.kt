/*
 * Maps each API environment to its base URL and chooses TEST when EnvironmentConfig reports the
 * test environment, PRODUCTION otherwise.
 */
package com.android.data.di

import com.android.data.utils.configs.EnvironmentConfig
import com.lorderel.function.utils.UrlUtils

enum class MasaApiEnvironment(val baseUrl: String) {
    PRODUCTION(UrlUtils.toServer("https://api.service.example/")),
    TEST(UrlUtils.toServer("https://uat-api.service.example/")),
    ;

    companion object {
        fun current(): MasaApiEnvironment {
            return if (EnvironmentConfig.isMasaTestEnv()) {
                TEST
            } else {
                PRODUCTION
            }
        }
    }
}
