package tw.com.ralderio.onehr1.view.notice

/**
 * 取得通話紀錄詳細資料回傳結構
 * @param logs 回傳通話紀錄詳細資訊
 */
data class CallLogDetailOutput(
    val logs: List<LogDetailItem>?
)
