/*
 * Shows one row per SwitchOption, each with a title and an on/off switch. getView reads the option
 * at a position from the list given to the constructor, and each click flips that option's flag
 * between 0 and 1 in the same list. The click then refreshes every row and passes the position and
 * its new state to the listener.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.data.SwitchOption;
import tw.com.ralderio.onehr1.interaction.ISwitchChangeListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.LogInfo;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

public class CustomListMemberNoticeAdapter extends ArrayAdapter<SwitchOption> {
    private final Activity activity;
    private final Context context;
    private ArrayList<SwitchOption> optionList;
    private ISwitchChangeListener switchChangeListener;
    private LayoutInflater inflater;

    /**
     * The same optionList goes both to the ArrayAdapter superclass and to the field that getView
     * and onClick index by position.
     */
    public CustomListMemberNoticeAdapter(Activity activity, Context context, ArrayList<SwitchOption> optionList, ISwitchChangeListener switchChangeListener) {
        super(context, R.layout.list_view_member_notice, optionList);
        this.activity = activity;
        this.context = context;
        this.optionList = optionList;
        this.switchChangeListener = switchChangeListener;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public void add(SwitchOption object) {
        super.add(object);
    }

    @Override
    public void remove(SwitchOption object) {
        super.remove(object);
    }
    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The option is read straight from optionList by position, not through getItem.
        SwitchOption data = optionList.get(position);
        ViewHolder holder;
        if(view == null) {
            view = inflater.inflate(R.layout.list_view_member_notice, null, false);
        }

        // A holder is built on every bind, and it registers itself as the switch's click listener.
        // On a recycled view this replaces the earlier listener, so a click always reports the
        // position bound last.
        holder = new ViewHolder(view);
        holder.txtTitle1.setText(data.getTitle());

        holder.setPosition(position);
        // Only a flag of exactly 1 shows as checked; 0 or any other value shows as unchecked.
        holder.switch1.setChecked(data.getFlag() == 1);

        return view;
    }

    private class ViewHolder implements View.OnClickListener {
        TextView txtTitle1;
        SwitchNew switch1;
        int position;

        public ViewHolder(View itemView) {
            txtTitle1 = (TextView) itemView.findViewById(R.id.list_view_member_notice_text_view);
            switch1 = (SwitchNew) itemView.findViewById(R.id.list_view_member_notice_switch);
            switch1.setOnClickListener(this);
        }

        public void setPosition(int pPosition) {
            position = pPosition;
        }

        @Override
        public void onClick(View v) {
            // The new state comes from the stored flag, not from the switch's drawn state. A flag
            // of 0 becomes 1 (checked), and any other value becomes 0 (unchecked).
            boolean isChecked = true;
            int flag = 0;
            if(optionList.get(position).getFlag() == 0){
                isChecked = true;
                flag = 1;
            }else {
                isChecked = false;
                flag = 0;
            }

            optionList.get(position).setFlag(flag);
            // Rebinding every row redraws the switch from the updated flag.
            notifyDataSetChanged();
            LogInfo.d(CustomListMemberNoticeAdapter.class, "position: " + position + ", isChecked:" + isChecked);
            // The listener is called only after the list already holds the new flag.
            switchChangeListener.switchChange(position, isChecked);
        }
    }
}
