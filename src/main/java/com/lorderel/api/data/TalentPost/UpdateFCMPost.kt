/*
 * Holds the organization number, user number, push token and device ID used to update push
 * registration.
 */
package com.lorderel.api.data.TalentPost

class UpdateFCMPost {
    var OrganNo : Int = 0               /* 會員企業代碼 */
    var UserNo : Int = 0                /* 會員代碼 */
    var FCMToken: String = ""           /* 裝置偵測token */
    var DeviceID: String = ""           /* 裝置ID */
}
