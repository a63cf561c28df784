/*
 * Feeds a RecyclerView of visited resumes. Data rows come from a list of ResumesData, and the base
 * class supplies the loading row used for paging. The constructor keeps the caller's list, and
 * addResumesDataList appends to it. Selection lives as a flag on each ResumesData item, so
 * getSelectedList, getSelectedSize and cleanCheck all read or write those flags. onBindViewHolder
 * masks the name and photo unless the user is logged in and is VIP or free VIP, shows the checkbox
 * only in edit mode, and rebuilds the tag chips for each row.
 */
package tw.com.ralderio.onehr1.view.visit;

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

public class VisitResumeSearchRecycleAdapter extends BaseMoreLoadRecycleAdapter
{
    /**
     * The caller's list is stored by reference, not copied. Changes made through getResultList or
     * by the caller appear in the rows after the next notify.
     */
    private ArrayList<ResumesData> resultList;
    private Context context;

    public VisitResumeSearchRecycleAdapter(Context context, ArrayList<ResumesData> list, OnItemClickListener itemListener)
    {
        this.resultList = list;
        this.context = context;
        // inflater is inherited and used by onCreateViewHolder, so it must be set here before any
        // row is created.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItemClickListener = itemListener;
    }

    public void addResumesDataList(ArrayList<ResumesData> list)
    {
        // Appends rather than replaces, so each new page of results lands at the end of what is
        // already shown.
        this.resultList.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Only clears the flags and sends no notify, so visible checkboxes keep their state until the
     * caller refreshes the adapter.
     */
    public void cleanCheck()
    {
        for(int x = 0; x < resultList.size(); x++)
        {
            resultList.get(x).setSelected(false);
        }
    }

    /**
     * Counts data rows only. If reading the list throws, for example when resultList is null, this
     * returns zero instead of failing.
     */
    protected int getRealItemCount()
    {
        int size = 0;

        try
        {
            size = resultList.size();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return size;
    }

    public ArrayList<ResumesData> getResultList()
    {
        return resultList;
    }

    /**
     * Returns a new list holding the same ResumesData objects in list order. It is empty when
     * nothing is selected.
     */
    public ArrayList<ResumesData> getSelectedList()
    {
        ArrayList<ResumesData> list = new ArrayList<>();
        ResumesData data;

        for(int x = 0; x < resultList.size(); x++)
        {
            data = resultList.get(x);

            if(data.isSelected())
            {
                list.add(data);
            }
        }

        return list;
    }

    public int getSelectedSize()
    {
        int count = 0;

        for(int x = 0; x < resultList.size(); x++)
        {
            if(resultList.get(x).isSelected())
            {
                count++;
            }
        }

        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        DataViewHolder dataHolder;
        ResumesData data;
        boolean isLogin;

        if(holder instanceof DataViewHolder)
        {
            dataHolder = (DataViewHolder) holder;
            dataHolder.position = position;
            // While this flag is false, RecyclerView will not reuse this holder for another
            // position.
            dataHolder.setIsRecyclable(false);

            data = resultList.get(position);

            // A hasTag of zero hides the star but keeps its space, because it uses INVISIBLE
            // rather than GONE. Any other value shows the star.
            if(data.getHasTag() == 0)
            {
                dataHolder.imageViewStar.setVisibility(View.INVISIBLE);
            }
            else
            {
                dataHolder.imageViewStar.setVisibility(View.VISIBLE);
            }

            dataHolder.urlImageView.setVisibility(View.VISIBLE);

            //取得圖片的ImageUtils
            ImageUtils imgUtils = new ImageUtils(context);

            // The default photo for the person's sex is set first. The VIP branch then asks
            // imgUtils to show the uploaded image, and the masked branches replace the default
            // with the no-login picture.
            dataHolder.urlImageView.setImageResource(Utils.getDefaultPhoto(context, data.getSex()));

            isLogin = Utils.isLogin(context);

            if(isLogin)
            {
                boolean isVIP = Utils.isVip(context);

                if(isVIP || Utils.isFreeVip(context))
                {
                    dataHolder.textViewName.setText(data.getName());
                    imgUtils.display(dataHolder.urlImageView, data.getUploadImg(), data.getGid());
                }
                else
                {
                    // The masked name keeps only the first character, so a name "Abc" shows as
                    // "AＯＯ". charAt(0) needs a non-empty name here and in the logged-out branch.
                    dataHolder.textViewName.setText(data.getName().charAt(0)  + "ＯＯ");
                    dataHolder.urlImageView.setImageResource(R.drawable.ic_no_login_pic);
                }
            }
            else
            {
                dataHolder.textViewName.setText(data.getName().charAt(0)  + "ＯＯ");
                dataHolder.urlImageView.setImageResource(R.drawable.ic_no_login_pic);
            }

            // The background is set to white on every bind.
            dataHolder.rootView.setBackgroundColor(ContextCompat.getColor(dataHolder.rootView.getContext(), R.color.bg_white));

            dataHolder.textViewSex.setText(data.getSex());
            dataHolder.textViewAge.setText(data.getAge() + context.getString(R.string.search_age_hint_2));
            dataHolder.textViewEducation.setText(context.getString(R.string.list_view_detail_text_view_2_5_1) + data.getGrade());
            dataHolder.textViewMajor.setText(context.getString(R.string.list_view_detail_text_view_2_6_1) + data.getMajor());
            dataHolder.textViewExperience.setText(context.getString(R.string.list_view_detail_text_view_2_8_1) + data.getExperience());
            dataHolder.textViewIdealJob.setText(context.getString(R.string.list_view_detail_text_view_2_7_1) + data.getPosition0());
            dataHolder.textViewDate.setText(data.getVisitDate() + " " + context.getString(R.string.adapter_visit));

            //有開啟編輯模式則顯示CheckBox
            if(editMode)
            {
                // editMode is inherited. The checkbox mirrors the item's selected flag, so its
                // checked state follows the data rather than the view.
                dataHolder.checkSwitch.setChecked(data.isSelected());
                dataHolder.checkSwitch.setVisibility(View.VISIBLE);
            }
            else
            {
                dataHolder.checkSwitch.setVisibility(View.GONE);
            }
            // Old chips are cleared first, so binding the same row again does not stack duplicate
            // chips.
            dataHolder.layoutResumeStates.removeAllViews();
            if(data.getrTaglist() != null && data.getrTaglist().size() > 0)
            {
                for (int i = 0; i < data.getrTaglist().size(); i++)
                {
                    // Each element is cast through Object to String; an element of any other type
                    // throws ClassCastException here.
                    String title = (String) (Object) data.getrTaglist().get(i);
                    Chip chip = new Chip(context);
                    chip.setText(title);

                    // Converts 10dp to pixels with the display density; at density 2.0 the radius
                    // is 20px.
                    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
                    RoundedCornerTreatment rounded = new RoundedCornerTreatment();

                    ShapeAppearanceModel shape = ShapeAppearanceModel
                            .builder()
                            .setAllCorners(rounded)
                            .setAllCornerSizes(radius)
                            .build();
                    // Unlike the corner radius, these sizes are passed without any dp conversion.
                    chip.setTextSize(13);
                    chip.setChipMinHeight(20);
                    chip.setChipStartPadding(1);
                    chip.setChipEndPadding(1);
                    chip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    chip.setShapeAppearanceModel(shape);
                    chip.setTextColor(context.getResources().getColor(R.color.text_white));

                    // The chip background is set on its ChipDrawable using the primary colour
                    // resource.
                    ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
                    drawable.setChipBackgroundColorResource(R.color.primary);
                    dataHolder.layoutResumeStates.addView(chip);
                }
            }

        }
        else
        {
            // Any holder that is not a DataViewHolder goes to the base class's loading handler.
            loadingHolderHandle(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder item;

        // Only TYPE_DATA gets a resume row; every other view type gets the loading holder from the
        // base class.
        if (viewType == TYPE_DATA)
        {
            //一般資料Holder
            item = new DataViewHolder(inflater.inflate(R.layout.list_view_detail, parent, false));
        }
        else
        {
            //可呼叫下一頁holder
            item = getLoadingViewHolder(parent);
        }

        return item;
    }
}
