// Stand-in for the VoIP library com.mumble1111 (activity.CallActivity), which can't be had: a plain call screen.
// The audio server and device are not rebuilt: it shows whom it calls about which job, and hanging up ends the call
// (the outcome goes to the app's IVoIPMessageService, as the library reports it).
package com.mumble1111.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mumble1111.IVoIPMessageService
import com.mumble1111.VoIPMessagePack
import com.mumble1111.model.CallActivityStatus
import com.mumble1111.model.MumbleService
import com.mumble1111.model.TalentNo
import com.mumble1111.newapi.VoipRepository
import org.koin.core.context.GlobalContext

class CallActivity : AppCompatActivity() {
    private var startedAt = 0L
    private var ended = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startedAt = SystemClock.elapsedRealtime()
        MumbleService.setCallState(CallActivityStatus.OUTGOING_WAITING)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        root.addView(TextView(this).apply { id = R_NAME; text = intent.getStringExtra(EXTRA_NAME).orEmpty() })
        root.addView(TextView(this).apply { id = R_JOB; text = intent.getStringExtra(EXTRA_JOB_NAME).orEmpty() })
        root.addView(Button(this).apply { id = R_HANGUP; text = "Hang up"; setOnClickListener { hangUp() } })
        setContentView(root)
    }

    /** Ends the call: the outcome (finished, with its seconds) goes to the app's IVoIPMessageService. */
    fun hangUp() {
        if (ended) return
        ended = true
        MumbleService.setCallState(CallActivityStatus.OUTGOING_END)
        val pack = VoIPMessagePack(
            talentNo = intent.getIntExtra(EXTRA_TALENT_NO, 0),
            talentName = intent.getStringExtra(EXTRA_NAME).orEmpty(),
            uNo = GlobalContext.getOrNull()?.getOrNull<VoipRepository>()?.accountNo ?: 0,   // the caller: the library's account
            jobId = intent.getIntExtra(EXTRA_JOB_ID, 0),
            jobName = intent.getStringExtra(EXTRA_JOB_NAME).orEmpty(),
            callerIsTalent = false
        )
        val seconds = ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt()
        GlobalContext.getOrNull()?.getOrNull<IVoIPMessageService>()?.onCallEnded(pack, seconds)
        MumbleService.setCallState(CallActivityStatus.IDLE)
        finish()
    }

    companion object {
        const val EXTRA_TALENT_NO = "extra_talent_no"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_IMAGE = "extra_image"
        const val EXTRA_JOB_ID = "extra_job_id"
        const val EXTRA_JOB_NAME = "extra_job_name"
        const val R_NAME = 0x7f0f0001
        const val R_JOB = 0x7f0f0002
        const val R_HANGUP = 0x7f0f0003

        @JvmStatic
        fun intentCallTalent(
            context: Context,
            talentNo: TalentNo,
            name: String,
            image: String,
            jobId: Int,
            jobName: String
        ): Intent = Intent(context, CallActivity::class.java)
            .putExtra(EXTRA_TALENT_NO, talentNo.value)
            .putExtra(EXTRA_NAME, name)
            .putExtra(EXTRA_IMAGE, image)
            .putExtra(EXTRA_JOB_ID, jobId)
            .putExtra(EXTRA_JOB_NAME, jobName)
    }
}
