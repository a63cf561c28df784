/*
 * Holds the values that mail-sending screens share by direct assignment: the employee data, an
 * EmpInfo list, an Int mode and a status receiver. None of these is observable, so a reader sees
 * only what was assigned before it reads.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import com.lorderel.api.data.TalentData.job.EmpDataOutput
import com.lorderel.api.data.TalentPost.EmpInfo

import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment

@StabilityInferred(parameters = 0)
class SendMailViewModel : ViewModel() {
    var empDataOutput: EmpDataOutput? = null
    var empList: ArrayList<EmpInfo> = arrayListOf()
    var mailtypeMode: Int = 0

    private var _sendMailStatusReceiver: ResumeListBaseFragment.SendMailStatusReceiver? = null
    val sendMailStatusReceiver: ResumeListBaseFragment.SendMailStatusReceiver?
        get() = _sendMailStatusReceiver

    fun setSendMailStatusReceiver(receiver: ResumeListBaseFragment.SendMailStatusReceiver) {
        _sendMailStatusReceiver = receiver
    }
}
