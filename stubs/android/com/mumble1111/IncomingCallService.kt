// Stand-in for the VoIP library com.mumble1111 (IncomingCallService), which can't be had: the audio server and
// device are not rebuilt, so an incoming call push is only logged and the service stops.
package com.mumble1111

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

class IncomingCallService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("IncomingCallService", "call push: " + intent?.extras?.keySet())
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
