/*
 * Builds the member settings screen, where each row is enabled or greyed out from the login state,
 * HROnePermissionsManager checks and the cached VIP status, and a VIP block shows status, dates
 * and an open/close button. onViewCreated gets activity-scoped view models and observes
 * account-info readiness, and both that observer and onResume call layoutContentView, which
 * rebuilds every row. Closing VIP fetches close reasons, hands them to VipCloseQAViewModel and
 * opens the QA screen, whose OK callback posts the switch, while reopening posts the switch
 * directly. A successful switch result triggers an account-info fetch, and that reply triggers a
 * VIP-status fetch, which saves, redraws and notifies MainViewModel.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ReasonData;
import com.lorderel.api.data.TalentPost.AccountInfoOutput;
import com.lorderel.api.data.TalentPost.VIPCloseReasonOutput;
import com.lorderel.api.data.TalentPost.VipStateSwitchPost;
import com.lorderel.api.data.TalentPost.VipStatusOutput;
import com.lorderel.api.data.TalentPost.VipStatusSwitchOutput;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.databinding.FragmentMemberManageBinding;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.AnnouncementManager;
import tw.com.ralderio.onehr1.utils.DateUtils;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.TutorialHelper;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.Utilskt;
import tw.com.ralderio.onehr1.utils.VipPermissions;
import tw.com.ralderio.onehr1.view.company.ButtonStatusClickListener;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.QaOptionData;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;
import tw.com.ralderio.onehr1.viewmodel.VipCloseQAViewModel;

/**
 * The fragment is also the HTTP callback: every ApiManager request below passes
 * MemberFragment.this, and the replies come back through onResult, told apart by the ApiAction tag
 * used for the request.
 */
@TrackPage(name = "screen_recruitment_management")
public class MemberFragment extends AppBaseFragment {
    //region //------------------variable start-------------------//

    private MainViewModel sharedViewModel;
    /**
     * Taken from the activity's ViewModelProvider, so the option list and button listener set in
     * onResult live in an instance that any fragment of the same activity gets when it asks for
     * this class.
     */
    private VipCloseQAViewModel vipCloseQAViewModel;

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so later views
     * reuse the same hierarchy and must have every listener, colour and background reset on each
     * layout pass.
     */
    private FragmentMemberManageBinding memberBinding = null;
    /**
     * Set only by requestAccountInfoAfterVipSwitch, and read and cleared at the start of the
     * account-info result. Only an account fetch that follows a VIP switch goes on to request the
     * VIP status, and a later unrelated account reply does not.
     */
    private boolean refreshVipStatusAfterAccountInfo = false;

    /**
     * One tutorial drawable, given as an int array to AnnouncementManager and converted to a
     * List<Integer> for TutorialHelper.
     */
    private int[] images = {
            R.drawable.setting_tab
        };
    //endregion

    private AnnouncementManager announcementManager;

