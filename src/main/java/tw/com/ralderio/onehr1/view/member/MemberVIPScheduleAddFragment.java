/*
 * Collects the settings for a new VIP schedule into one shared VipSchedulePost and sends it
 * through ApiManager. The settings are a start date, an optional end date with repeat weekdays, a
 * run time, a permission option and a send-mail switch. A general mode uses only the start date,
 * while a weekly mode adds an end date and weekday picks, and switching modes resets the form.
 * Submitting runs in order: submit checks the weekday picks, fetches the VIP status first if none
 * is cached (its result arrives in onResult), then checkCanRequestAddSchedule applies the
 * permission guards and checkNetState fills the remaining fields and sends the request. onResume
 * decides each time whether the bottom button submits or the page is shown greyed out with its
 * inputs detached.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.VipSchedulePost;
import com.lorderel.api.data.TalentPost.VipStatusOutput;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.pickertime.DateBottomSheetFragment;
import tw.com.ralderio.onehr1.custom.pickertime.TimePickerBottomSheetFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.utils.AuthorityUtils;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.Utilskt;
import tw.com.ralderio.onehr1.utils.VipPermissions;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager;
import tw.com.ralderio.onehr1.view.home.HomeItemClickListener;
import tw.com.ralderio.onehr1.view.recruit.JobFilterBottomSheetFragment;
import tw.com.ralderio.onehr1.view.recruit.OptionListItem;
import tw.com.ralderio.onehr1.view.sendmail.MailTypeOptionAdapter;
import tw.com.ralderio.onehr1.view.sendmail.MailTypeOptionView;

/**
 * 新增 VIP 排程
 */

public class MemberVIPScheduleAddFragment extends AppBaseFragment {

    /**
     * Inflated only once and reused when onCreateView runs again, but initView still runs on every
     * call and rebinds views, listeners and defaults.
     */
    private View view;
    private RecyclerView recyclerView;
    private MailTypeOptionAdapter adapter;
    /**
     * Seven weekday options shared with the adapter. Their selected flags are the only record of
     * the weekly picks and are read by checkPostEmpty and checkNetState.
     */
    private ArrayList<MailTypeOptionView> itemViewArrayList = new ArrayList<>();
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvSelectTime;
    private TextView tvVIPPerm;
    private SwitchNew swSendMail;
    private View modeGeneral;
    private View modeWeek;
    private LinearLayout layoutWeekRepeact;
    private View dividerEnddate;
    private TextView tvGeneralMode;
    private TextView tvWeekMode;
    private View llendDateView;

    // 0: 一般模式, 1: 每周模式
    private int VIPScheduleMode = 0;
    /**
     * The request being built. The pickers, the mode tabs and setPostTime write into it, and
     * checkNetState sends it as it stands.
     */
    private VipSchedulePost post = new VipSchedulePost();

    /**
     * Key of the chosen permission option. It starts at 1, the only value isEnablePermission
     * treats as enabled, and checkNetState copies it into the request.
     */
    private Integer publishSelectNum = 1;

    /**
     * Both menu entries open the same list screen and differ only in bundle_actiontype: 1 for
     * executed schedules, 0 for ones still waiting.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_vipschedule_record, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            Bundle bundle = new Bundle();
            int id = menuItem.getItemId();
            if (id == R.id.menu_schedule_hasbeenexecuted) {
                bundle.putInt("bundle_actiontype", 1);
                gotoNextPage(R.id.memberVipScheduleListFragment, bundle);
                return true;
            } else if (id == R.id.menu_schedule_waitexecuted) {
                bundle.putInt("bundle_actiontype", 0);
                gotoNextPage(R.id.memberVipScheduleListFragment, bundle);
                return true;
            }
            // Any other item returns false, so the selection is left for other handlers.
            return false;
        }

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_schedule_add, container, false);
        }
        // Runs even when the cached view is reused, so the start date and run time are reset to
        // their defaults each time.
        initView();
        return view;
    }

    /**
     * Weekdays are shown Monday first, but their type IDs run Monday 2 through Saturday 7 and
     * Sunday 1. This is the same numbering as java.util.Calendar's day-of-week constants. The IDs,
     * not list positions, go into weekPick. The list is cleared first so that repeated initView
     * calls do not append a second set of seven.
     */
    private void weekSet() {
        itemViewArrayList.clear();
        itemViewArrayList.add(new MailTypeOptionView(getBaseActivity().getString(R.string.week_monday), 2));
        itemViewArrayList.add(new MailTypeOptionView(getBaseActivity().getString(R.string.week_tuesday), 3));
        itemViewArrayList.add(new MailTypeOptionView(getBaseActivity().getString(R.string.week_wednesday), 4));
        itemViewArrayList.add(new MailTypeOptionView(getBaseActivity().getString(R.string.week_thursday), 5));
        itemViewArrayList.add(new MailTypeOptionView(getBaseActivity().getString(R.string.week_friday), 6));
        itemViewArrayList.add(new MailTypeOptionView(getBaseActivity().getString(R.string.week_saturday), 7));
        itemViewArrayList.add(new MailTypeOptionView(getBaseActivity().getString(R.string.week_sunday), 1));
    }

