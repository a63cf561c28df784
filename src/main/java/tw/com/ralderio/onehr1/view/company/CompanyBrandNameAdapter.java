/*
 * Adapts a list of BrandNameData to rows that show a title with either a checkbox or an arrow. The
 * editMode flag decides which control is visible. setEditMode flips the flag and rebinds all rows,
 * and only in edit mode is the checkbox set from each item's isSelected. Row taps go to the
 * supplied OnItemClickListener with the position stored at the last bind.
 */
package tw.com.ralderio.onehr1.view.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.BrandNameData;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class CompanyBrandNameAdapter extends RecyclerView.Adapter<CompanyBrandNameAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<BrandNameData> brandNameData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean editMode = false;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public AppCompatCheckBox checkSwitch; //checkbox
        public TextView titleBrandname;
        public ImageView imageView;
        /**
         * Updated on every bind, so a recycled holder reports its current item to the click
         * listener.
         */
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.list_view_root_layout);
            // Reads position when the tap happens rather than when the listener is created, so it
            // follows rebinding.
            rootView.setOnClickListener(view -> onItemClickListener.onClickHandle(position));

            checkSwitch = itemView.findViewById(R.id.checkSwitch);
            titleBrandname = itemView.findViewById(R.id.title_brandname);
            imageView = itemView.findViewById(R.id.image_arrow);
        }
    }

    @Override
    public int getItemCount() {
        return brandNameData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_brandname_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BrandNameData data = brandNameData.get(position);
        holder.position = position;
        holder.titleBrandname.setText(data.getTitle());
        if (editMode) {
            holder.checkSwitch.setChecked(data.isSelected());
            holder.checkSwitch.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the control's space reserved in the layout.
            holder.imageView.setVisibility(View.INVISIBLE);
        } else {
            // The checked state is not refreshed here; the next bind in edit mode sets it before
            // the checkbox becomes visible.
            holder.checkSwitch.setVisibility(View.INVISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
        }
    }

    public CompanyBrandNameAdapter(Context context,
                                   ArrayList<BrandNameData> brandNameData,
                                   OnItemClickListener onItemClickListener) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.brandNameData = brandNameData;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it show on the next notify
     * call.
     */
    public ArrayList<BrandNameData> getBrandNameData() {
        return brandNameData;
    }

    public void setEditMode(boolean isEditMode) {
        this.editMode = isEditMode;
        // Every row depends on editMode, so the whole list is rebound.
        notifyDataSetChanged();
    }
}
