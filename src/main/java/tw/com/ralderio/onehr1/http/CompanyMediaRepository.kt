package tw.com.ralderio.onehr1.http

import com.lorderel.api.awaitApiOrNull
import com.lorderel.api.data.CompanyProduct
import com.lorderel.api.data.CompanyWorkAndVideo
import com.lorderel.api.data.recruitWeb.MediaData
import com.lorderel.api.data.recruitWeb.ProductIntroData

/**
 * Loads a company's product photos and work environment/video media; each call yields null when the request fails.
 */
class CompanyMediaRepository(
    private val workAndVideoApi: CompanyWorkAndVideo,
    private val productApi: CompanyProduct
) {
    /**
     * Shares no state with fetchWorkAndVideo, so both can run concurrently with the same token.
     */
    suspend fun fetchProduct(token: String): ProductIntroData? = awaitApiOrNull(
        "CompanyMediaRepository",
        "取得產品服務照資料失敗"
    ) { productApi.getCompanyProduct(token) }

    /**
     * Passes the same first argument as fetchProduct; only the second string distinguishes the two
     * calls.
     */
    suspend fun fetchWorkAndVideo(token: String): MediaData? = awaitApiOrNull(
        "CompanyMediaRepository",
        "取得工作環境/影音資料失敗"
    ) { workAndVideoApi.getCompanyWorkAndVideo(token) }
}
