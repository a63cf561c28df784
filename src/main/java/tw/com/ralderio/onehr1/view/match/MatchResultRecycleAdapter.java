/*
 * Shows match results as swipeable rows that can page in more data, plus a loading row for any
 * view type other than zero. The adapter keeps the caller's list itself and changes it in place
 * when rows are added or cleared. On each bind it fills a row's texts and keys its swipe state to
 * the job number. It then sets up three actions: a row tap opens the item, a swipe reveals an edit
 * action, and an expand button toggles the group tags. While the row is swiped open, a tap closes
 * it instead, and the expand button is turned off.
 */
package tw.com.ralderio.onehr1.view.match;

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

import com.lorderel.api.data.TalentData.MatchEmpInfo;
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

public class MatchResultRecycleAdapter extends BaseMoreLoadRecycleAdapter {
    /**
     * The constructor replaces this initial list with the one passed in, so the empty list matters
     * only if that assignment is removed.
     */
    private ArrayList<MatchEmpInfo> empList = new ArrayList<>();
    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();
    private final OnItemSwipeClickListener mEditClickListener;
    private GroupTagHelper groupTagHelper;

    private Context mContext;

    public MatchResultRecycleAdapter(Context context, ArrayList<MatchEmpInfo> empList, OnItemClickListener itemClickListener, OnItemSwipeClickListener editClickListener)
    {
        // The reference is stored, not copied, so addEmpInfoList and clearEmpList change the
        // caller's list too.
        this.empList = empList;
        this.mContext = context;
        this.mItemClickListener = itemClickListener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mEditClickListener = editClickListener;

        this.groupTagHelper = new GroupTagHelper(context);
    }

