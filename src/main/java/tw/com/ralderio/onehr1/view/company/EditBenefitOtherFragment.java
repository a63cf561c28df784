/*
 * Lets the user edit the company's other-benefit text, which is held in the temporary company data
 * of the activity-scoped CompanyBaseViewmodel. onCreateView inflates or reuses the layout and
 * wires the field in initView. onViewCreated then fetches the shared data and fills the field, so
 * initData depends on initView having run first. The toolbar confirm item checks the text, flags
 * the edit in DataManager, writes the text back and saves it through the view model. The back icon
 * and system back both go through whenClickbackbutton, which asks before leaving when
 * companyedited is set.
 */
package tw.com.ralderio.onehr1.view.company;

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

import com.lorderel.CustomLib.framework.DataManager;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;

public class EditBenefitOtherFragment extends CompanyBaseFragment {

    private View view;
    private TextView desCount;
    private EditText etBenefitOther;

    private void initData() {
        getLayoutandData();
        if(companyDataTemp != null) {
            String benefitoth = "" + companyDataTemp.getBenefit();
            etBenefitOther.setText(benefitoth);
        }
    }

    private void initView() {
        desCount = view.findViewById(R.id.tv_content_count);
        etBenefitOther = view.findViewById(R.id.edit_content);

        // Caps input at 5000 characters; the hint and the counter below use the same limit, so all
        // three must change together.
        etBenefitOther.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});
        etBenefitOther.setHint(getActivity().getString(R.string.other_benefit_length_limit, 5000));
        etBenefitOther.addTextChangedListener(getTextChangedListener());
        // This second watcher keeps the counter in step with the field, e.g. 12 typed characters
        // show "12/5000".
        etBenefitOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                desCount.setText(charSequence.length() + "/5000");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in a field and reused when the fragment's view is created
        // again, so the layout is inflated only the first time.
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_edit_company_content, container, false);
        }

        initView();

        return view;
    }

    @Override
    protected void whenClickbackbutton() {
        // When companyedited is true, a dialog offers to keep editing (no action) or exit, and
        // only the exit button leaves; otherwise the page leaves at once.
        if(companyedited) {
            getBaseActivity().showDialog(
                    getActivity().getString(R.string.title_tip),
                    getActivity().getString(R.string.edit_not_success),
                    getActivity().getString(R.string.continue_editing),
                    null,
                    getActivity().getString(R.string.exit),
                    (dialog, which) -> {
                        gotoBack();
                    }
            );
        } else {
            gotoBack();
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                // When checkTextLegal rejects the text, nothing is saved and the page stays open,
                // but the click is still reported as handled.
                if(checkTextLegal(etBenefitOther.getText().toString())) {
                    // The DataManager flag is set before the new text is written into
                    // companyDataTemp and saved through the shared view model.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.COMPANYDATA_OTHER_EDITED, true);
                    String benefitoth_new = etBenefitOther.getText().toString();
                    companyDataTemp.setBenefit(benefitoth_new);
                    sharedViewModel.saveCompanyData(companyDataTemp);
                    gotoBack();
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.other_benefit_des));
        getBaseActivity().setActionBarIcon(
                R.drawable.icon_back,
                v -> {
                    whenClickbackbutton();
                });

        // Registered against the view lifecycle at RESUMED, so the confirm item is shown only
        // while this page is resumed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        companyDataTemp = sharedViewModel.getCompanyDataTemp();

        initData();
        // Reset after initData, because filling the field with setText fires the text watchers
        // attached in initView.
        companyedited = false;
    }
}
