/*
 * Lists the third-level entries under a chosen first-level and second-level category in a
 * RecyclerView and forwards row taps by position. The third-level list is found in the
 * CategoryModel by two indexes, both at construction and in updateAreaModel. onBindViewHolder
 * marks selected rows and picks the text color from four inputs: the row's own flag, the first
 * row's flag, the type passed in, and a job-verification flag read from HROnePermissionsManager on
 * every bind.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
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
import tw.com.ralderio.onehr1.data.search.search_category.ThirdCategoryModel;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;

public class SearchCategoryThirdAdapter extends RecyclerView.Adapter<SearchCategoryThirdAdapter.ViewHolder> {

    private Context context;

    private CategoryModel categoryModel;
    private List<ThirdCategoryModel> thirdCategoryModelList;

    /**
     * Set once at construction and only compared with 1010 in isExperience.
     */
    private int type;

    private OnItemClickListener mItemclickListener;

    /**
     * True only when type is 1010. When true, onBindViewHolder skips its graying rule.
     */
    private boolean isExperience () {
        return (type == 1010) ? true : false;
    }

    /**
     * Both indexes must be valid for their levels, or get throws. A null third-level list means
     * zero rows.
     */
    public SearchCategoryThirdAdapter (Context context, CategoryModel categoryModel, int firstPosition, int secondPosition, int type, OnItemClickListener mItemclickListener) {
        this.context = context;
        this.categoryModel = categoryModel;
        this.type = type;
        this.thirdCategoryModelList = ((SecondCategoryModel) ((FirstCategoryModel) categoryModel
                .getFirstCategoryModelList()
                .get(firstPosition))
                .getSecondCategoryModelList()
                .get(secondPosition))
                .getThirdCategoryModelList();
        this.mItemclickListener = mItemclickListener;
    }

    public ThirdCategoryModel getItem(int position) {
        return thirdCategoryModelList.get(position);
    }
    @Override
    public int getItemCount() {
        return (thirdCategoryModelList == null) ? 0 : thirdCategoryModelList.size();
    }

    /**
     * Replaces both the stored model and the third-level list, then redraws every row.
     */
    public void updateAreaModel(final CategoryModel categoryModel, final int firstPosition, final int secondPosition) {
        this.categoryModel = categoryModel;
        this.thirdCategoryModelList = ((SecondCategoryModel) ((FirstCategoryModel) categoryModel
                .getFirstCategoryModelList()
                .get(firstPosition))
                .getSecondCategoryModelList()
                .get(secondPosition))
                .getThirdCategoryModelList();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Saved so onClick reports the row this holder was last bound to.
        holder.mPosition = position;
        if ( getItem(position).isSelect()) {
            holder.selectedImageView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImageView.setVisibility(View.GONE);
        }

        holder.descriptionTextView.setText(getItem(position).getDescription());

        // Binding only happens for positions below getItemCount, so at least one row exists and
        // getItem(0) is valid.
        boolean isUnlimited = getItem(0).isSelect();
        // Rows after the first turn gray when the first row is selected, unless type is 1010 or
        // isJobNeedVerify returns true. With type 0, verification off and the first row selected,
        // rows 1 and up are gray whatever their own flag. With verification on, a selected row 2
        // shows primaryLight instead.
        if ((!isExperience()) && (isUnlimited) && (position > 0) && (!HROnePermissionsManager.getInstance().isJobNeedVerify())) {
            holder.descriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.text_gray_6a));
        } else if (getItem(position).isSelect()) {
            holder.descriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.primaryLight));
        } else {
            holder.descriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_search_category, null);
        SearchCategoryThirdAdapter.ViewHolder viewHolder = new SearchCategoryThirdAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        return position;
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

            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the position saved at bind time to the listener.
            mItemclickListener.onClickHandle(mPosition);
        }
    }
}
