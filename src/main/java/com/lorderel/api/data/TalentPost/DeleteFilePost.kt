/*
 * Holds a mutable, initially empty list of file numbers named FileNos.
 */
package com.lorderel.api.data.TalentPost

import java.util.ArrayList

class DeleteFilePost {
    var FileNos =  ArrayList<Int>()
}
