/*
 * Edits the mail body in a single field capped at maxCount characters, with a live character
 * counter. The text lives in the shared DataManager store under SEND_MAIL_JOB_CONTENT:
 * onCreateView preloads it from there, and the toolbar confirm action writes it back and goes
 * back. An empty body blocks confirm and shows a tip dialog instead. The toolbar menu is attached
 * in onViewCreated for the view's lifetime and acts while resumed.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;

public class SendMailContentFragment extends AppBaseFragment {
    private View view;
    private EditText editText;

    private TextView tvjobcontentcount;
    /**
     * Used both as the LengthFilter limit and as the counter's denominator, e.g. 12/1000.
     */
    private int maxCount = 1000;

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // Clears any items already in the menu so that only the confirm action shows.
            menu.clear();
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                // Only length zero counts as empty; text of just spaces passes and is saved.
                if (editText.getText().toString().length() == 0) {
                    getBaseActivity().showDialog(
                            getActivity().getString(R.string.title_tip),
                            getActivity().getString(R.string.please_import_mail_content),
                            getActivity().getString(R.string.confirm),
                            null);
                } else {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_JOB_CONTENT,editText.getText().toString());
                    gotoBack();
                }
                // Returning true marks the confirm press as handled, whether or not it saved.
                return true;
            }
            // Any other item is left for other handlers.
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_jobcontent, container, false);
        tvjobcontentcount = view.findViewById(R.id.tv_jobcontent_count);
        editText = view.findViewById(R.id.edit_jobcontent_content);
        // The filter cuts input past maxCount, including text set through setText below.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the preload below, so the counter matches the
                // stored text once it is loaded.
                tvjobcontentcount.setText(s.length() + "/" + maxCount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Preloads text saved by an earlier confirm; the stored value is cast to String.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_CONTENT)!=null){
            String jobcontent = (String)DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_CONTENT);
            editText.setText(jobcontent);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title and back icon are set again on each resume.
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.mailcontent));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view's lifecycle owner, so the provider is removed with the view and only
        // acts in the RESUMED state.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }



}
