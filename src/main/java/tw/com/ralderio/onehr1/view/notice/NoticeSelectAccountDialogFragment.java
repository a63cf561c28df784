/*
 * Shows a dialog listing the accounts passed to newInstance and reports the one tapped to a
 * listener before closing. onCreate reads the list from the arguments, onCreateView inflates the
 * view and wires the click handler, and onActivityCreated builds the adapter. The adapter may
 * append an extra "all accounts" entry, depending on a permission check. The inner adapter reuses
 * MyCustomAdapter rows but shows only each account's name.
 */
package tw.com.ralderio.onehr1.view.notice;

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

import com.lorderel.api.data.TalentData.AccountData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.adapter.MyCustomAdapter;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;

public class NoticeSelectAccountDialogFragment extends DialogFragment {

    private ListView mListView;
    private TextView mNoItemText;
    private MyAdapter mAdapter2;
    private ArrayList<AccountData> mPositionList;
    /**
     * Set on each instance by newInstance. It is not kept in the arguments bundle.
     */
    private OnSelectedListener mListener;
    private final static String KEY_POSITION_LIST = "position_list";

    /**
     * The list is kept in the arguments bundle so it survives recreation. The listener is set only
     * on this instance, so a fragment rebuilt by the system has a null listener, and a tap then
     * only dismisses the dialog.
     */
    public static NoticeSelectAccountDialogFragment newInstance(ArrayList<AccountData> positionList, OnSelectedListener listener) {
        NoticeSelectAccountDialogFragment sentNoticeDialogFragment = new NoticeSelectAccountDialogFragment();
        sentNoticeDialogFragment.mListener = listener;
        Bundle args = new Bundle();
        args.putSerializable(KEY_POSITION_LIST, positionList);
        sentNoticeDialogFragment.setArguments(args);
        return sentNoticeDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // When the list is null or empty, no adapter is bound and the list view stays empty.
        if (mPositionList != null && !mPositionList.isEmpty()) {
            // A copy is built so that appending the extra entry does not change the list held in
            // the arguments.
            ArrayList<AccountData> arrayMap = new ArrayList<>();
            for (AccountData data : mPositionList) {
                arrayMap.add(data);
            }
            // Extra "all accounts" entry unless the user may only manage own jobs
            if (!HROnePermissionsManager.getInstance().isOnlyManageSelfJob()) {
                // The extra entry is appended last. Example: with three accounts it sits at
                // position 3, and getItemId reports its no of -1.
                AccountData accountData = new AccountData();
                accountData.setName(getActivity().getString(R.string.all_account));
                accountData.setNo(-1);
                accountData.setId("-1");
                arrayMap.add(accountData);
            }
            mAdapter2 = new MyAdapter(getActivity(), arrayMap);
            mListView.setAdapter(mAdapter2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the arguments set by newInstance. Without them getArguments returns null
        // and this line throws.
        Bundle bundle = getArguments();
        mPositionList = (ArrayList<AccountData>) bundle.getSerializable(KEY_POSITION_LIST);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_notice_select_position, null);
        mListView = (ListView) view.findViewById(R.id.listView);
        mListView.setOnItemClickListener(onItemClickListener);

        mNoItemText = (TextView) view.findViewById(R.id.noItemText);
        return view;
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the adapter's list, which includes the extra entry when it was
            // added.
            AccountData accountData = mAdapter2.getItem(position);
            if (mListener != null) {
                mListener.onSelectedAccountResult(position, accountData);
            }
            // The dialog closes after every tap, whether or not a listener was set.
            dismiss();
        }
    };

    public interface OnSelectedListener {
        void onSelectedAccountResult(int position, AccountData selectAccount);
    }

    public class MyAdapter extends MyCustomAdapter {

        private ArrayList<AccountData> mArrayList;

        public MyAdapter(Activity activity, ArrayList<AccountData> arrayList) {
            super(activity, true);
            this.mArrayList = arrayList;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public AccountData getItem(int position) {
            return mArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids come from each account's no, so the extra entry has id -1.
            return mArrayList.get(position).getNo();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView supplies the row. The inherited views are then adjusted so only the
            // content text with the account name and the divider stay visible.
            convertView = super.getView(position, convertView, parent);

            backImage.setVisibility(View.GONE);
            forwardImage.setVisibility(View.GONE);

            AccountData data = getItem(position);
            contentText.setText(data.getName());

            subjectLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            dividerLayout.setVisibility(View.VISIBLE);

            setItemDivider(position);
            return convertView;
        }

        @Override
        protected void setItemDivider(int position) {
            super.setItemDivider(position);
        }
    }

}
