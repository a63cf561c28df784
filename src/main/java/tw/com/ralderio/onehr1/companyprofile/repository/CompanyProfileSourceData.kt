package tw.com.ralderio.onehr1.companyprofile.repository

/**
 * 公司簡介 API 所需的公司基礎資料。
 */
data class CompanyProfileSourceData(
    val organ: String,
    val organNo: String,
    val companyUrl: String,
    val brandNames: List<String>,
    val taxId: String,
    val capital: String,
    val employees: String,
    val foundedYear: String,
    val address: String,
    val industry: String,
    val industryDesc: String,
)
