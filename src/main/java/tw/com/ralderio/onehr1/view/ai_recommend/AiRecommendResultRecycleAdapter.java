/*
 * Shows a list of MatchEmpInfo records as swipeable RecyclerView rows, with non-data view types
 * handled by the base class's loading holder. Each data row shows the job name and work city.
 * Swiping a row reveals an edit action, which passes the job number to the edit listener. Each row
 * also has a group-tag area whose expanded flag is stored on the item and toggled through
 * GroupTagHelper. Tapping a row closes it if it is swiped open, and otherwise passes its position
 * to the item click listener. Callers add pages with addEmpInfoList or reset the list with
 * clearEmpList.
 */
package tw.com.ralderio.onehr1.view.ai_recommend;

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
import tw.com.ralderio.onehr1.view.job_manage.SelecteDataAdapter;

public class AiRecommendResultRecycleAdapter extends BaseMoreLoadRecycleAdapter {

    /**
     * Holds the caller's list itself rather than a copy, so addEmpInfoList, clearEmpList and
     * getEmpList all work on that same list.
     */
    private ArrayList<MatchEmpInfo> empList = new ArrayList<>();
    /**
     * One helper is shared by every row, which lets setOpenOnlyOne close the other rows when one
     * is swiped open.
     */
    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();
    private Context mContext;
    private GroupTagHelper groupTagHelper;
    private final OnItemSwipeClickListener mEditClickListener;
    private SelecteDataAdapter groupAdapter;

