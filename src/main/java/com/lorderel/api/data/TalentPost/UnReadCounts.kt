/*
 * Carries an unread count and a role, which default to 0 and 1.
 */
package com.lorderel.api.data.TalentPost

class UnReadCounts {
    var count: Int = 0
    var role: Int = 1
}
