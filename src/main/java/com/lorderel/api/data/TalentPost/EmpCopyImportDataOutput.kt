package com.lorderel.api.data.TalentPost

/**
 * No annotations here, so each property name is its JSON key, and renaming any property stops that
 * field parsing.
 */
class EmpCopyImportDataOutput : BaseOutput(){

    //履歷編號
    var aNo = 0

    //會員編號
    var UserNo = 0

    //客代
    var OrganNo = 0

    //履歷來源
    var ComeFrom = ""

    //履歷進入網址
    var CopyUrl = ""

    //進入時間
    var DateIn = ""

    //同意寄出履歷截圖時間
    var ConsentTime = ""

    //履歷快照狀態
    var ScreenshotStatus = 0

    /// <summary>
    /// 審核時間
    /// </summary>
    var ReviewTime = ""

    /// <summary>
    /// 審核描述
    /// </summary>
    var ReviewResult = ""

    /// <summary>
    /// 審核人員
    /// </summary>
    var Reviewer = ""
}
