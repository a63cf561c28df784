package tw.com.ralderio.onehr1.custom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import java.util.Date;

import tw.com.ralderio.onehr1.R;

/**
 * Fragment containing a DatePicker
 */
public class DateFragment extends Fragment {

    /** DatePicker in this fragment */
    private DatePicker mDatePicker;

    /** Method to get the instance of this fragment
     * @param year year number
     * @param month Month number
     * @param day day number
     * @param minDate minimum date
     * @param maxDate maximum date
     * @return return the instance of the fragment
     */
    public static DateFragment newInstance(int year, int month, int day, Date minDate, Date maxDate) {
        // The values travel in the arguments Bundle so they come back when the system re-creates
        // the fragment. The month is 0-based, as DatePicker.init expects.
        DateFragment fragment = new DateFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        args.putSerializable("minDate", minDate);
        args.putSerializable("maxDate", maxDate);
        fragment.setArguments(args);
        return fragment;
    }

    /** Provide callback onDateChanged to caller */
    public interface DateChangedListener {
        /** callback */
        void onDateChanged(int year, int month, int day);
    }

    private DateChangedListener mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // This fragment must be added through a parent fragment's child FragmentManager, and
            // that parent must implement DateChangedListener. A parent of any other type fails
            // here with the message below.
            mCallback = (DateChangedListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement DateFragment.DateChangedListener interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int year = getArguments().getInt("year");
        int month = getArguments().getInt("month");
        int day = getArguments().getInt("day");
        Date minDate = (Date) getArguments().getSerializable("minDate");
        Date maxDate = (Date) getArguments().getSerializable("maxDate");

        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_date, container, false);

        // Every date change the user makes goes to the parent's onDateChanged with the month
        // 0-based.
        mDatePicker = fragmentView.findViewById(R.id.datePicker);

        // Block focus on the picker's child views
        mDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        // Take action when DatePicker's date is changed
        mDatePicker.init(year, month, day,
                (view, year1, monthOfYear, dayOfMonth) -> mCallback.onDateChanged(year1, monthOfYear, dayOfMonth));

        // A null bound leaves the picker open on that side. Both bounds are given in epoch
        // milliseconds.
        if (minDate != null) {
            mDatePicker.setMinDate(minDate.getTime());
        }

        if (maxDate != null) {
            mDatePicker.setMaxDate(maxDate.getTime());
        }

        return fragmentView;
    }
}
