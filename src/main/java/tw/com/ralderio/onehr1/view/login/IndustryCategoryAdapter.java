/*
 * Renders a list of industry category entries at any of three levels beneath one header row.
 * Position 0 is the header, and each later position reads categoryList at position minus one. The
 * header title comes from plain strings handed in by the layer setters, and its back icon forwards
 * to whichever layer callback is active, with the third layer checked first. Item rows reuse
 * tagged holders and show an arrow only when the entry has children.
 */
package tw.com.ralderio.onehr1.view.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.List;

import tw.com.ralderio.onehr1.R;

public class IndustryCategoryAdapter<T> extends BaseAdapter {
    /**
     * View type values. They must lie in 0..1 to match the count of 2 returned by
     * getViewTypeCount.
     */
    private int TYPE_TITLE = 0;
    private int TYPE_ITEM = 1;

    private Context context;
    /**
     * A null list yields zero rows, with no header at all; an empty list yields the header alone.
     */
    private List<T> categoryList;

    /**
     * Header titles for the second and third layers. A null or empty title makes the header fall
     * back to the default industry category name.
     */
    private String firstTitle;
    private String secondTitle;

    /**
     * The non-null callback decides which header mode getView uses; the third-layer one is checked
     * first.
     */
    private OnSecondBackClickListener onSecondBackClickListener;
    private OnThirdBackClickListener onThirdBackClickListener;

    public IndustryCategoryAdapter(List<T> categoryList, Context context) {
        this.categoryList = categoryList;
        this.context = context;
    }

    /**
     * Header subviews kept in the row's tag, so recycled rows avoid repeated view lookups.
     */
    public class TitleViewHolder {
        TextView titleTextView;
        ImageView backImageView;
    }

    public class ItemViewHolder {
        TextView descriptionTextView;
        ImageView arrowImageView;
    }

    @Override
    public int getCount() {
        // Counts the header as an extra row; for example, five entries give 6.
        return categoryList == null ? 0 : categoryList.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is fixed at position 0, and getItem and getView both branch on this same
        // test.
        if (0 == position) {
            return TYPE_TITLE;
        }

        return TYPE_ITEM;
    }

    @Override
    public T getItem(int position) {

        // Subtracts the header row, so position 1 maps to categoryList.get(0); the header position
        // returns null.
        if (getItemViewType(position) == TYPE_ITEM) {
            return categoryList.get(position - 1);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_TITLE) {
            TitleViewHolder titleViewHolder;

            // Recycled views arrive only for the same view type, so the tag cast matches the
            // header layout.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.register_adapter_title_view, null);

                titleViewHolder = new TitleViewHolder();
                titleViewHolder.titleTextView = (TextView) convertView.findViewById(R.id.registerAdapterTitleView_titleTextView);
                titleViewHolder.backImageView = (ImageView) convertView.findViewById(R.id.registerAdapterTitleView_backImageView);

                convertView.setTag(titleViewHolder);
            } else {
                titleViewHolder = (TitleViewHolder) convertView.getTag();
            }

            // Third-layer mode takes priority, because setting it leaves any second-layer callback
            // in place.
            if (onThirdBackClickListener != null) {
                layoutOtherCategoryTitle(titleViewHolder, secondTitle, thirdBackClickListener);
            } else if (onSecondBackClickListener != null) {
                layoutOtherCategoryTitle(titleViewHolder, firstTitle, secondBackClickListener);
            } else {
                layoutDefaultCategoryTitle(titleViewHolder);
            }
        } else {
            ItemViewHolder itemViewHolder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.register_adapter_item_view, null);

