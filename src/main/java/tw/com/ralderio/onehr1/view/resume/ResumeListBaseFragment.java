/*
 * Base fragment for resume lists that prepares and starts sending notice mail. Subclasses build
 * NoticeSendPost lists with getMailData or getMailDataforFolder. Both also record, under
 * SENDMAILTAG_RESUMEDATA, the resumes not yet tagged. apiCheckSendMailStatus runs a
 * CheckMailReceiver check and then shows a dialog, opens the multiple-send-mail page, or both.
 * Before navigating it stores the posts and the check output as JSON in DataManager and hands the
 * caller's receiver to the activity-scoped SendMailViewModel. That ViewModel is set in
 * onViewCreated, so the send path needs the view to have been created.
 */
package tw.com.ralderio.onehr1.view.resume;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentPost.CheckMailOutput;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.NoticeMailUserObj;
import com.google.gson.Gson;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.NoticePost;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.CheckMailReceiver;
import tw.com.ralderio.onehr1.viewmodel.SendMailViewModel;

public class ResumeListBaseFragment extends AppBaseFragment {

    protected int jobNo = 0;
    /**
     * Copied into every NoticePost built by the two mail-data methods.
     */
    protected String jobName = "";

    /**
     * Mode values for subclasses to use.
     */
    protected static final int Mode_normal = 0;
    protected static final int Mode_track = 1;
    protected static final int Mode_readed_delete = 2;
    protected static final int Mode_download = 3;
    protected static final int Mode_filter = 4;
    protected static final int Mode_select = 5;

    /**
     * Scoped to the activity, so any fragment that asks the same activity's ViewModelProvider gets
     * this instance and its receiver.
     */
    private SendMailViewModel sendMailViewModel;

    protected void checkResumeSendedMailStatusToDetail(ResumesData resumesData){
        ArrayList<ResumesData> resumesDataArrayList = new ArrayList<>();
        resumesDataArrayList.add(resumesData);

        checkResumeSendedMailStatus(resumesDataArrayList);
    }

    /**
     * Keeps each resume that has no tag with name value 2. For example, with three resumes where
     * only the second has such a tag, the stored list holds the first and third. The list is
     * stored only when it is non-empty, so an input where every resume is tagged leaves any
     * earlier stored list in place.
     */
    private void checkResumeSendedMailStatus(ArrayList<ResumesData> resumesDataArrayList){
        ArrayList<ResumesData> needCheckResumeList = new ArrayList<>();
        for(ResumesData resumesData : resumesDataArrayList){
            boolean isSended = false;
            for(ResumesData.TagData tagData :resumesData.getrTaglist() ){
                if(tagData.getName() == 2)
                    isSended = true;

            }

            if(!isSended)
                needCheckResumeList.add(resumesData);
        }

        if(needCheckResumeList.size() > 0)
            DataManager.getInstance(getContext()).setData(DataManagerKey.SENDMAILTAG_RESUMEDATA, needCheckResumeList);
    }


    /**
     * Builds one NoticeSendPost per resume, in input order, using the resume's own eNo and the
     * shared jobName.
     */
    protected ArrayList<NoticeSendPost> getMailData(ArrayList<ResumesData> resumesDataArrayList){

        ArrayList<NoticeSendPost> sendPosts = new ArrayList<>();
        for (int i = 0; i < resumesDataArrayList.size(); i++) {
            ResumesData resumesData = resumesDataArrayList.get(i);
            NoticePost noticePost = new NoticePost(
                    Integer.toString(resumesData.getRNo()),
                    resumesData.getGid(),
                    resumesData.getRole(),
                    resumesData.getENo(),
                    jobName,
                    resumesData.getTNo());

            sendPosts.add(new NoticeSendPost(noticePost, eRole));
        }

        checkResumeSendedMailStatus(resumesDataArrayList);

        return sendPosts;
    }

    /**
     * Same as getMailData, except eNo is always passed as 0.
     */
    protected ArrayList<NoticeSendPost> getMailDataforFolder(ArrayList<ResumesData> resumesDataArrayList){

        ArrayList<NoticeSendPost> sendPosts = new ArrayList<>();
        for (int i = 0; i < resumesDataArrayList.size(); i++) {
            ResumesData resumesData = resumesDataArrayList.get(i);
            NoticePost noticePost = new NoticePost(
                    Integer.toString(resumesData.getRNo()),
                    resumesData.getGid(),
                    resumesData.getRole(),
                    0,
                    jobName,
                    resumesData.getTNo());

            sendPosts.add(new NoticeSendPost(noticePost, eRole));
        }

        checkResumeSendedMailStatus(resumesDataArrayList);

        return sendPosts;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendMailViewModel = new ViewModelProvider(requireActivity()).get(SendMailViewModel.class);
    }

