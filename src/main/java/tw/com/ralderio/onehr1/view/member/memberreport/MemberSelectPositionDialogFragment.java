/*
 * A dialog that shows a list of EmpInfo positions and reports the one the user taps. onCreate
 * loads the list from the saved state or the arguments, or else from the parent fragment's
 * SelectPositionDialogViewModel. onCreateView binds the ListView and the empty-text view.
 * onActivityCreated then filters the list around its header entry (ENo of -1) and attaches
 * MyAdapter. Tapping a non-header row sends it to the listener given to newInstance, or else to
 * the parent's view model, and closes the dialog.
 */
package tw.com.ralderio.onehr1.view.member.memberreport;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.api.data.TalentPost.EmpInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.custom.adapter.MyCustomAdapter;
import tw.com.ralderio.onehr1.custom.dialog.SelectPositionDialogFragment;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.viewmodel.SelectPositionDialogViewModel;

public class MemberSelectPositionDialogFragment extends DialogFragment {
    /**
     * Bundle key used both for the arguments from newInstance and for the saved instance state.
     */
    private static final String KEY_POSITION_LIST = "position_list";
    /**
     * Holds the full unfiltered list; filtering only builds the adapter's list, so this is what
     * gets saved and restored.
     */
    private ArrayList<EmpInfo> mPositionList;
    private ListView mListView;
    private TextView mNoItemText;

    /**
     * Set on each instance by newInstance. It is kept outside the arguments bundle.
     */
    private SelectPositionDialogFragment.OnSelectedListener mListener ;
    /**
     * Stays null when the list is null or empty, because the adapter is only created inside that
     * check in onActivityCreated.
     */
    private MyAdapter mAdapter2;

    public static MemberSelectPositionDialogFragment newInstance(ArrayList<EmpInfo> positionList,
                                                                 SelectPositionDialogFragment.OnSelectedListener listener) {
        MemberSelectPositionDialogFragment fragment = new MemberSelectPositionDialogFragment();
        fragment.mListener = listener;

        Bundle args = new Bundle();
        args.putSerializable(KEY_POSITION_LIST, positionList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPositionList != null && !mPositionList.isEmpty()) {

            // Keep only entries sharing the header's role; the header (ENo == -1) goes first
            ArrayList<EmpInfo> arrayList = new ArrayList<>();
            // If several entries have ENo -1, the last one in the list becomes the header.
            EmpInfo top = null;
            for (EmpInfo department :
                    mPositionList) {
                if (department.getENo() == -1) {
                    top = department;
                }
            }
            for (EmpInfo department :
                    mPositionList) {
                // Example: given [A(ENo 5, role 2), H(ENo -1, role 2), B(ENo 7, role 3)], H is
                // top. A is appended, H is inserted at index 0 giving [H, A], and B is dropped for
                // its different role.
                if(department.geteRoleVal() == top.geteRoleVal()){
                    if (department.getENo() == -1) {
                        arrayList.add(0, department);
                    }else {
                        arrayList.add(department);
                    }
                }
            }

            mAdapter2 = new MyAdapter(getActivity(), arrayList);
            mListView.setAdapter(mAdapter2);

            // The header is always one of the entries, so only more than one entry leaves
            // something to pick; the example above has size 2 and hides the empty text.
            if(arrayList.size() > 1) {
                mNoItemText.setVisibility(View.GONE);
            }else {
                mNoItemText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adapter over the filtered list that draws the header as a subject row with a back arrow and
     * every other entry as a content row with a divider.
     */
    public class MyAdapter extends MyCustomAdapter {
        private ArrayList<EmpInfo> mArrayList;

        public MyAdapter(Activity activity, ArrayList<EmpInfo> mArrayList) {
            super(activity);
            this.mArrayList = mArrayList;
        }

        @Override
        public EmpInfo getItem(int position) {
            return mArrayList.get(position);
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are the ENo values, so the header's id is -1.
            return mArrayList.get(position).getENo();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = super.getView(position, convertView, parent);
            // Both arrows are hidden first so that a recycled row does not keep the header's back
            // arrow.
            backImage.setVisibility(View.GONE);
            forwardImage.setVisibility(View.GONE);

            EmpInfo empInfo = getItem(position);
            if(empInfo.getENo() == -1){
                backImage.setVisibility(View.VISIBLE);
                subjectText.setText(empInfo.getPosition());
                subjectLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                dividerLayout.setVisibility(View.GONE);
            }else {
                contentText.setText(empInfo.getPosition());

                subjectLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                dividerLayout.setVisibility(View.VISIBLE);
            }

            setItemDivider(position);

            return view;
        }

        @Override
        protected void setItemDivider(int position) {
            // Dividers are left to the base adapter only when there are more than three rows,
            // header included; shorter lists get none from this call.
            if (getCount() > 3)
                super.setItemDivider(position);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved state takes precedence over the arguments; both hold the same
        // full list under KEY_POSITION_LIST.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        // Shown without arguments, the list comes from the host fragment's view model (setMemberList).
        mPositionList = args != null ? (ArrayList<EmpInfo>) args.getSerializable(KEY_POSITION_LIST)
                : new ArrayList<>(new ViewModelProvider(requireParentFragment()).get(SelectPositionDialogViewModel.class).getLayer2List().getValue());

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the unfiltered list lets onActivityCreated rebuild the same filtered rows after
        // recreation.
        outState.putSerializable(KEY_POSITION_LIST, mPositionList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Called before the view is returned, so the dialog window is created without a title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_notice_select_position,null);

        mListView = (ListView) view.findViewById(R.id.listView);
        // The listener is attached here but reads mAdapter2, which is only assigned later in
        // onActivityCreated.
        mListView.setOnItemClickListener(onItemClickListener);

        mNoItemText = (TextView) view.findViewById(R.id.noItemText);

        return view;
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            EmpInfo empInfo = mAdapter2.getItem(position);
            // Tapping the header only closes the dialog and reports nothing.
            if (empInfo.getENo() == -1) {
                dismiss();
                return;
            }

            // Only newInstance sets mListener, so a fragment the system recreates has none and
            // falls back to the parent's view model. The position passed is the index in the
            // filtered list, where the header is 0.
            if (mListener != null) {
                mListener.onSelectedPositionResult(position, empInfo);
            } else {
                new ViewModelProvider(requireParentFragment()).get(SelectPositionDialogViewModel.class).onLayer2ItemClick(empInfo);
            }

            dismiss();
        }
    };

}
