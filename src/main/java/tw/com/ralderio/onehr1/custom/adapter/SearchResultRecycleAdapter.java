/*
 * Feeds a RecyclerView of resume search results, relying on the inherited inflater, click
 * listener, edit-mode flag and loading-row handling. The adapter keeps its own copy of the results
 * and appends later pages through addResumeList. Each bound row shows or hides personal details
 * depending on the user's login and VIP state, draws one chip per tag, and shows a selection
 * switch in edit mode. Selection is stored on each ResumesData, and cleanCheck and getSelectedSize
 * walk the whole list to clear or count it.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.annotation.SuppressLint;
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

public class SearchResultRecycleAdapter extends BaseMoreLoadRecycleAdapter {



    private Context context;

    /**
     * Starts empty and is filled with addAll, so later changes to the caller's list are not seen
     * here.
     */
    private ArrayList<ResumesData> resultList = new ArrayList<ResumesData>();

    public SearchResultRecycleAdapter(Context context,ArrayList<ResumesData> resultList, OnItemClickListener mItemClickListener)
    {
        // The inflater and click listener are inherited fields set here; onCreateViewHolder
        // inflates data rows with this inflater.
        this.inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.resultList.addAll(resultList);
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Appends a page and redraws every row through notifyDataSetChanged, not a ranged insert
     * notification.
     */
    public void addResumeList(ArrayList<ResumesData> resumesDataArrayList){

       this.resultList.addAll(resumesDataArrayList);

       this.notifyDataSetChanged();



    }

    public ArrayList<ResumesData> getResultList() {
        return resultList == null ? new ArrayList<ResumesData>() : resultList;
    }

    @Override
    protected int getRealItemCount() {
        return resultList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only data rows are bound here; any other holder goes to loadingHolderHandle.
        if(holder instanceof DataViewHolder) {
            DataViewHolder dataHolder = (DataViewHolder) holder;
            // bind holder
            dataHolder.position = position;
            // Marks the holder not recyclable, so RecyclerView will not reuse it for another
            // position while this flag is set.
            dataHolder.setIsRecyclable(false);
            ResumesData entity = resultList.get(position);

            // A hasTag of 0 hides the star but keeps its space, because INVISIBLE is used rather
            // than GONE.
            if(entity.getHasTag() == 0) {
                dataHolder.imageViewStar.setVisibility(View.INVISIBLE);
            }else{
                dataHolder.imageViewStar.setVisibility(View.VISIBLE);
            }

            dataHolder.urlImageView.setVisibility(View.VISIBLE);
            ImageUtils imageUtils = new ImageUtils(context);
            // Each bind resets the background and sets a default photo chosen by sex before the
            // branches below, which may replace that photo.
            dataHolder.rootView.setBackgroundColor(ContextCompat.getColor(dataHolder.rootView.getContext(), R.color.bg_white));
            dataHolder.urlImageView.setImageResource(Utils.getDefaultPhoto(context, entity.getSex()));
            // Three cases: a logged-in VIP or free VIP sees the name, age, sex and uploaded photo.
            // A logged-in non-VIP user and a logged-out user both see only the first character of
            // the name plus a fixed suffix, empty age and sex, and a placeholder image.
            if (Utils.isLogin(context)) {
                if (Utils.isVip(context) || Utils.isFreeVip(context)) {

                    dataHolder.textViewName.setText(entity.getName());
                    dataHolder.textViewAge.setText(entity.getAge() + " " + context.getString(R.string.search_age_hint_2));
                    dataHolder.textViewSex.setText(entity.getSex());
                    // One exact upload value is shown with a bundled photo instead of being
                    // loaded. getUploadImg must be non-null for this equals call.
                    if(entity.getUploadImg().equals("https://recruit.example/includes/talentImage.ashx?sex=2")){
                        dataHolder.urlImageView.setImageResource(R.drawable.no_photo_girl);
                    } else {
                        if (Utils.isVip(context) || Utils.isFreeVip(context)) {
                            imageUtils.display(dataHolder.urlImageView, entity.getUploadImg(), entity.getGid());
                        } else {
                            dataHolder.urlImageView.setImageResource(R.drawable.ic_no_login_pic);
                        }
                    }
                }else{
                    // charAt(0) needs a non-empty name. The char followed by a String concatenates
                    // as text, so "A" becomes "A" plus the suffix.
                    dataHolder.textViewName.setText(entity.getName().charAt(0) + "ＯＯ");
                    dataHolder.textViewAge.setText("");
                    dataHolder.textViewSex.setText("");
                    dataHolder.urlImageView.setImageResource(R.drawable.ic_no_login_pic);
                }
            }else{
                dataHolder.textViewName.setText(entity.getName().charAt(0) + "ＯＯ");
                dataHolder.textViewAge.setText("");
                dataHolder.textViewSex.setText("");
                dataHolder.urlImageView.setImageResource(R.drawable.ic_no_login_pic);
            }
            dataHolder.textViewDate.setText(entity.getDataDate() + " " + context.getString(R.string.adapter_update));
            dataHolder.textViewEducation.setText(context.getString(R.string.list_view_detail_text_view_2_5_1) + entity.getGrade());
            dataHolder.textViewMajor.setText(context.getString(R.string.list_view_detail_text_view_2_6_1) + entity.getMajor());
            dataHolder.textViewExperience.setText(context.getString(R.string.list_view_detail_text_view_2_8_1) + entity.getExperience());
            dataHolder.textViewIdealJob.setText(context.getString(R.string.list_view_detail_text_view_2_7_1) + entity.getPosition0());
            // The switch's checked state is read from the entity on every bind, so it survives
            // scrolling.
            if (editMode) {
                dataHolder.checkSwitch.setChecked(entity.isSelected());
                dataHolder.checkSwitch.setVisibility(View.VISIBLE);
            }
            else
                dataHolder.checkSwitch.setVisibility(View.GONE);


            // Old chips are removed first, so rebinding the row does not stack duplicate tags.
            dataHolder.layoutResumeStates.removeAllViews();

            if(entity.getrTaglist()!=null&&entity.getrTaglist().size()>0){
                for(int i=0;i<entity.getrTaglist().size();i++){

                    // Each tag's chip shows its description.
                    String chipName = entity.getrTaglist().get(i).getDescription();
                    final Chip chip = new Chip(context);

                    chip.setText(chipName);

                    // Converts 10dp to pixels for the current screen; at density 2.0 this gives
                    // 20px.
                    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

                    RoundedCornerTreatment cornerTreatment=new RoundedCornerTreatment();

                    ShapeAppearanceModel shapeAppearanceModel=ShapeAppearanceModel.builder()
                            .setAllCorners(cornerTreatment)
                            .setAllCornerSizes(radius)
                            .build();


                    // The text size of 13 is in sp, while the minimum height and paddings are
                    // passed as pixel values unchanged.
                    chip.setTextSize(13);
                    chip.setChipMinHeight(20);
                    chip.setChipStartPadding(1);
                    chip.setChipEndPadding(1);
                    chip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    chip.setShapeAppearanceModel(shapeAppearanceModel);
                    chip.setTextColor(context.getResources().getColor(R.color.text_white));
                    // The chip's drawable is cast to ChipDrawable so its background can be set
                    // from a colour resource.
                    ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                    chipDrawable.setChipBackgroundColorResource(R.color.primary);
                    dataHolder.layoutResumeStates.addView(chip);

                }
            }
        }
        else
            loadingHolderHandle(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate different layout according to viewType
        if(viewType == TYPE_DATA) {
            return new DataViewHolder(inflater.inflate(R.layout.list_view_detail, parent, false));
        }
        // Any view type other than TYPE_DATA gets the inherited loading holder.
        return getLoadingViewHolder(parent);
    }

    /**
     * Clears every selection flag but does not redraw, so visible switches update only when rows
     * are bound again.
     */
    public void cleanCheck() {
        for (int x = 0; x < resultList.size(); x++) {
            resultList.get(x).setSelected(false);
        }
    }


    /**
     * Counts the entities whose flag is set; with 3 of 20 results selected it returns 3.
     */
    public int getSelectedSize() {
        int size = 0;
        for (int x = 0; x < resultList.size(); x++) {
            if (resultList.get(x).isSelected())
                size++;
        }
        return size;
    }

}
