/*
 * Shows a cancelable, two-level picker of EmpInfo positions in one ListView and reports the chosen
 * entry to a listener. onCreate takes the list from the saved state, or from the arguments on
 * first creation. onActivityCreated then fills layer 1 with ENo -2 headings and with ENo -1
 * entries whose eRoleVal is shared by at least two entries. Tapping an ENo -1 entry swaps in a
 * layer-2 adapter for that role group; its ENo -1 entry comes first as a back row. Tapping the
 * back row restores layer 1, and tapping any other layer-2 row reports it and dismisses the
 * dialog.
 */
package tw.com.ralderio.onehr1.custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorderel.api.data.TalentPost.EmpInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.custom.adapter.MyCustomAdapter;
import tw.com.ralderio.onehr1.R;

/**
 * 選擇職位 DialogFragment
 */
public class SelectPositionDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    /**
     * 類別資料中的 key
     */
    private static final String KEY_POSITION_LIST = "position_list";

    /**
     * SelectPositionDialogFragment 實體
     */
    public static SelectPositionDialogFragment newInstance(ArrayList<EmpInfo> positionList, OnSelectedListener listener) {
        SelectPositionDialogFragment f = new SelectPositionDialogFragment();
        // Each instance keeps the listener passed to its own newInstance call.
        f.mListener = listener;

        Bundle args = new Bundle();
        // Stored under KEY_POSITION_LIST. onCreate and onSaveInstanceState use the same key, so
        // the list can come back from either Bundle.
        args.putSerializable(KEY_POSITION_LIST, positionList);
        f.setArguments(args);

        return f;
    }

    /** mListView */
    private ListView mListView;
    private TextView mNoItemText;

    /** EmpInfo List */
    private ArrayList<EmpInfo> mPositionList;
    /**
     * mAdapter1 is built once and reused whenever the user goes back. mAdapter2 is rebuilt on each
     * group tap and cleared on back. onItemClick compares the ListView's adapter against these two
     * by identity to tell which layer is showing.
     */
    private MyAdapter mAdapter1;
    private MyAdapter mAdapter2;
    private OnSelectedListener mListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so mListView already exists. If the list is null or empty,
        // no adapter is set and the ListView stays blank.
        super.onActivityCreated(savedInstanceState);

        if (mPositionList != null) {
            if (!mPositionList.isEmpty()) {
                // 建立 layer 1 list
                ArrayList<EmpInfo> layer1List = new ArrayList<>();
                for (EmpInfo position : mPositionList) {
                    // 顯示和上一層同層且不分階層
                    if (position.getENo() == -2)
                        layer1List.add(position);

                    // 顯示有分階層且超過一層的第一筆
                    if (position.getENo() == -1) {
                        // The count includes this ENo -1 entry itself. For example, a role value
                        // shared by ENo -1 and ENo 10 gives 2, so it is listed. An ENo -1 entry
                        // alone in its role gives 1, so it is left out.
                        int posCount = 0;

                        for (int i = 0; i < mPositionList.size(); i++) {
                            if (mPositionList.get(i).geteRoleVal() == position.geteRoleVal())
                                posCount++;
                        }

                        if (posCount >= 2)
                            layer1List.add(position);
                    }
                }

                // 產生 layer 1 adapter
                mAdapter1 = new MyAdapter(getActivity(), layer1List, 1);
                // mNoItemText is not touched here; only the layer-2 handling below changes it.
                mListView.setAdapter(mAdapter1);
            }
        }
    }

    /**
     * onCreate
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On re-creation the saved state wins over the arguments. onSaveInstanceState writes the
        // list under the same key, so the list survives even though the arguments are not re-read.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        mPositionList = (ArrayList<EmpInfo>) args.getSerializable(KEY_POSITION_LIST);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_POSITION_LIST, mPositionList);
    }

    /**
     * onCreateDialog
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * onCreateView
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View fragmentView = inflater.inflate(R.layout.fragment_notice_select_position, null);

        mListView = fragmentView.findViewById(R.id.listView);
        mListView.setOnItemClickListener(this);

        // get the instance of the TextView to display if no result found
        mNoItemText = fragmentView.findViewById(R.id.noItemText);

        return fragmentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only layer-1 entries with ENo -1 open a group. Tapping an ENo -2 heading does nothing.
        if (parent.getAdapter() == mAdapter1) { /// Layer 1
            EmpInfo position1 = mAdapter1.getItem(position);

            if (position1.getENo() == -1) {
                ArrayList<EmpInfo> layer2List = new ArrayList<>();

                // Every entry with the same eRoleVal goes into layer 2. ENo -1 entries are
                // inserted at index 0, so the group's own entry becomes the back row. For example,
                // role members in the order (ENo 7, ENo -1, ENo 8) become (-1, 7, 8).
                for (EmpInfo position2 : mPositionList) {
                    if (position2.geteRoleVal() == position1.geteRoleVal())
                        if (position2.getENo() == -1)
                            layer2List.add(0, position2);
                        else
                            layer2List.add(position2);
                }

                mAdapter2 = new MyAdapter(getActivity(), layer2List, 2);
                mListView.setAdapter(mAdapter2);

                // A size of 1 means only the back row is present, so the no-item text is shown.
                if (layer2List.size() > 1)
                    mNoItemText.setVisibility(View.GONE);
                else
                    mNoItemText.setVisibility(View.VISIBLE);
            }
        }
        else if (parent.getAdapter() == mAdapter2) { /// Layer 2
            EmpInfo position2 = mAdapter2.getItem(position);

            // 選到返回鈕
            if (position2.getENo() == -1) {
                // Layer 1 is restored from the kept adapter and is not rebuilt from mPositionList.
                mAdapter2 = null;
                mListView.setAdapter(mAdapter1);

                mNoItemText.setVisibility(View.GONE);
            }
            else {
                if (mListener != null) {
                    // position is the index in layer2List, where row 0 is the back row. The first
                    // real position in a group is therefore reported as 1.
                    mListener.onSelectedPositionResult(position, position2);
                }
                dismiss();
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // The fragment is added with commitAllowingStateLoss, so calling show after the host
            // has saved its state does not raise the state-loss exception. Any
            // IllegalStateException from the transaction is caught and printed rather than thrown.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 選擇職位 Adapter
     */
    public class MyAdapter extends MyCustomAdapter {
        /**
         * mArrayList is the list this adapter shows. mLayer picks the rendering: 1 for the parent
         * layer, anything else for the child layer.
         */
        private ArrayList<EmpInfo> mArrayList;
        private int mLayer;

        public MyAdapter(Activity activity, ArrayList<EmpInfo> arrayList, int layer) {
            super(activity);
            mArrayList = arrayList;
            mLayer = layer;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public EmpInfo getItem(int position) {
            return mArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is the entry's ENo, so the special rows get ids -1 or -2. Ids are not
            // unique across rows.
            return mArrayList.get(position).getENo();
        }

        @Override
        public View getView(int position, View view, ViewGroup group) {
            view = super.getView(position, view, group);

            // Both arrows are hidden first because row views can be recycled. Each branch below
            // then shows only the one it needs.
            backImage.setVisibility(View.GONE);
            forwardImage.setVisibility(View.GONE);

            /// 資料
            EmpInfo position1 = getItem(position);

            /// 根據階層做對應操作
            if (mLayer == 1) { /// 父層
                // In layer 1, ENo -2 rows are drawn as headings without a forward arrow. Every
                // other row is an ENo -1 group entry and gets the forward arrow.
                if (position1.getENo() == -2) { // 不分主旨(不分階層時), ENo = -2
                    subjectText.setText(position1.getPosition());

                    subjectLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
                else {
                    // 前進鈕
                    forwardImage.setVisibility(View.VISIBLE);

                    contentText.setText(position1.getPosition());

                    subjectLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
            else { /// 子層
                // The back row hides its divider layout. The content rows turn it back on, so a
                // recycled back-row view does not keep the divider hidden.
                if (position1.getENo() == -1) { // Layer2 第0個的ENo = -1, 做為返回鈕
                    // 返回鈕
                    backImage.setVisibility(View.VISIBLE);

                    subjectText.setText(position1.getPosition());

                    subjectLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    dividerLayout.setVisibility(View.GONE);
                }
                else {
                    contentText.setText(position1.getPosition());

                    subjectLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    dividerLayout.setVisibility(View.VISIBLE);
                }
            }

            setItemDivider(position);

            return view;
        }

        @Override
        protected void setItemDivider(int position) {
            // With three or fewer rows, MyCustomAdapter's divider handling is skipped entirely.
            if (getCount() > 3)
                super.setItemDivider(position);
        }
    }

    /**
     * positionPos is the index in the layer-2 list, counting the back row at index 0.
     */
    public interface OnSelectedListener {
        void onSelectedPositionResult(int positionPos, EmpInfo position);
    }
}
