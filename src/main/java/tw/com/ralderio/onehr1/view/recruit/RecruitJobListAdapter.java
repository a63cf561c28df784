/*
 * Binds ActiveEmp jobs to swipeable RecyclerView rows showing the job name, the city with its
 * total resume count, an unread dot, a role label and expandable group tags. Swiping a row reveals
 * edit controls, and tapping either one reports the job number and closes the swipe. Tapping the
 * row body closes an open swipe instead of reporting a click. Swipe state lives in a
 * ViewBinderHelper keyed by job number, and group expansion lives on each ActiveEmp, so both
 * survive row recycling. View types other than TYPE_DATA go to the base class's loading holder.
 */
package tw.com.ralderio.onehr1.view.recruit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentData.ActiveEmp;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import kotlin.Unit;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.adapter.BaseMoreLoadRecycleAdapter;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnItemSwipeClickListener;
import tw.com.ralderio.onehr1.utils.GroupTagHelper;
import tw.com.ralderio.onehr1.utils.swipereveallayout.SwipeRevealLayout;
import tw.com.ralderio.onehr1.utils.swipereveallayout.ViewBinderHelper;

/**
 * 招募職缺列表的Adapter
 */
public class RecruitJobListAdapter extends BaseMoreLoadRecycleAdapter {
    /**
     * The list object passed in by the caller. clearActiveEmpList empties that same object, while
     * setActiveEmpList swaps the reference without notifying, so the caller must trigger a
     * refresh.
     */
    private ArrayList<ActiveEmp> activeEmpList;
    private Context mContext;
    private GroupTagHelper groupTagHelper;
    /**
     * Remembers each row's swipe open state by key. Rows are keyed by their job number.
     */
    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();

    // 點擊編輯按鈕

    private final OnItemSwipeClickListener mEditClickListener;

    // 職缺列表項目
    class ViewHolder extends BaseDataViewHolder {
        TextView
                jobNameTextView,
                locationTextView,
                tvJobRole;
        View
                itemUnreadDot;
        SwipeRevealLayout swipeRevealLayout;
        LinearLayout
                jobEditLayout,
                jobInfoLayout;

        Button
                buttonJobEdit;

        // 點擊展開功能按鈕
        private View layoutExpandBtn;
        private ImageView ivExpandBtn;

        // 分群標籤
        private LinearLayout layoutGroup;
        private FlexboxLayout flexboxGroup;

        public ViewHolder(View mRowView) {
            super(mRowView);
            jobNameTextView = mRowView.findViewById(R.id.recruitListView_jobNameTextView);
            locationTextView = mRowView.findViewById(R.id.recruitListView_locationTextView);
            itemUnreadDot = mRowView.findViewById(R.id.item_unread_dot);
            swipeRevealLayout = mRowView.findViewById(R.id.swipe_layout);
            jobEditLayout = mRowView.findViewById(R.id.job_edit_layout);
            jobInfoLayout = mRowView.findViewById(R.id.job_info_layout);
            buttonJobEdit = mRowView.findViewById(R.id.button_job_edit);
            tvJobRole = mRowView.findViewById(R.id.tv_job_role);

            // 展開分群
            layoutExpandBtn = itemView.findViewById(R.id.layout_expand_listbtn);
            ivExpandBtn = itemView.findViewById(R.id.iv_listexpend);
            layoutGroup = itemView.findViewById(R.id.layout_group);
            flexboxGroup = itemView.findViewById(R.id.flexbox_group);
        }
    }


    /******************************
     * Handling data
     *********************************/
    public RecruitJobListAdapter(ArrayList<ActiveEmp> mRowsArray, Context mContext, OnItemClickListener mListener,
                                 OnItemSwipeClickListener mEditClickListener) {
        this.activeEmpList = mRowsArray;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = mContext;
        this.mItemClickListener = mListener;
        this.mEditClickListener = mEditClickListener;
        this.groupTagHelper = new GroupTagHelper(mContext);
    }

    /**
     * Returns the stored element, or null when that slot holds null. An out-of-range position
     * still throws from ArrayList.get.
     */
    public ActiveEmp getItem(int position) {
        if (activeEmpList.get(position) != null)
            return activeEmpList.get(position);
        return null;
    }

    /**
     * Ids are plain positions, so they move with the data after removeData.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected int getRealItemCount() {
        return activeEmpList.size();
    }

    /**
     * Updates both counters on the stored item and redraws every row, which refreshes the total
     * shown in the location text.
     */
    public void changeData(int position, int newCnt, int total) {
        activeEmpList.get(position).setNewCnt(newCnt);
        activeEmpList.get(position).setTotal(total);
        notifyDataSetChanged();
    }
    /**
     * Later items shift down by one. Swipe state is keyed by job number, so it stays with its job.
     */
    public void removeData(int position){
        activeEmpList.remove(position);
        notifyDataSetChanged();
    }
    public void setActiveEmpList(ArrayList<ActiveEmp> activeEmpList) {
        this.activeEmpList = activeEmpList;
    }

    public void clearActiveEmpList() {
        if (activeEmpList == null)
            return;

        activeEmpList.clear();
        this.notifyDataSetChanged();
    }

