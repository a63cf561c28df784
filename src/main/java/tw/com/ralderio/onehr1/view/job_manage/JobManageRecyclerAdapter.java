package tw.com.ralderio.onehr1.view.job_manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.QuestData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EmpADScheduleOutput;
import com.lorderel.api.data.TalentPost.EmpADSchedulePost;
import com.lorderel.api.data.TalentPost.EmpBatchPost;
import com.lorderel.api.data.TalentPost.EmpCloseQuestOutput;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.GroupListItem;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.TalentBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.BaseMordLoadingAdapter;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ShareHelper;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utilskt;
import tw.com.ralderio.onehr1.view.company.ButtonStatusClickListener;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.QaOptionData;

public class JobManageRecyclerAdapter extends BaseMordLoadingAdapter {

    private static final String PAYLOAD_SELECTION = "payload_selection";

    private ArrayList<EmpInfo> empInfoList = new ArrayList<>();

    private final Map<Integer, GroupLayoutCache> groupLayoutCache = new HashMap<>();

    private final Context context;
    private final BaseActivity baseActivity;
    private final OnJobCountChangedListener jobCountChangedListener;

    /**
     * 目前 Fragment 參照（用於將 Dialog 放在 Fragment 上）
     */
    private final TalentBaseFragment talentBaseFragment;


    public JobManageRecyclerAdapter(ArrayList<EmpInfo> empInfos, BaseActivity activity, OnJobManageClickListener mItemClickListener, OnJobCountChangedListener jobCountChangedListener, TalentBaseFragment talentBaseFragment) {
        inflater = LayoutInflater.from(activity);

        this.empInfoList = (empInfos == null) ? new ArrayList<>() : empInfos;
        this.context = activity;
        this.baseActivity = activity;
        this.mItemClickListener = mItemClickListener;
        this.jobCountChangedListener = jobCountChangedListener;
        this.talentBaseFragment = talentBaseFragment;
    }

    private static class GroupLayoutCache {
        private final String groupSignature;
        private final int firstLineCount;

        private GroupLayoutCache(String groupSignature, int firstLineCount) {
            this.groupSignature = groupSignature;
            this.firstLineCount = firstLineCount;
        }
    }

    public void setMultipleSelectMode(boolean multipleSelectMode) {
        this.multipleSelectMode = multipleSelectMode;
    }

    public interface OnJobCountChangedListener {
        void onJobCountChanged(int changeType, int tabIndex, boolean animate);
    }

    public ArrayList<EmpInfo> getEmpInfoList() {
        return empInfoList;
    }

    @Override
    protected int getRealItemCount() {
        return (empInfoList == null) ? 0 : empInfoList.size();
    }

    public void setEmpInfoList(ArrayList<EmpInfo> empInfos) {
        this.empInfoList = (empInfos == null) ? new ArrayList<>() : empInfos;
    }

