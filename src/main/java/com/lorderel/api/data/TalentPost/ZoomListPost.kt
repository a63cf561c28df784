/*
 * Declares ZoomListPost as an open class with no properties and no body.
 */
package com.lorderel.api.data.TalentPost

open class ZoomListPost