    /*******************************************
     * onCreate
     ******************************************/

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_DATA gets a job row; every other view type is handed to the base class's
        // loading holder.
        if (viewType == TYPE_DATA) {
            View view = inflater.inflate(R.layout.list_view_recruit, parent, false);
            return new ViewHolder(view);
        }
        return getLoadingViewHolder(parent);
    }

    /******************************
     * onBinding
     ********************************/
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.position = position;
            final ActiveEmp mItemData = activeEmpList.get(position);

            // 設定JobName
            String strJobName;
            // A null name becomes an empty string so a recycled row never keeps the previous job's
            // name.
            if (mItemData.getJobName() == null)
                strJobName = "";
            else
                strJobName = mItemData.getJobName();
            mHolder.jobNameTextView.setText(strJobName);

            // 設定地點文字
            StringBuilder workCityBuilder = new StringBuilder();
            // For example, city "Taipei" with total 5 gives "Taipei - " followed by the common
            // string, "5" and the multiele_resumes string. A null city makes the text start with "
            // - ".
            if (mItemData.getWorkCity() != null) {
                workCityBuilder.append(mItemData.getWorkCity());
            }
            workCityBuilder.append(" - ").append(mContext.getString(R.string.common)).append(mItemData.getTotal()).append(mContext.getString(R.string.multiele_resumes));
            mHolder.locationTextView.setText(workCityBuilder.toString());

            // 設定未讀標籤是否展示
            if (mItemData.getHasNew() != 0)
                mHolder.itemUnreadDot.setVisibility(View.VISIBLE);
            else
                mHolder.itemUnreadDot.setVisibility(View.GONE);

            // 設定職缺類別
            mHolder.tvJobRole.setText(getRoleString(mItemData.getRole()));
            // Opening one row's swipe closes any other open row.
            mViewBinderHelper.setOpenOnlyOne(true);
            // The key is the job number, so swipe state follows the job rather than the position.
            mViewBinderHelper.bind(mHolder.swipeRevealLayout, String.valueOf(mItemData.getJobNo()));

            // 點擊"筆"
            mHolder.jobEditLayout.setOnClickListener(onEditClickListener(mHolder, mItemData));
            // 點擊"鉛筆"
            mHolder.buttonJobEdit.setOnClickListener(onEditClickListener(mHolder, mItemData));

            // 點擊整個item
            mHolder.jobInfoLayout.setOnClickListener(v -> {
                // The first tap on an open row only closes it. The position reported to the click
                // listener is the one captured at bind time, which notifyDataSetChanged refreshes
                // by rebinding.
                if (mHolder.swipeRevealLayout.isOpened()) {
                    mHolder.swipeRevealLayout.close(true);
                    return;
                }
                mItemClickListener.onClickHandle(position);
            });


            // 側滑開啟時停用展開按鈕，關閉時恢復
            mHolder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout view) {
                    // Closing re-enables the row body and the expand button. Opening disables only
                    // the expand button, so a tap on the body still reaches the close-first
                    // handler.
                    mHolder.jobInfoLayout.setClickable(true);
                    mHolder.layoutExpandBtn.setClickable(true);
                }

                @Override
                public void onOpened(SwipeRevealLayout view) {
                    mHolder.layoutExpandBtn.setClickable(false);
                }

                @Override
                public void onSlide(SwipeRevealLayout view, float slideOffset) {
                }
            });

            // 設定右側分群
            groupTagHelper.bindGroupTags(mHolder.flexboxGroup,
                    mHolder.layoutExpandBtn,
                    mHolder.ivExpandBtn,
                    mHolder.layoutGroup,
                    mItemData.getGroup(),
                    mItemData.isgroupShow(), () -> {
                        // The flag is flipped on the data object, so the expanded state survives
                        // recycling. Only this row is rebound, and Unit.INSTANCE is returned
                        // because the callback is typed as a Kotlin function returning Unit.
                        mItemData.setgroupShow(!mItemData.isgroupShow());
                        notifyItemChanged(position);
                        return Unit.INSTANCE;
                    });

        } else {
            loadingHolderHandle(holder);
        }
    }


    /********************************
     * OnClick
     **********************************/

    // 點擊編輯按鈕時回傳職缺編號並關閉側滑
    private View.OnClickListener onEditClickListener(ViewHolder mHolder, ActiveEmp mItemData) {
        return v -> {
            // The same listener serves both edit views. Each click sends the job number to the
            // edit listener and then animates the swipe closed.
            if (v.getId() == R.id.job_edit_layout
                    || v.getId() == R.id.button_job_edit) {
                mEditClickListener.onClickEditHandle(mItemData.getJobNo(), v);
                mHolder.swipeRevealLayout.close(true);
            }
        };
    }

    // 依照職缺代碼返回字串
    private String getRoleString(int role) {
        // Matches a single role flag exactly. Role 0 or a combined value such as 3 falls to the
        // default and shows the full-time text, while 16 shows the CENTER_HIGH text.
        switch (role) {
            case Recruit.FULL_TIME:
                return mContext.getString(R.string.text_full_time);
            case Recruit.PART_TIME:
                return mContext.getString(R.string.text_part_time);
            case Recruit.STUDY_TIME:
                return mContext.getString(R.string.text_study_work);
            case Recruit.CENTER_HIGH:
                return mContext.getString(R.string.text_center_high);
            case Recruit.START_WORK:
                return mContext.getString(R.string.text_start_work);
            default:
                return mContext.getString(R.string.text_full_time);
        }
    }
}
