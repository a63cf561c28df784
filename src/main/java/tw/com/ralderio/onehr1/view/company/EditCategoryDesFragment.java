/*
 * Edits the company's description text, capped at 60 characters, in the company data copy shared
 * through the activity-scoped CompanyBaseViewmodel. onCreateView inflates the layout once and runs
 * initView, which finds the field and counter and applies the cap. onViewCreated then fetches the
 * viewmodel and its copy, and initData loads the stored text and attaches the watchers. The
 * confirm item in the toolbar menu, added in onResume, writes the text into the copy, saves it and
 * goes back. Back presses go through whenClickbackbutton, which asks before leaving while
 * companyedited is set.
 */
package tw.com.ralderio.onehr1.view.company;

import android.content.DialogInterface;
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
import androidx.lifecycle.ViewModelProvider;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;

public class EditCategoryDesFragment extends CompanyBaseFragment {
    private View view;
    private EditText etDes;
    private TextView desCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is kept in a field after the first inflate, so a later onCreateView call reuses
        // the same widgets and their current text instead of inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_company_content, container, false);
        }

        initView();
        return view;
    }

    private void initData() {
        // The stored text is set before either watcher is attached, so loading it does not reach
        // them; the counter label is set here for the loaded text.
        if (companyDataTemp != null) {
            etDes.setText(companyDataTemp.getTradeDes());
        }
        // The counter starts from the loaded text, so a stored description of 12 characters shows
        // "12/60". The length filter from initView already applies to setText, so a longer stored
        // text is cut to 60 and shows "60/60".
        desCount.setText(etDes.length() + "/60");
        etDes.addTextChangedListener(getTextChangedListener());
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including paste and delete, so the label follows the current
                // length; the filter keeps the number at most 60.
                desCount.setText(s.length() + "/60");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        getLayoutandData();
        desCount = view.findViewById(R.id.tv_content_count);
        etDes = view.findViewById(R.id.edit_content);

        // Input beyond 60 characters is dropped, matching the "/60" in the counter label; typing
        // into a full field leaves it unchanged.
        etDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        etDes.setHint(getActivity().getString(R.string.limit_sixty_count));
        // The edited flag is cleared each time the view is set up, so whenClickbackbutton starts
        // without the unsaved-changes prompt.
        companyedited = false;
    }

    //回應給baseactivity toolbar 的監聽，再回應到這邊
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {

            int item = menuItem.getItemId();
            if (item == R.id.actionBarButtonConfirm) {
                // Nothing is saved unless checkTextLegal accepts the current text; when it
                // refuses, the screen stays open and the tap still counts as handled.
                if (checkTextLegal(etDes.getText().toString())) {
                    clickOtherDataSaveEdited();
//                    保存到本次的companytemplate內容物件
                    String tradeDesInfo = etDes.getText().toString();
                    companyDataTemp.setTradeDes(tradeDesInfo);

                    // The description is written into the shared copy before that same copy is
                    // passed to saveCompanyData and the fragment goes back.
                    sharedViewModel.saveCompanyData(companyDataTemp);
                    gotoBack();
                }
                return true;
            }
            // Items other than confirm are left for other handlers by returning false.
            return false;
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so every fragment that asks for CompanyBaseViewmodel from the
        // same activity gets the same instance and the same companyDataTemp.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        companyDataTemp = sharedViewModel.getCompanyDataTemp();
        // Must come after onCreateView has run initView, since initData uses the etDes and
        // desCount found there.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Title, back icon and menu provider are set in onResume, so they are applied again each
        // time this screen is resumed.
        getBaseActivity().setTitleText(getActivity().getString(R.string.category_des));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            whenClickbackbutton();
        });
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    protected void whenClickbackbutton() {
        if (companyedited) {
            // Only the exit button gets a listener, which calls gotoBack; continue editing is
            // passed null, so choosing it does not call gotoBack.
            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.edit_not_success),
                    getActivity().getString(R.string.continue_editing), null, getActivity().getString(R.string.exit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gotoBack();
                        }
                    });
        } else {
            gotoBack();
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        // Navigation is decided by whenClickbackbutton; this returns false in both of its
        // branches.
        return false;
    }
}
