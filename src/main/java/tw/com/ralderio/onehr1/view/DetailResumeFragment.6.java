package tw.com.ralderio.onehr1.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentPost.CheckMailOutput;
import com.lorderel.api.data.TalentPost.CorpInfo;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.RemarkPost;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailCorpAdapter;
import tw.com.ralderio.onehr1.data.CommunicationEnum;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager;
import tw.com.ralderio.onehr1.view.resume.DetailResumeMenuOptionAdapter;
import tw.com.ralderio.onehr1.view.resume.ItemDetailView;
import tw.com.ralderio.onehr1.view.resume.ResumeInformationData;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;

@TrackPage(name = "screen_resume_detail")
public class DetailResumeFragment extends AppBaseFragment {
    View view;

    boolean experienceisShow = true;//控制工作經歷區塊是否顯示
    boolean workexperienceShowAllStatus = false;

    private ResumeDetail resumeDetail;
    private ArrayList<EmpInfo> mActivePositionList;
    private CommunicationEnum tempSelectedEnum;
    private EmpInfo mSelectedActiveEmp;

    private SearchDetailPost searchDetailPost;

    private void layoutWorkExperienceListView() {
        if (resumeDetail == null) {
            return;
        }
        final RelativeLayout worktitmeLayout = view.findViewById(R.id.title_workexperience);
        final LinearLayout worktimeLayout = view.findViewById(R.id.activityDetail_workExperienceLayout);
        final LinearLayout experienceyear = view.findViewById(R.id.layout_experienceyear);
        final LinearLayout experiencejob = view.findViewById(R.id.layout_experiencejob);
        final TextView experienceTextView = view.findViewById(R.id.activityDetail_experienceYearTextView);
        final TextView jobTextView = view.findViewById(R.id.activityDetail_experienceJobTextView);
        final View showallbtn = view.findViewById(R.id.layout_workexperience_listbtn);
        final TextView showalltxt = view.findViewById(R.id.tv_workexperience_listexpend_btn);
        final ImageView showallimg = view.findViewById(R.id.iv_workexperience_listexpend);
        // The adapter holds this same list. The button handler refills it in place and then
        // notifies, so it must never be replaced by a new list.
        final ArrayList<CorpInfo> corpList = new ArrayList();

        //判斷資料是否小於於分類顯示工作經驗資料
        if (resumeDetail.getCorpList() != null) {
            // Only the first two entries are shown at first. The show-all button appears only when
            // there are more than two.
            if (resumeDetail.getCorpList().size() <= 2) {
                corpList.addAll(resumeDetail.getCorpList());
                showallbtn.setVisibility(View.GONE);
            } else {
                for (int index = 0; index < 2; index++) {
                    corpList.add(resumeDetail.getCorpList().get(index));
                }
                showallbtn.setVisibility(View.VISIBLE);
            }
        }

        final CustomListDetailCorpAdapter adapter = new CustomListDetailCorpAdapter(getBaseActivity(), getBaseActivity(), corpList);
        ListView mListView = view.findViewById(R.id.activityDetail_workExperienceListView);

        // The section starts hidden. It is shown again below if either the experience text or the
        // company list has content.
        worktimeLayout.setVisibility(View.GONE);
        experienceisShow = false;
        if (resumeDetail.getExperience() != null && !resumeDetail.getExperience().isEmpty()) {
            experienceisShow = true;
            worktimeLayout.setVisibility(View.VISIBLE);
            experienceyear.setVisibility(View.VISIBLE);
            setupTextView(experienceTextView, resumeDetail.getExperience());

            experiencejob.setVisibility(View.VISIBLE);
            setupTextView(jobTextView, resumeDetail.getExpDuty());
        } else {
            experienceyear.setVisibility(View.GONE);
        }

        if (corpList.isEmpty()) {
            mListView.setVisibility(View.GONE);
        } else {
            // A company list alone is enough to show the work experience title, even without
            // experience text.
            experienceisShow = true;
            mListView.setAdapter(adapter);
//            通过数据的数量来设置ListView的高度
            Utils.setListViewHeightBasedOnChildren(mListView);
//            消除listView的间距
            mListView.setDividerHeight(0);
        }

        //綁定查看更多button事件
        showallbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter != null){
                    //更多 -> 收合
                    if(workexperienceShowAllStatus){
                        workexperienceShowAllStatus = false;
                        showalltxt.setText(getBaseActivity().getString(R.string.show_on_more));
                        showallimg.setImageResource(R.drawable.arrow_down);
                        // Collapsing takes the first two entries again. The button is only visible
                        // when there are more than two, so those indexes exist.
                        corpList.clear();
                        for (int index = 0; index < 2; index++) {
                            corpList.add(getResumeDetail(DetailResumeFragment.this).getCorpList().get(index));
                        }
                        //收合 -> 更多
                    }else{
                        workexperienceShowAllStatus = true;
                        showalltxt.setText(getBaseActivity().getString(R.string.show_off));
                        showallimg.setImageResource(R.drawable.arrow_up);
                        corpList.clear();
                        corpList.addAll(getResumeDetail(DetailResumeFragment.this).getCorpList());
                    }
//            通过数据的数量来设置ListView的高度
                    Utils.setListViewHeightBasedOnChildren(mListView);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The title follows experienceisShow, which is true when the experience text or the
        // company list is present.
        if (experienceisShow) {
            worktitmeLayout.setVisibility(View.VISIBLE);
        } else {
            worktitmeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 該頁面相關資訊區塊處理
     */
    private void listShowTransformation(String content, ListView mListView){
        ArrayList<ResumeInformationData> infoData = new ArrayList<>();

        // Only "\r\n" separates items, so a lone "\n" stays inside one title. split also drops
        // trailing empty pieces.
        String[] itemCont = content.split("\\r\\n");
        if(itemCont.length > 0){
            for (String item : itemCont){
                ResumeInformationData infoItem = new ResumeInformationData();
                infoItem.setTitle(item);
                infoData.add(infoItem);
            }
        }

        itemEnterList(infoData, mListView);
    }

    /**
     * These static accessors let other classes call the private methods of a given fragment
     * instance.
     */
    static void accessOpenCallPhonePage(DetailResumeFragment fragment, String phoneNumber) {
        fragment.openCallPhonePage(phoneNumber);
    }

    static void accessSaveDataAndGotoSendMailPage(DetailResumeFragment fragment, ArrayList list, CheckMailOutput output,
            ResumeListBaseFragment.SendMailStatusReceiver receiver) {
        fragment.saveDataAndGotoSendMailPage(list, output, receiver);
    }

    static void accessScrolltoSelected(DetailResumeFragment fragment, int tag) {
        fragment.scrolltoSelected(tag);
    }

    private void nineStarViewSet() {
        final View nineStarLine = view.findViewById(R.id.divider_ninestar);
        final TextView nineStarTitle = view.findViewById(R.id.title_ninestar);
        final LinearLayout nineStarLayout = view.findViewById(R.id.layout_detail_nine_result);
        final LinearLayout starGroupLayout = view.findViewById(R.id.layout_star_group);

        String nineResultStr = "";
        String studyUrl = "";
        ArrayList<String> starGroupArray = new ArrayList<>();
        starGroupArray.clear();

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_NINE_STAR_RESULT) != null) {
            NineStarResultOutput nineStarResult = (NineStarResultOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_NINE_STAR_RESULT);
            starGroupArray.addAll(nineStarResult.getNineStar().getDimes());
            studyUrl = nineStarResult.getStarUrl();
            nineResultStr = nineStarResult.getNineStar().getPlanet() + " " + nineStarResult.getNineStar().getMode();
            // The result is read once and then removed. A second call finds nothing and hides the
            // whole section.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_NINE_STAR_RESULT);
        }

        TextView tvStarGroup = view.findViewById(R.id.tv_star_group);
        StringBuilder starGroup = new StringBuilder();
        for (String star : starGroupArray) {
            // Star names are joined with "、" and no separator at the ends, e.g. ["A", "B"] becomes
            // "A、B".
            if(starGroup.length() > 0) {
                starGroup.append("、");
            }
            starGroup.append(star);
        }
        tvStarGroup.setText(starGroup.toString());

        final View ninestarInfo = view.findViewById(R.id.ninestar_info);
        // The info view only gets a click handler when a study URL came with the result.
        if(!studyUrl.isEmpty()) {
            final String finalUrl = studyUrl;
            ninestarInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("Url", finalUrl);
                    bundle.putString("Title", getActivity().getString(R.string.ninejobstar));
                    gotoNextPage(R.id.webViewFragment, bundle);
                }
            });
        }
        TextView tvNineStarData = view.findViewById(R.id.detail_nine_result);
        tvNineStarData.setText(nineResultStr);

        if(starGroupArray.isEmpty()) {
            starGroupLayout.setVisibility(View.GONE);
        } else {
            starGroupLayout.setVisibility(View.VISIBLE);
        }

        // Whether the section is visible depends only on the result text. The star group row is
        // hidden on its own when there are no dimensions.
        if(nineResultStr.length() == 0){
            nineStarLine.setVisibility(View.GONE);
            nineStarTitle.setVisibility(View.GONE);
            nineStarLayout.setVisibility(View.GONE);
            ninestarInfo.setVisibility(View.GONE);
        }else{
            nineStarLine.setVisibility(View.VISIBLE);
            nineStarTitle.setVisibility(View.VISIBLE);
            nineStarLayout.setVisibility(View.VISIBLE);
            ninestarInfo.setVisibility(View.VISIBLE);
        }
    }

    /*===========================
         itemView 功能設定區
         ===========================*/
    private void menuOptionSet(){
        final RecyclerView optionMenuRecyclerView = view.findViewById(R.id.option_menu_RecyclerView);

        final ArrayList<ItemDetailView> arrayList = new ArrayList<>();
        if(resumeDetail != null){
            if(resumeDetail.getTsSelfIntro() != null && !resumeDetail.getTsSelfIntro().isEmpty()) {
                //自傳
                arrayList.add(new ItemDetailView(1, R.string.detail_text_view_1, R.drawable.icon_resume_recommend));
            }
            if(resumeDetail.getQAData() != null && !resumeDetail.getQAData().isEmpty()){
                //自訂議題
                arrayList.add(new ItemDetailView(2, R.string.detail_text_view_2, R.drawable.icon_resume_qa));
            }
        }

        arrayList.add(new ItemDetailView(3, R.string.member_forward, R.drawable.icon_forward));
        arrayList.add(new ItemDetailView(4, R.string.download, R.drawable.icon_resumedownload));
        arrayList.add(new ItemDetailView(6, R.string.member_miss, R.drawable.icon_missing));

        // The block entry is offered only when both the VIP and recruit check and the block
        // permission pass.
        if(checkVIPandCanRecruitPerm(0) && HROnePermissionsManager.getInstance().isCanBlockJobSeeker()){
            arrayList.add(new ItemDetailView(7, R.string.member_block, R.drawable.icon_block));
        }

        final DetailResumeMenuOptionAdapter adapter = new DetailResumeMenuOptionAdapter(getContext(), arrayList);
        // The menu is laid out as a four-column grid.
        optionMenuRecyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 4, false));
        optionMenuRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        optionMenuRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                final View child = rv.findChildViewUnder(e.getX(), e.getY());
                if(child != null){
                    final int position = rv.getChildAdapterPosition(child);
                    if(position >= 0){
                        // Entries 1 and 2 are only added when the resume has that content, so
                        // positions shift; the action is picked by item id, not by position.
                        switch (arrayList.get(position).getItemId()){
                            case 1:
                                DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_SELFINTRO_QA, getResumeDetail(DetailResumeFragment.this));
                                DataManager.getInstance(getContext()).setData(DataManagerKey.ACTIONBAR_TITLE, getBaseActivity().getString(R.string.detail_text_view_1));
                                gotoNextPage(R.id.resumeSelfQAFragment);
                                break;

                            case 2:
                                DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_SELFINTRO_QA, getResumeDetail(DetailResumeFragment.this));
                                DataManager.getInstance(getContext()).setData(DataManagerKey.ACTIONBAR_TITLE, getBaseActivity().getString(R.string.detail_text_view_2));
                                gotoNextPage(R.id.resumeSelfQAFragment);
                                break;

                            case 3:
                                ArrayList<ForwardResumeData> datalist1 = new ArrayList<>();
                                // The forward page takes a one-item list. Numeric identifiers are
                                // turned into strings, and the resume name goes with them.
                                datalist1.add(new ForwardResumeData(String.valueOf(getSearchDetailPost(DetailResumeFragment.this).getRNo()), String.valueOf(getSearchDetailPost(DetailResumeFragment.this).getTNo()), String.valueOf(getSearchDetailPost(DetailResumeFragment.this).getRole()), getSearchDetailPost(DetailResumeFragment.this).getGuid(), String.valueOf(getSearchDetailPost(DetailResumeFragment.this).getENo()), getResumeDetail(DetailResumeFragment.this).getName()));
                                DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, datalist1);
                                gotoNextPage(R.id.newForwardFragment);
                                break;

                            case 4:
                                // The download only starts once write permission is granted.
                                // Otherwise this tap does nothing here.
                                if (SDKPermissionsCheck.Companion.checkWritePermissions(DetailResumeFragment.this.getActivity())){
                                    String url = "https://resume.example/includes/ajax/ResumeDownload.ashx?" +
                                            "sNo=" + getSearchDetailPost(DetailResumeFragment.this).getRNo() +
                                            "&tNo=" + getSearchDetailPost(DetailResumeFragment.this).getTNo() +
                                            "&Row=" + getSearchDetailPost(DetailResumeFragment.this).getGuid() +
                                            "&tRole=" + getSearchDetailPost(DetailResumeFragment.this).getRole() +
                                            "&tKind=" + "1" +
                                            "&DL=1";
                                    Utils.downResume(DetailResumeFragment.this, getContext(), url);
                                }
                                break;
                            case 6:
                                // Missing and block both pass the talent number under the same key
                                // and differ only in the page they open.
                                DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, getResumeDetail(DetailResumeFragment.this).getTalentNo());
                                gotoNextPage(R.id.newMissingFragment);
                                break;
                            case 7:
                                DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, getResumeDetail(DetailResumeFragment.this).getTalentNo());
                                gotoNextPage(R.id.newBlockFragment);
                                break;
                            default:
                                break;
                        }
                    }
                    // Returning true claims the touch for the menu whenever it lands on an item,
                    // so the RecyclerView's own handling never gets it.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     *
     * 寄送訊息\聯絡人相關資料取得
     */
    private void onContactClick() {
        onMessageClick();

        String emailEventStr = getBaseActivity().getString(R.string.event_resume_im);
        // The tracking event is sent only when the event name resource is not empty.
        if (!emailEventStr.isEmpty()) {
            sendEvent(emailEventStr, "screen_view");
        }
    }

    private void onHomePhoneClick() {
        String phoneNumber = resumeDetail.getTelHome();
        // Brackets are stripped only when both are present, e.g. "(02)12345678" becomes
        // "0212345678". A single stray bracket is kept as is.
        if (phoneNumber.contains("(") && phoneNumber.contains(")")) {
            phoneNumber = phoneNumber.replace("(", "").replace(")", "");
        }
        openCallPhonePage(phoneNumber);
    }

    private void onRemarkClick() {
        Context context = getContext();
        // This does nothing without a context or search post. It also returns silently when the
        // user is not logged in.
        if (context == null || searchDetailPost == null) {
            return;
        }

        if (!Utils.isLogin(context)) {
            return;
        }

        // The remark page gets the resume identifiers through DataManager, not through the bundle.
        RemarkPost remarkPost = new RemarkPost(searchDetailPost.getTNo(), searchDetailPost.getRole(),
                searchDetailPost.getGuid(), searchDetailPost.getRNo(), searchDetailPost.getENo());
        DataManager.getInstance(context).setData(DataManagerKey.REMARKPOSTDATA, remarkPost);

        gotoNextPage(R.id.resumeRemarkFragment);
    }

    private void onMessageClick(){
        tempSelectedEnum = CommunicationEnum.MESSAGE;
        // An ENo of 0 means no active position is set, so the user must pick one first.
        if(mSelectedActiveEmp.getENo() != 0){
            if(TextUtils.isEmpty(mSelectedActiveEmp.getPosition())){
                if(mActivePositionList != null){
                    // This fills a missing position name from the active list by matching ENo. If
                    // several entries match, the last one wins.
                    for (EmpInfo detail : mActivePositionList){
                        if(detail.getENo() == mSelectedActiveEmp.getENo()){
                            mSelectedActiveEmp.setPosition(detail.getPosition());
                        }
                    }
                }
            }

            // The name can still be empty if no active entry matched. In that case the user picks
            // again rather than opening a chat with no position.
            if(TextUtils.isEmpty(mSelectedActiveEmp.getPosition())){
                openPositionSelectionDialog();
            }else{
                // The progress view is shown before the chat log request.
                showProgressView(true);
                requestChatLogDetailTask(searchDetailPost.getTNo());
            }

        } else {
            openPositionSelectionDialog();
        }
    }

    /**
     * 撥號
     */
    private void openCallPhonePage(final String phoneNumber) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call, so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            getBaseActivity().showDialog(
                    getBaseActivity().getString(R.string.dialog_title_tip),
                    getBaseActivity().getString(R.string.device_no_phone_call),
                    getBaseActivity().getString(R.string.confirm),
                    null
            );
        } catch (Exception e) {
            e.printStackTrace();
            getBaseActivity().showDialog(
                    getBaseActivity().getString(R.string.dialog_title_tip),
                    getBaseActivity().getString(R.string.abnormal_err),
                    getBaseActivity().getString(R.string.confirm),
                    null
            );
        }
    }
}
