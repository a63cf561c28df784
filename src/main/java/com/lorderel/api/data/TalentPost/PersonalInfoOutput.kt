/*
 * Reply holding a member's talent number, name, uploaded image, mobile and email.
 */
package com.lorderel.api.data.TalentPost

class PersonalInfoOutput: BaseOutput()
{
    var tsTalentNo = 0
        private set
    val tsName = ""
    val tsUploadImg = ""
    val tsMobile = ""
    val tsEmail = ""
}
