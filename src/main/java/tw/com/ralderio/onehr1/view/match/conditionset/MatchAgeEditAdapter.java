/*
 * Lists age-condition options, each with a selectable icon. Option number 1 also shows minimum and
 * maximum age fields that write straight into the row's data object as the user types. The
 * singleMode flag switches the icons between radio-style and folder-style. It is only read while
 * binding, so it must be set before rows are bound, or the list refreshed after it changes. A row
 * tap reports the position to the option listener and then shows or hides the age fields.
 */
package tw.com.ralderio.onehr1.view.match.conditionset;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchAgeData;

/**
 * Holds the list passed in without copying it, so selection and age changes made elsewhere appear
 * on the next bind.
 */
public class MatchAgeEditAdapter extends RecyclerView.Adapter<MatchAgeEditAdapter.ViewHolder> {
    private OnOptionClickListener itemClickListener;

    private Context mContext;
    private ArrayList<MatchAgeData> arrayList = null;

    // 切換單選/多選的圖示
    private boolean singleMode = false;

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    public MatchAgeEditAdapter(Context context, ArrayList<MatchAgeData> list, OnOptionClickListener itemClickListener) {
        super();
        this.mContext = context;
        this.itemClickListener = itemClickListener;
        this.arrayList = list;
    }

    /**
     * Keeps the current text watchers so a recycled holder can remove the ones from its last bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkBox;
        public TextView optionTitle;
        public View llOptionDetail;

        public EditText etMax;
        public EditText etMin;
        private TextWatcher maxWatcher;
        private TextWatcher minWatcher;


        public ViewHolder(View view) {
            super(view);

            checkBox = (ImageView) view.findViewById(R.id.check_btn);
            optionTitle = (TextView) view.findViewById(R.id.option_title);
            llOptionDetail = view.findViewById(R.id.ll_option_detail);
            etMax = view.findViewById(R.id.ed_edittext2);
            etMin = view.findViewById(R.id.ed_edittext1);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_age_edit_item, parent, false);

        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MatchAgeData searchOptModel = arrayList.get(position);
        holder.optionTitle.setText(searchOptModel.getOptText());

        // The detail area is shown or hidden by option number, not by selection. This lets option
        // 1 open its fields at once, before the listener refreshes the list.
        holder.itemView.setOnClickListener(v -> {
            itemClickListener.onClickHandle(position);
            checkChildOptionVisibility(searchOptModel, holder);
        });

        // The hint shows the default lower bound of 16 through a formatted string. The max hint
        // below uses 99.
        holder.etMin.setHint(mContext.getString(R.string.age_min_setting, 16));
        // Removing the old watcher first is needed because holders are reused. Without it, typing
        // would also write into the data of the row this holder showed before.
        holder.etMin.removeTextChangedListener(holder.minWatcher);
        holder.minWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text stores 0. For example, clearing "25" leaves minAge at 0, not 25.
                if (!s.toString().isEmpty())
                    searchOptModel.setMinAge(Integer.valueOf(s.toString()));
                else
                    searchOptModel.setMinAge(0);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.etMin.addTextChangedListener(holder.minWatcher);
        holder.etMax.setHint(mContext.getString(R.string.age_max_setting, 99));
        holder.etMax.removeTextChangedListener(holder.maxWatcher);
        holder.maxWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty())
                    searchOptModel.setMaxAge(Integer.valueOf(s.toString()));
                else
                    searchOptModel.setMaxAge(0);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.etMax.addTextChangedListener(holder.maxWatcher);


        // Selected rows go through checkChildOptionVisibility after the watchers are attached. For
        // option 1, its setText calls fire the watchers, which store the same values again.
        if (searchOptModel.isSelected())
        {
            int iconResId = singleMode ? R.drawable.option_choose : R.drawable.icon_folder_on;
            holder.checkBox.setBackground(ContextCompat.getDrawable(mContext, iconResId));
            //打開detail的選單
            checkChildOptionVisibility(searchOptModel, holder);
        }
        else
        {
            int iconResId = singleMode ? R.drawable.option_nochoose : R.drawable.icon_folder_off;
            holder.checkBox.setBackground(ContextCompat.getDrawable(mContext, iconResId));
            holder.llOptionDetail.setVisibility(View.GONE);
        }
    }

    // 控制條件選項顯示
    private void checkChildOptionVisibility(MatchAgeData empCondiInfo, ViewHolder holder) {
        if (empCondiInfo.getOptNo() == 1)
        {
            holder.llOptionDetail.setVisibility(View.VISIBLE);

            holder.etMax.setText(String.valueOf(empCondiInfo.getMaxAge()));
            holder.etMin.setText(String.valueOf(empCondiInfo.getMinAge()));
        }
        else
            holder.llOptionDetail.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {return arrayList.size();}
}
