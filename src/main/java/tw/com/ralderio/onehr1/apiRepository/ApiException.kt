package tw.com.ralderio.onehr1.apiRepository

/**
 * 封裝 API 錯誤代碼，方便 UI 判斷
 */
class ApiException(val rtnCode: Int) : Exception("API Error: $rtnCode")
