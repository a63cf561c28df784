package tw.com.ralderio.onehr1.view;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lorderel.api.data.TalentData.ChatLogData;
import com.lorderel.api.data.TalentData.ChatLogOutput;
import com.lorderel.api.data.TalentPost.AddFileInfo;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.function.connect.ResultHttpData;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.Unit;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailAddFile;
import tw.com.ralderio.onehr1.data.CommunicationEnum;
import tw.com.ralderio.onehr1.http.DetailResumeUtils;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.voicePhone.IMPhoneCallingBottomSheetDialog;
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog;

/**
 * Shows the sections of one resume: attachments, links, autobiographies, community experience and
 * the bottom contact bar. Each section hides itself when it has no data.
 */
@TrackPage(name = "screen_resume_detail")
public class DetailResumeFragment extends AppBaseFragment {

    View view;
    /**
     * Expand state for each collapsible section. Each flag is flipped only by that section's
     * button.
     */
    boolean autobiographyisShow = true;
    boolean autobiographyShowAllStatus = false;
    boolean autobiographyENShowAllStatus = false;
    boolean addFileShowAllStatus = false;
    boolean addFileLinkShowAllStatus = false;
    private LinearLayout layoutTitleAutobiography;
    private Set<Integer> empNos = null;
    private ArrayList<EmpInfo> mActivePositionList;
    private SearchDetailPost searchDetailPost;
    private ResumeDetail resumeDetail;
    private CommunicationEnum tempSelectedEnum;

    /**
     * Returns Unit so it can be passed where a Kotlin function is expected. Like the other Unit
     * methods here, it returns null.
     */
    private Unit showVoiceCallUnavailableDialog(Exception exception) {
        // Dismisses the progress view that onEmpInfoSelected showed before the fetch.
        dismissProgressView();
        ModalDialog.newInstance("",
                "此職缺尚未開啟語音通話功能，\n請先至職缺管理的即時通設定中開啟語音通話功能後再撥打。",
                "",
                "",
                "確認",
                ModalDialog.ButtonType.SECONDARY,
                ModalDialog.ButtonType.PRIMARY,
                true,
                false
        ).show(getChildFragmentManager(), "Modal");
        return null;
    }

    private Unit onEmpInfoSelected(EmpInfo empInfo) {
        // Only a position number above zero is fetched. A null entry or a number of 0 or less
        // shows the no-contactable-position tip.
        if (empInfo != null && empInfo.getENo() > 0) {
            showProgressView(true);
            DetailResumeUtils.INSTANCE.fetchEmpDetail(
                    getViewLifecycleOwner(),
                    requireContext(),
                    empInfo.getENo(),
                    (result) -> onEmpDetailFetched(empInfo, result),
                    this::showVoiceCallUnavailableDialog
            );
        } else {
            showTipDialog("您目前沒有可聯繫的職缺");
        }
        return null;
    }

    private Unit showPhoneCallingSheetAction() {
        showPhoneCallingSheet();
        return null;
    }

    private Unit chooseInternetPhoneAndOpenPositions() {
        // The chosen channel is stored before the position dialog opens, so the dialog's result
        // can be matched to internet phone.
        tempSelectedEnum = CommunicationEnum.INTERNET_PHONE;
        openPositionSelectionDialog();
        return null;
    }

    private boolean isOtherContactableEmp(EmpInfo empInfo) {
        // Call only after handleVoicePhoneData has filled empNos, since it starts as null. The
        // position this resume was opened under (searchDetailPost.getENo()) never counts as
        // another contactable position, even if it has a chat log.
        return empNos.contains(empInfo.getENo()) && empInfo.getENo() != searchDetailPost.getENo();
    }

