// Stand-in for the VoIP library com.mumble1111 (CallActivityStatus), which can't be had: the call states the
// host's call icon tells apart.
package com.mumble1111.model

sealed class CallActivityStatus {
    object IDLE : CallActivityStatus()
    object INCOMING_WATING : CallActivityStatus()
    object OUTGOING_WAITING : CallActivityStatus()
    object COMMUNICATING : CallActivityStatus()
    object INCOMING_END : CallActivityStatus()
    object OUTGOING_END : CallActivityStatus()
    object HANGUP : CallActivityStatus()
    object ERROR : CallActivityStatus()
}
