/*
 * Renders a list of first-, second- or third-level category entries beneath a single header row.
 * Position 0 is the header, and every later position maps to categoryList at position minus one.
 * getView inflates or recycles a holder-tagged view for each of the two row types. The header's
 * text and back icon depend on the layer setters: a non-null third-layer listener outranks a
 * second-layer one, and with neither, the default area title shows with no back icon. Item rows
 * show the entry's description, plus an arrow when the entry has a non-empty child list.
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

public class AddressAdapter<T> extends BaseAdapter {
    /**
     * View type values. They must stay within 0..1, because getViewTypeCount reports 2 and the
     * list only accepts types below that count.
     */
    private int TYPE_TITLE = 0;
    private int TYPE_ITEM = 1;

    private Context context;
    /**
     * Entries shown after the header. A null list gives a count of 0, so even the header
     * disappears, while an empty list still shows the header alone.
     */
    private List<T> categoryList;

    /**
     * Parent entries of the current layer. Their descriptions become the header title, and the
     * getters below hand them back to the caller.
     */
    private FirstCategoryOutput firstAreaOutput;
    private SecondCategoryOutput secondAreaOutput;

    /**
     * Back-click callbacks. Whichever is non-null selects the header mode in getView, and the
     * third-layer one is checked first.
     */
    private OnSecondBackClickListener onSecondBackClickListener;
    private OnThirdBackClickListener onThirdBackClickListener;

    public AddressAdapter(List<T> categoryList, Context context) {
        this.categoryList = categoryList;
        this.context = context;
    }

    /**
     * Cached header subviews, stored as the row view's tag so that a recycled header row skips
     * findViewById.
     */
    public class TitleViewHolder {
        TextView titleTextView;
        ImageView backImageView;
    }

    public class ItemViewHolder {
        TextView descriptionTextView;
        ImageView arrowImageView;
    }

    /**
     * Adds one row for the header; for example, three entries give a count of 4.
     */
    @Override
    public int getCount() {
        return categoryList == null ? 0 : categoryList.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. getItem and getView both rely on this check, so the
        // one-row offset stays consistent.
        if (0 == position) {
            return TYPE_TITLE;
        }

        return TYPE_ITEM;
    }

    @Override
    public T getItem(int position) {

        // Item rows are shifted by the header, so position 2 reads categoryList.get(1); the header
        // position yields null.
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

            // The list only passes back a convertView of the same view type, so a recycled view
            // here always carries a TitleViewHolder tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.register_adapter_title_view, null);

                titleViewHolder = new TitleViewHolder();
                titleViewHolder.titleTextView = (TextView) convertView.findViewById(R.id.registerAdapterTitleView_titleTextView);
                titleViewHolder.backImageView = (ImageView) convertView.findViewById(R.id.registerAdapterTitleView_backImageView);

                convertView.setTag(titleViewHolder);
            } else {
                titleViewHolder = (TitleViewHolder) convertView.getTag();
            }

            // The third layer wins when both listeners are set, because setThirdLayerData leaves
            // the second-layer listener in place. A missing parent is passed as an empty string,
            // which layoutOtherCategoryTitle replaces with the default title.
            if (onThirdBackClickListener != null) {
                layoutOtherCategoryTitle(titleViewHolder, secondAreaOutput != null ? secondAreaOutput.getDescription() : "", thirdBackClickListener);
            } else if (onSecondBackClickListener != null) {
                layoutOtherCategoryTitle(titleViewHolder, firstAreaOutput != null ? firstAreaOutput.getDescription() : "", secondBackClickListener);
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

            // Dispatches on the runtime class of the entry, because T is unbounded. Each layout
            // method sets both the description and the arrow for one of the three levels.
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
     * Forwards a back-icon tap to the layer callback. getView attaches each forwarder only in the
     * branch where its callback is non-null.
     */
    private View.OnClickListener secondBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onSecondBackClickListener.onSecondAddressBackClick();
        }
    };

    private View.OnClickListener thirdBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onThirdBackClickListener.onThirdAddressBackClick();
        }
    };

    /**
     * Return the parent entries last passed to the layer setters, or null before any setter call.
     */
    public FirstCategoryOutput getFirstAreaOutput() {
        return firstAreaOutput;
    }

    public SecondCategoryOutput getSecondAreaOutput() {
        return secondAreaOutput;
    }

    /**
     * Header for the top layer: the default title, with the back icon set to GONE so it also takes
     * no layout space.
     */
    private void layoutDefaultCategoryTitle(TitleViewHolder titleViewHolder) {
        titleViewHolder.titleTextView.setText(getDefaultTitleName());

        titleViewHolder.backImageView.setVisibility(View.GONE);
    }

    /**
     * Visibility and the listener are set on every bind, because a recycled header view may still
     * hold the state from another mode.
     */
    private void layoutOtherCategoryTitle(TitleViewHolder titleViewHolder, String title, View.OnClickListener onClickListener) {
        titleViewHolder.titleTextView.setText(TextUtils.isEmpty(title) ? getDefaultTitleName() : title);

        titleViewHolder.backImageView.setVisibility(View.VISIBLE);
        titleViewHolder.backImageView.setOnClickListener(onClickListener);
    }

    private void layoutFirstCategoryItem(ItemViewHolder itemViewHolder, FirstCategoryOutput d) {
        itemViewHolder.descriptionTextView.setText(d.getDescription());

        // The arrow shows only for at least one child. A null or empty list hides it explicitly,
        // so a recycled row never keeps an earlier arrow.
        boolean haveSecondCategory = d.getSecondCategoryOutputList() != null && d.getSecondCategoryOutputList().size() > 0;

        itemViewHolder.arrowImageView.setVisibility(haveSecondCategory ? View.VISIBLE : View.GONE);
    }

    private void layoutSecondCategoryItem(ItemViewHolder itemViewHolder, SecondCategoryOutput d) {
        itemViewHolder.descriptionTextView.setText(d.getDescription());

        // Same rule as the first level, applied to the entry's third-level list.
        boolean haveSecondCategory = d.getThirdCategoryOutputList() != null && d.getThirdCategoryOutputList().size() > 0;

        itemViewHolder.arrowImageView.setVisibility(haveSecondCategory ? View.VISIBLE : View.GONE);
    }

    /**
     * The third level is the deepest, so its rows never show an arrow.
     */
    private void layoutThirdCategoryItem(ItemViewHolder itemViewHolder, ThirdCategoryOutput d) {
        itemViewHolder.descriptionTextView.setText(d.getDescription());

        itemViewHolder.arrowImageView.setVisibility(View.GONE);
    }

    /**
     * Title used for the top layer, and whenever a layer's parent description is empty.
     */
    private String getDefaultTitleName() {
        return context.getString(R.string.area_list);
    }

    /**
     * Enters second-layer mode. The values take effect the next time the header row is bound,
     * since getView reads these fields on each bind.
     */
    public void setSecondLayerData(FirstCategoryOutput firstAreaOutput,
                                   OnSecondBackClickListener onSecondBackClickListener) {
        this.firstAreaOutput = firstAreaOutput;
        this.onSecondBackClickListener = onSecondBackClickListener;
    }

    /**
     * Stores both parents, so the header shows the second-level description while
     * getFirstAreaOutput still returns the first. Once its listener is non-null, this mode
     * overrides second-layer mode.
     */
    public void setThirdLayerData(FirstCategoryOutput firstAreaOutput,
                                  SecondCategoryOutput secondAreaOutput,
                                  OnThirdBackClickListener onThirdBackClickListener) {
        this.firstAreaOutput = firstAreaOutput;
        this.secondAreaOutput = secondAreaOutput;
        this.onThirdBackClickListener = onThirdBackClickListener;
    }

    /**
     * Callbacks the header's back icon invokes, one for each layer below the top.
     */
    public interface OnSecondBackClickListener {
        void onSecondAddressBackClick();
    }

    public interface OnThirdBackClickListener {
        void onThirdAddressBackClick();
    }
}
