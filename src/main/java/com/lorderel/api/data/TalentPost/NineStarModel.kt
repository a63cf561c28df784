/*
 * Three strings and a string list, with no key annotations, so keys match property names.
 */
package com.lorderel.api.data.TalentPost

open class NineStarModel {
    var planet: String = ""
    var mode: String = ""
    var desc: String = ""
    var dimes = ArrayList<String>()
}
