/*
 * Edits one free-text field of an employee record: the value read by getProspect and written by
 * setProspect. onActivityCreated loads the shared temporary record into saveEmpData. It then fills
 * the EditText at once if a cached layout exists, or shows a loading view and fills it from the
 * success callback of onEmpLayoutCheckListener. The toolbar confirm item validates the text,
 * writes it into saveEmpData and stores that under EMP_DATA_POST_TEMP_SINGLE before going back.
 * Back navigation from either the toolbar icon or the system button goes through
 * whenClickbackbutton, which asks first when jobedited is set.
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

public class FragmentJobdevelopment extends BaseJobManageFragment {

    private EditText editText;
    private View view;
    private EmpLayoutOutput empLayoutlist;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //從Datamanager拿出json
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP));

        // With a cached layout the field is filled immediately; otherwise the loading view stays
        // up until onRequestDataSuccess below calls setView.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();//塞進layout
        } else {
            showLoadingView();
            checkemplayout();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in a field because setView and showErrorView use it later;
        // onActivityCreated runs after onCreateView, so it is set by then.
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

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            // A missing IS_OPENED value counts as false. FROM_FRAGMENT holds the id of the list
            // button that opened this screen. For example, the copy button with no IS_OPENED value
            // picks the copy-close event. Any other id picks the add event, whatever isOpen is.
            boolean isOpen = DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null && (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            switch ((int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT)) {
                case R.id.jobManageRecyclerAdapter_btncopy:
                    mFireBaseEvent = isOpen ? getActivity().getString(R.string.event_jobmanage_copydevelopment) : getString(R.string.event_jobmanage_copydevelopment_close);
                    break;
                case R.id.jobManageRecyclerAdapter_btnedit:
                    mFireBaseEvent = isOpen ? getActivity().getString(R.string.event_jobmanage_editdevelopment) : getActivity().getString(R.string.event_jobmanage_editdevelopment_close);
                    break;
                default:
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_adddevelopment);
                    break;
            }
        }

        // mFireBaseEvent is assigned before super.onResume() runs, so code in the base class
        // during that call already sees the new value.
        super.onResume();
        setUpActionBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the menu is bound to the view lifecycle at RESUMED, the confirm item exists only
        // while this fragment is resumed and is removed when its view goes away.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.development_vision));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> whenClickbackbutton());
    }

    private void setView() {
        editText = view.findViewById(R.id.edit_jobcontent_content);

        // The 2000-character cap also applies to setText, so a longer stored value is cut when it
        // is shown.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(2000)
        });

        editText.setText(saveEmpData.getProspect());//塞json裡的content

        // The watcher is attached after setText, so filling in the stored text is not reported to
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
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                // editText stays null until setView has run, for example while the layout is
                // loading or after it fails. The click is then consumed and nothing is saved.
                if (editText == null) {
                    return true;
                }
                // If the text fails checkJobTextLegal, the screen stays open and nothing is
                // stored. Otherwise the result goes under EMP_DATA_POST_TEMP_SINGLE, which is a
                // different key from the one read on entry.
                if (checkJobTextLegal(editText.getText().toString())) {
                    checkEditedToSaved();
                    saveEmpData.setProspect(editText.getText().toString());
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
                    gotoBack();
                }
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    protected void setOnEmpLayoutCheckListener() {
        onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataSuccess() {
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
                hideLoadingView();
                setView();
            }

            @Override
            public void onRequestDataFailed(String message, int error_code, int code) {
                hideEmptyView();
                // The retry action calls checkemplayout again, so its result comes back through
                // this same listener.
                showErrorView(view, message, error_code, code, () -> checkemplayout());
            }
        };
    }

    @Override
    protected void whenClickbackbutton(){
        // The keep-editing button's handler does nothing, so the dialog just closes. Exit leaves
        // without writing the text anywhere, so the edit is dropped.
        if (jobedited) {
            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                    getActivity().getString(R.string.jobeditnotcompleted),
                    getActivity().getString(R.string.keepedit),
                    (dialogInterface, i) -> {
                    },
                    getActivity().getString(R.string.exit),
                    (dialogInterface, i) -> gotoBack()
            );
        } else {
            gotoBack();
        }
    }
}
