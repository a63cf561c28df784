/*
 * Declares the calls a host offers its fragments: reading a CollectPost and mail data, reading and
 * setting an edit mode, counting selections and list items, and refreshing adapters after an edit
 * or a deletion.
 */
package tw.com.ralderio.onehr1.callback;

import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentPost.CollectPost;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.data.NoticeSendPost;

public interface RecruitFragmentCallbackListener {
    CollectPost getCollectPost();
    int getSelectCount();
    void refreshData();
    ArrayList<NoticeSendPost> getMailData();
    void editRefreshAdapter(boolean editMode);
    void afterDeleteRefreshAdapter(ArrayList<ResumesData> list);
    void setEditMode(boolean editMode);
    boolean getEditMode();
    boolean getClickDetail();
    ArrayList<ResumesData> getDeleteList();
    int getListCount();
    int checkCount();

}
