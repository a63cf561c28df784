/*
 * Binds similar-resume entries to cards showing a photo, name, school, major, experience, and a
 * combined sex and age line. Card taps go to an OnItemClickListener with the card's position. The
 * showNormalPhoto flag, fixed at construction, decides whether the real photo is loaded or a fixed
 * drawable is shown. The position a tap reports is the one stored on the holder at its last bind.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentData.ResumeSimilarData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class SimilarResumeAdapter extends RecyclerView.Adapter<SimilarResumeAdapter.ViewHolder> {

    LayoutInflater inflater;
    ArrayList<ResumeSimilarData> similarList;
    private BaseActivity baseActivity;
    private Context mContext;
    private Activity activity;
    private boolean showNormalPhoto;
    private OnItemClickListener mOnItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView resumeName;
        TextView resumeHighestGrade;
        TextView resumeMajor;
        TextView resumeExperience;
        TextView resumeYearandSex;
        ImageView resumePhoto;
        int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            resumePhoto = itemView.findViewById(R.id.resume_photo);
            resumeName = itemView.findViewById(R.id.resume_name);
            resumeHighestGrade = itemView.findViewById(R.id.resume_text_highestgrade);
            resumeMajor = itemView.findViewById(R.id.resume_text_major);
            resumeExperience = itemView.findViewById(R.id.resume_text_experience);
            resumeYearandSex = itemView.findViewById(R.id.resume_text_year);
        }

        @Override
        public void onClick(View view) {
            mOnItemClickListener.onClickHandle(position);
        }
    }

    public SimilarResumeAdapter(Context mContext, BaseActivity baseActivity, boolean showNormalPhoto, ArrayList<ResumeSimilarData> simList, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.baseActivity = baseActivity;
        similarList = simList;
        this.showNormalPhoto = showNormalPhoto;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SimilarResumeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent, so the XML root's layout params are not applied to the item
        // view.
        View view = View.inflate(mContext, R.layout.list_view_detail_similar, null);
        return new SimilarResumeAdapter.ViewHolder(view);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public ResumeSimilarData getSimilarItem(int position) {
        return similarList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull SimilarResumeAdapter.ViewHolder holder, final int position) {
        final ResumeSimilarData similarData = similarList.get(position);

        // ImageUtils is built on baseActivity, while inflation and string lookups use mContext.
        ImageUtils imageUtils = new ImageUtils(baseActivity);

        // When true, the upload image is loaded with a radius argument of 10; when false, the
        // fixed drawable is set directly and no URL is loaded.
        if(showNormalPhoto){
            imageUtils.radiusDisplay(holder.resumePhoto,similarData.getUploadImg(),10);
        }else {
            holder.resumePhoto.setImageResource(R.drawable.ic_no_login_pic);

        }
        holder.resumeName.setText(similarData.getName());
        holder.resumeHighestGrade.setText(similarData.getSchool());
        holder.resumeMajor.setText(similarData.getMajor());
        holder.resumeExperience.setText(similarData.getExperience());

        // onClick reads this value, so a tap reports the position from the most recent bind.
        holder.position = position;

        // Removes every occurrence of the R.string.sex text from the sex value before it is
        // displayed.
        String sex = similarData.getSex().replace(mContext.getString(R.string.sex),"");
        String age = Integer.toString(similarData.getAge()) + mContext.getString(R.string.age);
        // Joins sex and age with a fullwidth vertical bar (U+FF5C); for age 28 the right side is
        // "28" followed by the R.string.age text.
        holder.resumeYearandSex.setText(sex + '\uFF5C' + age);
    }

    @Override
    public int getItemCount() {
        return similarList.size();
    }

}
