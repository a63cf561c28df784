/*
 * Shows a cancelable, untitled dialog that lists mail templates and reports the one the user taps.
 * newInstance puts the template list into the arguments and keeps the listener on the instance.
 * onCreate reads the list back, using saved state when it holds the list, and logs each entry. The
 * inner adapter draws entries whose mail kind is 0 as disabled subject headers and the others as
 * content rows. onItemClick indexes the same list, so taps on headers are ignored and any other
 * tap calls the listener and closes the dialog.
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

import com.lorderel.api.data.TalentData.MailTypeInfo;
import com.lorderel.function.utils.LogInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.custom.adapter.MyCustomAdapter;
import tw.com.ralderio.onehr1.R;

public class SelectTemplateDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    private static final String KEY_MAIL_TYPE_LIST = "mailTypeList";

    private ArrayList<MailTypeInfo> mMailTypeList;
    /**
     * Each instance keeps the listener passed to its own newInstance call.
     * It is not put in the arguments bundle, so it is not restored with the fragment.
     */
    private OnSelectedListener mListener;

    /**
     * The list is stored in the arguments, so it must be serializable. The listener is only kept
     * in the instance field.
     */
    public static SelectTemplateDialogFragment newInstance(ArrayList<MailTypeInfo> mailTypeList, OnSelectedListener listener) {
        SelectTemplateDialogFragment selectTemplateDialogFragment = new SelectTemplateDialogFragment();
        selectTemplateDialogFragment.mListener = listener;

        Bundle args = new Bundle();
        args.putSerializable(KEY_MAIL_TYPE_LIST, mailTypeList);

        selectTemplateDialogFragment.setArguments(args);
        return selectTemplateDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list comes from saved state only when that bundle holds the list key; otherwise it
        // is read from the arguments set in newInstance.
        Bundle rootState = (savedInstanceState != null && savedInstanceState.containsKey(KEY_MAIL_TYPE_LIST))? savedInstanceState : getArguments();
        mMailTypeList = (ArrayList<MailTypeInfo>) rootState.getSerializable(KEY_MAIL_TYPE_LIST);

        // Logs each entry as [mail type, mail kind] followed by its name; a null list logs
        // nothing, and the adapter then shows no rows.
        if(mMailTypeList != null) {
            for(MailTypeInfo item : mMailTypeList) {
                int mailTypeId = item.getMailType();
                int mailKindId = item.getMailKind();
                String mailName = item.getMailName();

                LogInfo.d(SelectTemplateDialogFragment.class, "[" + mailTypeId + "," + mailKindId + "] Name: " + mailName );
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The title is removed here because DialogFragment puts the returned view into the dialog
        // only after onCreateView returns, and window features must be requested before content is
        // set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.fragment_notice_select_tamplate, null);
        ListView listView = (ListView) v.findViewById(R.id.listView);
        listView.setAdapter(new MyAdapter(getActivity()));
        listView.setOnItemClickListener(this);

        return v;
    }

    public interface OnSelectedListener {
        void onSelectedTemplateResult(int position, MailTypeInfo item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions equal list indices, since getCount is the list size and getItem reads
        // the same index.
        MailTypeInfo item = mMailTypeList.get(position);
        // A kind of 0 marks a header row, so nothing is reported and the dialog stays open. Any
        // other kind, such as 3, calls the listener with the position and item and then dismisses
        // the dialog.
        if (item.getMailKind() != 0) {
            if (mListener != null) {
                mListener.onSelectedTemplateResult(position, item);
            }
            dismiss();
        }
    }

    public class MyAdapter extends MyCustomAdapter {

        public MyAdapter(Activity parent){
            super(parent);
        }

        @Override
        public int getCount() {
            return mMailTypeList == null? 0 : mMailTypeList.size();
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view  = super.getView(position, convertView, parent);
            MailTypeInfo item = getItem(position);

            // Each row shows only one of the two layouts. The enabled state and both visibilities
            // are set on every call because convertView may be a recycled row of the other kind.
            if (item.getMailKind() == 0) {
                view.setEnabled(false);
                subjectText.setText(item.getMailName());
                subjectLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);

            } else {
                view.setEnabled(true);
                contentText.setText(item.getMailName());
                contentLayout.setVisibility(View.VISIBLE);
                subjectLayout.setVisibility(View.GONE);
            }
            // The item's id and its group total count are passed to the superclass to set this
            // row's divider.
            setItemDivider(item.getId(), item.getGroupTotalCount());
            return view;
        }

        @Override
        public MailTypeInfo getItem(int position) {
            return mMailTypeList.get(position);
        }
    }

}