    public void notifySelectionChanged() {
        if (getRealItemCount() > 0) {
            notifyItemRangeChanged(0, getRealItemCount(), PAYLOAD_SELECTION);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(inflater.inflate(R.layout.job_manage_recycler_adapter_new, parent, false));
        } else {
            return getLoadingViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            loadingHolderHandle(holder);
            return;
        }
        ViewHolder vh = (ViewHolder) holder;

        final EmpInfo empInfo = getEmpInfo(position);

        vh.boundEmpInfo = empInfo;
        vh.boundEmpNo = empInfo.getENo();

        // region mapping
        vh.jobNameTextView.setText(empInfo.getPosition());
        vh.roleLocationTextView.setText(empInfo.geteRole() + "  /  " + empInfo.getWorkCity());
        final int Confirm = empInfo.getConfirm();

        boolean isConfirmed = Confirm == empInfo.geteRoleVal();

        /* ===== 組別 group ===== */
        bindGroupTags(vh, empInfo);
        /* ===== 組別 group e ===== */

        int canUpdate = empInfo.getCanUpdate();
        vh.jobBtnUpdate.setText(context.getString(R.string.adapter_update));

        if (canUpdate == 0) {
            vh.jobBtnUpdate.setTextColor(ContextCompat.getColor(context, R.color.disabled_text));
            vh.jobBtnUpdate.setClickable(false);
        } else {
            vh.jobBtnUpdate.setTextColor(ContextCompat.getColor(context, R.color.Grey_600_Secondary));
            vh.jobBtnUpdate.setClickable(true);
        }
        if (isConfirmed) {
            vh.jobBtnPreview.setTextColor(ContextCompat.getColor(context, R.color.Grey_600_Secondary));
            vh.jobBtnPreview.setClickable(true);
        } else {
            vh.jobBtnPreview.setTextColor(ContextCompat.getColor(context, R.color.disabled_text));
            vh.jobBtnPreview.setClickable(false);
        }
        if (Confirm != 0 && !isConfirmed) {
            vh.jobBtnCopy.setTextColor(ContextCompat.getColor(context, R.color.disabled_text));
            vh.jobBtnCopy.setClickable(false);
        } else {
            vh.jobBtnCopy.setTextColor(ContextCompat.getColor(context, R.color.Grey_600_Secondary));
            vh.jobBtnCopy.setClickable(true);
        }

        boolean isOpened = empInfo.getOpened() == 1;

        boolean canEditJob = canEditOrCopyJob();
        boolean canEditOrCopyThisJob = isOpened && canEditJob;
        boolean canDeleteJob = canDeleteJob();

        vh.isBindingSwitch = true;
        vh.jobManageswitch.setChecked(isOpened);
        vh.isBindingSwitch = false;


        if (Confirm != 0) {
            if (isConfirmed) {
                vh.confirmTextView.setVisibility(View.GONE);
                vh.confirmTextView.setText("");
            } else {
                vh.confirmTextView.setVisibility(View.VISIBLE);
                vh.confirmTextView.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_red));
                vh.confirmTextView.setTextColor(context.getResources().getColor(R.color.btn_text_color));
                vh.confirmTextView.setText(context.getString(R.string.verify_failed));
            }
        } else {
            vh.confirmTextView.setVisibility(View.VISIBLE);
            vh.confirmTextView.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_gray));
            vh.confirmTextView.setTextColor(context.getResources().getColor(R.color.btn_text_color));
            vh.confirmTextView.setText(context.getString(R.string.not_verify));
        }

        vh.lastModifyDateTextView.setText(context.getString(R.string.job_modify_date) + empInfo.getDateChange());
        if (!HROnePermissionsManager.getInstance().isHasJobEffectiveDate()) {
            vh.jobExpireDateTextView.setVisibility(View.INVISIBLE);
        } else {
            vh.jobExpireDateTextView.setVisibility(View.VISIBLE);
        }
        if (empInfo.getOpened() == 1) {
            String deadline = empInfo.getDeadline();
            if (isUnlimitedDeadline(deadline)) {
                vh.jobExpireDateTextView.setText("");
            } else {
                vh.jobExpireDateTextView.setText(context.getString(R.string.job_expire_date) + safeText(deadline));
            }
        } else {
            vh.jobExpireDateTextView.setText(context.getString(R.string.job_close_date) + empInfo.getDateClose());
        }

        if (multipleSelectMode) {
            vh.selectSwitch.setVisibility(View.VISIBLE);
            vh.selectSwitch.setChecked(empInfo.isSelected());

            vh.jobBtnDelete.setVisibility(View.GONE);
            vh.jobBtnCopy.setVisibility(View.GONE);
            vh.jobBtnUpdate.setVisibility(View.GONE);
            vh.jobBtnShare.setVisibility(View.GONE);
            vh.jobBtnPreview.setVisibility(View.GONE);
            vh.jobManageswitch.setVisibility(View.GONE);

        } else {
            vh.jobBtnDelete.setVisibility(canDeleteJob ? View.VISIBLE : View.GONE);
            vh.jobBtnCopy.setVisibility(canEditJob ? View.VISIBLE : View.GONE);
            vh.jobBtnUpdate.setVisibility(canEditOrCopyThisJob ? View.VISIBLE : View.GONE);
            vh.jobBtnShare.setVisibility(isOpened ? View.VISIBLE : View.GONE);
            vh.jobBtnPreview.setVisibility(isOpened ? View.VISIBLE : View.GONE);
            boolean expire = isExpired(empInfo.getDeadline());

            if (empInfo.getOpened() == 0 && empInfo.getConfirm() == 32 && expire) {
                vh.jobManageswitch.setVisibility(View.GONE);
            } else {
                vh.jobManageswitch.setVisibility(View.VISIBLE);
            }

            vh.selectSwitch.setVisibility(View.GONE);
        }

        vh.jobContacter.setText(empInfo.getContact());
        vh.jobPageView.setText(context.getString(R.string.job_pageview) + empInfo.getPageView());
        if (vh.jobBtnUpdate.getVisibility() == View.GONE && vh.jobBtnDelete.getVisibility() == View.GONE && vh.jobBtnShare.getVisibility() == View.GONE && vh.jobBtnCopy.getVisibility() == View.GONE && vh.jobBtnPreview.getVisibility() == View.GONE) {
            vh.jobManagedivier.setVisibility(View.GONE);
        } else {
            vh.jobManagedivier.setVisibility(View.VISIBLE);
        }
        // end region

    }

    private boolean canEditOrCopyJob() {
        return !HROnePermissionsManager.getInstance().isCanNotModify()
                && HROnePermissionsManager.getInstance().isJobCanAddModifyCopy();
    }

    private boolean canOpenCloseJob() {
        return !HROnePermissionsManager.getInstance().isCanNotModify()
                && HROnePermissionsManager.getInstance().isJobCanOpenClose();
    }

    private boolean canDeleteJob() {
        return !HROnePermissionsManager.getInstance().isCanNotModify()
                && HROnePermissionsManager.getInstance().isJobCanDelete();
    }

    private void cancelPendingGroupLayout(ViewHolder holder) {
        if (holder.groupPreDrawListener == null) {
            return;
        }

        ViewTreeObserver observer = holder.flexboxGroup.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(holder.groupPreDrawListener);
        }
        holder.groupPreDrawListener = null;
    }
    private void bindGroupTags(ViewHolder vh, EmpInfo empInfo) {
        cancelPendingGroupLayout(vh);
        vh.flexboxGroup.removeAllViews();


        if (empInfo.getGroup() == null || empInfo.getGroup().isEmpty()) {
            vh.layoutGroup.setVisibility(View.GONE);
            vh.layoutExpandBtn.setVisibility(View.GONE);
            return;
        }

        vh.layoutGroup.setVisibility(View.VISIBLE);
        List<GroupListItem> group = new ArrayList<>(empInfo.getGroup());
        if (empInfo.isIsgroupShow()) {
            addGroupTagViews(vh.flexboxGroup, group, group.size());

            vh.tvExpandBtn.setText("收合");
            vh.ivExpandBtn.setImageResource(R.drawable.arrow_up);
            vh.layoutExpandBtn.setVisibility(View.VISIBLE);
            return;
        }

        vh.tvExpandBtn.setText("展開");
        vh.ivExpandBtn.setImageResource(R.drawable.arrow_down);
        vh.layoutExpandBtn.setVisibility(View.GONE);


        int eNo = empInfo.getENo();
        String groupSignature = buildGroupSignature(group);

        GroupLayoutCache cached = groupLayoutCache.get(eNo);
        if (cached != null && cached.groupSignature.equals(groupSignature)) {
            addGroupTagViews(vh.flexboxGroup, group, cached.firstLineCount);
            vh.layoutExpandBtn.setVisibility(
                    group.size() > cached.firstLineCount ? View.VISIBLE : View.GONE
            );
            return;
        }

        addGroupTagViews(vh.flexboxGroup, group, group.size());

        // 排版後若超過一行，只保留第一行的 tag 並顯示展開按鈕
        vh.groupPreDrawListener = () -> {
            cancelPendingGroupLayout(vh);

            if (vh.boundEmpNo != eNo || empInfo.isIsgroupShow()) {
                return true;
            }
            List<FlexLine> flexLines = vh.flexboxGroup.getFlexLines();
            if (flexLines.size() <= 1) {
                groupLayoutCache.put(eNo, new GroupLayoutCache(groupSignature, group.size()));
                vh.layoutExpandBtn.setVisibility(View.GONE);
                return true;
            }
            int firstLineCount = Math.min(flexLines.get(0).getItemCount(), group.size());
            groupLayoutCache.put(eNo, new GroupLayoutCache(groupSignature, firstLineCount));
            vh.flexboxGroup.removeAllViews();
            addGroupTagViews(vh.flexboxGroup, group, firstLineCount);
            vh.layoutExpandBtn.setVisibility(View.VISIBLE);
            vh.flexboxGroup.requestLayout();
            return false;
        };
        vh.flexboxGroup.getViewTreeObserver().addOnPreDrawListener(vh.groupPreDrawListener);
    }

    private String buildGroupSignature(List<GroupListItem> group) {
        StringBuilder builder = new StringBuilder();
        for (GroupListItem item : group) {
            builder.append(item == null ? "" : safeText(item.getGroupName())).append('\u0000');
        }
        return builder.toString();
    }
    private void addGroupTagViews(FlexboxLayout flexboxLayout, List<GroupListItem> group, int visibleCount) {
        int count = Math.min(visibleCount, group.size());
        for (int i = 0; i < count; i++) {
            GroupListItem item = group.get(i);
            String groupName = item == null ? "" : safeText(item.getGroupName());
            flexboxLayout.addView(makeTagView(groupName));
        }
    }

    private String safeText(String value) {
        return (value == null) ? "" : value;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            cancelPendingGroupLayout(vh);
            vh.boundEmpInfo = null;
            vh.boundEmpNo = -1;
        }
        super.onViewRecycled(holder);
    }

    private View makeTagView(String text) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_category_fordelete, null, false);

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        view.setLayoutParams(lp);

        TextView tvTag = view.findViewById(R.id.tv_jobname);
        tvTag.setText(text);
        tvTag.setTextColor(ContextCompat.getColor(context, R.color.item_blue));

        LinearLayout layoutItem = view.findViewById(R.id.layout_item);
        layoutItem.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_group_tag_item));

        // hide unused icons
        view.findViewById(R.id.iv_frame).setVisibility(View.GONE);
        view.findViewById(R.id.iv_delete).setVisibility(View.GONE);

        // tag 不攔截觸控事件
        view.setClickable(false);
        view.setFocusable(false);
        view.findViewById(R.id.layout_item).setClickable(false);
        view.findViewById(R.id.layout_item).setFocusable(false);
        view.findViewById(R.id.layout_main_item).setClickable(false);
        view.findViewById(R.id.layout_main_item).setFocusable(false);

        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof ViewHolder && payloads.contains(PAYLOAD_SELECTION)) {
            ViewHolder vh = (ViewHolder) holder;
            EmpInfo empInfo = getEmpInfo(position);

            vh.selectSwitch.setChecked(empInfo.isSelected());
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private EmpInfo getEmpInfo(int position) {
        return empInfoList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private EmpInfo boundEmpInfo;
        private int boundEmpNo = -1;
        private ViewTreeObserver.OnPreDrawListener groupPreDrawListener;
        private boolean isBindingSwitch = false;

        /* ===== 組別 view ===== */
        private LinearLayout layoutGroup;
        private FlexboxLayout flexboxGroup;
        /* ===== 組別 view e ===== */

        /* ===== 管理狀態 view ===== */
        private AppCompatCheckBox selectSwitch;
        /* ===== 管理狀態 view e ===== */

        private View jobManagedivier;
        private TextView confirmTextView;
        private TextView jobNameTextView;
        private SwitchNew jobManageswitch;
        private TextView roleLocationTextView;
        private TextView lastModifyDateTextView;
        private TextView jobExpireDateTextView;
        private TextView jobContacter;
        private TextView jobPageView;
        private LinearLayout jobEditLayout;
        private ImageView jobBtnEdit;
        private Button jobBtnDelete;
        private Button jobBtnCopy;
        private Button jobBtnUpdate;
        private Button jobBtnShare;
        private Button jobBtnPreview;
        private View layoutExpandBtn;
        private TextView tvExpandBtn;
        private ImageView ivExpandBtn;

        public ViewHolder(View view) {
            super(view);
            layoutGroup = view.findViewById(R.id.layout_group);
            flexboxGroup = view.findViewById(R.id.flexbox_group);
            selectSwitch = view.findViewById(R.id.checkSwitch);
            jobManagedivier = view.findViewById(R.id.jobManage_divier2);
            confirmTextView = view.findViewById(R.id.jobManageRecyclerAdapter_confirmTextView);
            jobNameTextView = view.findViewById(R.id.jobManageRecyclerAdapter_jobNameTextView);
            jobManageswitch = view.findViewById(R.id.jobManageRecyclerAdapter_switch);
            roleLocationTextView = view.findViewById(R.id.jobManageRecyclerAdapter_locationTextView);
            lastModifyDateTextView = view.findViewById(R.id.jobManageRecyclerAdapter_lastModifyDateTextView);
            jobExpireDateTextView = view.findViewById(R.id.jobManageRecyclerAdapter_jobExpireDateTextView);
            jobContacter = view.findViewById(R.id.jobManageRecyclerAdapter_contacter);
            jobPageView = view.findViewById(R.id.jobManageRecyclerAdapter_pageView);
            jobEditLayout = view.findViewById(R.id.jobManageRecycler_editLayout);
            jobEditLayout.setOnClickListener(this);
            jobBtnEdit = view.findViewById(R.id.jobManageRecyclerAdapter_btnedit);
            jobBtnEdit.setOnClickListener(this::onClick);

            jobBtnDelete = view.findViewById(R.id.jobManageRecyclerAdapter_btndelete);
            jobBtnCopy = view.findViewById(R.id.jobManageRecyclerAdapter_btncopy);
            jobBtnUpdate = view.findViewById(R.id.jobManageRecyclerAdapter_btnupdate);
            jobBtnShare = view.findViewById(R.id.jobManageRecyclerAdapter_btnshare);
            jobBtnPreview = view.findViewById(R.id.jobManageRecyclerAdapter_btnpreview);
            layoutExpandBtn = view.findViewById(R.id.layout_expand_listbtn);
            tvExpandBtn = view.findViewById(R.id.tv_listexpend_btn);
            ivExpandBtn = view.findViewById(R.id.iv_listexpend);
            layoutExpandBtn.setClickable(true);
            layoutExpandBtn.setFocusable(true);
            tvExpandBtn.setClickable(false);
            ivExpandBtn.setClickable(false);

            layoutExpandBtn.setOnClickListener(v -> toggleGroupExpanded());

            jobBtnDelete.setOnClickListener(this);
            jobBtnCopy.setOnClickListener(this);
            jobBtnUpdate.setOnClickListener(this);
            jobBtnShare.setOnClickListener(this);
            jobBtnPreview.setOnClickListener(this);

            selectSwitch.setOnClickListener(this);
            jobManageswitch.setOnCheckedChangeListener((v, isChecked) -> {
                if (isBindingSwitch) {
                    return;
                }
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position >= getRealItemCount()) {
                    return;
                }

                final EmpInfo target = getEmpInfo(position);
                final String startDate = target.getOnline();


                if (isChecked && target.getOpened() == 0) {
                    if (JobManageRecyclerAdapter.this.canOpenCloseJob()) {
                        JobCheckBottomSheet jobCheckBottomSheet = new JobCheckBottomSheet();
                        jobCheckBottomSheet.setType(2);
                        jobCheckBottomSheet.setDismissListener(new JobCheckBottomSheet.DismissListener() {
                            @Override
                            public void onDismiss() {
                                notifyEmpInfoChanged(target);
                            }
                        });
                        jobCheckBottomSheet.checkboxTitle = context.getString(R.string.samesendcheckopenmail);
                        if (talentBaseFragment.getFragmentManager() != null) {
                            jobCheckBottomSheet.show(talentBaseFragment.getFragmentManager(), "MyBottomSheetDialogFragment");
                        }
                        jobCheckBottomSheet.setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                notifyEmpInfoChanged(target);
                                jobCheckBottomSheet.dismiss();
                            }
                        });
                        jobCheckBottomSheet.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendOpendata(jobCheckBottomSheet.item_check.isChecked(), target, startDate);
                                jobCheckBottomSheet.dismiss();
                            }
                        });
                    } else {
                        notifyEmpInfoChanged(target);
                        Utilskt.INSTANCE.showNoPermHintDialog(talentBaseFragment.getChildFragmentManager());
                    }
                } else {
                    if (!isChecked && target.getOpened() == 1) {
                        if (JobManageRecyclerAdapter.this.canOpenCloseJob()) {
                            talentBaseFragment.showProgressView(true);
                            ApiManager.getInstance().getEmpCloseQuestLayout(ApiAction.API_TALENT_ACTION_EMPCLOSEQUESTLAYOUT, SharedPreferencesManager.getGuid(context), new ConnectListener() {
                                @Override
                                public void onResult(ResultHttpData data) {
                                    talentBaseFragment.dismissProgressView();

                                    if (!isUiAvailable()) {
                                        return;
                                    }

                                    ArrayList<QuestData> questData = null;
                                    if (data != null && data.getRtnCode() == HttpURLConnection.HTTP_OK && data.getRtnData() instanceof EmpCloseQuestOutput) {
                                        EmpCloseQuestOutput quests = (EmpCloseQuestOutput) data.getRtnData();
                                        if (quests.getIsSuccess() == 1) {
                                            questData = quests.getQuests();
                                        }
                                    }
                                    switchOffJobTip(target, startDate, questData);
                                }
                            });
                        } else {
                            notifyEmpInfoChanged(target);
                            Utilskt.INSTANCE.showNoPermHintDialog(talentBaseFragment.getChildFragmentManager());
                        }
                    }
                }
            });

        }

        private void toggleGroupExpanded() {
            if (boundEmpInfo == null) {
                return;
            }
            EmpInfo empInfo = boundEmpInfo;
            empInfo.setIsgroupShow(!empInfo.isIsgroupShow());
            bindGroupTags(this, empInfo);
            itemView.requestLayout();
        }


        @Override
        public void onClick(View v) {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= getRealItemCount()) {
                return;
            }
            final EmpInfo empInfo = getEmpInfo(pos);

            if (!multipleSelectMode) {
                int viewId = v.getId();
                if (viewId == R.id.jobManageRecyclerAdapter_btnedit || viewId == R.id.jobManageRecycler_editLayout || viewId == R.id.jobManageRecyclerAdapter_btncopy || viewId == R.id.jobManageRecyclerAdapter_btndelete || viewId == R.id.jobManageRecyclerAdapter_btnupdate) {

                    if (HROnePermissionsManager.getInstance().isCanNotModify()) {
                        Utilskt.INSTANCE.showNoPermHintDialog(talentBaseFragment.getChildFragmentManager());
                        return;
                    }
                    if (v.getId() == R.id.jobManageRecyclerAdapter_btndelete) {
                        buttonStepDelete(empInfo);
                    } else if (v.getId() == R.id.jobManageRecyclerAdapter_btncopy) {
                        buttonStepCopy(empInfo);
                    } else if (v.getId() == R.id.jobManageRecyclerAdapter_btnedit || v.getId() == R.id.jobManageRecycler_editLayout) {
                        buttonStepEdit(empInfo);
                    } else if (v.getId() == R.id.jobManageRecyclerAdapter_btnupdate) {
                        buttonStepUpdate(empInfo);
                    }

                } else if (viewId == R.id.jobManageRecyclerAdapter_btnshare) {
                    talentBaseFragment.sendEvent(context.getString(R.string.event_jobmanage_open_share), "click");
                    String jobSiteMsg = context.getString(R.string.job_share_tip, empInfo.getPosition(), empInfo.getENo());
                    ShareHelper shareHelper = new ShareHelper(baseActivity, jobSiteMsg);
                    shareHelper.shareTo();

                } else if (viewId == R.id.jobManageRecyclerAdapter_btnpreview) {
                    mItemClickListener.onJobClick(empInfo, 1);
                }
            } else {
                empInfo.setSelected(!empInfo.isSelected());
                notifyItemChanged(pos, PAYLOAD_SELECTION);
            }

        }


    }


    private boolean multipleSelectMode = false;

    private void buttonStepDelete(EmpInfo target) {

        if (target.getOpened() == 1) {
            // 已開放職缺
            talentBaseFragment.sendEvent(context.getString(R.string.event_jobmanage_delete), "click");
        } else {
            // 關閉職缺
            talentBaseFragment.sendEvent(context.getString(R.string.event_jobmanage_delete_close), "click");
        }

        talentBaseFragment.showProgressView(true);

        EmpADSchedulePost post = new EmpADSchedulePost();
        post.setEditType(3);
        post.setEmpNo(target.getENo());

        ApiManager.getInstance().getEmpADSchedule(ApiAction.API_TALENT_ACTION_EMPADSCHEDULE, post, SharedPreferencesManager.getGuid(context), new ConnectListener() {
            @Override
            public void onResult(ResultHttpData data) {
                talentBaseFragment.dismissProgressView();

                if (!isUiAvailable()) {
                    return;
                }

                if (data == null || data.getRtnData() == null) {
                    deleteJobStep(target, "");
                    return;
                } else if (data.getRtnCode() == HttpURLConnection.HTTP_OK) {
                    if (data.getRtnData() instanceof EmpADScheduleOutput) {
                        final EmpADScheduleOutput res = (EmpADScheduleOutput) data.getRtnData();

                        if (res.getIsSuccess() == 1) {
                            deleteJobStep(target, res.getMsg());
                        } else {
                            deleteJobStep(target, "");
                        }

                    } else {
                        deleteJobStep(target, "");
                    }
                } else {
                    deleteJobStep(target, "");
                }
            }
        });
    }

    private void deleteJobStep(EmpInfo target, String tip) {
        int currentPosition = findEmpInfoPosition(target);
        if (currentPosition == -1) {
            return;
        }

        StringBuilder msg = new StringBuilder();
        msg.append(context.getString(R.string.deletethisjob));
        if (tip != null && !tip.isEmpty()) {
            msg.append("\n\n").append(tip);
        }

        baseActivity.showDialog(context.getString(R.string.dialog_title_tip), msg.toString(), context.getString(R.string.delete), (dialog, which) -> {

            int updateCurPosition = findEmpInfoPosition(target);
            if (updateCurPosition == -1) {
                return;
            }

            if (target.getOpened() == 1) {
                talentBaseFragment.sendEvent(context.getString(R.string.event_jobmanage_delete_send), "click");
            } else {
                talentBaseFragment.sendEvent(context.getString(R.string.event_jobmanage_delete_send_close), "click");
            }

            String onlineDate = target.getOnline();
            talentBaseFragment.showProgressView(true);
            ApiManager.getInstance().setEmpBatch(0, new EmpBatchPost(1, String.valueOf(target.getENo()), "", "", null), SharedPreferencesManager.getGuid(context), data -> {
                talentBaseFragment.dismissProgressView();

                if (!isUiAvailable()) {
                    return;
                }

                if (data != null && data.getRtnCode() == HttpURLConnection.HTTP_OK && data.getRtnData() instanceof BaseOutput) {
                    BaseOutput res = (BaseOutput) data.getRtnData();

                    baseActivity.showToast(context, res.getMsg());

                    if (res.getIsSuccess() == 1 && removeEmpInfo(target)) {
                        if (target.getOpened() == 1) {
                            if (isFutureJob(onlineDate)) {
                                jobCountChangedListener.onJobCountChanged(2, -1, false);
                            } else {
                                jobCountChangedListener.onJobCountChanged(0, -1, false);
                            }
                        } else {
                            jobCountChangedListener.onJobCountChanged(1, -1, false);
                        }
                    }
                }
            });
        }, context.getString(R.string.cancel), (dialog, which) -> {
            // 取消時不需要額外處理
        });
    }

    private void buttonStepUpdate(EmpInfo empInfo) {
        talentBaseFragment.sendEvent(context.getString(R.string.event_jobmanage_update), "click");
        baseActivity.showDialog(context.getString(R.string.dialog_title_tip), context.getString(R.string.updatejobdatetotoday), context.getString(R.string.update), (dialog, which) -> {

            talentBaseFragment.sendEvent(context.getString(R.string.event_jobmanage_update_send), "click");

            talentBaseFragment.showProgressView(true);
            ApiManager.getInstance().setEmpBatch(1, new EmpBatchPost(6, String.valueOf(empInfo.getENo()), "", "", null), SharedPreferencesManager.getGuid(context), data -> {
                talentBaseFragment.dismissProgressView();

                if (!isUiAvailable()) {
                    return;
                }

                if (data != null && data.getRtnData() != null && data.getRtnCode() == HttpURLConnection.HTTP_OK && BaseOutput.class.isInstance(data.getRtnData())) {
                    BaseOutput res = (BaseOutput) data.getRtnData();
                    baseActivity.showToast(context, res.getMsg());
                    if (res.getIsSuccess() == 1) {
                        empInfo.setCanUpdate(0);
                        empInfo.setDateChange(new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(new Date()));
                        notifyEmpInfoChanged(empInfo);
                    }
                }
            });
        }, context.getString(R.string.cancel), (dialog, which) -> {
            // 取消時不需要額外處理
        });
    }

    private void buttonStepEdit(EmpInfo empInfo) {
        if (JobManageRecyclerAdapter.this.canEditOrCopyJob()) {
            DataManager.getInstance(context).setData(DataManagerKey.SAVE_EMPDATA_NOWSTATE, DataManagerKey.NOWSTATE_MODIFY);

            DataManager.getInstance(context).setData(DataManagerKey.FIRST_ENTERJOBMANAGE, true);

            DataManager.getInstance(context).setData(DataManagerKey.IS_OPENED, empInfo.getOpened() == 1);

            DataManager.getInstance(context).setData(DataManagerKey.FROM_FRAGMENT, R.id.jobManageRecyclerAdapter_btnedit);
            DataManager.getInstance(context).setData("isReFreshJobList", true);

            mItemClickListener.onJobClick(empInfo, 0);
        } else {
            checkAuthority();
        }
    }

    private void buttonStepCopy(EmpInfo empInfo) {

        if (JobManageRecyclerAdapter.this.canEditOrCopyJob()) {
            DataManager.getInstance(context).setData(DataManagerKey.SAVE_EMPDATA_NOWSTATE, DataManagerKey.NOWSTATE_COPY);

            DataManager.getInstance(context).setData(DataManagerKey.FIRST_ENTERJOBMANAGE, true);

            DataManager.getInstance(context).setData(DataManagerKey.FROM_FRAGMENT, R.id.jobManageRecyclerAdapter_btncopy);

            DataManager.getInstance(context).setData(DataManagerKey.IS_OPENED, empInfo.getOpened() == 1);

            mItemClickListener.onJobClick(empInfo, 2);
        } else {
            checkAuthority();
        }
    }

    private int findEmpInfoPosition(EmpInfo target) {
        if (target == null || empInfoList == null) {
            return -1;
        }
        return findEmpInfoPosition(target.getENo());
    }

    private int findEmpInfoPosition(int eNo) {
        if (empInfoList == null) {
            return -1;
        }
        for (int i = 0; i < empInfoList.size(); i++) {
            if (empInfoList.get(i).getENo() == eNo) {
                return i;
            }
        }
        return -1;
    }

    private boolean removeEmpInfo(EmpInfo target) {
        int position = findEmpInfoPosition(target);
        if (position == -1) {
            return false;
        }

        empInfoList.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    private boolean isFutureJob(String onlineDate) {
        Date onlineDateValue = parseDate(onlineDate);
        if (onlineDateValue == null) {
            return false;
        }
        return onlineDateValue.after(new Date());
    }

    private Date parseDate(String dateString) {
        if (dateString == null || dateString.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
            formatter.setLenient(false);
            return formatter.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    private boolean isExpired(String deadlineDateString) {
        Date deadlineDate = parseDate(deadlineDateString);
        if (deadlineDate == null) {
            return true;
        }
        Date today = parseDate(new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(new Date()));
        if (today == null) {
            return true;
        }
        return deadlineDate.before(today);
    }

    private boolean isUnlimitedDeadline(String deadline) {
        return "2077-07-07".equals(deadline) || "2077-7-7".equals(deadline);
    }

    private void checkAuthority() {
        baseActivity.showDialog(context.getString(R.string.dialog_tip), context.getString(R.string.dont_have_add_edit_perm), context.getString(R.string.btn_ok), null);
    }

    private boolean isUiAvailable() {
        return talentBaseFragment != null && talentBaseFragment.isAdded() && talentBaseFragment.getView() != null;
    }

    public interface OnJobManageClickListener {
        void onJobClick(EmpInfo emp, int viewType);

        void onUpdateNextPage();
    }

    private void notifyEmpInfoChanged(EmpInfo target) {
        int position = findEmpInfoPosition(target);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    private ArrayList<QaOptionData> buildCloseQuestionOptions(ArrayList<QuestData> questData) {
        if (questData == null || questData.isEmpty()) {
            questData = new Gson().fromJson("[{\"QuestNo\":1,\"QuestDes\":\"已透過1111找到適合的求職者\"},{\"QuestNo\":2,\"QuestDes\":\"已透過其他管道找到適合的求職者\"},{\"QuestNo\":3,\"QuestDes\":\"目前不需要徵才\"},{\"QuestNo\":4,\"QuestDes\":\"找不到合適的求職者\"},{\"QuestNo\":5,\"QuestDes\":\"因其他原因結束徵才\"}]", new TypeToken<ArrayList<QuestData>>() {
            }.getType());
        }

        ArrayList<QaOptionData> optionData = new ArrayList<>();
        for (QuestData questOption : questData) {
            QaOptionData qaOptionData = new QaOptionData(questOption.getQuestNo(), questOption.getQuestDes());
            qaOptionData.setNeedCaption(questOption.getQuestNo() == 5);
            optionData.add(qaOptionData);
        }
        return optionData;
    }

    private void switchOffJobTip(final EmpInfo target, final String startDate, ArrayList<QuestData> questData) {
        final JobCloseQuestionDialogFragment jobCloseQuestionDialogFragment = new JobCloseQuestionDialogFragment();
        jobCloseQuestionDialogFragment.setBaseActivity(baseActivity);
        jobCloseQuestionDialogFragment.setOptionArraylist(buildCloseQuestionOptions(questData));

        jobCloseQuestionDialogFragment.setButtonStatusClickListener(new ButtonStatusClickListener() {
            @Override
            public void btnOK(boolean isClickSwitch, int choseOption, @NonNull String stringExtra) {

                if (choseOption == 0) {
                    baseActivity.showDialog(context.getString(R.string.dialog_tip), context.getString(R.string.please_choose_jobclose_reason), context.getString(R.string.btn_ok), null);
                    return;
                }

                if (choseOption == 5 && stringExtra.isEmpty()) {
                    baseActivity.showDialog(context.getString(R.string.dialog_tip), context.getString(R.string.please_import_jobclose_other_reason), context.getString(R.string.btn_ok), null);
                    return;
                }


                jobCloseQuestionDialogFragment.dismiss();
                sendClosedata(isClickSwitch, target, startDate, choseOption, stringExtra);


            }

            @Override
            public void btnCancel() {
                notifyEmpInfoChanged(target);
                jobCloseQuestionDialogFragment.dismiss();
            }
        });

        jobCloseQuestionDialogFragment.show(talentBaseFragment.getChildFragmentManager(), "");
    }

    private void sendJobStatusData(final EmpInfo target, final String startDate, int trackingActionCode, EmpBatchPost post, int targetOpened, boolean isClosingFlow) {
        talentBaseFragment.showProgressView(true);
        ApiManager.getInstance().setEmpBatch(trackingActionCode, post, SharedPreferencesManager.getGuid(context), data -> {
            talentBaseFragment.dismissProgressView();

            if (!isUiAvailable()) {
                return;
            }

            if (data == null || data.getRtnCode() != HttpURLConnection.HTTP_OK || !(data.getRtnData() instanceof BaseOutput)) {
                notifyEmpInfoChanged(target);
                return;
            }
            BaseOutput output = (BaseOutput) data.getRtnData();
            baseActivity.showDialog(context.getString(R.string.title_tip), output.getMsg(), context.getString(R.string.button_confirm), (dialogInterface, i) -> {});

            if (output.getIsSuccess() != 1) {
                notifyEmpInfoChanged(target);
                return;
            }

            target.setOpened(targetOpened);
            DataManager.getInstance(context).setData(DataManagerKey.SINGLE_EMPINFO, target);

            if (removeEmpInfo(target)) {
                if (isClosingFlow) {
                    if (isFutureJob(startDate)) {
                        jobCountChangedListener.onJobCountChanged(2, 1, true);
                    } else {
                        jobCountChangedListener.onJobCountChanged(0, 1, true);
                    }
                } else {
                    if (isFutureJob(startDate)) {
                        jobCountChangedListener.onJobCountChanged(1, 2, true);
                    } else {
                        jobCountChangedListener.onJobCountChanged(1, 0, true);
                    }
                }
            }
        });
    }

    private void sendClosedata(boolean isClickSwitch, final EmpInfo target, final String startDate, Integer choseId, String caption) {
        sendJobStatusData(target, startDate, 3, new EmpBatchPost(3, String.valueOf(target.getENo()), "", "", isClickSwitch ? 1 : 0, choseId, caption), 0, true);
    }

    private void sendOpendata(boolean isClickSwitch, final EmpInfo target, final String startDate) {
        sendJobStatusData(target, startDate, 2, new EmpBatchPost(2, String.valueOf(target.getENo()), "", "", isClickSwitch ? 1 : 0), 1, false);
    }
}
