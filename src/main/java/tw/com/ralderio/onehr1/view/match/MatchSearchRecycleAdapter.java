/*
 * Backs the talent-match result list on top of BaseMoreLoadRecycleAdapter, which supplies the
 * loading row. View type 0 becomes a resume row and every other type is delegated to the base
 * class's loading holder. A row's photo and full name appear only for a logged-in VIP or free VIP.
 * Other viewers get a placeholder picture and a masked name. Selection state lives on each
 * ResumesData, and the inherited editMode flag decides whether the per-row switch is shown.
 * Callers extend the list with addResumesDataList, count or clear selections, and read the same
 * live list back through getResultList.
 */
package tw.com.ralderio.onehr1.view.match;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

// 人才媒合
public class MatchSearchRecycleAdapter extends BaseMoreLoadRecycleAdapter {

    private Context context;
    /**
     * Held by reference, so addResumesDataList and cleanCheck change the caller's list as well.
     */
    private ArrayList<ResumesData> resultList;

    public MatchSearchRecycleAdapter(Context context, ArrayList<ResumesData> resultList, OnItemClickListener mItemClickListener) {
        this.context = context;
        this.resultList = resultList;
        this.context = context;
        // inflater and mItemClickListener are not declared here; they are fields of the base
        // adapter that this constructor fills.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItemClickListener = mItemClickListener;
    }

    public ArrayList<ResumesData> getResultList() {
        return resultList;
    }

    /** 新增多筆資料 */
    public void addResumesDataList(ArrayList<ResumesData> addResumesDataList) {
        // New results are appended after the existing ones, and notifyDataSetChanged rebinds every
        // visible row, not just the added range.
        resultList.addAll(addResumesDataList);
        notifyDataSetChanged();
    }

    //計算被選擇的人數
    public int getSelectedSize() {
        // Walks the whole list each call, so the cost grows with the number of loaded results.
        int checkCount = 0;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).isSelected()) {
                checkCount++;
            }
        }
        return checkCount;
    }

    /** 清除check */
    public void cleanCheck() {
        // Only the model flags are cleared; no notify call follows, so visible switches show the
        // cleared state once their rows are next bound.
        for (int i = 0; i < resultList.size(); i++) {
            resultList.get(i).setSelected(false);
        }
    }

    /** 取得實際 itemCount */
    @Override
    protected int getRealItemCount() {
        return resultList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is a data row; any other type, such as the loading footer, is built by the base
        // class.
        if (viewType == 0) {
            return new DataViewHolder(inflater.inflate(R.layout.list_view_detail, parent, false));
        } else {
            return getLoadingViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // The holder records which position it currently shows.
            dataViewHolder.position = position;
            // Marked not recyclable, so RecyclerView will not reuse this holder for another
            // position.
            dataViewHolder.setIsRecyclable(false);
            // 取出該 item 的資料
            ResumesData item = resultList.get(position);

            // A hasTag of 0 hides the star with INVISIBLE, which keeps its space so the row layout
            // does not shift.
            if (item.getHasTag()==0) {
                dataViewHolder.imageViewStar.setVisibility(View.INVISIBLE);
            } else {
                dataViewHolder.imageViewStar.setVisibility(View.VISIBLE);
            }
            //顯示照片
            dataViewHolder.urlImageView.setVisibility(View.VISIBLE);
            ImageUtils imageUtils = new ImageUtils(context);

            //設置item的顏色
            dataViewHolder.rootView.setBackgroundColor(ContextCompat.getColor(dataViewHolder.rootView.getContext(), R.color.bg_white)); //設置item背景顏色
            //是否為會員(V or Free)
            dataViewHolder.urlImageView.setImageResource(Utils.getDefaultPhoto(context, item.getSex()));
            // Both conditions must hold: being logged in and being VIP or free VIP. A logged-in
            // user with neither status falls into the masked branch.
            if (Utils.isLogin(context) && (Utils.isVip(context) || Utils.isFreeVip(context))) {
                //會員,載入照片
                imageUtils.display(dataViewHolder.urlImageView, item.getUploadImg(), item.getGid());
                dataViewHolder.textViewName.setText(item.getName());
            } else {
                //非會員,姓名以ＯＯ遮蔽
                dataViewHolder.urlImageView.setImageResource(R.drawable.ic_no_login_pic);
                // Only the first character of the real name survives, followed by two fixed
                // full-width characters, so a three-character name still shows three characters.
                dataViewHolder.textViewName.setText(item.getName().charAt(0) + "\uff2f\uff2f");
            }


            dataViewHolder.textViewSex.setText(item.getSex());
            // Each label text comes from resources and is joined to the value, so the wording
            // follows the device locale.
            dataViewHolder.textViewAge.setText(item.getAge() + " " + context.getString(R.string.search_age_hint_2));
            dataViewHolder.textViewEducation.setText(context.getString(R.string.list_view_detail_text_view_2_5_1) + item.getGrade());
            dataViewHolder.textViewMajor.setText(context.getString(R.string.list_view_detail_text_view_2_6_1) + item.getMajor());
            dataViewHolder.textViewExperience.setText(context.getString(R.string.list_view_detail_text_view_2_8_1) + item.getExperience());
            dataViewHolder.textViewIdealJob.setText(context.getString(R.string.list_view_detail_text_view_2_7_1) + item.getPosition0());
            dataViewHolder.textViewDate.setText(item.getDataDate() + " " + context.getString(R.string.adapter_update));

            // In edit mode the switch is set from the model on every bind, so the model, not the
            // view, is the source of the checked state.
            if (editMode) {
                dataViewHolder.checkSwitch.setChecked(item.isSelected());
                dataViewHolder.checkSwitch.setVisibility(View.VISIBLE);
            } else {
                dataViewHolder.checkSwitch.setVisibility(View.GONE);
            }
            // Old chips are removed first, otherwise binding the same holder again would stack
            // duplicate tags.
            dataViewHolder.layoutResumeStates.removeAllViews();
            // A null or empty tag list leaves the container empty.
            if (item.getrTaglist() != null) {
                if (item.getrTaglist().size() > 0) {
                    for (int m = 0; m < item.getrTaglist().size(); m++) {
                        String tagText = (String) (Object) item.getrTaglist().get(m);
                        Chip chip = new Chip(context);

                        chip.setText(tagText);

                        // Converts 10dp to pixels for the device; at a density of 2.0 this gives
                        // 20px for each corner radius.
                        float cornerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
                        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(cornerSize).build();

                        // setTextSize(13) is taken as sp, while the min height and paddings passed
                        // to the Chip setters are raw pixel values.
                        chip.setTextSize(13);
                        chip.setChipMinHeight(20);
                        chip.setChipStartPadding(1);
                        chip.setChipEndPadding(1);
                        chip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        chip.setShapeAppearanceModel(shapeAppearanceModel);
                        chip.setTextColor(context.getResources().getColor(R.color.text_white));
                        ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                        // The background color is set on the chip's drawable, which draws the
                        // rounded shape applied above.
                        chipDrawable.setChipBackgroundColorResource(R.color.primary);
                        dataViewHolder.layoutResumeStates.addView(chip);
                    }
                }
            }

        } else {
            //以上如果不是 DataViewHolder 可以進行，該 viewHolder 的設定行為
            loadingHolderHandle(holder);
        }
    }


}