    private Unit handleVoicePhoneData(IMPhoneCallingBottomSheetDialog sheetDialog, ResultHttpData hisTalkResultHttpData,
                                      ResultHttpData cameraResultHttpData, ResultHttpData guestArchiveResultHttpData,
                                      ResultHttpData empListOutputResultHttpData) {
        // Ends the loading state before parsing, so the progress view does not stay up if a cast
        // below throws.
        dismissProgressView();
        ChatLogOutput hisTalk = (ChatLogOutput) hisTalkResultHttpData.getRtnData();
        ChatLogOutput camera = (ChatLogOutput) cameraResultHttpData.getRtnData();
        ChatLogOutput guestArchive = (ChatLogOutput) guestArchiveResultHttpData.getRtnData();
        EmpListOutput empList = (EmpListOutput) empListOutputResultHttpData.getRtnData();

        // Collects every employer position number found in the three chat logs into one set, so
        // duplicates collapse. A null output or a null log list adds nothing, so empNos can end up
        // empty but is not null after this step.
        empNos = Stream.of(hisTalk, camera, guestArchive)
                .flatMap(chatLogData -> chatLogData != null && chatLogData.getChatLogList() != null ? chatLogData.getChatLogList().stream() : Stream.empty())
                .map(ChatLogData::getEmpNo)
                .collect(Collectors.toSet());

        // The list returned by the response is modified in place by the insert below.
        ArrayList<EmpInfo> mPositionInfoList = empList.getEmpLists();
        if (!mPositionInfoList.isEmpty()) {
            List<EmpInfo> privateList = new ArrayList<>();
            privateList.add(new EmpInfo(0, -2, getBaseActivity().getString(R.string.choose_job_type)));
            privateList.add(new EmpInfo(1, -1, getBaseActivity().getString(R.string.text_full_time)));
            privateList.add(new EmpInfo(2, -1, getBaseActivity().getString(R.string.text_part_time)));
            privateList.add(new EmpInfo(4, -1, getBaseActivity().getString(R.string.text_study_work)));
            privateList.add(new EmpInfo(16, -1, getBaseActivity().getString(R.string.text_center_high)));
            privateList.add(new EmpInfo(32, -1, getBaseActivity().getString(R.string.text_start_work)));
            // The six fixed entries go in front of the fetched positions, so real positions start
            // at index 6. They are added only when the fetched list is not empty, so an empty list
            // stays empty and callers can still test for no positions.
            mPositionInfoList.addAll(0, privateList);
        }


        // Set before the sheet is shown, because showcallPhoneSheet may read mActivePositionList.
        mActivePositionList = mPositionInfoList;
        showcallPhoneSheet(sheetDialog);
        return null;
    }