    protected void apiCheckSendMailStatus(final ArrayList<NoticeSendPost> sendPosts, final Boolean isSolaiContracted, AppBaseFragment appBaseFragment, final SendMailStatusReceiver sendMailStatusReceiver){

        // The progress view is shown before the asynchronous check and dismissed first in the
        // callback, whatever the outcome.
        showProgressView(true);

        new CheckMailReceiver(getBaseActivity(), appBaseFragment, sendPosts, (mailOutput, userObjArrayList, errMsg) -> {

            dismissProgressView();

            // A null or unsuccessful output shows errMsg. On success with no notice-mail users, a
            // dialog with no continuation is shown. On success with users, a non-empty userObj
            // list shows a dialog whose confirm continues to the send page; otherwise the page
            // opens directly.
            if(mailOutput != null && mailOutput.getIsSuccess() == 1) {

                if(mailOutput.getNoticeMailUser().size() > 0) {

                    if(userObjArrayList != null && !userObjArrayList.isEmpty()){
                        showCannotSenderDialog(isSolaiContracted, userObjArrayList, new OnButtonClickListener() {
                            @Override
                            public void onbuttonClick() {
                                saveDataAndGotoSendMailPage(sendPosts, mailOutput, sendMailStatusReceiver);
                            }
                        });
                    } else {
                        saveDataAndGotoSendMailPage(sendPosts, mailOutput, sendMailStatusReceiver);
                    }
                } else {
                    showCannotSenderDialog(isSolaiContracted, userObjArrayList, null);
                }
            } else {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), errMsg, getActivity().getString(R.string.button_confirm), null);
            }
        });
    }

    /**
     * Receives the boolean flag passed to apiCheckSendMailStatus. When true, the dialog lists the
     * names of users whose isSend is 0 after a prefix string, and confirm runs the listener. When
     * false, only the first entry's message (or a fallback tip) is shown, with no continuation,
     * and nothing appears for an empty list.
     */
    private void showCannotSenderDialog(boolean isNotupload, ArrayList<NoticeMailUserObj> userObjArrayList, final OnButtonClickListener onButtonClickListener){
        StringBuilder stringBuilder = new StringBuilder();
        if(isNotupload) {
            for (NoticeMailUserObj user : userObjArrayList) {
                if(stringBuilder.length() > 0){
                    stringBuilder.append(",");
                }
                if(user.isSend() == 0){
                    stringBuilder.append(user.getToUser().getToName());
                }
            }

            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.not_reached) + stringBuilder.toString(), getActivity().getString(R.string.button_confirm), (dialog, which) -> {
                // Null when called from the no-users branch, so confirm then only closes the
                // dialog.
                if(onButtonClickListener != null){
                    onButtonClickListener.onbuttonClick();
                }
            });

        }else {
            if(userObjArrayList.size() > 0){
                if(!userObjArrayList.get(0).getMsg().isEmpty()){
                    stringBuilder.append(userObjArrayList.get(0).getMsg());
                }else{
                    stringBuilder.append(getBaseActivity().getString(R.string.jober_no_recruit_tip));
                }
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), stringBuilder.toString(), getActivity().getString(R.string.button_confirm), null);
            }
        }
    }

    /**
     * Handed to SendMailViewModel before the send-mail page opens.
     */
    public interface SendMailStatusReceiver{
        void mailStatusCheckSuccess();
    }

    /**
     * Removes the resume list stored under SENDMAILTAG_RESUMEDATA, if there is one.
     */
    protected void updateResumeDataTag(ArrayList<ResumesData> choiceResumes){
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.SENDMAILTAG_RESUMEDATA) != null){
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SENDMAILTAG_RESUMEDATA);
        }
    }

    public interface OnButtonClickListener{
        void onbuttonClick();
    }

    @Override
    protected int checkMenuShowPerm(int itemId, int permission){
        // A base result of 2 is reported as 1; every other result passes through unchanged.
        if(super.checkMenuShowPerm(itemId, permission) == 2){
            return 1;
        }
        return super.checkMenuShowPerm(itemId, permission);
    }

    /**
     * Joins rNo, tNo and gid with commas in the same order; for example, resumes with rNo 11 and
     * 12 give "11,12". eNo takes the last resume's value. An empty list gives empty strings and
     * eNo 0.
     */
    protected CollectPost createCollectPost(ArrayList<ResumesData> choiceResumes){
        //將履歷資料放到post中
        StringBuilder rNo = new StringBuilder();
        StringBuilder tNo = new StringBuilder();
        StringBuilder gid = new StringBuilder();
        int eNo = 0;

        for(int i = 0; i<choiceResumes.size(); i++){

            ResumesData resumesData = choiceResumes.get(i);

            if(rNo.length() > 0){
                rNo.append(",");
                tNo.append(",");
                gid.append(",");
            }

            rNo.append(resumesData.getRNo());
            tNo.append(resumesData.getTNo());
            gid.append(resumesData.getGid());
            eNo = resumesData.getENo();
        }

        return new CollectPost(rNo.toString(), tNo.toString(), gid.toString(), 1, eNo);
    }


    /**
     * The receiver is set on the ViewModel before navigation so that it is in place when the send
     * page starts. The JSON is written under the literal keys used here.
     */
    private void saveDataAndGotoSendMailPage(ArrayList<NoticeSendPost> sendPosts, CheckMailOutput mailOutput, SendMailStatusReceiver sendMailStatusReceiver){

        Gson gson = new Gson();


        //將SendPostData和限制寄信資料放到sendMail用的Temp(DataManager)
        DataManager.getInstance(getContext()).setData("NoticeSendPost", gson.toJson(sendPosts));
        DataManager.getInstance(getContext()).setData("NoticeMailOutput", gson.toJson(mailOutput));

        //進入寄信page前清除上次寄信暫存檔
        Utils.cleanSendMailTemp(getContext());
        sendMailViewModel.setSendMailStatusReceiver(sendMailStatusReceiver);
        gotoNextPage(R.id.noticeMultipleSendMailFragment);
    }
}
