/*
 * Shows a list of benefit entries, each with a label and a checkbox, and marks an entry as
 * selected when the decimal string of its getDatanum value appears in a key list supplied by the
 * caller. Row taps flip the checkbox and report the entry's key and its new state to the listener.
 * The adapter never edits the key list itself; setKeyList swaps in a new one and rebinds every
 * row.
 */
package tw.com.ralderio.onehr1.view.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

public class ViewBenefitlistAdapter extends RecyclerView.Adapter<ViewBenefitlistAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list, which is kept by reference, so changes the caller makes
     * to it show after the next notify.
     */
    private ArrayList<EmpSplitData> mEmpSplitData = new ArrayList<>();
    private Context mContext;
    private CompanyBenefitdataNewpageFragment.ClickListener mOnItemClickListener;
    /**
     * Keys are compared with String.valueOf(getDatanum()); an entry numbered 7 is checked when
     * this list holds "7".
     */
    private ArrayList<String> keyList = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //添加用変量
        EmpSplitData empSplitData = mEmpSplitData.get(position);
        //把是福利的tv改成Data的名字和key list去做篩選
        holder.getDesText().setText(empSplitData.getDataString());

        //預設條件
        holder.getCheckBox().setChecked(false);

        //從拿到的List那邊去做印證，有相同的就改成true
        for (int i = 0; i < mEmpSplitData.size(); i++) {
            for (String key : keyList) {
                if (String.valueOf(empSplitData.getDatanum()).equals(key)) {
                    holder.getCheckBox().setChecked(true);

                }
            }
        }

        // The checkbox does not take clicks itself; its state changes only through the row
        // listener below.
        holder.getCheckBox().setClickable(false);

        // A new listener replaces the old one on every bind and captures this bind's empSplitData,
        // so a recycled holder reports the entry it now shows.
        holder.getBenefitLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在裡面去做調整，抓到點了true/false要加進去還是刪掉
                holder.getCheckBox().setChecked(!holder.getCheckBox().isChecked());

                // Reports the state after the flip: tapping an unchecked entry numbered 5 sends
                // ("5", true). The key list is not changed here, so a later rebind shows whatever
                // the listener's owner has put in the list.
                mOnItemClickListener.onClick(String.valueOf(empSplitData.getDatanum()), holder.getCheckBox().isChecked());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_benefitlist, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    public ViewBenefitlistAdapter(Context mContext, ArrayList<EmpSplitData> myBeneFitdata, ArrayList<String> keys, CompanyBenefitdataNewpageFragment.ClickListener listener) {
        this.mContext = mContext;
        mEmpSplitData = myBeneFitdata;
        keyList = keys;
        mOnItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return mEmpSplitData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View llbenefit;
        private TextView tvDes;
        private AppCompatCheckBox ivCheck;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llbenefit = itemView.findViewById(R.id.llbenefit);
            tvDes = itemView.findViewById(R.id.item_name);
            ivCheck = itemView.findViewById(R.id.checkSwitch);
        }


        private AppCompatCheckBox getCheckBox() {
            return ivCheck;
        }

        private View getBenefitLayout() {
            return llbenefit;
        }

        private TextView getDesText() {
            return tvDes;
        }

    }

    public void setKeyList(ArrayList<String> keyList) {
        this.keyList = keyList;
        // Rebinds all rows so each checkbox is recomputed against the new keys.
        notifyDataSetChanged();
    }
}
