/*
 * Lets the user edit a forward message and passes it back through the shared DataManager store
 * under FORWARD_CONTENT. The root view is inflated once and kept in a field, so initView runs only
 * on the first onCreateView; it wires a live character counter and loads any stored text into the
 * editor. A confirm item, registered in onViewCreated against the view lifecycle, writes the
 * edited text back to the same key and then returns to the previous page.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.forward;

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

public class EditForwardContentFragment extends AppBaseFragment
{
    /**
     * Cached root view, reused on later onCreateView calls so the editor keeps its text and
     * listeners when the fragment view is rebuilt.
     */
    private View view;
    private EditText etContent;
    private TextView contentCount;

    private void initView()
    {
        etContent = view.findViewById(R.id.et_content_sample);
        contentCount = view.findViewById(R.id.content_count);

        // The watcher is attached before the stored text is set below, so that setText also fires
        // onTextChanged and the counter starts at the loaded length, e.g. "42/300" for a
        // 42-character message.
        etContent.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Counts every character of the current text; 300 is only the figure displayed
                // after the slash.
                contentCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s)
            {}
        });

        // Prefills only when a value is stored; the cast expects a String, which is what the
        // confirm handler saves.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_CONTENT) != null)
        {
            String message = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_CONTENT);
            etContent.setText(message);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating only on the first call keeps initView from adding a second text watcher to the
        // same editor.
        if (view == null)
        {
            view = inflater.inflate(R.layout.fragment_forward_content, container, false);
            initView();
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.forward_message));
        setActionBarBackIcon(false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Passing the view lifecycle owner and RESUMED ties the confirm item to this view being
        // resumed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private final MenuProvider menuProvider = new MenuProvider()
    {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater)
        {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem)
        {
            // Returning false for other items leaves them to other menu handlers.
            if (menuItem.getItemId() != R.id.actionBarButtonConfirm)
                return false;
            // Saved before gotoBack so the previous page can read the edited text from the store.
            DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_CONTENT, etContent.getText().toString());
            gotoBack();
            return true;
        }
    };

}
