/*
 * Lists the first-level entries of a category tree in a RecyclerView and reports row taps by
 * position. onBindViewHolder stores each row's position in its ViewHolder, and the holder's click
 * handler passes that stored position to the OnItemClickListener given at construction.
 * updateAreaModel replaces the whole list from a new CategoryModel and redraws every row.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tw.com.ralderio.onehr1.data.search.search_category.CategoryModel;
import tw.com.ralderio.onehr1.data.search.search_category.FirstCategoryModel;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;

public class SearchCategoryFirstAdapter extends RecyclerView.Adapter<SearchCategoryFirstAdapter.ViewHolder> {

    private Context context;
    private List<FirstCategoryModel> firstCategoryModelList;
    protected OnItemClickListener mItemClickListener;

    /**
     * categoryModel must be non-null, but its first-level list may be null and then shows no rows.
     * Every row tap calls the listener directly, so it must be set.
     */
    public SearchCategoryFirstAdapter (Context context, CategoryModel categoryModel, OnItemClickListener mItemclickListener) {
        this.context = context;
        this.firstCategoryModelList = categoryModel.getFirstCategoryModelList();
        this.mItemClickListener = mItemclickListener;
    }

    public FirstCategoryModel getItem(int position) {
        return firstCategoryModelList.get(position);
    }

    @Override
    public int getItemCount() {
        return (firstCategoryModelList == null) ? 0 : firstCategoryModelList.size();
    }

    /**
     * Re-reads the first-level list and calls notifyDataSetChanged, so every bound row rebinds and
     * refreshes its selected state.
     */
    public void updateAreaModel(final CategoryModel categoryModel) {
        this.firstCategoryModelList = categoryModel.getFirstCategoryModelList();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Saving the position means a later tap reports the row this holder was last bound to.
        // Rebinding after a data change keeps it current.
        holder.mPosition = position;
        // Selected rows show the check image with primaryLight text. Other rows hide the image and
        // use black text.
        if ( getItem(position).isSelect()) {
            holder.selectedImageView.setVisibility(View.VISIBLE);
            holder.descriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.primaryLight));
        } else {
            holder.selectedImageView.setVisibility(View.GONE);
            holder.descriptionTextView.setTextColor(Color.parseColor("#000000"));
        }

        holder.descriptionTextView.setText(getItem(position).getDescription());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_search_category, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView descriptionTextView;
        ImageView selectedImageView;
        View rootView;

        int mPosition;

        public ViewHolder(View itemView) {
            super(itemView);

            descriptionTextView = (TextView) itemView.findViewById(R.id.listViewSearchCategory_textView);
            rootView = itemView.findViewById(R.id.listViewSearchCategory_rootLayout);
            selectedImageView = (ImageView) itemView.findViewById(R.id.listViewSearchCategory_selectedImage);

            // Only taps on the root layout reach onClick.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mItemClickListener.onClickHandle(mPosition);
        }
    }
}
