/*
 * Gson-mapped category node whose children list nests further categories, forming a tree with a
 * level on each node.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * Only parentCode has a default; every other field must be supplied.
 */
data class BenefitCategory(
    @SerializedName("code") val code: Int,                   // 原始代碼
    @SerializedName("codeNew") val codeNew: Int,              // 新版代碼
    @SerializedName("parentCode") val parentCode: Int? = null, // 父類別代碼
    @SerializedName("level") val level: Int,                  // 階層
    @SerializedName("name") val name: String,               // 類別名稱
    @SerializedName("children") val children: List<BenefitCategory> // 子類別
)
