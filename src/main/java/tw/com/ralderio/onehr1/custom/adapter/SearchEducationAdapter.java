/*
 * Shows a list of education levels in a ListView and keeps two selection lists, supplied by the
 * caller, in step with taps. selectedList holds the chosen levels from educationList.
 * selectedGradeUpList holds the matching educationUpList entries, matched by getValue, for levels
 * whose only-grade switch is on. Each row has two switches, and tapping either one calls
 * updateSelectedList, which edits both lists in place and redraws. getView then rebuilds every
 * row's check mark, switch states and option label from those lists. The first educationList entry
 * serves as the fallback choice: it is removed when another level is picked and added back when
 * the selection becomes empty.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderel.api.data.TalentData.TypeCategory;

import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SearchButtonGradeup;

public class SearchEducationAdapter extends BaseAdapter {

    /**
     * The only row whose switch panel can show. setClickedPosition changes it, and getView reads
     * it on the next redraw.
     */
    private int clickedPosition;
    private List<TypeCategory> educationList;
    private List<TypeCategory> educationUpList;

    private Context context;

    /**
     * Both selection lists are the caller's own list objects and are changed in place, so the
     * caller sees every edit.
     */
    private List<TypeCategory> selectedList;
    private List<TypeCategory> selectedGradeUpList;


    public SearchEducationAdapter (int clickedPosition, List<TypeCategory> educationList, List<TypeCategory> educationUpList,  List<TypeCategory> selectedList,
                                   List<TypeCategory> selectedGradeUpList, Context context) {
        this.clickedPosition = clickedPosition;
        this.educationList = educationList;
        this.educationUpList = educationUpList;
        this.selectedList = selectedList;
        this.selectedGradeUpList = selectedGradeUpList;
        this.context = context;
    }
    /**
     * noOnlySwitch and gradeUpSwitch are the two switch states after a tap. If clickedItem has no
     * educationUpList entry with the same value, nothing changes except the redraw. With both
     * switches off, the level is deselected. With either switch on, the level is selected, and
     * gradeUpSwitch decides whether its higher entry stays in selectedGradeUpList.
     */
    private void updateSelectedList (TypeCategory clickedItem, boolean noOnlySwitch, boolean gradeUpSwitch) {
        boolean found = false;
        boolean foundGradeUp = false;

        TypeCategory typeCategory_up = null;
        //與選到的這個高一點的
        for (int i = 0; i < educationUpList.size(); i++) {
            // If several entries share the value, the last match is used.
            if (educationUpList.get(i).getValue() ==  clickedItem.getValue())
                typeCategory_up = educationUpList.get(i);
        }

        //這是高一點的
        if (typeCategory_up != null) {
            // 當兩個都沒有選擇的時候，表示要把選到的item設為不顯示
            if (!noOnlySwitch && !gradeUpSwitch) {
                for (int i = 0; i < selectedList.size(); i++) {
                    TypeCategory item = selectedList.get(i);

                    // Removing the first entry shifts later items left, so i steps back to avoid
                    // skipping the next one. For example, selectedList is [first, A] and A is
                    // tapped with both switches off. The first entry is removed at i 0 and A is
                    // found at the new i 0. Then A and its higher entry are removed, the list is
                    // empty, and the first entry is added back.
                    if (item.getValue() == getItem(0).getValue()) { // Item為true，表示全部為選取狀態，所以要將它移除
                        if (selectedList.remove(getItem(0))) i--;
                    }
                    if (item.getValue() == clickedItem.getValue()) {
                        found = true;
                    }
                }
                if (found) {
                    selectedList.remove(clickedItem);
                    selectedGradeUpList.remove(typeCategory_up);
                }
                if (selectedList.size() == 0) {
                    // 沒有選擇的項目，改為設定為不限
                    selectedList.add(getItem(0));
                }
            } else {//任一個被選到的時候，將該項目加入選取

                for (int i = 0; i < selectedList.size(); i++) {
                    TypeCategory item = selectedList.get(i);

                    if (item.getValue() == getItem(0).getValue()) { // Item為true，表示全部為選取狀態，所以要將它移除
                        if (selectedList.remove(getItem(0))) i--;
                    }

                    if (item.getValue() == clickedItem.getValue()) {
                        found = true;
                    }
                }

                // The match uses values, so a level that is already selected is not added a second
                // time.
                if (!found) {
                    selectedList.add(clickedItem);
                }
                // With only-grade on, the higher entry is added once. With it off, the higher
                // entry is dropped and the level itself stays selected.
                if (gradeUpSwitch) {

                    for (int i = 0; i < selectedGradeUpList.size(); i++) {
                        TypeCategory item = selectedGradeUpList.get(i);

                        if (item.getValue() == typeCategory_up.getValue()) {
                            foundGradeUp = true;
                        }
                    }

                    if (!foundGradeUp) {
                        selectedGradeUpList.add(typeCategory_up);//選到的學歷
                    }
                } else {
                    selectedGradeUpList.remove(typeCategory_up);
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Adds each education level not already present by equals. This method does not call
     * notifyDataSetChanged, so the rows only change on the next redraw.
     */
    public void addAllItemToSelectedList () {
        for (TypeCategory item : educationList) {
            if (!selectedList.contains(item))
                selectedList.add(item);
        }
    }

    @Override
    public int getCount() {
        return (educationList == null) ? 0 : educationList.size();
    }

    @Override
    public TypeCategory getItem(int position) {
        return educationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_grade_adapter_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.rootView = convertView.findViewById(R.id.searchAdapterListItem_rootLayout);
            viewHolder.layoutGradeUp = convertView.findViewById(R.id.layout_search_gradeup);
            viewHolder.optionTextView = (TextView) convertView.findViewById(R.id.searchAdapterListItem_selectedoption);
            viewHolder.descriptionTextView = (TextView) convertView.findViewById(R.id.searchAdapterListItem_descriptionTextView);
            viewHolder.selectedImageView = (ImageView) convertView.findViewById(R.id.searchAdapterListItem_selectedImage);

            viewHolder.titleNoOnly = (SearchButtonGradeup) convertView.findViewById(R.id.title_no_only);
            // Switch labels are set once per inflated row because they do not depend on position.
            viewHolder.titleNoOnly.setTextViewtext(context.getString(R.string.no_only));
            viewHolder.titleOnly = (SearchButtonGradeup) convertView.findViewById(R.id.title_only_grade);
            viewHolder.titleOnly.setTextViewtext(context.getString(R.string.only_grade));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TypeCategory item = getItem(position);
        viewHolder.descriptionTextView.setText(item.getKey());

        // Listeners are replaced on every bind so a recycled row's switches act on the item it now
        // shows, not the one it showed before.
        ViewHolder finalViewHolder = viewHolder;
        viewHolder.titleNoOnly.setOnClickListener(v -> {
            // Tapping a switch that is on turns it off. Tapping one that is off turns it on and
            // the other off, so at most one is on.
            if (finalViewHolder.titleNoOnly.isBtnSwitch()) {
                finalViewHolder.titleNoOnly.setBtnSwitch(false);
            } else {
                finalViewHolder.titleNoOnly.setBtnSwitch(true);
                finalViewHolder.titleOnly.setBtnSwitch(false);
            }

            updateSelectedList(item, finalViewHolder.titleNoOnly.isBtnSwitch(), finalViewHolder.titleOnly.isBtnSwitch());
        });

        viewHolder.titleOnly.setOnClickListener(v -> {
            if (finalViewHolder.titleOnly.isBtnSwitch()) {
                finalViewHolder.titleOnly.setBtnSwitch(false);
            } else {
                finalViewHolder.titleOnly.setBtnSwitch(true);
                finalViewHolder.titleNoOnly.setBtnSwitch(false);
            }
            updateSelectedList(item, finalViewHolder.titleNoOnly.isBtnSwitch(), finalViewHolder.titleOnly.isBtnSwitch());
        });

        // 只有Item陣列不為0的才有高一點的選項
        if ((position != 0) && (clickedPosition == position)) {
            viewHolder.layoutGradeUp.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutGradeUp.setVisibility(View.GONE);
        }

        // Selection is matched by getValue, not by object identity.
        boolean found = false;
        for (TypeCategory category : selectedList) {
            if (category.getValue() == item.getValue()) {
                found = true;
            }
        }

        if (found) {
            viewHolder.selectedImageView.setVisibility(View.VISIBLE);

            // 檢查Adapter here， 每當重新繪製Adapter，檢查現在選取的欄位狀態
            boolean foundIndex = false;
            // If a selected level's value is also in selectedGradeUpList, only-grade is shown on.
            // Otherwise no-only is switched on, so a selected row always has exactly one switch
            // on.
            for (int i = 0; i < selectedGradeUpList.size(); i++) {
                TypeCategory selectedGradeUpItem =  selectedGradeUpList.get(i);
                if (selectedGradeUpItem.getValue() == item.getValue()) {
                    foundIndex = true;
                }
            }

            if (foundIndex) {
                viewHolder.titleOnly.setBtnSwitch(true);
                viewHolder.titleNoOnly.setBtnSwitch(false);
            } else {
                viewHolder.titleNoOnly.setBtnSwitch(true);
                viewHolder.titleOnly.setBtnSwitch(false);
            }

            // 只有當位置不是零的時候才要顯示
            if (position != 0) {
                if (viewHolder.titleNoOnly.isBtnSwitch()) {
                    viewHolder.optionTextView.setText(context.getString(R.string.no_only));
                } else if (viewHolder.titleOnly.isBtnSwitch()){
                    viewHolder.optionTextView.setText(context.getString(R.string.only_grade));
                } else {
                    viewHolder.optionTextView.setText("");
                }
            }
        } else {
            // Unselected rows clear both switches and the label, so a recycled view keeps nothing
            // from its previous row.
            viewHolder.selectedImageView.setVisibility(View.GONE);
            viewHolder.titleOnly.setBtnSwitch(false);
            viewHolder.titleNoOnly.setBtnSwitch(false);
            viewHolder.optionTextView.setText("");
        }

        return convertView;
    }

    public class ViewHolder {
        View rootView;
        View layoutGradeUp;
        TextView descriptionTextView;
        TextView optionTextView;
        ImageView selectedImageView;
        SearchButtonGradeup titleNoOnly;
        SearchButtonGradeup titleOnly;
    }

    @Override
    public void notifyDataSetChanged () {
        super.notifyDataSetChanged();
    }

    /**
     * Does not redraw by itself. The panel moves on the next getView pass.
     */
    public void setClickedPosition (int position) {
        this.clickedPosition = position;
    }
}
