/*
 * Lets the user add or edit a brand name of at most 50 characters, with a live "n/50" counter, and
 * shares the record with other pages through a ViewModel held by the host activity. onCreateView
 * inflates the layout once and sets the length limit and counter. onViewCreated then loads the
 * shared record and fills the field. onResume sets the title, back icon and confirm menu. Confirm
 * stores the trimmed name and leaves, while back may ask before leaving.
 */
package tw.com.ralderio.onehr1.view.company;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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
import tw.com.ralderio.onehr1.viewmodel.CompanyBrandViewModel;

public class EditBrandNamePage extends CompanyBaseFragment {
    /**
     * Kept across onCreateView calls so the layout is inflated only once, but initView still runs
     * on every call.
     */
    private View view;
    private TextView desCount;
    private EditText etDes;
    private CompanyBrandViewModel viewModel;
    /**
     * Null means no brand exists yet; this picks the add or edit title in onResume and is filled
     * in on the first confirm.
     */
    private BrandData brandData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_company_content, container, false);
        }
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to requireActivity so every fragment in the same activity sees the same brand
        // record.
        viewModel = new ViewModelProvider(requireActivity()).get(CompanyBrandViewModel.class);
        brandData = viewModel.getBrandData();
        initData();
        // Attached after initData, so the prefilled text is already set before this listener
        // exists.
        etDes.addTextChangedListener(getTextChangedListener());

    }

    private void initView() {
        getLayoutandData();

        desCount = view.findViewById(R.id.tv_content_count);


        etDes = view.findViewById(R.id.edit_content);


        // Input beyond 50 characters is rejected, so the counter tops out at "50/50".
        etDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        desCount.setText("0/50");
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recounts the whole text on each change, e.g. "Acme" shows "4/50".
                desCount.setText(charSequence.length() + "/50");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {


        if (brandData != null) {
            String ethics = brandData.getBrandName();
            if (ethics != null && !TextUtils.isEmpty(ethics)) {


            }
            // A null name leaves the field empty, and this setText fires the counter watcher so
            // the count matches the prefilled text.
            etDes.setText(ethics);
        }
    }


    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        String titleText = getActivity().getString(R.string.add_brand_name);

        // The title switches from add to edit only when a record was already loaded.
        if (brandData != null) {
            titleText = getActivity().getString(R.string.edit_brand_name);
        }

        String finalTitleText = titleText;
        getBaseActivity().setTitleText(finalTitleText);

        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> whenClickbackbutton()
        );

        // Passes the view lifecycle owner and RESUMED state, tying the confirm item to this page's
        // visible, resumed period.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            int id = menuItem.getItemId();

            if (id == R.id.actionBarButtonConfirm) {
                // Checks run in this order: legality, length up to 50, then non-blank. Only a
                // blank entry such as "   " shows a tip, and the other failures consume the click
                // silently.
                if (checkTextLegal(etDes.getText().toString())) {
                    if (etDes.getText().toString().length() <= 50) {
                        if (etDes.getText().toString().trim().isEmpty()) {

                            showTipDialog(getContext().getString(R.string.please_import_brandname));
                        } else {
                            // The trimmed text is saved, e.g. " Acme " becomes "Acme".
                            String des = etDes.getText().toString().trim();
                            if (brandData == null) {
                                brandData = new BrandData();
                            }

                            brandData.setBrandName(des);
                            // Writing back to the shared ViewModel makes the new name visible to
                            // the other company pages.
                            viewModel.setBrandData(brandData);

                            clickOtherDataSaveEdited();
                            gotoBack();
                        }

                    }
                }
                return true;
            }

            return false;
        }
    };

    @Override
    protected void whenClickbackbutton() {
        // Asks only when companyedited is set and an activity is attached. The continue-editing
        // button gets no action, and exit calls gotoBack.
        if (companyedited && getBaseActivity() != null) {
            getBaseActivity().showDialog(getBaseActivity().getString(R.string.title_tip)
                    , getBaseActivity().getString(R.string.edit_not_success)
                    , getBaseActivity().getString(R.string.continue_editing)
                    , null
                    , getBaseActivity().getString(R.string.exit)
                    , (dialog, which) -> gotoBack());
        } else {
            gotoBack();
        }
    }
}
