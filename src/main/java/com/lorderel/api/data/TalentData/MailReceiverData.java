package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentData.mail.ToUser;

/** A receiver of the reply context (NoticeMail), with ToUser's keys, so the send page reads it as a ToUser. */
public class MailReceiverData extends ToUser {
    /** The receiver's resume guid, matched against ResumesData.getGid(). */
    public String getGuid() {
        return getTGid();
    }
}
