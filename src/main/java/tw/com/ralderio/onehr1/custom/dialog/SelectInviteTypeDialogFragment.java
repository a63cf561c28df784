/*
 * Shows a cancelable, untitled dialog that lists invite types and reports the one tapped to a
 * listener. newInstance puts the list in the arguments and keeps the listener in a field. onCreate
 * copies the list and adds a header entry with value 0 at the front. The inner adapter draws
 * value-0 rows as a subject heading and all other rows as content. onItemClick ignores value-0
 * rows; for any other row it passes the row index and the Value to the listener and then dismisses
 * the dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.custom.adapter.MyCustomAdapter;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.interaction.OnSelectedListener;
import tw.com.ralderio.onehr1.R;

/**
 * 選擇邀請類型 DialogFragment
 */
public class SelectInviteTypeDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    /** 類別資料中的 key */
    private static final String KEY_TYPE_LIST = "typeList";

    /** SelectInviteTypeDialogFragment 實體 */
    public static SelectInviteTypeDialogFragment newInstance(ArrayList<Value> typeList, OnSelectedListener listener) {
        SelectInviteTypeDialogFragment f = new SelectInviteTypeDialogFragment();
        // Each instance keeps the listener passed to its own newInstance call.
        f.mListener = listener;

        Bundle args = new Bundle();
        // The list is stored under KEY_TYPE_LIST, and onCreate reads it back under the same key,
        // so both places must use the same constant.
        args.putSerializable(KEY_TYPE_LIST, typeList);
        f.setArguments(args);

        return f;
    }

    /** Value List */
    private ArrayList<Value> mMInviteTypeList;
    private OnSelectedListener mListener;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is always read from the arguments, which are kept across re-creation.
        Bundle args = getArguments();
        // The cast is unchecked because a Bundle hands back a plain Serializable; the annotation
        // on onCreate suppresses the warning.
        mMInviteTypeList = (ArrayList<Value>) args.getSerializable(KEY_TYPE_LIST);

        if (mMInviteTypeList != null) {
            // 淺複製 list, 避免加入表頭時改動原 list
            mMInviteTypeList = (ArrayList<Value>) mMInviteTypeList.clone();
            // The header gets value 0. The adapter draws any value-0 row as a heading, and
            // onItemClick skips it. Every real type therefore sits one index later: the first type
            // passed in becomes position 1.
            mMInviteTypeList.add(0,
                    new Value(getActivity().getString(R.string.type_of_invitation), 0));
            for (Value item : mMInviteTypeList) {
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting the window feature here works because the dialog's content has not been set
        // yet when onCreateView runs.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View fragmentView = inflater.inflate(R.layout.fragment_notice_select_tamplate, null);

        ListView listView = fragmentView.findViewById(R.id.listView);
        // The adapter reads mMInviteTypeList directly and holds no list of its own, so it sees the
        // copy with the header that onCreate built.
        listView.setAdapter(new MyAdapter(getActivity()));
        listView.setOnItemClickListener(this);

        return fragmentView;
    }

    /** 選擇邀請類型 Adapter */
    public class MyAdapter extends MyCustomAdapter {

        MyAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getCount() {
            return mMInviteTypeList.size();
        }

        @Override
        public Value getItem(int position) {
            return mMInviteTypeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup group) {
            // subjectText, contentText, subjectLayout and contentLayout are not declared in this
            // class; they come from MyCustomAdapter.
            view = super.getView(position, view, group);

            Value inviteType = getItem(position);

            /// 根據 value 值的不同做不同處理
            if (inviteType.getValue() == 0) { /// 第 0 行固定名稱和表頭
                // set inviteTypeString (subject)
                subjectText.setText(inviteType.getKey());

                // 切換表頭與內容 layout
                subjectLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
            else { /// 邀請類型資料
                // set inviteTypeString
                contentText.setText(inviteType.getKey());

                // 切換表頭與內容 layout
                subjectLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }

            /// 顯示分線
            setItemDivider(position);

            return view;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the same list the adapter uses. No header views are added to
        // the ListView, so positions line up one-to-one.
        Value inviteType = mMInviteTypeList.get(position);

        /// 按內文 -> return 邀請類型和其 index
        if (inviteType.getValue() != 0) {
            if (mListener != null) {
                // The reported position counts the header row. The first real invite type is
                // reported as 1, not 0.
                mListener.onSelectedInviteTypeResult(position, inviteType);
            }
            dismiss();
        }
    }
}
