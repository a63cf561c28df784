/*
 * Binds a list of EmpSplitData into item_category_fordelete rows and works in one of two modes
 * chosen at construction. In recommend mode a whole row is tappable and has no delete or frame
 * icon; when recommendmode is 1, a tap also marks the item selected and greys it. In the other
 * mode each row shows a delete icon, plus a frame icon when itemcanMove is true. In both modes a
 * tap only reports the row position to the listener, and an optional AdapterStyle overrides the
 * colors last.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.AdapterStyle;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

public class SelecteDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean isRecommend = true;
    private boolean itemcanMove = true; //控制 ivFrame 是否顯示
    private Integer recommendmode = 0;
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller and the adapter share the same items. It must
     * be non-null, because getItemCount reads its size.
     */
    private ArrayList<EmpSplitData> dataArrayList;
    private OnItemClickListener onItemClickListener;
    /**
     * Null means no override; the four-argument constructor leaves it null, so colors then come
     * only from the mode branches.
     */
    private AdapterStyle style;

    public SelecteDataAdapter(boolean isRecommend, Context context, ArrayList<EmpSplitData> data, OnItemClickListener listener, AdapterStyle style) {
        this.isRecommend = isRecommend;
        this.mContext = context;
        this.dataArrayList = data;
        this.onItemClickListener = listener;
        this.style = style;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_fordelete, parent, false);
        return new ViewHolder(view);
    }
    public SelecteDataAdapter(boolean isRecommend, Context context, ArrayList<EmpSplitData> data, OnItemClickListener listener) {
        this.isRecommend = isRecommend;
        this.mContext = context;
        this.dataArrayList = data;
        this.onItemClickListener = listener;

    }

    public ArrayList<EmpSplitData> getDataArrayList() {
        return dataArrayList;
    }

    @Override
    public int getItemCount() {
        return this.dataArrayList.size();
    }
    public boolean isItemcanMove() {
        return itemcanMove;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The click handlers below keep this bind-time position, so rows must be rebound after
        // items are inserted or removed for taps to report current indexes.
        final EmpSplitData data = dataArrayList.get(position);
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).jobName.setText(data.getDataString());
            // Every visibility and color is set again on each bind, because recycled holders can
            // come from rows in either state.
            if (isRecommend) {
                ((ViewHolder) viewHolder).ivFrame.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).jobName.setTextColor(mContext.getResources().getColor(R.color.Grey_900_Primary));
                ((ViewHolder) viewHolder).ivDelete.setVisibility(View.GONE);
                // In mode 1, selected items take the tertiary grey and unselected ones the
                // no-select color, replacing the primary grey set just above.
                if(recommendmode == 1){
                    if(data.isSelected()){
                        ((ViewHolder) viewHolder).jobName.setTextColor(mContext.getResources().getColor(R.color.Grey_400_Tertiary));
                    }else{
                        ((ViewHolder) viewHolder).jobName.setTextColor(mContext.getResources().getColor(R.color.list_item_no_select));
                    }
                }
                ((ViewHolder) viewHolder).mainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener hears the tap first. In mode 1 the item is then marked
                        // selected and the whole list rebinds so its new color shows.
                        onItemClickListener.onClickHandle(position);
                        if (recommendmode == 1) {
                            data.setSelected(true);
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                ((ViewHolder) viewHolder).ivFrame.setVisibility(itemcanMove ? View.VISIBLE : View.GONE);
                ((ViewHolder) viewHolder).ivDelete.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).jobName.setTextColor(mContext.getResources().getColor(R.color.primary));
                ((ViewHolder) viewHolder).ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the position is reported; removing the item and refreshing the
                        // adapter are left to the listener.
                        onItemClickListener.onClickHandle(position);
                    }
                });
            }
            // Applied after both branches, so a supplied style's text color overrides either
            // mode's color. textColor and backgroundColor are resource ids resolved through
            // ContextCompat.
            if (style != null ) {
                ((ViewHolder) viewHolder).jobName.setTextColor(ContextCompat.getColor(mContext, style.textColor));
                ((ViewHolder) viewHolder).item.setBackground(ContextCompat.getDrawable(mContext, style.backgroundColor));
            }
        }
    }

    /**
     * Swaps the reference without notifying RecyclerView, so the caller must call a notify method
     * afterwards.
     */
    public void setDataArrayList(ArrayList<EmpSplitData> dataArrayList) {
        this.dataArrayList = dataArrayList;
    }

    /**
     * Takes effect only as rows are next bound; no refresh is triggered here.
     */
    public void setItemcanMove(boolean itemcanMove) {
        this.itemcanMove = itemcanMove;
    }


    /**
     * Looks up the row's views once per holder, so binding needs no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView jobName;
        private View mainView, ivFrame, ivDelete, item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.layout_item);
            mainView = itemView.findViewById(R.id.layout_main_item);
            ivFrame = itemView.findViewById(R.id.iv_frame);
            jobName = itemView.findViewById(R.id.tv_jobname);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }

    }
}
