/*
 * Binds a list of BaseMenuType options to rows of bottom_sheet_item_one and keeps the chosen
 * options in des, the same list object the caller passes in and gets back from getDes. Each bind
 * resets the row's look, then marks it chosen through singleCheck if any entry in des has the same
 * getDes text. A row click edits des according to single or multi mode and reports the new size to
 * the BottomSheetCountListener. Options whose text equals the no_matter or all strings act as
 * exclusive catch-all choices in multi mode.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseMenuType;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.BottomSheetCountListener;

public class BottomSheetCheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BaseMenuType> baseMenuTypes;
    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<BaseMenuType> des = new ArrayList<BaseMenuType>();
    private boolean isSingle = false;
    private boolean talentSingle = false;
    private boolean noDefult = false;
    /**
     * Sentinel for no upper limit; with it the extra count passed to the listener stays 0.
     */
    private static int NOTSETMAXVALUE = -1;
    private int maxCount;
    private int defultSelect = 0;
    private BottomSheetCountListener bottomSheetCountListener;


    public BottomSheetCheckBoxAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes, ArrayList<BaseMenuType> des, boolean isSingle, boolean ts, BottomSheetCountListener bottomSheetCountListener) {
        this(context, baseMenuTypes, des, isSingle, ts, NOTSETMAXVALUE, bottomSheetCountListener);
    }

    /**
     * Stores des by reference, so clicks change the caller's list directly. A positive maxCount
     * makes the listener receive des.size() minus maxCount: a limit of 3 with 5 chosen gives 2.
     */
    public BottomSheetCheckBoxAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes, ArrayList<BaseMenuType> des, boolean isSingle, boolean ts, int maxCount, BottomSheetCountListener bottomSheetCountListener) {
        this.baseMenuTypes = baseMenuTypes;
        this.context = context;
        this.isSingle = isSingle;
        this.talentSingle = ts;
        this.maxCount = maxCount;
        this.bottomSheetCountListener = bottomSheetCountListener;
        this.des = des;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Same setup as the main constructor, with maxCount fixed to NOTSETMAXVALUE.
     */
    public BottomSheetCheckBoxAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes, ArrayList<BaseMenuType> des, boolean isSingle, boolean ts, boolean noDefult, BottomSheetCountListener bottomSheetCountListener) {
        int maxCount = NOTSETMAXVALUE;
        this.noDefult = noDefult;
        this.baseMenuTypes = baseMenuTypes;
        this.context = context;
        this.isSingle = isSingle;
        this.talentSingle = ts;
        this.maxCount = maxCount;
        this.bottomSheetCountListener = bottomSheetCountListener;
        this.des = des;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new MyHolder(inflater.inflate(R.layout.bottom_sheet_item_one, parent, false));
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return baseMenuTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final BaseMenuType baseMenuType = baseMenuTypes.get(position);
        // Catch-all options are found by comparing the text with localized string resources, so
        // the match follows the current locale.
        boolean isNoMatterAndAll =
                baseMenuType.getDes().equals(context.getString(R.string.no_matter)) ||
                baseMenuType.getDes().equals(context.getString(R.string.all));
        myHolder.itemText.setText(baseMenuType.getDes());
        // post defers this until the ImageView is attached, then sets the check icon, tinted with
        // the primary color, as its background.
        myHolder.singleImg.post(new Runnable() {
            @Override
            public void run() {
                int w = myHolder.singleImg.getWidth();
                int h = myHolder.singleImg.getHeight();

                Drawable shape = context.getResources().getDrawable(R.drawable.ic_check);
                shape = DrawableCompat.wrap(shape);
                DrawableCompat.setTint(shape, context.getResources().getColor(R.color.primary));
                myHolder.singleImg.setBackgroundDrawable(shape);
            }
        });
        // Every indicator is reset first because holders are recycled and may still show another
        // row's selection.
        myHolder.itemCheck.setVisibility(View.GONE);
        myHolder.itemText.setTextColor(context.getResources().getColor(R.color.list_item_no_select));
        myHolder.singleImg.setVisibility(View.GONE);
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);
        myHolder.checkBox.setChecked(false);
        if (!isSingle) {
            // Multi mode reports on each bind, so the listener fires once per bound row as well as
            // on clicks.
            int selectedCount = maxCount > 0 ? des.size() - maxCount : 0;
            if (bottomSheetCountListener != null) {
                bottomSheetCountListener.BottomSheetCountListener(isSingle, des.size(), selectedCount);
            }
        } else {
            myHolder.checkBox.setVisibility(View.GONE);
        }
        // Chosen rows are matched by display text here, whereas deselection below matches by
        // getNo.
        for (BaseMenuType b : des) {
            if (baseMenuType.getDes().equals(b.getDes())) {
                singleCheck(myHolder);
            }
        }
        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // itemText's selected state, set by singleCheck during bind, tells whether this
                // row is currently chosen.
                if (!myHolder.itemText.isSelected()) {
                    if (isSingle) {
                        des.clear();
                        des.add(baseMenuType);
                    } else {
                        if (!isNoMatterAndAll) {
                            // Only index 0 is checked: picking a catch-all clears des first, so a
                            // catch-all can only sit alone at the front. An entry with getNo 0 or
                            // text containing the all string is dropped before a specific option
                            // is added.
                            if (des.size() > 0 && (des.get(0).getNo() == 0 ||
                                    des.get(0).getDes().contains(context.getString(R.string.all)))) {
                                des.remove(0);
                            }
                            des.add(baseMenuType);
                        } else {
                            des.clear();
                            des.add(baseMenuType);
                        }
                    }
                    // A full rebind is needed because this click can unselect other rows, such as
                    // a catch-all or the previous single choice.
                    notifyDataSetChanged();
                } else {
                    // Clicking the chosen row in single mode keeps it chosen instead of emptying
                    // the selection.
                    if (isSingle) {
                        des.clear();
                        des.add(baseMenuType);
                    } else {
                        if (des.size() > 0) {
                            // Removes only the first entry with the same number and stops; the
                            // row's look is then reset in place without a rebind.
                            for (int index = 0; index < des.size(); index++) {
                                if (des.get(index).getNo() == baseMenuType.getNo()) {
                                    des.remove(index);
                                    break;
                                }
                            }
                            myHolder.itemCheck.setVisibility(View.GONE);
                            myHolder.singleImg.setVisibility(View.GONE);
                            myHolder.itemText.setSelected(false);
                            myHolder.layout.setSelected(false);
                            myHolder.checkBox.setChecked(false);
                        }
                    }
                }

                if (bottomSheetCountListener != null) {
                    // The listener sees the size after this click's edit, with the same limit
                    // arithmetic as during bind.
                    int selectedCount = maxCount > 0 ? des.size() - maxCount : 0;
                    bottomSheetCountListener.BottomSheetCountListener(isSingle, des.size(), selectedCount);
                }
            }
        });
    }

    /**
     * Caches the row's views, looked up by id in the inflated layout.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        View itemCheck;
        TextView itemText;
        RelativeLayout layout;
        CheckBox checkBox;
        ImageView singleImg;

        public MyHolder(View view) {
            super(view);
            this.itemCheck = view.findViewById(R.id.listitemview);
            this.itemText = (TextView) view.findViewById(R.id.item_text);
            this.layout = (RelativeLayout) view.findViewById(R.id.item_layout);
            this.checkBox = (CheckBox) view.findViewById(R.id.item_done);
            this.singleImg = (ImageView) view.findViewById(R.id.single_checked);
        }
    }

    /**
     * Marks a row as chosen. Single mode with talentSingle shows the itemCheck view and primary
     * text color; every other mode ticks the checkbox, which single mode has already hidden.
     */
    private void singleCheck(MyHolder myHolder) {
        myHolder.itemText.setSelected(true);
        myHolder.layout.setSelected(true);
        if (isSingle && talentSingle) {
            myHolder.itemText.setTextColor(context.getResources().getColor(R.color.primary));
            myHolder.itemCheck.setVisibility(View.VISIBLE);
            myHolder.singleImg.setVisibility(View.GONE);
            myHolder.checkBox.setVisibility(View.GONE);
        } else {
            myHolder.itemText.setTextColor(context.getResources().getColor(R.color.list_item_no_select));
            myHolder.itemCheck.setVisibility(View.GONE);
            myHolder.singleImg.setVisibility(View.GONE);
            myHolder.checkBox.setChecked(true);
        }
    }

    /**
     * Empties the shared selection and rebinds all rows; in multi mode those binds then report a
     * size of 0.
     */
    public void clear() {
        des.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so later clicks keep changing what the caller
     * holds.
     */
    public ArrayList<BaseMenuType> getDes() {
        return des;
    }
}
