/*
 * Edits the free-text achievement field of the employee draft in the job-management flow. On
 * activity creation the shared draft is loaded into saveEmpData. The text box is filled once the
 * employee layout is in DataManager, either at once or after checkemplayout reports success
 * through the listener set here. The toolbar confirm item validates the text and writes it into
 * the draft, stores the draft under EMP_DATA_POST_TEMP_SINGLE and goes back. Back navigation asks
 * first when jobedited is set.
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

public class FragmentJobachievement extends BaseJobManageFragment {
    private EditText editText;
    private View view;
    private EmpLayoutOutput empLayoutlist;
    /**
     * Supplies the toolbar confirm item; it is registered in onViewCreated.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                // The box is bound only after the layout data arrives, so a tap during loading is
                // consumed without saving.
                if (editText == null) {
                    return true;
                }
                // Invalid text leaves the screen open, and the item is still reported as handled.
                if (checkJobTextLegal(editText.getText().toString())) {
                    checkEditedToSaved();
                    saveEmpData.setTalks(editText.getText().toString());
                    // The edited draft is stored under a different key from EMP_DATA_POST_TEMP,
                    // the one it was loaded from.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
                    gotoBack();
                }
                return true;
            }
            return false;
        }
    };

    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.achievement_fun));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> whenClickbackbutton());
        getBaseActivity().showBottomBar(false);
    }

    /**
     * Binds the text box to the draft's saved talks. The text is set before the watcher is
     * attached, so filling it in is not reported to onTextWatcher.
     */
    private void setView() {
        editText = view.findViewById(R.id.edit_jobcontent_content);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});//強制限制字數
        editText.setText(saveEmpData.getTalks());
        editText.addTextChangedListener(onTextWatcher);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the shared draft through clonesavedata before setView reads its talks.
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP));
        // If the layout is already stored, the view is bound now; otherwise a loading view shows
        // until the listener's success callback binds it.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
        } else {
            showLoadingView();
            checkemplayout();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_jobcontent, container, false);
        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {
        // Picks the event name in mFireBaseEvent from the entry point. The edit and copy buttons
        // are each split by IS_OPENED, which counts as false when missing, and any other id means
        // add. Example: entry from the copy button with IS_OPENED false gives
        // event_jobmanage_copyachievement_close. With no FROM_FRAGMENT stored, the field is left
        // unchanged.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            boolean isOPENED = false;
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null) {
                isOPENED = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }
            int entryId = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            if (entryId == R.id.jobManageRecyclerAdapter_btnedit) {
                if (isOPENED) {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editachievement);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editachievement_close);
                }
            } else if (entryId == R.id.jobManageRecyclerAdapter_btncopy) {
                if (isOPENED) {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyachievement);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyachievement_close);
                }
            } else {
                mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addachievement);
            }
        }
        super.onResume();
        setUpActionBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the view's lifecycle owner and RESUMED as the bounds for the confirm menu.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    protected void setOnEmpLayoutCheckListener() {
        // On failure the empty view is hidden and an error view is shown, whose retry callback
        // reruns checkemplayout; on success the stored layout is read and the text box is bound.
        onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataFailed(String errorMessage, int errorCode, int type) {
                hideEmptyView();
                showErrorView(view, errorMessage, errorCode, type, () -> checkemplayout());
            }

            @Override
            public void onRequestDataSuccess() {
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
                hideLoadingView();
                setView();
            }
        };
    }

    @Override
    protected void whenClickbackbutton() {
        // With no edits the screen goes back at once; after edits the user must choose exit in the
        // dialog.
        if (jobedited) {
            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                    getActivity().getString(R.string.jobeditnotcompleted),
                    getActivity().getString(R.string.keepedit),
                    (dialog, which) -> {
                    },
                    getActivity().getString(R.string.exit),
                    (dialog, which) -> {
                        gotoBack();
                    });
        } else {
            gotoBack();
        }
    }
}
