/*
 * Wraps one list of SampleMailObj entries, which stays null until setMailSampleList stores one.
 */
package tw.com.ralderio.onehr1.view.sendmail.data;

import com.lorderel.api.data.TalentPost.SampleMailObj;

import java.util.ArrayList;

public class MailSampleListData {
    private ArrayList<SampleMailObj> mailSampleList;

    public MailSampleListData() {
    }

    public ArrayList<SampleMailObj> getMailSampleList() {
        return mailSampleList;
    }

    public void setMailSampleList(ArrayList<SampleMailObj> mailSampleList) {
        this.mailSampleList = mailSampleList;
    }
}
