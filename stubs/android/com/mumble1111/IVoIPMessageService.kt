// Stand-in for the VoIP library com.mumble1111 (IVoIPMessageService), which can't be had: the app's hook that
// records each call's outcome (the app implements it in VoIPMessageImpl).
package com.mumble1111

interface IVoIPMessageService {
    fun onCallEnded(voIPMessagePack: VoIPMessagePack, durationSeconds: Int)
    fun onCallMissed(voIPMessagePack: VoIPMessagePack)
    fun onCallRejected(voIPMessagePack: VoIPMessagePack)
    fun onCalleeBusy(voIPMessagePack: VoIPMessagePack)
    fun onCancelled(voIPMessagePack: VoIPMessagePack)
    fun onRestricted(voIPMessagePack: VoIPMessagePack)
}
