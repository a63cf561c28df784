/*
 * Edits the free-text additional-conditions field of a job posting held in DataManager.
 * onActivityCreated loads the posting into saveEmpData, then builds the editor at once if layout
 * data is cached, or shows a loading view and requests it. In that case the listener either builds
 * the editor on success or shows an error view whose retry repeats the request. The confirm
 * toolbar item validates the text, stores it in saveEmpDataTemp under the single-edit key and
 * navigates back. Back navigation asks for confirmation while jobedited is set.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;

public class FragmentJobAddCondition extends BaseJobManageFragment {

    View view;
    private EditText editText;

    private EmpLayoutOutput empLayoutlist;

    @Override
    protected void setOnEmpLayoutCheckListener() {
        onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataFailed(String errorMessage, int errorCode, int type) {
                hideEmptyView();
                // The retry lambda calls checkemplayout again, so a failure can be retried without
                // leaving the screen.
                showErrorView(view, errorMessage, errorCode, type, () -> checkemplayout());
            }

            @Override
            public void onRequestDataSuccess() {
                //將下拉選單選項資料之物件從DataManager取出並存於變數以準備使用
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
                hideLoadingView();
                // By the time this callback runs, onCreateView has assigned view, which setView
                // needs for its lookup.
                setView();
            }
        };
    }

    /**
     * Called from both the cached-layout path and the request-success path; editText stays null
     * until this runs.
     */
    private void setView() {
        editText = view.findViewById(R.id.edit_jobcontent_content);
        // The length filter also applies to setText, so a stored value longer than 3000 characters
        // is cut to 3000 when loaded.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        editText.setText(saveEmpData.getAdditional());
        // The watcher is added after setText, so filling in the saved value does not reach
        // onTextWatcher.
        editText.addTextChangedListener(onTextWatcher);
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Returns true for the confirm item even when validation fails; in that case the
            // screen simply stays open.
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                if (checkJobTextLegal(editText.getText().toString())) {
                    checkEditedToSaved();
                    // The text is written only after checkJobTextLegal accepts it and
                    // checkEditedToSaved has run.
                    saveEmpDataTemp.setAdditional(editText.getText().toString());
                    // Stored under the single-edit key, not the EMP_DATA_POST_TEMP key that
                    // onActivityCreated reads from.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpDataTemp);
                    gotoBack();
                }
                return true;
            }else {
                return false;
            }
         }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_jobcontent, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before either branch, because setView reads getAdditional from saveEmpData.
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP));
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
        } else {
            showLoadingView();
            checkemplayout();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu is tied to the view lifecycle owner with RESUMED as its state.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    protected void whenClickbackbutton() {
        // With unsaved edits, "keep editing" does nothing and "exit" goes back; otherwise it goes
        // back at once.
        if (jobedited) {
            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.jobeditnotcompleted),
                    getActivity().getString(R.string.keepedit), (dialogInterface, i) -> {
                    }, getActivity().getString(R.string.exit), (dialogInterface, i) -> gotoBack());
        } else {
            gotoBack();
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Same handling as the toolbar back button: the prompt appears only when jobedited is set.
        whenClickbackbutton();
        // Always returns false after delegating to the same handler.
        return false;
    }

    @Override
    public void onResume() {

        // Without FROM_FRAGMENT, mFireBaseEvent keeps whatever value it already had.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            // A missing IS_OPENED counts as false. For example, arriving from the edit button with
            // no IS_OPENED selects the edit "close" event.
            boolean isOpened = DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null ? (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) : false;
            int fromFragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            if (fromFragment == R.id.jobManageRecyclerAdapter_btncopy) {
                if (isOpened) {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyaddcondition);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyaddcondition_close);
                }
            } else if (fromFragment == R.id.jobManageRecyclerAdapter_btnedit) {
                if (isOpened) {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editaddcondition);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editaddcondition_close);
                }
            } else {
                // Any other source id selects the add event, whatever isOpened holds.
                mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addaddcondition);
            }
        }
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.additionalconditions));
        // The toolbar back icon uses the same confirmation logic as the system back press.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> whenClickbackbutton());
    }
}
