/*
 * Sends one check-mail request built from a list of notice posts, then splits the returned users
 * into those that can be mailed and those that cannot. All the work starts in the constructor
 * through checkmail; the reply arrives later in connectListener. The two user lists, the callback
 * and appBaseFragment are stored first so that the listener can use them. The callback receives
 * the output, an error list and a message; when there is no input or the HTTP call fails, the
 * output is null and the message is the generic error string.
 */
package tw.com.ralderio.onehr1.view;

import android.content.Context;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentPost.CheckMailOutput;
import com.lorderel.api.data.TalentPost.CheckMailPost;
import com.lorderel.api.data.TalentPost.NoticeMailUserObj;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class CheckMailReceiver {
    private ArrayList<NoticeSendPost> noticeSendPosts;
    private ArrayList<NoticeMailUserObj> noticeMailReceiverArrayList = new ArrayList<>();
    private ArrayList<NoticeMailUserObj> noticeMailReceiverErrorList = new ArrayList<>();
    private String isSenderror = "";
    private CheckMailReceiverFilterCallBack callBack;
    Context context;
    private AppBaseFragment appBaseFragment;
    public CheckMailReceiver(Context context,AppBaseFragment appBaseFragment,ArrayList<NoticeSendPost> list,CheckMailReceiverFilterCallBack callBack){
        // This shorter constructor sends sendtype 0 and mailno 0.
        checkmail(context, appBaseFragment,list,0,0,callBack);
    }
    public CheckMailReceiver(Context context,AppBaseFragment appBaseFragment,ArrayList<NoticeSendPost> list,int sendtype,int mailno,CheckMailReceiverFilterCallBack callBack){
        checkmail(context, appBaseFragment,list,sendtype,mailno,callBack);
    }
    private void checkmail(Context context,AppBaseFragment appBaseFragment,ArrayList<NoticeSendPost> list,int sendtype,int mailno,CheckMailReceiverFilterCallBack callBack){
        this.noticeSendPosts=list;
        this.callBack = callBack;
        this.context=context;
        this.appBaseFragment = appBaseFragment;

        noticeMailReceiverArrayList.clear();
        noticeMailReceiverErrorList.clear();
        isSenderror = "";
        // An empty list sends no request; the callback fires at once with a null output, an empty
        // error list and the generic error message.
        if(noticeSendPosts.size()>0) {
            String tRno = "";
            String idnos="";
            for (int i = 0; i < noticeSendPosts.size(); i++) {
                // A comma is added once tRno already holds text, so RNos "a" then "b" become
                // "a,b", and the guids are joined in the same order.
                if(tRno.length()>0){
                    tRno+=",";
                    idnos+=",";
                }
                tRno+=noticeSendPosts.get(i).getNoticePost().getRNos();
                idnos+=noticeSendPosts.get(i).getNoticePost().getGuid();
            }
            String guid = SharedPreferencesManager.getGuid(context);
            CheckMailPost post = new CheckMailPost();
            post.setSendType(sendtype);
            // Role and job number come from the first post only; every post adds its RNos, guid
            // and tNo.
            post.setTRole(noticeSendPosts.get(0).getNoticePost().getRole());
            post.setRNos(tRno);
            post.setENo(noticeSendPosts.get(0).getNoticePost().getJobNo());
            post.setTGids(idnos);
            // Unlike RNos and guids, the tNos go out as a list rather than a joined string.
            ArrayList<Integer> tnos = new ArrayList<>();
            for(NoticeSendPost noticeSendPost:noticeSendPosts){
                tnos.add(noticeSendPost.getNoticePost().gettNo());
            }
            post.setTNos(tnos);
            post.setMailNo(mailno);
            // The stored guid from shared preferences identifies the session, and the reply comes
            // back to connectListener under this action tag.
            ApiManager.getInstance().checkNoticeMail2023(ApiAction.API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023,post,guid,connectListener);
        }else{
            callBack.ReceiverFilterCallBack(null,new ArrayList<NoticeMailUserObj>(),context.getString(ServiceUtils.getErrorStringResId(context)));
        }

    }
    private ConnectListener connectListener = new ConnectListener() {
        @Override
        public void onResult(ResultHttpData connectResult) {
            // Replies with any other tag are ignored here.
            if (connectResult.getTag() == ApiAction.API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023) {


                if (connectResult.getRtnCode() == 200 && connectResult.getRtnData() != null) {

                    if (CheckMailOutput.class.isInstance(connectResult.getRtnData())) {
                        final CheckMailOutput obj = (CheckMailOutput) connectResult.getRtnData();
                        // -2: the session is no longer valid, the user has to log in again
                        if(obj.getIsSuccess()==-2){
                            // For -2 the callback is not invoked; the fragment handles the logout
                            // with the server message.
                            appBaseFragment.onNeedLogout(obj.getMsg());
                        }else{
                            if (obj.getNoticeMailUser() != null && obj.getNoticeMailUser().size() > 0) {

                                for (NoticeMailUserObj noticeMailUserObj : obj.getNoticeMailUser()) {
                                    // isSend 1 marks a user as mailable; any other value sends the
                                    // user to the error list.
                                    if (noticeMailUserObj.isSend() == 1)
                                        noticeMailReceiverArrayList.add(noticeMailUserObj);
                                    else
                                        noticeMailReceiverErrorList.add(noticeMailUserObj);
                                }

                                // The output's user list is replaced with only the mailable users.
                                // For example, users with isSend 1, 0, 1 leave two users in the
                                // output and one in errorList.
                                obj.setNoticeMailUser(noticeMailReceiverArrayList);
                                callBack.ReceiverFilterCallBack(obj, noticeMailReceiverErrorList, obj.getMsg());
                            }else{
                                // A null or empty user list passes the output unchanged, with an
                                // empty error list.
                                callBack.ReceiverFilterCallBack(obj,new ArrayList<NoticeMailUserObj>(),obj.getMsg());
                            }
                        }
                    }

                } else {
                    // A non-200 code or null data gives a null output and the generic error
                    // message.
                    callBack.ReceiverFilterCallBack(null,new ArrayList<NoticeMailUserObj>(),context.getString(ServiceUtils.getErrorStringResId(context)));

                }

            }
        }
    };
    /**
     * checkMailOutput is null on failure; errorList is never null in the calls made here.
     */
    public interface CheckMailReceiverFilterCallBack {
        void ReceiverFilterCallBack(CheckMailOutput checkMailOutput,ArrayList<NoticeMailUserObj> errorList,String msg);

    }
}
