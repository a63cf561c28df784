/*
 * Holds the company preview page payload as one immutable value that Gson maps from JSON. Each
 * property's @SerializedName pins its JSON key, so renaming a Kotlin property does not change the
 * wire format. Nested parts are kept in their own types, such as PreviewImage, PreviewTag,
 * BenefitCategory and Millstone, and are reached through lists or nullable references.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * Properties without a default, such as organNo, invoice, tradeName, productAndService and misc,
 * must be passed whenever the class is built in Kotlin code. Nullable properties default to null
 * and list properties to an empty list, so a caller building it by hand may leave them out.
 * Because this is a data class, equals, hashCode, toString and copy cover every property. Every
 * property is a val, so copy(...) with named arguments is how one changes a single value, for
 * example copy(replyRate = 80).
 */
data class PreviewCorpPageData(
    @SerializedName("organNo")
    val organNo: Long,
    @SerializedName("chairman")
    val chairman: String? = null,
    @SerializedName("invoice")
    val invoice: String,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("tradeName")
    val tradeName: String,
    @SerializedName("capital")
    val capital: String,
    @SerializedName("staff")
    val staff: Long? = null,
    @SerializedName("isShowUpload")
    val isShowUpload: Boolean,
    @SerializedName("showBrandNameFirst")
    val showBrandNameFirst: Boolean,
    @SerializedName("tel")
    val tel: String? = null,
    @SerializedName("telephoneNumber")
    val telephoneNumber: String? = null,
    @SerializedName("brief")
    val brief: String,
    @SerializedName("fax")
    val fax: String? = null,
    @SerializedName("attribute")
    val attribute: Int,
    @SerializedName("organName")
    val organName: String,
    @SerializedName("tradeDes")
    val tradeDes: String,
    @SerializedName("web")
    val web: String,
    @SerializedName("establishedDate")
    val establishedDate: String? = null,
    @SerializedName("happinessInformationList")
    val happinessInformationList: List<HappinessInformation> = emptyList(),
    @SerializedName("garden")
    val garden: String,
    @SerializedName("brandNames")
    val brandNames: List<String> = emptyList(),
    @SerializedName("abbreviatedName")
    val abbreviatedName: String,
    @SerializedName("tags")
    val tags: List<PreviewTag> = emptyList(),
    @SerializedName("logo")
    val logo: PreviewImage? = null,
    @SerializedName("banner")
    val banner: PreviewImage? = null,
    @SerializedName("industries")
    val industries: List<PreviewIndustry> = emptyList(),
    @SerializedName("relatedLinks")
    val relatedLinks: List<RelatedLink> = emptyList(),
    @SerializedName("workplaces")
    val workplaces: List<WorkplaceMedia> = emptyList(),
    @SerializedName("productAndService")
    val productAndService: PreviewProductAndService,
    @SerializedName("legalBenefits")
    val legalBenefits: List<BenefitCategory> = emptyList(),
    @SerializedName("benefits")
    val benefits: List<BenefitCategory> = emptyList(),
    @SerializedName("otherBenefits")
    val otherBenefits: String,
    @SerializedName("marquee")
    val marquee: Marquee? = null,
    @SerializedName("socialResponsibilities")
    val socialResponsibilities: List<SocialResponsibility> = emptyList(),
    @SerializedName("millstones")
    val millstones: List<Millstone> = emptyList(),
    @SerializedName("replyRate")
    val replyRate: Int,
    @SerializedName("cityCodes")
    val cityCodes: List<CodeName> = emptyList(),
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("mrt")
    val mrt: CodeName? = null,
    @SerializedName("mrtDistance")
    val mrtDistance: String? = null,
    @SerializedName("locatedPark")
    val locatedPark: LocatedPark? = null,
    @SerializedName("contactDays")
    val contactDays: String,
    @SerializedName("contactTime")
    val contactTime: String,
    @SerializedName("contactInformation")
    val contactInformation: String,
    @SerializedName("websiteUrl")
    val websiteUrl: String,
    @SerializedName("status")
    val status: PreviewStatus? = null,
    @SerializedName("misc")
    val misc: PreviewMisc,
    @SerializedName("relatedBrands")
    val relatedBrands: List<String> = emptyList(),
    @SerializedName("ocontact")
    val ocontact: String
)
