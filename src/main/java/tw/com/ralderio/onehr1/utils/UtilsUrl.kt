/*
 * Holds constant URLs for member pages, a PDF guide, resume download, mail preview and contract
 * signing; the resume-download address already ends in "?", so a query string can follow it
 * directly.
 */
package tw.com.ralderio.onehr1.utils

object UtilsUrl {
    // 會員廣告投放
    const val MEMBER_AD_URL = "https://www.jobbank.example/ad/index.asp"
    // 會員操作說明
    const val MEMBER_INSTRUCTIONS_URL = "https://recruit.jobbank.example/doc/downloadFile.ashx?attachment=%E6%89%BE%E4%BA%BA%E6%89%8DAPP%E6%93%8D%E4%BD%9C%E8%AA%AA%E6%98%8E.pdf"
    // 會員加值購買
    const val MEMBER_SHOPPING_URL = "https://recruit.jobbank.example/BuyExposure.aspx"
    //  履歷下載網址
    const val RESUME_DOWNLOAD_URL = "https://recruit.jobbank.example/includes/ajax/ResumeDownload.ashx?"
    // 發送信件預覽網址
    const val SENDMAIL_PREVIEW_URL = "https://api.jobbank.example/API/mobile/MailPreView_2023.ashx"
    // 填寫電子合約網址
    const val VIP_REGISTRATION_URL = "https://recruit.jobbank.example/vipContract.aspx?isapp=1"
}