                itemViewHolder = new ItemViewHolder();
                itemViewHolder.arrowImageView = (ImageView) convertView.findViewById(R.id.registerAdapterItemView_arrowImageView);
                itemViewHolder.descriptionTextView = (TextView) convertView.findViewById(R.id.registerAdapterItemView_descriptionTextView);

                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }

            // Chooses the layout by the entry's runtime class, since T places no bound on the list
            // contents.
            Object obj = getItem(position);

            if (obj instanceof FirstCategoryOutput) {
                layoutFirstCategoryItem(itemViewHolder, (FirstCategoryOutput) obj);
            } else if (obj instanceof SecondCategoryOutput) {
                layoutSecondCategoryItem(itemViewHolder, (SecondCategoryOutput) obj);
            } else if (obj instanceof ThirdCategoryOutput) {
                layoutThirdCategoryItem(itemViewHolder, (ThirdCategoryOutput) obj);
            }
        }

        return convertView;
    }

    /**
     * Relays back-icon taps to the active callback. getView attaches each relay only when its
     * callback is non-null.
     */
    private View.OnClickListener secondBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onSecondBackClickListener.onSecondIndustryCategoryBackClick();
        }
    };

    private View.OnClickListener thirdBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onThirdBackClickListener.onThirdIndustryCategoryBackClick();
        }
    };

    private void layoutDefaultCategoryTitle(TitleViewHolder titleViewHolder) {
        titleViewHolder.titleTextView.setText(getDefaultTitleName());

        titleViewHolder.backImageView.setVisibility(View.GONE);
    }

    /**
     * Resets visibility and the listener on every bind, because this header view may be recycled
     * from another mode.
     */
    private void layoutOtherCategoryTitle(TitleViewHolder titleViewHolder, String title, View.OnClickListener onClickListener) {
        titleViewHolder.titleTextView.setText(TextUtils.isEmpty(title) ? getDefaultTitleName() : title);

        titleViewHolder.backImageView.setVisibility(View.VISIBLE);
        titleViewHolder.backImageView.setOnClickListener(onClickListener);
    }

    private void layoutFirstCategoryItem(ItemViewHolder itemViewHolder, FirstCategoryOutput d) {
        itemViewHolder.descriptionTextView.setText(d.getDescription());

        // Shows the arrow only for a non-empty child list. Setting GONE otherwise clears any arrow
        // left on a recycled row.
        boolean haveSecondCategory = d.getSecondCategoryOutputList() != null && d.getSecondCategoryOutputList().size() > 0;

        itemViewHolder.arrowImageView.setVisibility(haveSecondCategory ? View.VISIBLE : View.GONE);
    }

    private void layoutSecondCategoryItem(ItemViewHolder itemViewHolder, SecondCategoryOutput d) {
        itemViewHolder.descriptionTextView.setText(d.getDescription());

        // Applies the same child check to the entry's third-level list.
        boolean haveSecondCategory = d.getThirdCategoryOutputList() != null && d.getThirdCategoryOutputList().size() > 0;

        itemViewHolder.arrowImageView.setVisibility(haveSecondCategory ? View.VISIBLE : View.GONE);
    }

    /**
     * No deeper level exists, so the arrow is always hidden.
     */
    private void layoutThirdCategoryItem(ItemViewHolder itemViewHolder, ThirdCategoryOutput d) {
        itemViewHolder.descriptionTextView.setText(d.getDescription());

        itemViewHolder.arrowImageView.setVisibility(View.GONE);
    }

    private String getDefaultTitleName() {
        return context.getString(R.string.industry_category);
    }

    /**
     * The title and callback take effect on the next bind of the header row.
     */
    public void setSecondLayerData(String firstTitle,
                                   OnSecondBackClickListener onSecondBackClickListener) {
        this.firstTitle = firstTitle;
        this.onSecondBackClickListener = onSecondBackClickListener;
    }

    /**
     * Overrides second-layer mode once its callback is non-null, because getView tests this
     * callback first.
     */
    public void setThirdLayerData(String secondTitle,
                                  OnThirdBackClickListener onThirdBackClickListener) {
        this.secondTitle = secondTitle;
        this.onThirdBackClickListener = onThirdBackClickListener;
    }

    public interface OnSecondBackClickListener {
        void onSecondIndustryCategoryBackClick();
    }

    public interface OnThirdBackClickListener {
        void onThirdIndustryCategoryBackClick();
    }
}
