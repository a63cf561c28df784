/*
 * Request logging one import run for a company and a member, with its total, success and failure
 * counts.
 */
package com.lorderel.api.data.TalentPost

class SaveEmpCopyImportLogPost {

    /**
     * 公司編號
     */
    var OrganNo = 0
    /**
     * 會員編號
     */
    var UserNo = 0
    /**
     * 匯入筆數
     */
    var ImportCount = 0
    /**
     * 成功筆數
     */
    var SuccessCount = 0
    /**
     * 失敗筆數
     */
    var FailCount = 0

}