    private void layoutAttachmentLinkListView() {
        if (resumeDetail == null) return;
        TextView title = view.findViewById(R.id.title_attachmentlink);
        RelativeLayout layout = view.findViewById(R.id.layout_attachmentlink);
        List<AddFileInfo> lsAddFileLink = new ArrayList<>();

        View btn = view.findViewById(R.id.layout_attachmentlink_listbtn);
        final TextView tv_addFileLinkListViewadSshowMoreTextView = view.findViewById(R.id.tv_attachmentlink_listexpend_btn);
        final ImageView iv_addFileLinkListViewadSshowMoreTextView = view.findViewById(R.id.iv_attachmentlink_listexpend);
        btn.setVisibility(View.GONE);

        if (resumeDetail.getLsAddFileLink() != null) {
            // At most five links are shown at first. A null list leaves lsAddFileLink empty, which
            // hides the title and the whole section below.
            if (resumeDetail.getLsAddFileLink().size() <= 5) {
                lsAddFileLink.addAll(resumeDetail.getLsAddFileLink());
                btn.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < 5; i++) {
                    lsAddFileLink.add(resumeDetail.getLsAddFileLink().get(i));
                }
                btn.setVisibility(View.VISIBLE);
            }
        }
        if (lsAddFileLink.isEmpty()) {
            title.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        }
        CustomListDetailAddFile adapter = new CustomListDetailAddFile(getBaseActivity(), getBaseActivity(), lsAddFileLink);
        // Type 1 marks this adapter as the link list. The attachment list keeps the adapter's
        // default type.
        adapter.setType(1);
        ListView AddFilelv = view.findViewById(R.id.activityDetail_attachmentlinkListView);
        AddFilelv.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(AddFilelv);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    if (addFileLinkShowAllStatus) {
                        addFileLinkShowAllStatus = false;
                        tv_addFileLinkListViewadSshowMoreTextView.setText(getBaseActivity().getString(R.string.show_on_more));
                        iv_addFileLinkListViewadSshowMoreTextView.setImageResource(R.drawable.arrow_down);

                        // The list is cleared and refilled rather than replaced, because the
                        // adapter was built with this same list instance. After refilling, the
                        // height is recalculated and the adapter is notified.
                        lsAddFileLink.clear();
                        // Assumes the full list has more than five items. This is safe to rely on
                        // only because the button becomes visible just in that case, so get(i)
                        // stays in range.
                        for (int i = 0; i < 5; i++) {
                            lsAddFileLink.add(resumeDetail.getLsAddFileLink().get(i));
                        }
                    } else {
                        addFileLinkShowAllStatus = true;
                        tv_addFileLinkListViewadSshowMoreTextView.setText(getBaseActivity().getString(R.string.show_off));
                        iv_addFileLinkListViewadSshowMoreTextView.setImageResource(R.drawable.arrow_up);

                        lsAddFileLink.clear();
                        lsAddFileLink.addAll(resumeDetail.getLsAddFileLink());
                    }
                    Utils.setListViewHeightBasedOnChildren(AddFilelv);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Runs after each attachment section is laid out, so it sees the visibility just set for
        // this section.
        checkfileandLinkHasData();
    }

    private void layoutAttachmentListView() {
        if (resumeDetail == null) return;
        TextView title = view.findViewById(R.id.title_attachment);
        RelativeLayout layout = view.findViewById(R.id.layout_attachmentfile);
        List<AddFileInfo> lsAddFile = new ArrayList<>();
        View btn = view.findViewById(R.id.layout_attachmentfile_listbtn);
        final TextView tv_addFileListViewadShowMoreTextView = view.findViewById(R.id.tv_attachmentfile_listexpend_btn);
        final ImageView iv_addFileListViewadShowMoreTextView = view.findViewById(R.id.iv_attachmentfile_listexpend);
        if (resumeDetail.getAddFileList() != null) {
            // Same five-item cutoff as the links. A null file list hides the attachment section.
            if (resumeDetail.getAddFileList().size() <= 5) {
                lsAddFile.addAll(resumeDetail.getAddFileList());
                btn.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < 5; i++) {
                    lsAddFile.add(resumeDetail.getAddFileList().get(i));
                }
                btn.setVisibility(View.VISIBLE);
            }
        }
        if (lsAddFile.isEmpty()) {
            title.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        }

        CustomListDetailAddFile adapter = new CustomListDetailAddFile(getBaseActivity(), getBaseActivity(), lsAddFile);
        ListView AddFilelv = view.findViewById(R.id.activityDetail_attachmentListView);
        AddFilelv.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(AddFilelv);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    if (addFileShowAllStatus) {
                        addFileShowAllStatus = false;
                        tv_addFileListViewadShowMoreTextView.setText(getBaseActivity().getString(R.string.show_on_more));
                        iv_addFileListViewadShowMoreTextView.setImageResource(R.drawable.arrow_down);

                        lsAddFile.clear();
                        // Same assumption as the link list: the button that leads here shows only
                        // when there are more than five files.
                        for (int i = 0; i < 5; i++) {
                            lsAddFile.add(resumeDetail.getAddFileList().get(i));
                        }
                    } else {
                        addFileShowAllStatus = true;
                        tv_addFileListViewadShowMoreTextView.setText(getBaseActivity().getString(R.string.show_off));
                        iv_addFileListViewadShowMoreTextView.setImageResource(R.drawable.arrow_up);

                        lsAddFile.clear();
                        lsAddFile.addAll(resumeDetail.getAddFileList());
                    }
                    Utils.setListViewHeightBasedOnChildren(AddFilelv);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        checkfileandLinkHasData();
    }

    private void layoutAutobiography() {
        if (resumeDetail == null) return;
        View btn = view.findViewById(R.id.layout_chineseautobiography_listbtn);
        final TextView tv_autobiographyShowMoreTextView = view.findViewById(R.id.tv_chineseautobiography_listexpend_btn);
        final ImageView iv_autobiographyShowMoreTextView = view.findViewById(R.id.iv_chineseautobiography_listexpend);
        View btnEN = view.findViewById(R.id.layout_languageautobiography_listbtn);
        final TextView tv_autobiographyENShowMoreTextView = view.findViewById(R.id.tv_languageautobiography_listexpend_btn);
        final ImageView iv_autobiographyENShowMoreTextView = view.findViewById(R.id.iv_languageautobiography_listexpend);

        //自我介紹標題
        RelativeLayout title_autobiography = view.findViewById(R.id.title_autobiography);
        RelativeLayout layout_autobiography = view.findViewById(R.id.layout_autobiography_content);
        final TextView tsMemoirTextView = view.findViewById(R.id.activityDetail_autobiographyTextView);
        TextView chineseAutobiography = view.findViewById(R.id.chinese_autobiography);
        RelativeLayout layout_autobiographyEN = view.findViewById(R.id.layout_languageautobiography);
        final TextView tsMemoirENGTextView = view.findViewById(R.id.activityDetail_autobiographyLanguageTextView);
        TextView languageAutobiography = view.findViewById(R.id.language_autobiography);

        //自傳
        autobiographyisShow = false;
        // When the memoir is empty this placeholder is set, but the block itself is hidden just
        // below.
        setupTextView(tsMemoirTextView, resumeDetail.getMemoir(), "\n " + getBaseActivity().getString(R.string.no_resume2) + "\n");
        if (resumeDetail.getMemoir() != null && !resumeDetail.getMemoir().isEmpty()) {
            autobiographyisShow = true;
            layout_autobiography.setVisibility(View.VISIBLE);
            chineseAutobiography.setVisibility(View.VISIBLE);

            // Only memoirs longer than 10 lines are clamped to 10 and get the expand button;
            // shorter ones keep the button hidden.
            tsMemoirTextView.post(new Runnable() {
                public void run() {
                    //必須要寫在post裡才能取得lines數
                    btn.setVisibility(View.GONE);
                    if (tsMemoirTextView.getLineCount() <= 10) {
                        return;
                    } else {
                        tsMemoirTextView.setMaxLines(10);
                        btn.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            layout_autobiography.setVisibility(View.GONE);
            chineseAutobiography.setVisibility(View.GONE);
        }

        //外文自傳
        setupTextView(tsMemoirENGTextView, resumeDetail.getMemoirEn());
        btnEN.setVisibility(View.GONE);
        if (resumeDetail.getMemoirEn() != null && !resumeDetail.getMemoirEn().isEmpty()) {
            autobiographyisShow = true;
            layout_autobiographyEN.setVisibility(View.VISIBLE);
            languageAutobiography.setVisibility(View.VISIBLE);

            // Same 10-line rule as the memoir above. Here the button is also hidden up front at
            // 297, so it stays hidden if this runnable never runs.
            tsMemoirENGTextView.post(new Runnable() {
                public void run() {
                    //必須要寫在post裡才能取得lines數
                    if (tsMemoirENGTextView.getLineCount() <= 10) {
                        btnEN.setVisibility(View.GONE);
                        return;
                    } else {
                        tsMemoirENGTextView.setMaxLines(10);
                        btnEN.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            layout_autobiographyEN.setVisibility(View.GONE);
            languageAutobiography.setVisibility(View.GONE);
        }

        if (autobiographyisShow) {
            layoutTitleAutobiography.setVisibility(View.VISIBLE);
            title_autobiography.setVisibility(View.VISIBLE);
        } else {
            layoutTitleAutobiography.setVisibility(View.GONE);
            title_autobiography.setVisibility(View.GONE);
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autobiographyShowAllStatus) {
                    autobiographyShowAllStatus = false;
                    tv_autobiographyShowMoreTextView.setText(getBaseActivity().getString(R.string.show_on_more));
                    iv_autobiographyShowMoreTextView.setImageResource(R.drawable.arrow_down);
                    tsMemoirTextView.setMaxLines(10);
                    tsMemoirTextView.setTextIsSelectable(false);
                } else {
                    autobiographyShowAllStatus = true;
                    tv_autobiographyShowMoreTextView.setText(getBaseActivity().getString(R.string.show_off));
                    iv_autobiographyShowMoreTextView.setImageResource(R.drawable.arrow_up);
                    // 10000 lines serves as no limit. The text is selectable only while expanded,
                    // and collapsing turns selection off again.
                    tsMemoirTextView.setMaxLines(10000);
                    tsMemoirTextView.setTextIsSelectable(true);
                }
            }
        });

        btnEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autobiographyENShowAllStatus) {
                    autobiographyENShowAllStatus = false;
                    tv_autobiographyENShowMoreTextView.setText(getBaseActivity().getString(R.string.show_on_more));
                    iv_autobiographyENShowMoreTextView.setImageResource(R.drawable.arrow_down);
                    tsMemoirENGTextView.setMaxLines(10);
                    tsMemoirENGTextView.setTextIsSelectable(false);
                } else {
                    autobiographyENShowAllStatus = true;
                    tv_autobiographyENShowMoreTextView.setText(getBaseActivity().getString(R.string.show_off));
                    iv_autobiographyENShowMoreTextView.setImageResource(R.drawable.arrow_up);
                    tsMemoirENGTextView.setMaxLines(10000);
                    tsMemoirENGTextView.setTextIsSelectable(true);
                }
            }
        });
    }

    private void layoutBottomFunctionBar() {
        // Skips everything if the fragment has no context, because the setup below needs one.
        if (getContext() == null) return;
        initRemarkSection();
        LinearLayout bottomFunctionLayout = view.findViewById(R.id.activityDetail_bottomFunctionLayout);
        View contactLayout = view.findViewById(R.id.layout_contact);
        View callLayout = view.findViewById(R.id.layout_call);
        View mailLayout = view.findViewById(R.id.layout_mail);
        initBottomButtons(contactLayout, callLayout, mailLayout);
        setupBottomFunction(bottomFunctionLayout, contactLayout, callLayout);
    }

    private void layoutCommunity() {
        if (resumeDetail != null) {
            ListView communityTextView = view.findViewById(R.id.activityDetail_communityTextView);
            TextView title = view.findViewById(R.id.title_community);
            View divider_community = view.findViewById(R.id.divider_community);
            RelativeLayout layout = view.findViewById(R.id.activityDetail_communityLayout);

            // The title, body and divider are shown or hidden together. An empty string counts the
            // same as null.
            if (resumeDetail.getExtraExp() == null || resumeDetail.getExtraExp().isEmpty()) {
                title.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                divider_community.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                divider_community.setVisibility(View.VISIBLE);
            }

            if (resumeDetail.getExtraExp() != null && !resumeDetail.getExtraExp().isEmpty()) {
                // Turns " / " into "-" and drops full-width colons before the text is split into
                // list rows.
                String community = resumeDetail.getExtraExp().replace(" / ", "-").replace("：", "");

                listShowTransformation(community, communityTextView);
            }
        }
    }
}