    /**
     * Binds every input to the shared post. It sets the start date to today and the run time to
     * the next ten-minute mark. Only when the mode is 0 does it hide the end-date and weekday rows
     * here. With mode 1 those rows keep their layout visibility.
     */
    private void initView() {
        weekSet();
        // The date text is the slash-separated year/month/day form that the picker listeners split
        // on "/" to pre-select a date.
        post.setRunDateForm(Utils.getCalendarNowforDays());

        titleSet(view, R.id.item_titlestartdate, getBaseActivity().getString(R.string.status_date), false);
        titleSet(view, R.id.item_titleenddate, getBaseActivity().getString(R.string.startup_end_date), false);
        titleSet(view, R.id.item_titletime, getBaseActivity().getString(R.string.time), false);

        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvStartDate.setText(post.getRunDateForm());

        tvEndDate = view.findViewById(R.id.tv_end_date);
        tvEndDate.setText(post.getRunDateTo());

        tvSelectTime = view.findViewById(R.id.tv_select_time);

        recyclerView = view.findViewById(R.id.weekoptionlayout);
        tvVIPPerm = view.findViewById(R.id.tv_vip_perm);
        swSendMail = view.findViewById(R.id.switch_sendmail);

        modeGeneral = view.findViewById(R.id.layout_generalmode);
        modeWeek = view.findViewById(R.id.layout_weekmode);

        dividerEnddate = view.findViewById(R.id.divider_enddate);
        layoutWeekRepeact = view.findViewById(R.id.layout_week_repeact);

        tvGeneralMode = view.findViewById(R.id.tab_general_title);
        tvWeekMode = view.findViewById(R.id.tab_week_title);

        modeGeneral.setOnClickListener(modeOnclickListener);
        modeWeek.setOnClickListener(modeOnclickListener);
        // The permission label shares the tab listener, which branches on the clicked view's id.
        tvVIPPerm.setOnClickListener(modeOnclickListener);

        tvGeneralMode.setText(getBaseActivity().getString(R.string.add_normal_schedule));
        tvWeekMode.setText(getBaseActivity().getString(R.string.add_schedule_week));

        adapter = new MailTypeOptionAdapter(getContext(), itemViewArrayList);

        // Two columns with seven items give four rows, the last one holding only Sunday. Scrolling
        // is turned off so the grid sits inside the page.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getContext(), 2, false);
        // 禁止 RecyclerView 滑動
        gridLayoutManager.setScrollEnabled(false);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A tap flips the selected flag on the model item and redraws the whole list. Any number
        // of weekdays may be selected.
        recyclerView.addOnItemTouchListener(new HomeItemClickListener(getContext(), recyclerView, new HomeItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // 取得點選的項目
                MailTypeOptionView mailTypeOptionView = itemViewArrayList.get(position);

                // 反轉選擇狀態
                mailTypeOptionView.setSelected(!mailTypeOptionView.isSelected());

                // 通知適配器更新
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        View llStartDateView = view.findViewById(R.id.layout_start_date);

        // 啟動時間日期區間選擇器
        llStartDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DateBottomSheetFragment bottomSheetDialogFragment = new DateBottomSheetFragment();
                // The picker takes a month one lower than the text shows, so a text month of 1 is
                // passed as 0. An empty start date opens the picker with no pre-selection.
                if (!post.getRunDateForm().isEmpty()) {
                    String date = post.getRunDateForm();
                    String[] dateArray = date.split("\\/");
                    // Text that does not split into exactly three parts is skipped. A part that is
                    // not a number makes Integer.valueOf throw NumberFormatException.
                    if (dateArray.length == 3) {
                        // 到時候打開選擇器的時候,帶入原來選擇的日期作為預選日期顯示在UI介面上
                        bottomSheetDialogFragment.setSelectDate(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]) - 1, Integer.valueOf(dateArray[2]));
                    }
                }
                // The listener is attached after show and only matters later, when the user
                // confirms a date.
                bottomSheetDialogFragment.show(getFragmentManager(), "MyBottomSheetDialogFragment");

                bottomSheetDialogFragment.setOnDialogButtonFragmentListener(new DateBottomSheetFragment.OnDialogButtonFragmentListener() {
                    @Override
                    public void onSelectDialog(String str) {
                        // The picker's string is stored unchanged, so the next opening parses it
                        // with the same "/" split.
                        post.setRunDateForm(str);
                        tvStartDate.setText(str);
                    }
                });
            }
        });

        llendDateView = view.findViewById(R.id.layout_end_date);

        llendDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DateBottomSheetFragment bottomSheetDialogFragment = new DateBottomSheetFragment();
                if (!post.getRunDateForm().isEmpty()) {
                    // Pre-selects from the current end date, using the same year/month/day split
                    // and month offset as the start picker.
                    String date = post.getRunDateTo();
                    String[] dateArray = date.split("\\/");
                    if (dateArray.length == 3) {
                        // 到時候打開選擇器的時候,帶入原來選擇的日期作為預選日期顯示在UI介面上
                        bottomSheetDialogFragment.setSelectDate(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]) - 1, Integer.valueOf(dateArray[2]));
                    }
                }

                bottomSheetDialogFragment.show(getFragmentManager(), "MyBottomSheetDialogFragment");
                bottomSheetDialogFragment.setOnDialogButtonFragmentListener(new DateBottomSheetFragment.OnDialogButtonFragmentListener() {
                    @Override
                    public void onSelectDialog(String str) {
                        // Only the request and label change. No check compares the end date with
                        // the start date.
                        post.setRunDateTo(str);
                        tvEndDate.setText(str);
                    }
                });
            }
        });

        // The time picker starts from the time already in the post and writes the choice back
        // through setPostTime.
        View llExecuteTimeView = view.findViewById(R.id.layout_time);

        // 時間選擇器
        llExecuteTimeView.setOnClickListener(v -> {
            int startHour = post.getRunHour();
            int startMinute = post.getRunMin();
            // 把分鐘調整為5的倍數
            startMinute = (startMinute / 5) * 5;

            TimePickerBottomSheetFragment timePickerBottomSheetFragment = new TimePickerBottomSheetFragment(startHour, startMinute,
                    (selectedHour, selectedMinute) -> {
                        setPostTime(selectedHour, selectedMinute);
                        return Unit.INSTANCE;
                    });

            timePickerBottomSheetFragment.show(getFragmentManager(), "TimePickerBottomSheet");
        });

        // 預設執行時間為下一個整十分鐘 (600000 毫秒 = 10 分鐘)
        long curr = System.currentTimeMillis() / 600000L;
        Date date = new Date((curr) * 600000L + 600000L);
        setPostTime(date.getHours(), date.getMinutes());
        if (VIPScheduleMode == 0) {
            llendDateView.setVisibility(View.GONE);
            dividerEnddate.setVisibility(View.GONE);
            layoutWeekRepeact.setVisibility(View.GONE);
        }

    }

    /**
     * Tapping either tab, even the one already active, resets the form through setTabBarClicked.
     * The permission label opens a picker instead.
     */
    private View.OnClickListener modeOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.layout_generalmode) {
                VIPScheduleMode = 0;
                setTabBarClicked(VIPScheduleMode);

            } else if (id == R.id.layout_weekmode) {
                VIPScheduleMode = 1;
                setTabBarClicked(VIPScheduleMode);

            } else if (id == R.id.tv_vip_perm) {

                // The option list is parsed from a JSON string resource on every tap. Each item
                // carries a numeric key and a display text.
                Gson gson = new Gson();
                ArrayList<OptionListItem> list = gson.fromJson(getBaseActivity().getString(R.string.gson_member_publish_data), new TypeToken<List<OptionListItem>>() {
                }.getType());

                JobFilterBottomSheetFragment bottomSheetDialogFragment = new JobFilterBottomSheetFragment();
                bottomSheetDialogFragment.setTextTitle(getBaseActivity().getString(R.string.show_perm));
                bottomSheetDialogFragment.setOptionList(list);
                // Pre-selects the current option by key, so the sheet opens on the last choice.
                bottomSheetDialogFragment.setSelectedOptionId(publishSelectNum);
                // The callback value is stored as publishSelectNum and then matched against item
                // keys, so it is treated as a key. If no key matches, the number still changes but
                // the label keeps its old text.
                bottomSheetDialogFragment.setClickListener(position -> {
                    publishSelectNum = position;
                    String selectIndexToText = "";
                    for (int i = 0; i < list.size(); i++) {
                        OptionListItem optionListItem = list.get(i);
                        if (optionListItem.getItemKey() == publishSelectNum) {
                            selectIndexToText = optionListItem.getItemValue();
                            break;
                        }
                    }
                    if (!selectIndexToText.isEmpty()) {
                        tvVIPPerm.setText(selectIndexToText);
                    }
                });
                if (getFragmentManager() != null) {
                    bottomSheetDialogFragment.show(getFragmentManager(), "MyBottomSheetDialogFragment");
                }
            }
        }
    };

    /**
     * Shows the progress view and asks for the VIP status. The reply comes back through onResult
     * under the GET_VIP_STATUS tag, which continues the submit chain.
     */
    private void requestVipStatusTask() {
        showProgressView(true);
        String strGuid = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().getVipStatusOutput(ApiAction.API_TALENT_ACTION_GET_VIP_STATUS, strGuid, this);
    }

    private boolean isEnablePermission() {
        if (publishSelectNum == 1) {
            return true;
        }
        return false;
    }

    /**
     * Both guards apply only when the permission option is not 1. The first blocks a start date on
     * the same day as the status's published date. The second blocks the request when
     * AuthorityUtils reports the retention date as expired. Either one shows a tip dialog and
     * stops. Without a context the guards are skipped and the request proceeds. Without a cached
     * status the method returns and nothing is sent.
     */
    private void checkCanRequestAddSchedule() {
        if (getContext() != null) {
            VipStatusOutput vipStatus = SharedPreferencesManager.getMemberVipStatus(getContext());
            if (null == vipStatus) {
                return;
            }

            String deadLineDate = vipStatus.getPublishedDate();
            // 現在沒有開啟權限 且頂置期與發佈日同天
            if (!isEnablePermission() && AuthorityUtils.isSelectedDateSameDeadLineDay(getBaseActivity(),
                    deadLineDate, post.getRunDateForm())) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.can_not_close_permission_1), getActivity().getString(R.string.confirm), null);
                // Dismisses the progress view that requestVipStatusTask may have shown earlier in
                // the chain.
                dismissProgressView();
                return;
            }

            deadLineDate = vipStatus.getRetentionDate();
            // 現在沒有開啟權限 且頂置期已過期
            boolean isExpired = AuthorityUtils.isPauseLeftDateExpire(getBaseActivity(), deadLineDate);
            if (!isEnablePermission() && isExpired) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.can_not_close_permission_2), getActivity().getString(R.string.confirm), null);
                dismissProgressView();
                return;
            }
        }

        checkNetState();
    }

    /**
     * Fills the request fields that depend on the current UI state and sends it when a connection
     * is present. Otherwise it hides progress and shows a no-network dialog.
     */
    private void checkNetState() {
        if (ServiceUtils.isConnect(getBaseActivity())) {
            post.setEnabled(publishSelectNum);
            // The switch is sent as 1 when on and 0 when off.
            post.setSendMail(swSendMail.isChecked() ? 1 : 0);

            String strGuid = SharedPreferencesManager.getGuid(getContext());
            // Cleared first so that general mode always sends an empty weekday string.
            post.setWeekPick("");

            // 每周模式:選择周重複,將勾选的星期组成字符串
            if (VIPScheduleMode == 1) {
                // IDs are joined in list order, not numeric order. Monday, Wednesday and Sunday
                // selected gives "2,4,1". With nothing selected the string would be empty, but
                // checkPostEmpty stops that case before this point.
                StringBuilder weekPickStringBuilder = new StringBuilder();
                for (MailTypeOptionView mailTypeOptionView : itemViewArrayList) {
                    if (mailTypeOptionView.isSelected()) {
                        if (weekPickStringBuilder.length() > 0) {
                            weekPickStringBuilder.append(",");
                        }
                        weekPickStringBuilder.append(mailTypeOptionView.getTypeID());
                    }
                }
                post.setWeekPick(weekPickStringBuilder.toString());
            }
            // The reply arrives in onResult under the SET_VIP_SCHEDULE tag.
            ApiManager.getInstance().setVipSchedule(ApiAction.API_TALENT_ACTION_SET_VIP_SCHEDULE, post, strGuid, this);
        } else {
            dismissProgressView();
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.toast_no_network_connection_so_adding_failed), getActivity().getString(R.string.confirm), null);
        }

    }

    /**
     * Resets the permission option, the mail switch, the start date, the weekday picks and the run
     * time for both modes. It then styles the tabs and shows or hides the end-date and weekday
     * rows. General mode clears runDateTo to an empty string. Weekly mode sets it to today.
     */
    private void setTabBarClicked(int selectedMode) {
        resetVIPPermText();
        swSendMail.setChecked(false);
        post.setRunDateForm(Utils.getCalendarNowforDays());
        tvStartDate.setText(post.getRunDateForm());
        // 執行方式變更:把各模式需清空的資料清空掉
        post.setWeekPick("");
        for (MailTypeOptionView mailTypeOptionView : itemViewArrayList) {
            mailTypeOptionView.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        long curr = System.currentTimeMillis() / 600000L;
        Date date = new Date((curr) * 600000L + 600000L);
        setPostTime(date.getHours(), date.getMinutes());

        if (selectedMode == 0) {
            modeGeneral.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_searchbar_title_background));
            modeWeek.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
            post.setRunDateTo("");
            titleSet(view, R.id.item_titlestartdate, getBaseActivity().getString(R.string.status_date), false);
            llendDateView.setVisibility(View.GONE);
            dividerEnddate.setVisibility(View.GONE);
            layoutWeekRepeact.setVisibility(View.GONE);
        } else {
            modeGeneral.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
            modeWeek.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_searchbar_title_background));
            post.setRunDateTo(Utils.getCalendarNowforDays());
            titleSet(view, R.id.item_titlestartdate, getBaseActivity().getString(R.string.startup_start_date), false);
            llendDateView.setVisibility(View.VISIBLE);
            dividerEnddate.setVisibility(View.VISIBLE);
            layoutWeekRepeact.setVisibility(View.VISIBLE);
        }
        // Run last so the label shows whichever end date the branch above just set, including an
        // empty one.
        tvEndDate.setText(post.getRunDateTo());
    }

    /**
     * Stores the hour and minute in the request and shows them as text. The values are used as
     * given, with no range check.
     */
    private void setPostTime(int hour, int minute) {
        post.setRunHour(hour);
        post.setRunMin(minute);
        String strMinute = "";
        // 時間顯示格式固定
        strMinute = hour + ":";
        // Minutes below ten are padded to two digits. (9, 0) shows "9:00" and (14, 30) shows
        // "14:30". The hour is never padded.
        if (minute < 10) {
            strMinute += "0" + minute;
        } else {
            strMinute += minute;
        }
        tvSelectTime.setText(strMinute);
    }

    /**
     * Only sets the field, with no change to the UI. Called before the view is built, it decides
     * whether initView hides the end-date and weekday rows.
     */
    public void setVIPScheduleMode(int mode) {
        VIPScheduleMode = mode;
    }

    /**
     * The label and publishSelectNum are reset together so the shown text and the sent value agree
     * on option 1.
     */
    private void resetVIPPermText() {
        tvVIPPerm.setText(getBaseActivity().getString(R.string.open_permissions));
        publishSelectNum = 1;
    }


    /**
     * Puts the page in a read-only state. It shows a tip, greys the titles and values, and
     * disables the mail switch. It removes the click listeners from the permission label, start
     * date, time row and both tabs. The bottom button gets a no-op action and a grey bar.
     */
    private void checkPermforShowNewSchedulePage() {
        View view1 = view.findViewById(R.id.layout_start_date);
        View view2 = view.findViewById(R.id.layout_time);
        Utilskt.INSTANCE.showTipDialog(getChildFragmentManager(), getBaseActivity().getString(R.string.no_perm_set_vip_schedule));
        TextView sendMailTitle = view.findViewById(R.id.tv_title_send_email);
        sendMailTitle.setTextColor(getBaseActivity().getResources().getColor(R.color.Grey_400_Tertiary));
        TextView showPermTitle = view.findViewById(R.id.tv_title_show_perm);
        showPermTitle.setTextColor(getBaseActivity().getResources().getColor(R.color.Grey_400_Tertiary));
        titleColorSet(view, R.id.item_titlestartdate, R.color.Grey_400_Tertiary);
        titleColorSet(view, R.id.item_titletime, R.color.Grey_400_Tertiary);
        tvStartDate.setTextColor(getBaseActivity().getResources().getColor(R.color.Grey_400_Tertiary));
        tvSelectTime.setTextColor(getBaseActivity().getResources().getColor(R.color.Grey_400_Tertiary));
        // Forces the permission option back to 1 so the greyed label shows the default.
        resetVIPPermText();
        tvVIPPerm.setTextColor(getBaseActivity().getResources().getColor(R.color.Grey_400_Tertiary));
        swSendMail.setEnabled(false);
        tvVIPPerm.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        modeGeneral.setOnClickListener(null);
        modeWeek.setOnClickListener(null);

        BaseActivity baseActivity = getBaseActivity();
        //底部套按鈕外觀
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.btn_confirm), v -> {
        });
        baseActivity.setBottomBarColor(getBaseActivity().getResources().getColor(R.color.bottombar_gray));
    }

    /**
     * Checks run in order: local weekday validation, then the context, then the VIP status. A
     * cached status goes straight to the permission guards. A missing one is fetched first and the
     * chain resumes in onResult.
     */
    private void submit() {
        if (checkPostEmpty()) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        // 沒有 VipStatus 需要拿資料
        if (null == SharedPreferencesManager.getMemberVipStatus(getContext())) {
            requestVipStatusTask();
        } else {
            checkCanRequestAddSchedule();
        }
    }

    // 檢查星期重複 若沒有選東西則提示
    private boolean checkPostEmpty() {
        // Returns true to mean "stop". In general mode it always returns false. In weekly mode it
        // returns true, after showing a prompt, when no weekday is selected.
        if (VIPScheduleMode == 1) {
            // 檢查是否至少選擇了一個星期幾
            boolean isAnyWeekSelected = false;
            for (MailTypeOptionView view : itemViewArrayList) {
                if (view.isSelected()) {
                    isAnyWeekSelected = true;
                    break;
                }
            }
            if (!isAnyWeekSelected) {
                getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip), getBaseActivity().getString(R.string.choose_week_select), getActivity().getString(R.string.confirm), null);
                return true;
            }
        }
        return false;
    }

    /**
     * Both tags follow the same pattern. First the payload type is checked. On success the flow
     * continues, IsFailed shows the server message, and any other code shows a coded dialog except
     * IsNeedLogout, which gets no dialog here.
     */
    @Override
    public void onResult(ResultHttpData info) {
        super.onResult(info);

        switch (info.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_VIP_STATUS:
                if (!VipStatusOutput.class.isInstance(info.getRtnData())) {
                    dismissProgressView();
                    // A null payload reports the return code itself. A payload of the wrong type
                    // reports IsDataError instead.
                    int code = info.getRtnData() == null ? info.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", code, info.getAction());
                    return;
                }

                VipStatusOutput VipStatusOutput = (VipStatusOutput) info.getRtnData();

                if (info.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (getContext() != null) {
                        // Caching the status lets the next submit skip the fetch.
                        SharedPreferencesManager.saveMemberVipStatus(getContext(), VipStatusOutput);
                    }
                    // The progress view stays visible while the chain continues into the
                    // permission guards and the send.
                    checkCanRequestAddSchedule();
                } else if (info.getRtnCode() == ApiResultCode.IsFailed) {
                    dismissProgressView();
                    showTipDialog(VipStatusOutput.getMsg());
                } else {
                    dismissProgressView();
                    if (info.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(VipStatusOutput.getMsg(), info.getRtnCode(), info.getAction());
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_SET_VIP_SCHEDULE:
                if (!BaseOutput.class.isInstance(info.getRtnData())) {
                    dismissProgressView();
                    int code = info.getRtnData() == null ? info.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", code, info.getAction());
                    return;
                }

                BaseOutput outputData = (BaseOutput) info.getRtnData();
                if (info.getRtnCode() == ApiResultCode.IsSuccess) {
                    dismissProgressView();
                    // The form is reset only when the dialog button is pressed, and the current
                    // mode is kept. Weekly mode also gets its end date reset to today and its
                    // weekday picks cleared. In general mode runDateTo is left as it was.
                    showTipDialog(outputData.getMsg(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // 重設開始日期
                            post.setRunDateForm(Utils.getCalendarNowforDays());
                            tvStartDate.setText(post.getRunDateForm());
                            // 每周模式需清空
                            if (VIPScheduleMode == 1) {
                                post.setRunDateTo(Utils.getCalendarNowforDays());
                                tvEndDate.setText(post.getRunDateTo());
                                // 每周模式:选择周重复,将勾选的星期设为false
                                for (MailTypeOptionView mailTypeOptionView : itemViewArrayList) {
                                    mailTypeOptionView.setSelected(false);
                                }
                                adapter.notifyDataSetChanged();

                            }
                            resetVIPPermText();
                            swSendMail.setChecked(false);
                            // 重設為預設執行時間
                            long curr = System.currentTimeMillis() / 600000L;
                            Date date = new Date((curr) * 600000L + 600000L);
                            setPostTime(date.getHours(), date.getMinutes());
                        }
                    });
                } else if (info.getRtnCode() == ApiResultCode.IsFailed) {
                    dismissProgressView();
                    showTipDialog(outputData.getMsg());
                } else {
                    dismissProgressView();
                    if (info.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(outputData.getMsg(), info.getRtnCode(), info.getAction());
                    }
                }
                break;
        }

    }



    /**
     * The menu is tied to the view lifecycle at RESUMED, so its items show only while this page is
     * resumed and are removed together with the view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

    }

    /**
     * The permission check runs on every resume. Submitting requires both that
     * HROnePermissionsManager does not report isCanNotModify and that VipPermissions allows the
     * stored VIP status. Otherwise the page is greyed out.
     */
    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(true);
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.member_ad_setting));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));

        boolean isNoSeniorStaff = HROnePermissionsManager.getInstance().isCanNotModify();
        boolean canSetVIPSchedule = !isNoSeniorStaff
                && VipPermissions.VIPScheduleCanSetPerm(VipPermissions.getVipStatus(getContext()));
        if (!canSetVIPSchedule) {
            checkPermforShowNewSchedulePage();
        } else {
            BaseActivity baseActivity = getBaseActivity();
            //底部套按鈕外觀
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.btn_confirm), v -> submit());
            baseActivity.setBottomBarColor(getResources().getColor(R.color.primary));
        }
        // The bottom bar is shown in both cases, with either a working or a no-op button.
        getBaseActivity().showBottomBar(true);
    }

}