    /**
     * Registered in onViewCreated only while logged in, bound to the view lifecycle at RESUMED, so
     * it is removed together with the view.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // The menu is cleared before inflating, so a logged-out state leaves it empty rather
            // than keeping earlier items.
            menu.clear();
            if(Utils.isLogin(getContext())){
                menuInflater.inflate(R.menu.menu_member, menu);
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if(menuItem.getItemId()==R.id.member_setting){
                getBaseActivity().navigate(R.id.settingFragment);
            }
            // Returns true for every item, so a selection is reported as handled even when its id
            // is not member_setting.
            return true;
        }
    };

    /**
     * Shared handler for the enabled rows, dispatching on the clicked view's id. The *ViewStatus
     * helpers attach it only to rows that pass their checks and give noLoginClickListener to the
     * rest.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_guide:
                    // Web rows all open webViewFragment with the same two bundle keys, "Url" and
                    // "Title"; only the address and the title string differ.
                    Bundle bundle = new Bundle();
                    String web = "https://guide.example/";
                    bundle.putString("Url", web);
                    bundle.putString("Title", getString(R.string.guide));
                    gotoNextPage(R.id.webViewFragment, bundle);
                    break;
                case R.id.ll_member_ad:
                    Bundle MemberAd = new Bundle();
                    String webAD = "https://ads.example/ad/index.asp";
                    MemberAd.putString("Url", webAD);
                    MemberAd.putString("Title", getActivity().getString(R.string.member_ad));
                    gotoNextPage(R.id.webViewFragment, MemberAd);
                    break;

                case R.id.llmember_mailsample:
                    getBaseActivity().navigate(R.id.noticeSampleFragment);
                    break;

                case R.id.llmember_shoppingad:
                    Bundle MemberShoping = new Bundle();
                    String webShoping = "https://recruit.example/BuyExposure.aspx";
                    MemberShoping.putString("Url", webShoping);
                    MemberShoping.putString("Title", getActivity().getString(R.string.member_shoping));
                    gotoNextPage(R.id.webViewFragment, MemberShoping);
                    break;

                case R.id.llmember_complaint:
                    // NEW_MISS_SUCCESS is removed on every tap, before the complaint screen is
                    // opened.
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.NEW_MISS_SUCCESS);
                    getBaseActivity().navigate(R.id.missingMainFragment);
                    break;

                case R.id.llmember_blocklist:
                    getBaseActivity().navigate(R.id.blockListFragment);
                    break;

                case R.id.llmember_renew:
                    getBaseActivity().navigate(R.id.vipOnlineRegistrationFragment);
                    break;

                case R.id.llmember_booklist:
                    getBaseActivity().navigate(R.id.bookListFragment);
                    break;

                case R.id.llmember_costomerservice:
                    // This row always gets this listener in layoutItems, so the login check
                    // happens here at click time and picks the destination screen.
                    if (Utils.isLogin(getContext())) {
                        gotoNextPage(R.id.newCustomerServiceFragment);
                    } else {
                        gotoNextPage(R.id.loginContactServiceFragment);
                    }
                    break;

                case R.id.layout_system_bulletin:
                    sendEvent(getActivity().getString(R.string.event_member_system_bulletin), "click");
                    getBaseActivity().navigate(R.id.memberSystemBulletinFragment);
                    break;

                case R.id.member_darkmode_switch:
                    // By the time the click arrives the switch has already toggled, so isChecked
                    // gives the new choice. The mode is stored under MODE_NIGHT, which layoutItems
                    // reads back to restore the switch, and is then applied as the default night
                    // mode.
                    int mode = memberBinding.memberDarkmodeSwitch.isChecked() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
                    DataManager.getInstance(getContext()).setData(DataManagerKey.MODE_NIGHT, mode, true);
                    AppCompatDelegate.setDefaultNightMode(mode);
                    break;

            }
        }
    };

    /**
     * Listener for greyed-out rows. It prompts for login only when logged out, so a logged-in user
     * tapping a row disabled for lack of permission gets no response.
     */
    private OnClickListener noLoginClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!Utils.isLogin(getContext())) {
                Utilskt.INSTANCE.showNeedLogin(getBaseActivity(), getChildFragmentManager());
            }
        }
    };

    //region //------------------private function start-------------------//
    private void layoutContentView() {
        // Skips layout when there is no view, because the helpers call requireContext and write to
        // the binding; the observer and onResume can both land here.
        if (getView() == null) return;
        layoutItems();
    }

    /**
     * Each call sets every row's listener and colours again from current state, so repeated calls
     * just overwrite what the previous pass set.
     */
    private void layoutItems() {

        if (Utils.isLogin(getContext())) {
            showAdViewStatus(true);
            if (HROnePermissionsManager.getInstance().isNotPublishCompany()) { // HR1.0公司無法刊登
                companyViewShowStatus();
                renewViewStatus(false);
                adshopViewStatus(false);
            } else {
                // For a publishing company the renew row follows the renew permission, while the
                // ad-shop row is always enabled once logged in.
                renewViewStatus(HROnePermissionsManager.getInstance().isCanUseRenew());
                adshopViewStatus(true);
            }
        } else {
            renewViewStatus(false);
            adshopViewStatus(false);
            showAdViewStatus(false);
        }

        // The VIP block and company row are refreshed on every path, whatever the login state.
        setpublishdateAndNextDate();
        companyViewShowStatus();
        memberBinding.llmemberCostomerservice.setOnClickListener(onClickListener);
        memberBinding.layoutSystemBulletin.setOnClickListener(onClickListener);

        // Compares a boxed MODE_NIGHT_YES with the stored value, so a missing or different stored
        // value leaves the switch unchecked.
        memberBinding.memberDarkmodeSwitch.setChecked(Integer.valueOf(AppCompatDelegate.MODE_NIGHT_YES).equals(DataManager.getInstance(getContext()).getData(DataManagerKey.MODE_NIGHT, true)));
        memberBinding.memberDarkmodeSwitch.setOnClickListener(onClickListener);

        //信件範本
        if (Utils.isLogin(getContext())) {
            // Mail samples need both the VIP-level permission and at least one of the add/modify
            // or delete sample permissions; failing either leaves the row greyed.
            if (VipPermissions.MailSamplePerm(VipPermissions.getVipStatus(getContext()))) {
                if (HROnePermissionsManager.getInstance().isCanAddOrModifySample() || HROnePermissionsManager.getInstance().isCanDeleteSample()) {
                    mailSampleViewStatus(true);
                } else {
                    mailSampleViewStatus(false);
                }
            } else {
                mailSampleViewStatus(false);
            }
        } else {
            mailSampleViewStatus(false);
        }

        //人才管理檢舉記錄
        if (Utils.isLogin(getContext())) {
            if (!HROnePermissionsManager.getInstance().isNotPublishCompany()){
                // Example: logged in, a publishing company, recruiting allowed and MissingPerm
                // true: complaints are enabled, and the block list follows isCanBlockJobSeeker.
                if (HROnePermissionsManager.getInstance().isCanUseRecruiting() && VipPermissions.MissingPerm(VipPermissions.getVipStatus(getContext()))) { //檢舉紀錄
                    complaintViewStatus(true);
                    if (HROnePermissionsManager.getInstance().isCanBlockJobSeeker()) {
                        blocklistViewStatus(true);
                    } else {
                        blocklistViewStatus(false);
                    }
                } else {//如果VIP關閉中 可檢舉人才但不可黑名單及讀取檢舉記錄
                    // getCloseVIPCanUse must be exactly 1; any other value keeps complaints greyed
                    // even when the VIP is closed.
                    if(Utils.isClosedVip(getContext()) && SharedPreferencesManager.getCloseVIPCanUse(getContext()) == 1)
                        complaintViewStatus(true);
                    else
                        complaintViewStatus(false);
                    blocklistViewStatus(false);
                }
            }else{
                complaintViewStatus(false);
                blocklistViewStatus(false);
            }

            // The book list does not depend on publishing-company status, only on the book
            // add/update or delete permission.
            if (HROnePermissionsManager.getInstance().isCanAddOrUpdateBook() || HROnePermissionsManager.getInstance().isCanDeleteBook()) {
                booklistViewStatus(true);
            } else {
                booklistViewStatus(false);
            }
        } else {
            complaintViewStatus(false);
            booklistViewStatus(false);
            blocklistViewStatus(false);
        }
        // The guide row is enabled exactly when logged in.
        guideBookStatus(Utils.isLogin(getContext()));
    }

    /**
     * Draws the VIP block from two sources: the int status from VipPermissions picks icon, label
     * and button behaviour, and the cached VipStatusOutput supplies the dates. With no cached
     * output the whole block is hidden.
     */
    private void setpublishdateAndNextDate() {
        TextView tvHomePublishDateTextView = memberBinding.tvHomePublishDateTextView;
        TextView tvHomePauseDateTextView = memberBinding.tvHomePauseDateTextView;
        TextView tvNextVIPdate = memberBinding.tvNextVIPdate;
        View layoutNextdate = memberBinding.layoutNextdate;
        View layoutPausedate = memberBinding.layoutPausedate;
        Drawable vipStatusIcon;
        String chineseStatus = "";

        HROnePermissionsManager hroonePermissions = HROnePermissionsManager.getInstance();
        boolean vipCanOpenAndClosePer = hroonePermissions.isAdminSwitchSelf(); // vip上架下架 admin switch self
        int vipStatus = VipPermissions.getVipStatus(getContext());
        final boolean vipSetVipPer = VipPermissions.VIPMemberCanSetPerm(vipStatus); // vip 開放及關閉vip
        boolean vipSchedulePermission = VipPermissions.VIPSchedulePerm(vipStatus); // 排程功能
        boolean vipEnabledPermission = hroonePermissions.isCanMemberPublished();
        boolean vipCanNotModify = hroonePermissions.isCanNotModify();

        // Both visibilities depend only on isAdminSwitchSelf. The button becomes INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        memberBinding.llmemberPostingSettings.setVisibility(vipCanOpenAndClosePer ? View.VISIBLE : View.GONE);
        memberBinding.btnVipOpenclose.setVisibility(vipCanOpenAndClosePer ? View.VISIBLE : View.INVISIBLE);

        // All four must hold. Example: an admin switching self with set and publish permission but
        // isCanNotModify true gets false, so tapping falls through to the other branches of the
        // click handler.
        final boolean isCanClickVipSwitch = vipCanOpenAndClosePer && vipSetVipPer && vipEnabledPermission && !vipCanNotModify;
        // Unlike the switch flag, scheduling ignores isCanNotModify.
        final boolean isShowLimitedTimeSchedule = vipCanOpenAndClosePer && vipSchedulePermission && vipEnabledPermission;

        VipStatusOutput vipStatusOutput = SharedPreferencesManager.getMemberVipStatus(getContext());
        // A null cached status sends control to the branch that hides the block; nothing below
        // runs without it.
        if (vipStatusOutput != null) {
            // Status 1 and 4 give the same open icon and label, and 6 has its own label. Every
            // other value, including 0 and 5, falls to the last branch.
            if (vipStatus == 1) { // 1為開放中,顯示開放中
                vipStatusIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_ok);
                chineseStatus = getString(R.string.open_ing);
            } else if (vipStatus == 3) { // 3為暫停刊登,顯示暫停刊登
                vipStatusIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_pause);
                chineseStatus = getString(R.string.pause_ing);
            } else if (vipStatus == 4) { // 4也顯示開放中
                vipStatusIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_ok);
                chineseStatus = getString(R.string.open_ing);
            } else if (vipStatus == 2) { // 2為過期刊登,顯示過期刊登
                vipStatusIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_expired);
                chineseStatus = getString(R.string.expire_ing);
            } else if (vipStatus == 6) { // 6為Vip修復會員,顯示Vip修復會員
                vipStatusIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_ok);
                chineseStatus = getString(R.string.vip_renewed_member);
            } else {// VIP下架,顯示尚未入會
                vipStatusIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_pause);
                chineseStatus = getString(R.string.vip_not_joined);
            }

            // The normal background is set first because the binding is reused, so a disabled
            // background from an earlier pass would otherwise remain.
            memberBinding.btnVipOpenclose.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_button_shape));
            if (vipStatus == 1) { //1為開放中 暫停刊登

                if (vipCanNotModify){
                    memberBinding.btnVipOpenclose.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_button_shape_disabled));
                }
                memberBinding.btnVipOpenclose.setText("暫停刊登");

            } else if(vipStatus == 3) { // 3為暫停刊登 開啟刊登
                if (vipCanNotModify) { // 是否可以修改
                    memberBinding.btnVipOpenclose.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_button_shape_disabled));
                }
                memberBinding.btnVipOpenclose.setText("開啟刊登");

            }else{
                // For any status other than 1 or 3 the button is forced visible, even if the
                // permission check above made it INVISIBLE, and shown with the disabled shape.
                memberBinding.btnVipOpenclose.setVisibility(View.VISIBLE);
                memberBinding.btnVipOpenclose.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_button_shape_disabled));
                memberBinding.btnVipOpenclose.setText("聯絡客服");

            }
            memberBinding.tvHomeMemberstatusTextView.setText(chineseStatus);
            memberBinding.ivMemberStatus.setImageDrawable(vipStatusIcon);
            // 是否為可以開放或關閉的情況
            memberBinding.btnVipOpenclose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only statuses 1 and 3 can reach the switch flow; the other values go
                    // straight to customer service.
                    if (vipStatus == 1 || vipStatus == 3) { //1為開放中 3為暫停刊登
                        if (isCanClickVipSwitch) {
                            getBaseActivity().showDialog(getBaseActivity().getString(R.string.function_description),
                                    getBaseActivity().getString(R.string.vip_switch_explanation),
                                    getBaseActivity().getString(R.string.btn_ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Reopening sends the switch at once with vipOpened 1.
                                            // Closing first fetches close reasons, and the actual
                                            // switch with vipOpened 0 is sent later from the QA
                                            // screen's OK callback set up in onResult.
                                            if (vipStatus == 3) { //3為暫停刊登 開啟刊登
                                                showProgressView(true);
                                                VipStateSwitchPost vipStateSwitchPost = new VipStateSwitchPost();
                                                vipStateSwitchPost.setVipOpened(1);
                                                ApiManager.getInstance().switchVipEnabledStatus2025(ApiAction.API_TALENT_ACTION_VIPSTATUSSWITCH, vipStateSwitchPost, SharedPreferencesManager.getGuid(getContext()), MemberFragment.this);
                                            } else {
                                                showProgressView(true);
                                                ApiManager.getInstance().getVIPCloseReason(ApiAction.API_TALENT_ACTION_GETVIPCLOSEREASON,
                                                        SharedPreferencesManager.getGuid(getContext()),
                                                        MemberFragment.this);
                                            }
                                        }
                                    },
                                    getBaseActivity().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel only adjusts the dialog's message text size;
                                            // no request is sent.
                                            Utils.setAlertDialogMessageTextSizeFixed(getBaseActivity());
                                        }
                                    });
                        } else if (!Utils.isGeneral(getContext()) && !Utils.isExpire(getContext())) {
                            // Reached when the switch flag is false for a user who is neither
                            // general nor expired, such as one with isCanNotModify set.
                            getBaseActivity().showDialog("提示", "很抱歉，您的權限無法使用本功能。", "確認", null);
                        } else {
                            // The switch in this class's onResult has no case for this tag, so its
                            // reply goes through super.onResult and then the default branch.
                            ApiManager.getInstance().getServiceInfo(ApiAction.API_TALENT_ACTION_GET_SERVICE_INFO, SharedPreferencesManager.getGuid(getContext()), MemberFragment.this);
                        }
                    } else {
                        // 其他情況點選都是聯絡客服
                        gotoNextPage(R.id.newCustomerServiceFragment);
                    }
                }
            });

            memberBinding.llVipstatus.setVisibility(View.VISIBLE);//顯示VIP狀態區塊

            //刊登日期
            if (vipStatus == 0 || vipStatusOutput.getPublishedDate().isEmpty()) {
                // Status 0 or an empty published date shows "-".
                tvHomePublishDateTextView.setText("-");

            } else {
                // The published date is shown as received after the "～" prefix, while the pause
                // date below is reformatted.
                tvHomePublishDateTextView.setText("～" + vipStatusOutput.getPublishedDate());
            }

            //暫停至
            if (!vipCanOpenAndClosePer || vipStatusOutput.getRetentionDate().isEmpty()) {
                // The pause date needs both the admin-switch permission and a non-empty retention
                // date.
                layoutPausedate.setVisibility(View.GONE);
            } else {
                layoutPausedate.setVisibility(View.VISIBLE);
                // The retention date goes through DateUtils.dateFormatSingleMonth before the "～"
                // prefix is added.
                String DateText = "～" + DateUtils.Companion.dateFormatSingleMonth(vipStatusOutput.getRetentionDate());
                tvHomePauseDateTextView.setText(DateText);
            }

            //下次VIP續約
            if (!vipStatusOutput.getNextVipDate().isEmpty()) {
                tvNextVIPdate.setVisibility(View.VISIBLE);
                // Both the text and its container are shown only when a next VIP date exists, with
                // a fixed renewed suffix appended.
                tvNextVIPdate.setText(vipStatusOutput.getNextVipDate() + "已續約");
                layoutNextdate.setVisibility(View.VISIBLE);
            } else {
                tvNextVIPdate.setVisibility(View.GONE);
                layoutNextdate.setVisibility(View.GONE);

            }

            //排程功能
            if (isShowLimitedTimeSchedule) {

                // The darker colour marks the row as usable, and the click opens the schedule
                // screen.
                memberBinding.tvPostingSettings.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));
                memberBinding.llmemberPostingSettings.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBaseActivity().navigate(R.id.memberVIPScheduleAddFragment);
                    }
                });
            } else {
                // The colour is set only while attached; the click listener below is set either
                // way.
                if (getContext()!=null)
                    memberBinding.tvPostingSettings.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));

                memberBinding.llmemberPostingSettings.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status 5 gets the no-permission dialog; for other statuses the
                        // greyed row ignores taps.
                        if (vipStatus == 5) {
                            getBaseActivity().showDialog("無此權限","請與您的客服人員聯繫", "確定", null);
                        }
                    }
                });
            }

        } else {
            memberBinding.llVipstatus.setVisibility(View.GONE);//隱藏VIP狀態區塊
        }
    }

    /**
     * Shows progress until the GET_VIP_STATUS case in onResult dismisses it, whether the reply
     * succeeds or fails.
     */
    private void requestVipStatus() {
        showProgressView(true);
        ApiManager.getInstance().getVipStatusOutput(ApiAction.API_TALENT_ACTION_GET_VIP_STATUS,
                SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * The flag must be set before the request, because onResult reads it when the account-info
     * reply arrives in order to chain requestVipStatus.
     */
    private void requestAccountInfoAfterVipSwitch() {
        refreshVipStatusAfterAccountInfo = true;
        showProgressView(true);
        ApiManager.getInstance().getAccountInfo(ApiAction.API_TALENT_ACTION_GET_ACCOUNT_INFO,
                SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * Static entry used by the title info click, which replays the tutorial on demand.
     */
    static void showAnnouncementFor(MemberFragment memberFragment) {
        memberFragment.showNextAnnouncementIfAny();
    }

    /**
     * Unboxes nothing: it copies the int array into a List<Integer> and shows it with the parent
     * fragment manager, while AnnouncementManager is given the child fragment manager.
     */
    private void showNextAnnouncementIfAny() {
        List<Integer> imageList = new ArrayList<>();
        for (int i : images) {
            imageList.add(i);
        }
        new TutorialHelper.TutorialUIUseCase(getParentFragmentManager()).showTutorial(imageList, null,false, null);

    }

    /**
     * Always dismisses progress. IsNeedLogout gives no dialog, and every other code goes to
     * showTipDialog along with its action.
     */
    private void onSwitchVipEnabledTaskFailed(String message, int rtnCode, int action) {
        dismissProgressView();
        if (rtnCode == ApiResultCode.IsNeedLogout) {
            return;
        }
        showTipDialog(message, rtnCode, action);
    }

    //endregion
    void guideBookStatus(Boolean haveDataRight) {
        // Enabled shows the normal colours with the shared listener; disabled tints the icon and
        // text grey and uses noLoginClickListener.
        if (haveDataRight) {
            memberBinding.layoutGuide.setOnClickListener(onClickListener);
            memberBinding.ivGuide.clearColorFilter();
            memberBinding.tvGuide.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));
        } else {
            memberBinding.layoutGuide.setOnClickListener(noLoginClickListener);
            memberBinding.ivGuide.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
            memberBinding.tvGuide.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
        }
    }

    /**
     * Enabled only when modification is allowed, the user is logged in and company data may be
     * edited. The disabled row still responds: a no-permission hint when logged in, a login prompt
     * otherwise.
     */
    private void companyViewShowStatus() {
        if (HROnePermissionsManager.getInstance().isCanNotModify() == false && Utils.isLogin(getContext()) && HROnePermissionsManager.getInstance().isCanEditCompanyData()) {
            memberBinding.llmemberCompany.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // COMPANY_LOADDATA is removed on each tap, before the company screen is
                    // opened.
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.COMPANY_LOADDATA);
                    getBaseActivity().navigate(R.id.companyHomeFragment);
                }
            });
            memberBinding.ivMemberCompany.clearColorFilter();
            memberBinding.tvMemberCompany.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));

        } else {
            memberBinding.llmemberCompany.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isLogin(getContext())){
                        Utilskt.INSTANCE.showNoPermHintDialog(getChildFragmentManager());
                    }else{
                        Utilskt.INSTANCE.showNeedLogin(getBaseActivity(), getChildFragmentManager());
                    }
                }
            });
            memberBinding.ivMemberCompany.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
            memberBinding.tvMemberCompany.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
        }
    }


    //禁用狀態
    private void renewViewStatus(Boolean status) {
        // Each row helper follows the same pattern: clear the tint and use the secondary colour
        // with the shared listener, or tint grey with noLoginClickListener.
        if (status) {
            memberBinding.llmemberRenew.setOnClickListener(onClickListener);
            memberBinding.ivMemberRenew.clearColorFilter();
            memberBinding.tvMemberRenew.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));
        } else {
            memberBinding.llmemberRenew.setOnClickListener(noLoginClickListener);
            memberBinding.ivMemberRenew.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
            memberBinding.tvMemberRenew.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
        }
    }

    //禁用狀態
    private void adshopViewStatus(Boolean status) {
        if (status) {
            memberBinding.llmemberShoppingad.setOnClickListener(onClickListener);
            memberBinding.ivMemberAdshop.clearColorFilter();
            memberBinding.tvMemberAdshop.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));
        } else {
            memberBinding.llmemberShoppingad.setOnClickListener(noLoginClickListener);
            memberBinding.ivMemberAdshop.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
            memberBinding.tvMemberAdshop.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
        }
    }

    //禁用狀態
    private void blocklistViewStatus(Boolean status) {

        if (status) {
            memberBinding.llmemberBlocklist.setOnClickListener(onClickListener);
            memberBinding.ivMemberBlocklist.clearColorFilter();
            memberBinding.tvMemberBlocklist.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));
        } else {
            memberBinding.llmemberBlocklist.setOnClickListener(noLoginClickListener);
            memberBinding.ivMemberBlocklist.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
            memberBinding.tvMemberBlocklist.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
        }
    }

    //禁用狀態
    private void booklistViewStatus(Boolean status) {

        if (status) {
            memberBinding.llmemberBooklist.setOnClickListener(onClickListener);
            memberBinding.ivMemberBooklist.clearColorFilter();
            memberBinding.tvMemberBooklist.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));
        } else {
            memberBinding.llmemberBooklist.setOnClickListener(noLoginClickListener);
            memberBinding.ivMemberBooklist.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
            memberBinding.tvMemberBooklist.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
        }
    }

    //禁用狀態
    private void complaintViewStatus(Boolean status) {
        if (status) {
            memberBinding.llmemberComplaint.setOnClickListener(onClickListener);
            memberBinding.ivMemberComplaint.clearColorFilter();
            memberBinding.tvMemberComplaint.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));
        } else {
            memberBinding.llmemberComplaint.setOnClickListener(noLoginClickListener);
            memberBinding.ivMemberComplaint.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
            memberBinding.tvMemberComplaint.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
        }
    }

    /**
     * The ad row is enabled for every logged-in user and carries no permission check.
     */
    private void showAdViewStatus(Boolean status) {
        if (status) {
            memberBinding.llMemberAd.setOnClickListener(onClickListener);
            memberBinding.ivMemberAd.clearColorFilter();
            memberBinding.tvMemberAd.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));
        } else {
            memberBinding.llMemberAd.setOnClickListener(noLoginClickListener);
            memberBinding.ivMemberAd.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
            memberBinding.tvMemberAd.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
        }

    }

    //禁用狀態
    private void mailSampleViewStatus(Boolean status) {

        if (status) {
            memberBinding.llmemberMailsample.setOnClickListener(onClickListener);
            memberBinding.ivMemberMailsample.clearColorFilter();
           memberBinding.tvMemberMailsample.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_600_Secondary));

        } else {
            memberBinding.llmemberMailsample.setOnClickListener(noLoginClickListener);
            memberBinding.ivMemberMailsample.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
           memberBinding.tvMemberMailsample.setTextColor(ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary));
        }
    }

    /**
     * 美化訊息，把逗號換成換行，冒號後補上一個空白
     *
     * @param message 原本的訊息
     * @return 美化後的訊息
     */
    private String beautifyTheMessage(String message) {
        // Example: "a:1,b:2" becomes "a: 1" and "b: 2" on separate lines.
        return message.replace(",", "\n").replace(":", ": ");
    }

    //region //------------------lifecycle function start-------------------//
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated once with no parent, so the same root view is returned every
        // time the view is recreated.
        super.onCreateView(inflater, container, savedInstanceState);
        if (memberBinding == null) {
            memberBinding = FragmentMemberManageBinding.inflate(inflater);
        }
        return memberBinding.getRoot();
    }

    /**
     * Observed with the view lifecycle owner, so observation stops with the view. Only a true
     * value triggers a layout pass.
     */
    private void setObserver() {
        sharedViewModel.getAccountInfoDataStatus().observe(getViewLifecycleOwner(), ready -> {
            if (ready) {
                layoutContentView();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models come from the activity's scope, which is what lets other screens share
        // their state.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        vipCloseQAViewModel = new ViewModelProvider(requireActivity()).get(VipCloseQAViewModel.class);
        // The menu provider is added only if logged in when the view is created, and onCreateMenu
        // checks login again when the menu is built.
        if(Utils.isLogin(getContext())){
            getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
        setObserver();

    }

    @Override
    public void onResume() {
        // Assigned before super.onResume(), so the value is in place when the base class's resume
        // runs.
        mFireBaseEvent = getActivity().getString(R.string.event_member_main);
        super.onResume();

        // Created lazily on the first resume, when a context is available, and reused for this
        // fragment instance.
        if (announcementManager == null) {
            announcementManager = new AnnouncementManager(requireContext(), getChildFragmentManager(), images, "settingTab", "202605-TABBAR改版");
        }
        announcementManager.checkAndShow();

        getBaseActivity().setTitleText(getActivity().getString(R.string.setting));
        // The title info button reopens the tutorial images on demand through showAnnouncementFor.
        getBaseActivity().setTitleInfo(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnnouncementFor(MemberFragment.this);
            }
        });

        // Layout runs on every resume so changes made on other screens are reflected.
        layoutContentView();
    }



    @Override
    public void onResult(ResultHttpData resultHttpData) {
        // The base class handles every reply first, then this switch acts on the tags it knows.
        super.onResult(resultHttpData);
        int tag = resultHttpData.getTag();

        switch (tag) {
            // On success it shows the reformatted message, then starts the account-info fetch that
            // leads to the VIP-status refresh. IsFailed shows the raw message, and any other code
            // goes through onSwitchVipEnabledTaskFailed.
            case ApiAction.API_TALENT_ACTION_VIPSTATUSSWITCH: {
                // 新的VIP上下架
                dismissProgressView();
                if (resultHttpData.getRtnData() instanceof VipStatusSwitchOutput) {
                    VipStatusSwitchOutput baseOutput = (VipStatusSwitchOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        showTipDialog(beautifyTheMessage(baseOutput.getMsg()));
                        requestAccountInfoAfterVipSwitch();
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        getBaseActivity().showDialog(
                                getBaseActivity().getString(R.string.dialog_title_tip),
                                baseOutput.getMsg(),
                                getBaseActivity().getString(R.string.btn_ok), null
                        );
                    } else {
                        onSwitchVipEnabledTaskFailed(baseOutput.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    // Null data passes the server's return code on; data of an unexpected type is
                    // reported as IsDataError.
                    int errorCode = (resultHttpData.getRtnData() == null)
                            ? resultHttpData.getRtnCode()
                            : ApiResultCode.IsDataError;
                    onSwitchVipEnabledTaskFailed("", errorCode, resultHttpData.getAction());
                }
            }
            break;
            // Each reason becomes a QaOptionData, and textArea equal to 1 marks it as needing a
            // caption. An empty list sets nothing and opens no screen.
            case ApiAction.API_TALENT_ACTION_GETVIPCLOSEREASON: { //VIP關閉原因
                dismissProgressView();
                if (resultHttpData.getRtnData() instanceof VIPCloseReasonOutput) {
                    VIPCloseReasonOutput vipCloseReasonOutput = (VIPCloseReasonOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {

                        ArrayList<QaOptionData> optionArraylist = new ArrayList<>();

                        if (vipCloseReasonOutput.getReasonList().size() > 0) {

                            for (ReasonData reason : vipCloseReasonOutput.getReasonList()) {
                                QaOptionData qaOptionData = new QaOptionData(reason.getReasonNo(), reason.getReason());
                                if (reason.getTextArea() == 1) {
                                    qaOptionData.setNeedCaption(true);
                                }
                                optionArraylist.add(qaOptionData);
                            }
                            // Options and listener are stored on the shared view model before
                            // navigation, so they are in place when the QA screen is opened.
                            vipCloseQAViewModel.setOptionArraylist(optionArraylist);
                            vipCloseQAViewModel.setButtonStatusClickListener(new ButtonStatusClickListener() {
                                @Override
                                public void btnOK(boolean createOrUpdate, int reasonNo, @NotNull String reason) {
                                    showProgressView(true);
                                    VipStateSwitchPost vipStateSwitchPost = new VipStateSwitchPost();
                                    vipStateSwitchPost.setReasonNo(reasonNo);
                                    vipStateSwitchPost.setReason(reason);
                                    vipStateSwitchPost.setVipOpened(0);
                                    ApiManager.getInstance().switchVipEnabledStatus2025(ApiAction.API_TALENT_ACTION_VIPSTATUSSWITCH, vipStateSwitchPost, SharedPreferencesManager.getGuid(getContext()), MemberFragment.this);
                                }
                                @Override
                                public void btnCancel() {
                                }
                            });
                            gotoNextPage(R.id.vipCloseQaFragment);
                        }
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(vipCloseReasonOutput.getMsg());
                    } else {
                        showTipDialog(vipCloseReasonOutput.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    int errorCode = (resultHttpData.getRtnData() == null)
                            ? resultHttpData.getRtnCode()
                            : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, resultHttpData.getAction());
                }
            }
            break;
            case ApiAction.API_TALENT_ACTION_GET_VIP_STATUS: { //VipStatus狀態
                dismissProgressView();
                // Only a success carrying VipStatusOutput is saved. Any other reply just dismisses
                // progress and leaves the cached status and screen unchanged.
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess
                        && resultHttpData.getRtnData() instanceof VipStatusOutput) {
                    VipStatusOutput tmpRtnData = (VipStatusOutput) resultHttpData.getRtnData();
                    SharedPreferencesManager.saveMemberVipStatus(getContext(), tmpRtnData);
                    setpublishdateAndNextDate();
                    // The shared view model is notified after the redraw, with the same object
                    // that was saved.
                    sharedViewModel.notifyVipStatusChangedFromMember(tmpRtnData);
                }
            }
            break;

            case ApiAction.API_TALENT_ACTION_GET_ACCOUNT_INFO: {
                // The flag is copied and cleared first, so every outcome below consumes it exactly
                // once.
                boolean shouldRefreshVipStatusAfterAccountInfo = refreshVipStatusAfterAccountInfo;
                refreshVipStatusAfterAccountInfo = false;

                // IsNeedLogout returns before the chained VIP refresh, so no status request
                // follows a logout reply.
                if (resultHttpData.getRtnCode() == ApiResultCode.IsNeedLogout) {
                    dismissProgressView();
                    return;
                }

                if (AccountInfoOutput.class.isInstance(resultHttpData.getRtnData())) {
                    AccountInfoOutput accountInfoOutput = (AccountInfoOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        dismissProgressView();
                        saveAccountInfoData(accountInfoOutput);
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        dismissProgressView();
                        showTipDialog(accountInfoOutput.getMsg());
                    } else {
                        dismissProgressView();
                        showTipDialog(getBaseActivity().getString(R.string.connect_fail), resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    dismissProgressView();
                    int errorCode = (resultHttpData.getRtnData() == null)
                            ? resultHttpData.getRtnCode()
                            : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, resultHttpData.getAction());
                }

                // The VIP refresh follows every other outcome, whether the account fetch
                // succeeded, failed or returned unexpected data.
                if (shouldRefreshVipStatusAfterAccountInfo) {
                    requestVipStatus();
                }
            }
            break;

            default:
                break;
        }
    }

}
//endregion
