/*
 * Binds job entries to list rows that show a position, a work city and an open/closed switch, and
 * turns a tap on the switch into an in-place toggle of that entry's opened flag. getView fills
 * each row through a new ViewHolder that remembers the row index. The holder's click handler flips
 * the flag, logs an analytics event whose label depends on the type value held in DataManager,
 * redraws the list, and then reports the row and its new state to the listener.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentPost.EmpInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.interaction.ISwitchChangeListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

public class CustomListMemberJobSwitchTwo extends ArrayAdapter<EmpInfo> {
    private final Context context;
    private final Activity activity;
    private ArrayList<EmpInfo> empList;
    LayoutInflater inflater;
    private ISwitchChangeListener switchChangeListener;
    private AppBaseFragment appBaseFragment;

    @Override
    public void add(EmpInfo object) {
        super.add(object);
    }

    @Override
    public void remove(EmpInfo object) {
        super.remove(object);
    }

    public CustomListMemberJobSwitchTwo(Activity activity, Context context, ArrayList<EmpInfo> empList, ISwitchChangeListener listener, AppBaseFragment fragment) {
        super(context, R.layout.list_view_member_switch_two, empList);
        this.activity = activity;
        this.context = context;
        this.empList = empList;
        // The inflater comes from the activity rather than from the context field, so rows are
        // inflated with the activity's theme.
        this.inflater = activity.getLayoutInflater();
        this.switchChangeListener = listener;
        this.appBaseFragment = fragment;
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // The entry is read from empList by index; a recycled row view passed back by the list is
        // reused, and a layout is inflated only when there is none.
        EmpInfo emp = empList.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.list_view_member_switch_two, null, false);
        }
        // A new holder is made on every bind and reattaches the click listener, so the holder's
        // position always matches the entry this row now shows.
        ViewHolder holder = new ViewHolder(view);
        holder.setPosition(position);
        holder.txtTitle1.setText(emp.getPosition());
        holder.txtTitle2.setText(emp.getWorkCity());
        // Only an opened value of 1 shows the switch as on; 0 or any other value shows it off.
        holder.switch1.setChecked(emp.getOpened() == 1);
        // The switch is visible only when modification is not blocked and the user can manage
        // jobs; every other combination hides it, so no toggle is possible.
        if (HROnePermissionsManager.getInstance().isCanNotModify()) {
            holder.switch1.setVisibility(View.GONE);
        } else if (HROnePermissionsManager.getInstance().isCanManageJob()) {
            holder.switch1.setVisibility(View.VISIBLE);
        } else {
            holder.switch1.setVisibility(View.GONE);
        }
        return view;
    }

    private class ViewHolder implements View.OnClickListener {
        public TextView txtTitle1;
        public TextView txtTitle2;
        public SwitchNew switch1;
        private int position;

        public ViewHolder(View view) {
            this.txtTitle1 = view.findViewById(R.id.list_view_member_switch_two_text_view_1);
            this.txtTitle2 = view.findViewById(R.id.list_view_member_switch_two_text_view_2);
            this.switch1 = view.findViewById(R.id.list_view_member_switch_two_switch);
            // Only a click listener is attached here, so a tap goes through onClick, which changes
            // the data and redraws the row from it.
            this.switch1.setOnTouchListener(null);
            this.switch1.setOnClickListener(this);
        }

        /**
         * The event label is chosen by the new state and the stored type value: for example,
         * closing with a type value of 4 sends the working-close label. Values other than 1, 2, 4
         * and 16 match no case, and the label is sent unchanged.
         */
        private void sendEvent(boolean isOpen) {
            DataManager dataManager = DataManager.getInstance(getContext());
            Value data = (Value) dataManager.getData("TypeValue");
            String fireLogValue = "";
            if (isOpen) {
                switch (data.getValue()) {
                    case 1:
                        fireLogValue = context.getString(R.string.event_member_jobswitch_normal_open);
                        break;
                    case 2:
                        fireLogValue = context.getString(R.string.event_member_jobswitch_parttime_open);
                        break;
                    case 4:
                        fireLogValue = context.getString(R.string.event_member_jobswitch_working_open);
                        break;
                    case 16:
                        fireLogValue = context.getString(R.string.event_member_jobswitch_supervisor_open);
                        break;
                }

            } else {
                switch (data.getValue()) {
                    case 1:
                        fireLogValue = context.getString(R.string.event_member_jobswitch_normal_close);
                        break;
                    case 2:
                        fireLogValue = context.getString(R.string.event_member_jobswitch_parttime_close);
                        break;
                    case 4:
                        fireLogValue = context.getString(R.string.event_member_jobswitch_working_close);
                        break;
                    case 16:
                        fireLogValue = context.getString(R.string.event_member_jobswitch_supervisor_close);
                        break;
                }
            }

            appBaseFragment.sendEvent(fireLogValue, "click");
        }

        @Override
        public void onClick(View view) {
            EmpInfo emp = empList.get(this.position);
            if (emp == null) {
                return;
            }
            // The new state is computed before the flag changes: an opened value of 0 gives true
            // and becomes 1, while any other value gives false and becomes 0.
            boolean isChecked = emp.getOpened() == 0;
            if (emp.getOpened() == 0) {
                emp.setOpened(1);
            } else {
                emp.setOpened(0);
            }
            sendEvent(isChecked);
            // Redrawing first lets getView read the new flag, so the switch matches the data
            // before the listener hears of the change.
            notifyDataSetChanged();
            switchChangeListener.switchChange(this.position, isChecked);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
