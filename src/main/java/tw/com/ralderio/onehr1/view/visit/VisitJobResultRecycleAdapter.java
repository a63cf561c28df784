package tw.com.ralderio.onehr1.view.visit;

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

import com.lorderel.api.data.TalentData.VisitEmpInfo;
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

public class VisitJobResultRecycleAdapter extends BaseMoreLoadRecycleAdapter {
    private ArrayList<VisitEmpInfo> empList = new ArrayList<>();
    private final OnItemSwipeClickListener mEditClickListener;
    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();
    private Context mContext;
    private SelecteDataAdapter groupAdapter;
    private GroupTagHelper groupTagHelper;

    public VisitJobResultRecycleAdapter(Context context, ArrayList<VisitEmpInfo> empList, OnItemClickListener clickListener, OnItemSwipeClickListener mEditClickListener) {
        this.empList = empList;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItemClickListener = clickListener;
        this.mEditClickListener = mEditClickListener;
        groupTagHelper = new GroupTagHelper(context);
    }

    private View.OnClickListener onEditClickListener(final VisitJobResultRecycleAdapter.DataViewHolder viewHolder, VisitEmpInfo data) {
        return view -> {
            if (view.getId() == R.id.job_edit_layout || view.getId() == R.id.button_job_edit) {
                mEditClickListener.onClickEditHandle(data.getJobNo(),view);
                viewHolder.swipeRevealLayout.close(true);
            }
        };
    }

    public void addVisitEmpList(ArrayList<VisitEmpInfo> list) {
        empList.addAll(list);
        notifyDataSetChanged();
    }

    public void changeData(int onPosition, int newCnt,int total) {
        empList.get(onPosition).setNewCnt(newCnt);
        empList.get(onPosition).setTotal(total);
        notifyDataSetChanged();
    }


    public void clearEmpList() {
        empList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<VisitEmpInfo> getEmpList() {
        return empList;
    }

    @Override
    protected int getRealItemCount() {
        return empList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VisitJobResultRecycleAdapter.DataViewHolder) {
            final VisitJobResultRecycleAdapter.DataViewHolder viewHolder = (VisitJobResultRecycleAdapter.DataViewHolder) holder;
            viewHolder.position = position;
            VisitEmpInfo data = empList.get(position);
            viewHolder.txtTitle1.setText(data.getJobName());
            viewHolder.txtTitle2.setText(data.getWorkCity());
            if (data.getHasNew() != 0) {
                viewHolder.itemDot.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemDot.setVisibility(View.INVISIBLE);
            }

            //swipe layout
            mViewBinderHelper.setOpenOnlyOne(true);
            mViewBinderHelper.bind(viewHolder.swipeRevealLayout, String.valueOf(position));
            viewHolder.jobEditLayout.setOnClickListener(onEditClickListener(viewHolder, data));
            viewHolder.buttonJobEdit.setOnClickListener(onEditClickListener(viewHolder, data));
            viewHolder.jobInfoLayout.setOnClickListener(view -> {
                if(viewHolder.swipeRevealLayout.isOpened()){
                    viewHolder.swipeRevealLayout.close(true);
                }else{
                    mItemClickListener.onClickHandle(position);
                }

            });
            viewHolder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onOpened(SwipeRevealLayout view) {
                    viewHolder.getLayoutExpandBtn().setClickable(false);
                }

                @Override
                public void onClosed(SwipeRevealLayout view) {
                    viewHolder.jobInfoLayout.setClickable(true);
                    viewHolder.getLayoutExpandBtn().setClickable(true);
                }

                @Override
                public void onSlide(SwipeRevealLayout view, float slideOffset) {

                }
            });
            //group tags
            groupTagHelper.bindGroupTags(
                    viewHolder.getFlexboxGroup(),viewHolder.getLayoutExpandBtn(),
                    viewHolder.getIvExpandBtn(),viewHolder.getLayoutGroup(),
                    data.getGroup(),data.isgroupShow(),()->{
                        data.setgroupShow(!data.isgroupShow());
                        notifyItemChanged(position);
                        return Unit.INSTANCE;
                    });
        } else {
            loadingHolderHandle(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 is a data item, anything else is the loading row
        if (viewType == TYPE_DATA) {
            View view = inflater.inflate(R.layout.list_view_visit, parent, false);
            return new DataViewHolder(view);
        }
        return getLoadingViewHolder(parent);
    }

    public class DataViewHolder extends BaseMoreLoadRecycleAdapter.BaseDataViewHolder {
        TextView txtTitle1;
        TextView txtTitle2;
        View itemDot;
        SwipeRevealLayout swipeRevealLayout;
        LinearLayout jobEditLayout;
        LinearLayout jobInfoLayout;
        Button buttonJobEdit;
        private LinearLayout layoutGroup;
        private FlexboxLayout flexboxGroup;
        private View layoutExpandBtn;
        private ImageView ivExpandBtn;



        public DataViewHolder(View itemView) {
            super(itemView);
            txtTitle1 = (TextView) itemView.findViewById(R.id.list_view_match_text_view_1);
            txtTitle2 = (TextView) itemView.findViewById(R.id.list_view_match_text_view_2);
            itemDot = itemView.findViewById(R.id.item_unread_dot);
            swipeRevealLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipe_layout);
            jobEditLayout = (LinearLayout) itemView.findViewById(R.id.job_edit_layout);
            jobInfoLayout = (LinearLayout) itemView.findViewById(R.id.job_info_layout);
            buttonJobEdit = (Button) itemView.findViewById(R.id.button_job_edit);
            //group tags
            layoutGroup=itemView.findViewById(R.id.layout_group);
            flexboxGroup=itemView.findViewById(R.id.flexbox_group);
            layoutExpandBtn=itemView.findViewById(R.id.layout_expand_listbtn);
            ivExpandBtn=itemView.findViewById(R.id.iv_listexpend);



        }

        LinearLayout getLayoutGroup() {
            return layoutGroup;
        }

        FlexboxLayout getFlexboxGroup() {
            return flexboxGroup;
        }

        View getLayoutExpandBtn() {
            return layoutExpandBtn;
        }

        ImageView getIvExpandBtn() {
            return ivExpandBtn;
        }
    }
}
