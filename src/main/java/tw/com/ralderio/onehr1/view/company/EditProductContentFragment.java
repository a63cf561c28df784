/*
 * Edits the company's product and service introduction, up to 6000 characters, in the company data
 * copy shared through the activity-scoped CompanyBaseViewmodel. onCreateView inflates the layout
 * once and runs initView on every call, which looks up the field and counter, swaps in a fresh
 * counter watcher and applies the length cap. onViewCreated then fetches the viewmodel and its
 * copy, and initData loads the stored text. The confirm item from the toolbar menu, added in
 * onResume, writes the text into the copy, saves it and goes back. Back presses pass through
 * whenClickbackbutton, which asks for confirmation while companyedited is set.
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

public class EditProductContentFragment extends CompanyBaseFragment {


    private View view;
    private EditText etProduct;
    private TextView contentCount;
    /**
     * Kept in a field so initView can remove the previous counter watcher before adding a new one
     * to the reused EditText.
     */
    private TextWatcher counterWatcher;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated once and reused, so on return the field keeps its text. initView
        // runs each time and replaces the counter watcher.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_company_content, container, false);
        }
        initView();
        return view;
    }

    private void initData() {
        if (companyDataTemp != null) {
            // A null products value becomes an empty text.
            String initt = companyDataTemp.getProducts() != null ? companyDataTemp.getProducts() : "";
            // The counter watcher is already attached when this text is set, so the label updates
            // here; a stored 250-character text shows "250/6000".
            etProduct.setText(initt);
        }
        etProduct.addTextChangedListener(getTextChangedListener());
    }

    private void initView() {

        getLayoutandData();
        contentCount = view.findViewById(R.id.tv_content_count);
        etProduct = view.findViewById(R.id.edit_content);
        etProduct.setHint(getActivity().getString(R.string.hint_company_product_introduction));

        // Because the EditText is reused across onCreateView calls, removing the old watcher
        // before adding the new one stops counter watchers from this method piling up on the same
        // field.
        etProduct.removeTextChangedListener(counterWatcher);
        counterWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Plain length over the cap; after the length filter the number cannot exceed
                // 6000.
                contentCount.setText(s.length() + "/6000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etProduct.addTextChangedListener(counterWatcher);
        // The filter is set before initData runs, so it also applies to the loaded text: a stored
        // 6500-character text is cut to 6000.
        etProduct.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6000)});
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
                // Saving happens only when checkTextLegal accepts the text; otherwise nothing
                // changes and the tap is still consumed by the return below.
                if (checkTextLegal(etProduct.getText().toString())) {
                    clickOtherDataSaveEdited();
//                    保存到本次的companytemplate內容物件
                    String tradeDesInfo = etProduct.getText().toString();
                    // The text goes into setProducts on the shared copy, then saveCompanyData
                    // receives that same copy before gotoBack leaves the screen.
                    companyDataTemp.setProducts(tradeDesInfo);

                    sharedViewModel.saveCompanyData(companyDataTemp);
                    gotoBack();
                }
                return true;
            }
            // Items other than confirm are not handled here, so false lets other handlers take
            // them.
            return false;
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same activity-scoped instance that EditCategoryDesFragment uses, so companyDataTemp here
        // is the shared copy rather than a fresh one.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        companyDataTemp = sharedViewModel.getCompanyDataTemp();
        // Runs after onCreateView, so etProduct from initView is ready and its filter and counter
        // watcher are already in place.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set in onResume so the title, back icon and confirm menu are applied again each time
        // this screen is resumed.
        getBaseActivity().setTitleText(getActivity().getString(R.string.title_product_service_introduction));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            whenClickbackbutton();
        });
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

    }

    @Override
    protected void whenClickbackbutton() {

        // Also requires getBaseActivity to be present, since both the dialog and its strings come
        // from it; with no activity it goes straight to gotoBack.
        if (companyedited && getBaseActivity() != null) {
            // Only the exit button carries a listener that calls gotoBack; continue editing is
            // passed null, so choosing it does not call gotoBack.
            getBaseActivity().showDialog(getBaseActivity().getString(R.string.title_tip), getBaseActivity().getString(R.string.edit_not_success),
                    getBaseActivity().getString(R.string.continue_editing), null, getBaseActivity().getString(R.string.exit), new DialogInterface.OnClickListener() {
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
        // whenClickbackbutton does the navigation; this returns false in both of its branches.
        return false;
    }
}
