package com.lorderel.api.data.recruitWeb

/**
 * 優化模式列舉
 * @property value 模式的字串值
 */
enum class OptimizationMode(val value: String) {
    /** 精簡模式 */
    CONCISE("CONCISE"),

    /** 標準模式 */
    STANDARD("STANDARD"),

    /** 詳細模式 */
    DETAILED("DETAILED")
}
