/*
 * Open holder for a mutable, initially empty MailNos list of integers.
 */
package com.lorderel.api.data.TalentPost

import java.util.ArrayList

open class DeleteNoticeMailPost {
    var MailNos =  ArrayList<Int>()
}