    public AiRecommendResultRecycleAdapter(Context context, ArrayList<MatchEmpInfo> list,
                                           OnItemClickListener itemClickListener,
                                           OnItemSwipeClickListener editClickListener) {
        empList = list;
        mContext = context;
        mItemClickListener = itemClickListener;
        // The inflater field comes from the base class and is used by onCreateViewHolder to build
        // data rows.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mEditClickListener = editClickListener;
        groupTagHelper = new GroupTagHelper(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only TYPE_DATA gets a data row; every other view type falls through to the base class's
        // loading holder.
        if (viewType == TYPE_DATA) {
            View view = inflater.inflate(R.layout.list_view_match, parent, false);
            return new DataViewHolder(view);

        } else {
            return getLoadingViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.position = position;
            MatchEmpInfo info = empList.get(position);
            dataViewHolder.txtTitle1.setText(info.getJobName());
            dataViewHolder.txtTitle2.setText(info.getWorkCity());
            //打開一個關閉其他
            mViewBinderHelper.setOpenOnlyOne(true);
            // The binding key is the adapter position, so the swipe state belongs to the row slot
            // rather than to a particular MatchEmpInfo.
            mViewBinderHelper.bind(dataViewHolder.swipeRevealLayout, String.valueOf(position));
            // The edit layout and the edit button share the same handler logic, so either one
            // triggers the edit.
            dataViewHolder.jobEditLayout.setOnClickListener(onEditClickListener(dataViewHolder, info));
            dataViewHolder.buttonJobEdit.setOnClickListener(onEditClickListener(dataViewHolder, info));
            dataViewHolder.jobInfoLayout.setOnClickListener(view -> {
                // When the row is open, the first tap only closes it and does not count as an item
                // click.
                if (dataViewHolder.swipeRevealLayout.isOpened()) {
                    dataViewHolder.swipeRevealLayout.close(true);
                } else {
                    mItemClickListener.onClickHandle(position);
                }
            });

            // onOpened disables only the expand button, and jobInfoLayout stays clickable so a tap
            // can still close the row. onClosed makes both clickable again.
            dataViewHolder.swipeRevealLayout.setSwipeListener(
                    new SwipeRevealLayout.SwipeListener() {
                        @Override
                        public void onClosed(SwipeRevealLayout view) {
                            dataViewHolder.jobInfoLayout.setClickable(true);
                            DataViewHolder.getLayoutExpandBtn(dataViewHolder).setClickable(true);
                        }

                        @Override
                        public void onOpened(SwipeRevealLayout view) {
                            DataViewHolder.getLayoutExpandBtn(dataViewHolder).setClickable(false);
                        }

                        @Override
                        public void onSlide(SwipeRevealLayout view, float slideOffset) {

                        }
                    });
            // Passes the tag containers, the item's groups and its current show flag to the
            // helper. The callback flips the flag on the item itself, so the choice survives when
            // the row is rebound.
            groupTagHelper.bindGroupTags(DataViewHolder.getFlexboxGroup(dataViewHolder),
                    DataViewHolder.getLayoutExpandBtn(dataViewHolder),
                    DataViewHolder.getIvExpandBtn(dataViewHolder), DataViewHolder.getLayoutGroup(dataViewHolder),
                    info.getGroup(), info.isgroupShow(), () -> {
                        info.setgroupShow(!info.isgroupShow());
                        // Rebinding only this row redraws the tag area with the flipped flag. The
                        // callback must return Unit.INSTANCE because it is a Kotlin function type.
                        notifyItemChanged(position);
                        return Unit.INSTANCE;
                    });

        } else {
            loadingHolderHandle(holder);
        }

    }

    /**
     * Builds the edit handler for one row. The id check limits it to the two edit views. It sends
     * the job number and the clicked view to the listener, then animates the row closed.
     */
    private View.OnClickListener onEditClickListener(DataViewHolder dataViewHolder, MatchEmpInfo info) {
        return v -> {
            if (v.getId() == R.id.job_edit_layout || v.getId() == R.id.button_job_edit) {
                mEditClickListener.onClickEditHandle(info.getJobNo(), v); //編輯監聽
                dataViewHolder.swipeRevealLayout.close(true);
            }
        };
    }

    public void addEmpInfoList(ArrayList<MatchEmpInfo> emplist) {
        empList.addAll(emplist);
        // The whole list is redrawn after each append, not just the new range.
        notifyDataSetChanged();
    }

    public void clearEmpList() {
        empList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller show up in the adapter without any
     * notify call.
     */
    public ArrayList<MatchEmpInfo> getEmpList() {
        return empList;
    }

    @Override
    protected int getRealItemCount() {
        return empList.size();
    }

    /**
     * Looks up each view once when the holder is created, so binding does no findViewById calls.
     */
    public class DataViewHolder extends BaseDataViewHolder {
        TextView txtTitle1;
        TextView txtTitle2;
        SwipeRevealLayout swipeRevealLayout;
        LinearLayout jobEditLayout, jobInfoLayout;
        Button buttonJobEdit;

        private LinearLayout layoutGroup;
        private FlexboxLayout flexboxGroup;
        private View layoutExpandBtn;
        private ImageView ivExpandBtn;

        public DataViewHolder(View itemView) {
            super(itemView);
            txtTitle1 = (TextView) itemView.findViewById(R.id.list_view_match_text_view_1);
            txtTitle2 = (TextView) itemView.findViewById(R.id.list_view_match_text_view_2);
            swipeRevealLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipe_layout);
            jobEditLayout = (LinearLayout) itemView.findViewById(R.id.job_edit_layout);
            jobInfoLayout = (LinearLayout) itemView.findViewById(R.id.job_info_layout);
            buttonJobEdit = (Button) itemView.findViewById(R.id.button_job_edit);
            layoutGroup = (LinearLayout) itemView.findViewById(R.id.layout_group);
            flexboxGroup = (FlexboxLayout) itemView.findViewById(R.id.flexbox_group);
            layoutExpandBtn = (View) itemView.findViewById(R.id.layout_expand_listbtn);
            ivExpandBtn = (ImageView) itemView.findViewById(R.id.iv_listexpend);
        }

        /**
         * Static accessors that return the holder's private views for onBindViewHolder and the
         * swipe listener.
         */
        static View getLayoutExpandBtn(DataViewHolder holder) {
            return holder.layoutExpandBtn;
        }

        static FlexboxLayout getFlexboxGroup(DataViewHolder holder) {
            return holder.flexboxGroup;
        }

        static ImageView getIvExpandBtn(DataViewHolder holder) {
            return holder.ivExpandBtn;
        }

        static LinearLayout getLayoutGroup(DataViewHolder holder) {
            return holder.layoutGroup;
        }
    }
}
