/*
 * Shows resume summary cards in a RecyclerView, building on BaseMoreLoadRecycleAdapter, which
 * provides the inflater, click listener, edit mode flag and view types. Data rows use the detail
 * layout; every other row type gets the base class's loading holder. Each ResumesData carries its
 * own selected flag, which getSelectedSize counts, cleanCheck resets and edit mode shows as a
 * switch. The list is held by reference, so getResumeList and addResumeList act on the same list
 * the cards are bound from.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentData.ResumesData;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;

public class FolderResultRecycleAdapter extends BaseMoreLoadRecycleAdapter {
    private ArrayList<ResumesData> resumeList = new ArrayList<>();
    private Context context;

    public FolderResultRecycleAdapter(Context context, ArrayList<ResumesData> resumeList, OnItemClickListener listener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        // The caller's list is stored as is, so changes the caller makes to it show up in the
        // cards on the next refresh.
        this.resumeList = resumeList;
        this.mItemClickListener = listener;
    }

    public ArrayList<ResumesData> getResumeList(){
        return this.resumeList;
    }

    public void addResumeList(ArrayList<ResumesData> data) {
        // New resumes go to the end of the list, and then every row is rebound.
        resumeList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Counts resumes whose selected flag is set; for example, 3 selected out of 10 returns 3.
     */
    public int getSelectedSize(){
        int counter = 0;
        for(int i = 0; i < resumeList.size(); i++){
            if(resumeList.get(i).isSelected())
                counter++;
        }
        return counter;
    }

    /**
     * Only the flags are cleared; the switches on screen keep their old state until the rows are
     * bound again.
     */
    public void cleanCheck(){
        for(int i = 0; i < resumeList.size(); i++){
            resumeList.get(i).setSelected(false);
        }
    }

    @Override
    protected int getRealItemCount() {
        return resumeList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_DATA gets a resume card; every other view type gets the base class's loading
        // row.
        if(viewType == TYPE_DATA) {
            return new DataViewHolder(inflater.inflate(R.layout.list_view_detail, parent, false));
        } else {
            return getLoadingViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DataViewHolder) {
            DataViewHolder dataHolder = (DataViewHolder)holder;
            dataHolder.position = position;
            ResumesData data =  resumeList.get(position);

            // A hasTag of 0 hides the star but keeps its space (INVISIBLE); any other value shows
            // it.
            if (data.getHasTag() == 0) {
                dataHolder.imageViewStar.setVisibility(View.INVISIBLE);
            } else {
                dataHolder.imageViewStar.setVisibility(View.VISIBLE);
            }

            ImageUtils imageUtils = new ImageUtils(context);
            dataHolder.urlImageView.setVisibility(View.VISIBLE);

            // The background, photo and other fields are reset on every bind because holders are
            // reused for other resumes.
            dataHolder.rootView.setBackgroundColor(ContextCompat.getColor(dataHolder.rootView.getContext(), R.color.bg_white));
            // This default photo, chosen by sex, is replaced in both branches below.
            dataHolder.urlImageView.setImageResource(Utils.getDefaultPhoto(context, data.getSex()));
            // For these account states the name is masked to its first character plus "ＯＯ" (for
            // example "Chen" becomes "CＯＯ"), and a fixed placeholder picture is shown. Otherwise
            // the full name and the uploaded image are shown.
            if(Utils.isGeneral(context) || Utils.isNormalORExpire(context)) {
                dataHolder.textViewName.setText(data.getName().charAt(0) + "ＯＯ");
                dataHolder.urlImageView.setImageResource(R.drawable.ic_no_login_pic);
            } else {
                dataHolder.textViewName.setText(data.getName());
                imageUtils.display(dataHolder.urlImageView, data.getUploadImg(), data.getGid());
            }

            dataHolder.textViewSex.setText(data.getSex());
            dataHolder.textViewAge.setText(data.getAge() + " " + context.getString(R.string.search_age_hint_2));
            String strTemp = context.getString(R.string.list_view_detail_text_view_2_5_1) + data.getGrade();
            dataHolder.textViewEducation.setText(strTemp);

            String str = context.getString(R.string.list_view_detail_text_view_2_6_1) + data.getMajor();
            dataHolder.textViewMajor.setText(str);

            str = context.getString(R.string.list_view_detail_text_view_2_8_1) + data.getExperience();
            dataHolder.textViewExperience.setText(str);

            str = context.getString(R.string.list_view_detail_text_view_2_7_1) + data.getPosition0();
            dataHolder.textViewIdealJob.setText(str);

            dataHolder.textViewDate.setText(data.getDataDate() + " " + context.getString(R.string.add) );
            // In edit mode the switch mirrors the resume's selected flag; outside edit mode it is
            // hidden and takes no space.
            if(editMode){
                dataHolder.checkSwitch.setChecked(data.isSelected());
                dataHolder.checkSwitch.setVisibility(View.VISIBLE);
            }else{
                dataHolder.checkSwitch.setVisibility(View.GONE);
            }

            // Tag chips from the holder's previous resume are removed first; without this, chips
            // would pile up on recycled rows.
            dataHolder.layoutResumeStates.removeAllViews();
            // A null or empty tag list shows no chips.
            if(data.getrTaglist() !=null && data.getrTaglist().size()>0){
                for(int i=0;i< data.getrTaglist().size(); i++){
                    // 標籤的 chip 顯示其說明文字
                    String tagStr = data.getrTaglist().get(i).getDescription();

                    Chip chip = new Chip(context);
                    chip.setText(tagStr);

                    int radius = 10;
                    // The 10dp corner radius is converted to pixels for the current screen, so a
                    // density of 2.0 gives 20px.
                    float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context.getResources().getDisplayMetrics());

                    RoundedCornerTreatment rounderCorner = new RoundedCornerTreatment();
                    ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setAllCorners(rounderCorner)
                            .setAllCornerSizes(cornerRadius)
                            .build();

                    // The text size is in sp, while the minimum height and paddings are raw pixel
                    // values.
                    chip.setTextSize(13);
                    chip.setChipMinHeight(20);
                    chip.setChipStartPadding(1);
                    chip.setChipEndPadding(1);

                    chip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                    chip.setShapeAppearanceModel(shapeAppearanceModel);
                    chip.setTextColor(context.getResources().getColor(R.color.text_white));

                    // The chip's color is set on its background drawable, after text, size, shape
                    // and text color are applied.
                    ChipDrawable chipDrawable = (ChipDrawable)chip.getChipDrawable();
                    chipDrawable.setChipBackgroundColorResource(R.color.primary);
                    dataHolder.layoutResumeStates.addView(chip);
                }
            }
        }else{
            // Any holder that is not a DataViewHolder is bound by the base class's loading-row
            // handling.
            loadingHolderHandle(holder);
        }
    }
}
