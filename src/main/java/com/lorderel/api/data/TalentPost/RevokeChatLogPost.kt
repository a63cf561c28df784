/*
 * Request listing the entries whose chat logs should be revoked; the list starts empty.
 */
package com.lorderel.api.data.TalentPost

class RevokeChatLogPost {

    /**
     * 應徵編號
     */
    var aNos = ArrayList<Int>()

}
