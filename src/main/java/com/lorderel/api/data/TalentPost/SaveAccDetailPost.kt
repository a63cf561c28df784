package com.lorderel.api.data.TalentPost

/**
 * Int flags starting at 0, and Gson uses the field names as keys.
 */
class SaveAccDetailPost: AccDetailBaseData()
{
    var isMaster = 0 //是否主要聯絡人
    var mailChanged = 0 //信箱是否有變更
    var pwdChanged = 0 //密碼是否有變更
    var uidChanged = 0 //帳號是否有變更
}
