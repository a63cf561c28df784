/*
 * Lets the user edit a complaint's text and hands it back to the previous screen through
 * DataManager under COMPLAIN_CONTENT. When the view is created, the field is prefilled from that
 * key and a watcher keeps a length counter up to date. A confirm item is added to the toolbar
 * while the view is resumed. Tapping it writes the text back under the same key and navigates
 * back, so the caller reads the result after returning.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.complaint;

import android.os.Bundle;
import android.text.Editable;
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

public class EditMissingContentFragment extends AppBaseFragment {
    private View view;
    private EditText etContent;
    private TextView contentCount;

    private void initView() {
        etContent = view.findViewById(R.id.et_content_sample);
        contentCount = view.findViewById(R.id.content_count);
        // The watcher is attached before the saved text is restored, so the setText below also
        // updates the counter.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 1000. For example, 25 characters display as
                // 25/1000.
                contentCount.setText(s.length() + "/" + 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Prefill only happens when some content was saved earlier; otherwise the field keeps its
        // layout default.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.COMPLAIN_CONTENT) != null) {
            String content = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.COMPLAIN_CONTENT);
            etContent.setText(content);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is reused, but initView below runs on every call, so the saved content is read
        // into the field again each time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_missing_content, container, false);
        }
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.complaintcontent));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle at RESUMED, so the confirm item appears only while this page
        // is resumed and goes away with its view.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
            inflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                // Writes under the same key that initView reads, so reopening this page shows the
                // confirmed text.
                DataManager.getInstance(getContext()).setData(DataManagerKey.COMPLAIN_CONTENT, etContent.getText().toString());
                gotoBack();
                // Returning true marks the click as handled. Any other item returns false so other
                // handlers can take it.
                return true;
            }
            return false;
        }
    };
}
