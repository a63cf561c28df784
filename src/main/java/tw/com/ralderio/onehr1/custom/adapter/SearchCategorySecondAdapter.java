/*
 * Lists the second-level entries under one first-level category in a RecyclerView. The constructor
 * and updateAreaModel pick that list from the CategoryModel by firstPosition. onBindViewHolder
 * styles each row by its select flag and saves the row's position in the holder. A tap on a row's
 * root layout hands that saved position to the OnItemClickListener, so the listener gets an index
 * into the current second-level list, not the first-level one.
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
import tw.com.ralderio.onehr1.data.search.search_category.SecondCategoryModel;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;

public class SearchCategorySecondAdapter extends RecyclerView.Adapter<SearchCategorySecondAdapter.ViewHolder> {

    private Context context;

    private List<SecondCategoryModel> secondCategoryModelList;

    protected OnItemClickListener mItemClickListener;

    /**
     * firstPosition must index the first-level list, or get throws. A null second-level list gives
     * zero rows.
     */
    public SearchCategorySecondAdapter (Context context, CategoryModel categoryModel, int firstPosition, OnItemClickListener mItemclickListener) {
        this.context = context;
        this.secondCategoryModelList = ((FirstCategoryModel) categoryModel
                .getFirstCategoryModelList()
                .get(firstPosition))
                .getSecondCategoryModelList();
        this.mItemClickListener = mItemclickListener;
    }

    public SecondCategoryModel getItem(int position) {
        return secondCategoryModelList.get(position);
    }

    @Override
    public int getItemCount() {
        return (secondCategoryModelList == null) ? 0 : secondCategoryModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Moves the adapter to the children of another first-level category and redraws. Taps on rows
     * bound after this report positions in the new list.
     */
    public void updateAreaModel(final CategoryModel categoryModel, final int firstPosition) {
        this.secondCategoryModelList = ((FirstCategoryModel) categoryModel
                .getFirstCategoryModelList()
                .get(firstPosition))
                .getSecondCategoryModelList();

        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Records the bind position, which onClick later passes to the listener.
        holder.mPosition = position;
        // A selected row gets the check image and primaryLight text. An unselected row gets
        // neither, with black text.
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
        SearchCategorySecondAdapter.ViewHolder viewHolder = new SearchCategorySecondAdapter.ViewHolder(view);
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

            // The root layout is the only view wired to onClick.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mItemClickListener.onClickHandle(mPosition);
        }
    }
}
