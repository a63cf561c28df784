/*
 * Binds a list of ResumesData to rows in a load-more RecyclerView. Data rows use the
 * list_view_detail layout, and every other view type is handed to the base class's loading holder.
 * Each bind sets the star, the read or unread background, the photo and name (full or masked,
 * depending on two Utils checks), the text fields, the colour of the resend date, the selection
 * box in edit mode, and a fresh set of tag chips. The list is held by reference:
 * addResumesDataList appends and notifies, setResumeList swaps it without notifying, and
 * getSelectedSize and cleanCheck read or reset each item's selected flag.
 */
package tw.com.ralderio.onehr1.view.recruit;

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

import tw.com.ralderio.onehr1.custom.adapter.BaseMoreLoadRecycleAdapter;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;

public class RecruitResultRecycleAdapter extends BaseMoreLoadRecycleAdapter {

    /**
     * The same list object the caller passed in, so addResumesDataList also changes the caller's
     * list.
     */
    private ArrayList<ResumesData> resumeList;
    private Context context;

    public RecruitResultRecycleAdapter(Context context, ArrayList<ResumesData> resumeList,OnItemClickListener mItemClickListener){
        this.context = context;
        this.resumeList = resumeList;
        // inflater and mItemClickListener are fields of the base class.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_DATA) {
            return new DataViewHolder(inflater.inflate(R.layout.list_view_detail,
                    parent, false));
        }
        return getLoadingViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DataViewHolder){
            final DataViewHolder dataViewHolder = (DataViewHolder)holder;
            dataViewHolder.position = position;
            // While this flag stays false, RecyclerView will not reuse this holder for another
            // row.
            dataViewHolder.setIsRecyclable(false);

            final ResumesData item = resumeList.get(position);
            // 如果是星號
            if(item.getHasTag()==0)
            {
                // INVISIBLE keeps the star's space in the layout, so the row does not shift when a
                // row has no tag.
                dataViewHolder.imageViewStar.setVisibility(View.INVISIBLE);
            }
            else
            {
                dataViewHolder.imageViewStar.setVisibility(View.VISIBLE);
            }
            dataViewHolder.urlImageView.setVisibility(View.VISIBLE);
            ImageUtils util = new ImageUtils(context);

            int backgroundColor;
            // A readActive value of 1 gives a white background; any other value uses bg_viewed.
            if(item.getReadActive()==1) {
                backgroundColor = R.color.bg_white;
            } else {
                backgroundColor = R.color.bg_viewed;
            }

            dataViewHolder.rootView.setBackgroundColor(ContextCompat.getColor(dataViewHolder.rootView.getContext(), backgroundColor ));

            // The default photo for the sex is set first, so it shows until display() loads the
            // uploaded image; the masked branch replaces it.
            dataViewHolder.urlImageView.setImageResource(Utils.getDefaultPhoto(context,item.getSex()));
            // The real name and the uploaded image appear only when both Utils checks are false.
            // Otherwise the row shows the name's first character followed by the two escaped
            // characters, together with the no-login picture.
            if (!Utils.isGeneral(context) && !Utils.isNormalORExpire(context)) {
                dataViewHolder.textViewName.setText(item.getName());
                util.display(dataViewHolder.urlImageView,item.getUploadImg(), item.getGid());
            } else {
                dataViewHolder.textViewName.setText(item.getName().charAt(0)+"\uff2f\uff2f");//遮蔽姓名
                dataViewHolder.urlImageView.setImageResource(R.drawable.ic_no_login_pic);
            }

            dataViewHolder.textViewSex.setText(item.getSex());
            dataViewHolder.textViewAge.setText(item.getAge()+" "+context.getString(R.string.search_age_hint_2));
            dataViewHolder.textViewEducation.setText(context.getString(R.string.list_view_detail_text_view_2_5_1)+item.getGrade());
            dataViewHolder.textViewMajor.setText(context.getString(R.string.list_view_detail_text_view_2_6_1)+item.getMajor());
            dataViewHolder.textViewExperience.setText(context.getString(R.string.list_view_detail_text_view_2_8_1)+item.getExperience());
            dataViewHolder.textViewIdealJob.setText(context.getString(R.string.list_view_detail_text_view_2_7_1)+item.getPosition0());
            // A secTime of 1 marks a repeated submission with the send_resume_again text and
            // colour; every other value uses the normal application text and colour.
            if(item.getSecTime()==1){
                dataViewHolder.textViewDate.setText(item.getDataDate()+" "+context.getString(R.string.send_resume_again));
                dataViewHolder.textViewDate.setTextColor(context.getResources().getColor(R.color.text_recruit_again));
            }else {
                dataViewHolder.textViewDate.setText(item.getDataDate()+" "+context.getString(R.string.adapter_application));
                dataViewHolder.textViewDate.setTextColor(context.getResources().getColor(R.color.text_rec_time));
            }
            if(editMode){
                dataViewHolder.checkSwitch.setChecked(item.isSelected());
                dataViewHolder.checkSwitch.setVisibility(View.VISIBLE);
            } else {
                dataViewHolder.checkSwitch.setVisibility(View.GONE);
            }

            // Chips are rebuilt on every bind, so the old ones are removed first to keep them from
            // piling up.
            dataViewHolder.layoutResumeStates.removeAllViews();
            if(item.getrTaglist()!=null && item.getrTaglist().size()>0) {
                for (int i = 0; i < item.getrTaglist().size(); i++) {
                    // The cast through Object compiles whatever the list's element type is, but it
                    // throws ClassCastException at runtime if an element is not a String.
                    String tag = (String) (Object) item.getrTaglist().get(i);

                    Chip newChip = new Chip(context);
                    newChip.setText(tag);

                    // Converts 5dp to pixels for the corner radius; at a density of 2.0 this gives
                    // 10px.
                    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
                            context.getResources().getDisplayMetrics());
                    RoundedCornerTreatment treatment = new RoundedCornerTreatment();
                    ShapeAppearanceModel model = ShapeAppearanceModel.builder()
                            .setAllCorners(treatment)
                            .setAllCornerSizes(radius)
                            .build();
                    // The text size is in sp, while the chip's minimum height and paddings take
                    // raw pixels, so they do not scale with density the way the radius does.
                    newChip.setTextSize(13);
                    newChip.setChipMinHeight(20);
                    newChip.setChipStartPadding(1);
                    newChip.setChipEndPadding(1);
                    newChip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    newChip.setShapeAppearanceModel(model);
                    newChip.setTextColor(context.getResources().getColor(R.color.text_white));
                    ((ChipDrawable) newChip.getChipDrawable()).setChipBackgroundColorResource(R.color.primary);

                    dataViewHolder.layoutResumeStates.addView(newChip);
                }
            }
        }else{
            // Loading rows are bound by the base class.
            loadingHolderHandle(holder);
        }
    }

    @Override
    protected int getRealItemCount() {
        // Counts resume rows only.
        return resumeList.size();
    }

    /**
     * Appends to the shared list and redraws every row.
     */
    public void addResumesDataList(ArrayList<ResumesData> resumes){
        resumeList.addAll(resumes);
        notifyDataSetChanged();
    }

    public ArrayList<ResumesData> getResumeList(){
        return resumeList;
    }
    /**
     * Replaces the reference without notifying, so the new list appears only after a later notify
     * or rebind.
     */
    public void setResumeList(ArrayList<ResumesData> resumeData){
        resumeList=resumeData;
    }

    /**
     * Scans every resume; with 3 of 10 selected, it returns 3.
     */
    public int getSelectedSize(){
        int size = 0;
        for(int index=0; index<resumeList.size(); index++){
            if(resumeList.get(index).isSelected()){
                size++;
            }
        }
        return size;
    }

    /**
     * Clears every selected flag but does not notify, so visible checkboxes update only when their
     * rows are bound again.
     */
    public void cleanCheck(){
        for(int index=0; index<resumeList.size(); index++){
                resumeList.get(index).setSelected(false);
        }
    }
}