    /**
     * Both edit views share this handler. It acts only when the clicked view's id is one of the
     * two edit ids. It sends the row's job number and the clicked view to the edit listener, then
     * closes the swipe with animation.
     */
    private View.OnClickListener onEditClickListener(final DataViewHolder holder, MatchEmpInfo empInfo){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.job_edit_layout || v.getId() == R.id.button_job_edit) {
                    mEditClickListener.onClickEditHandle(empInfo.getJobNo(), v);
                    holder.swipeRevealLayout.close(true);
                }
            }
        };
    }

    /**
     * Adds the new items to the end and redraws the whole list, because the range of inserted rows
     * is not tracked.
     */
    public void addEmpInfoList(ArrayList<MatchEmpInfo> moreEmplList)
    {
        empList.addAll(moreEmplList);
        notifyDataSetChanged();
    }

    public void clearEmpList()
    {
        empList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter uses, not a copy, so changes made by the caller show up on the
     * next refresh.
     */
    public ArrayList<MatchEmpInfo> getEmpList() {
        return empList;
    }

    @Override
    protected int getRealItemCount() {
        return empList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type of zero means a data row. Any other value gets the base class's loading
        // holder.
        if (viewType == 0) {
            return new DataViewHolder(inflater.inflate(R.layout.list_view_match, parent, false));
        }
        return getLoadingViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            final DataViewHolder viewHolder = (DataViewHolder) holder;
            viewHolder.position = position;
            MatchEmpInfo empInfo = empList.get(position);
            viewHolder.txtTitle1.setText(empInfo.getJobName());
            viewHolder.txtTitle2.setText(empInfo.getWorkCity());
            // Set on every bind before bind(), so only one row can stay open at a time.
            mViewBinderHelper.setOpenOnlyOne(true);
            // Open or closed swipe state is keyed by job number. It follows the job, not the row
            // index, across add and clear.
            mViewBinderHelper.bind(viewHolder.swipeRevealLayout, String.valueOf(empInfo.getJobNo()));
            viewHolder.jobEditLayout.setOnClickListener(onEditClickListener(viewHolder, empInfo));
            viewHolder.buttonJobEdit.setOnClickListener(onEditClickListener(viewHolder, empInfo));
            // The position is captured when the row is bound. While the row is swiped open, a tap
            // only closes it, so the item listener never fires for an open row.
            viewHolder.jobInfoLayout.setOnClickListener(v -> {
                if (viewHolder.swipeRevealLayout.isOpened())
                    viewHolder.swipeRevealLayout.close(true);
                else
                    mItemClickListener.onClickHandle(position);
            });
            // When the row opens, only the expand button is turned off, so the info layout still
            // takes the tap that closes the row. Closing turns both back on.
            viewHolder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout view) {
                    viewHolder.jobInfoLayout.setClickable(true);
                    DataViewHolder.getLayoutExpandBtn(viewHolder).setClickable(true);
                }

                @Override
                public void onOpened(SwipeRevealLayout view) {
                    DataViewHolder.getLayoutExpandBtn(viewHolder).setClickable(false);
                }

                @Override
                public void onSlide(SwipeRevealLayout view, float slideOffset) {
                }
            });
            // The toggle callback flips the item's group-shown flag and rebinds just this row. On
            // that rebind the tags are drawn with the new state, which lets each row's expanded
            // state last through recycling.
            groupTagHelper.bindGroupTags(
                    DataViewHolder.getFlexboxGroup(viewHolder),
                    DataViewHolder.getLayoutExpandBtn(viewHolder),
                    DataViewHolder.getIvExpandBtn(viewHolder),
                    DataViewHolder.getLayoutGroup(viewHolder),
                    empInfo.getGroup(),
                    empInfo.isgroupShow(),
                    () -> {
                        empInfo.setgroupShow(!empInfo.isgroupShow());
                        notifyItemChanged(position);
                        return Unit.INSTANCE;
                    }
            );
        }
        else
            loadingHolderHandle(holder);
    }

    /**
     * Looks up each subview once, when the row is inflated. The group views are private and
     * reached only through the static getters below.
     */
    public class DataViewHolder extends BaseMoreLoadRecycleAdapter.BaseDataViewHolder {
        TextView txtTitle1;
        TextView txtTitle2;
        SwipeRevealLayout swipeRevealLayout;
        LinearLayout jobEditLayout;
        LinearLayout jobInfoLayout;
        Button buttonJobEdit;
        private LinearLayout layoutGroup;
        private FlexboxLayout flexboxGroup;
        private View layoutExpandBtn;
        private ImageView ivExpandBtn;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public DataViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            txtTitle1 = (TextView) itemView.findViewById(R.id.list_view_match_text_view_1);
            txtTitle2 = (TextView) itemView.findViewById(R.id.list_view_match_text_view_2);
            swipeRevealLayout = itemView.findViewById(R.id.swipe_layout);
            jobEditLayout = itemView.findViewById(R.id.job_edit_layout);
            jobInfoLayout = itemView.findViewById(R.id.job_info_layout);
            buttonJobEdit = itemView.findViewById(R.id.button_job_edit);
            this.layoutGroup = (LinearLayout) itemView.findViewById(R.id.layout_group);
            this.flexboxGroup = (FlexboxLayout) itemView.findViewById(R.id.flexbox_group);
            this.layoutExpandBtn = itemView.findViewById(R.id.layout_expand_listbtn);
            this.ivExpandBtn = (ImageView) itemView.findViewById(R.id.iv_listexpend);
        }

        static FlexboxLayout getFlexboxGroup (DataViewHolder viewHolder) {
            return viewHolder.flexboxGroup;
        }

        static ImageView getIvExpandBtn(DataViewHolder viewHolder) {
            return viewHolder.ivExpandBtn;
        }

        static View getLayoutExpandBtn(DataViewHolder viewHolder) {
            return viewHolder.layoutExpandBtn;
        }

        static LinearLayout getLayoutGroup(DataViewHolder viewHolder) {
            return viewHolder.layoutGroup;
        }
    }
}
