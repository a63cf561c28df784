/*
 * Shows the company brief as rich text and the product description, and sends each to its own edit
 * screen. A working copy, companyDataTemp, is shared through an activity-scoped view model. It is
 * saved there before navigating and read back, then redrawn on resume. Confirming from the menu
 * marks the brief/products item pending upload and commits the copy to loadCompanyData and
 * DataManager. Back clears the shared copy instead, discarding the edits.
 */
package tw.com.ralderio.onehr1.view.company;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.CompanyData;
import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;
import tw.com.ralderio.onehr1.viewmodel.CompanyProfileViewModel;

@TrackPage(name = "screen_company_intro")
public class CompanyIntroductionFragment extends CompanyBaseFragment {

    /**
     * Cached root, inflated only on the first onCreateView and reused afterwards.
     */
    private View                            view;
    private RTEditText                      mEditContent;
    private TextView                        tvProduct;
    /**
     * Created per view in onCreateView and released in onDestroyView.
     */
    private RTManager                       mRTManager;
    private CompanyProfileViewModel profileViewModel;

    /**
     * The tapped view is disabled until onResume re-enables it, so repeated taps cannot stack
     * navigations. The working copy is saved to the shared view model first so other screens of
     * the activity can read it.
     */
    private View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.tv_company_brief:
                mEditContent.setEnabled(false);
                sharedViewModel.saveCompanyData(companyDataTemp);
                gotoNextPage(R.id.editBriefContentFragment);
                break;
            case R.id.tv_company_product:
                tvProduct.setEnabled(false);
                sharedViewModel.saveCompanyData(companyDataTemp);
                gotoNextPage(R.id.editProductContentFragment);
                break;
        }
    };

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if(menuItem.getItemId() == R.id.actionBarButtonConfirm){
                checkEditedToSaved();
                getProfileViewModel(CompanyIntroductionFragment.this).updateStatus(CompanyProfileViewModel.ItemKey.BRIEF_PRODUCTS, "PENDING_UPLOAD");
                loadCompanyData = CompanyData.Companion.clone(companyDataTemp);
                DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA, loadCompanyData);
                gotoBack();

                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Seeds the working copy with a clone of loadCompanyData only when the shared view model
     * supplied none, so edits already in progress survive.
     */
    private void initData() {
        getLayoutandData();

        if (loadCompanyData != null && companyDataTemp == null) {
            companyDataTemp = new CompanyData();
            companyDataTemp = CompanyData.Companion.clone(loadCompanyData);
        }
        updateData();
    }

    private void initView() {
        mEditContent = view.findViewById(R.id.tv_company_brief);
        mEditContent.setOnClickListener(onClickListener);
        mEditContent.setOnLongClickListener(null);
        mEditContent.setLongClickable(false);
        // Needs mRTManager, so initView must run after the manager is built in onCreateView.
        mRTManager.registerEditor(mEditContent, true);

        tvProduct = view.findViewById(R.id.tv_company_product);
        tvProduct.setOnClickListener(onClickListener);
        tvProduct.setMovementMethod(ScrollingMovementMethod.getInstance());

        TextView tvLimit = view.findViewById(R.id.tv_hint_company_product);
        tvLimit.setText(getBaseActivity().getString(R.string.company_introduction_limit, 6000));
        // The colour token in the tip string is replaced by the red colour int as a decimal string
        // before the text is parsed as HTML.
        String tip = getString(R.string.company_introduction_tip)
                .replace("#863333", String.valueOf(getResources().getColor(R.color.red)));
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setText(Html.fromHtml(tip));
    }

    /**
     * Runs on each resume. The back icon clears the shared copy, the same as the back key. The
     * menu provider is bound to the view lifecycle at RESUMED.
     */
    private void setUpActionBar() {
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            sharedViewModel.clearCompanyData();
            whenClickbackbutton();
        });
        getBaseActivity().setTitleText(getActivity().getString(R.string.company_introduction));
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    static CompanyProfileViewModel getProfileViewModel(CompanyIntroductionFragment fragment) {
        return fragment.profileViewModel;
    }

    public CompanyIntroductionFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_introduction_cardview, container, false);
        }

        RTApi mRTApi = new RTApi(getActivity(), new RTProxyImpl(getActivity()), new RTMediaFactoryImpl(getActivity(), true));
        mRTManager = new RTManager(mRTApi, savedInstanceState);
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Destroyed with each view and nulled, so the next onCreateView builds a fresh manager.
        if (mRTManager != null) {
            mRTManager.onDestroy(true);
            mRTManager = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onFragmentBackPressed() {
        sharedViewModel.clearCompanyData();
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {

        mFireBaseEvent = getActivity().getString(R.string.event_companydata_brief_product);
        super.onResume();
        setUpActionBar();

        // Re-enables the views the click handler disabled, then redraws from the working copy,
        // which may have been changed while away.
        if(mEditContent != null) mEditContent.setEnabled(true);
        if(tvProduct != null) tvProduct.setEnabled(true);

        updateData();
        checkOtherEditedToSaved();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so they outlive this fragment and are
        // shared with other fragments of the same activity.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        companyDataTemp = sharedViewModel.loadCompanyData();
        profileViewModel = new ViewModelProvider(requireActivity()).get(CompanyProfileViewModel.class);

        initData();
    }

    /**
     * A null brief becomes an empty string. Span tags become font tags, and centre or right
     * text-align div styles, spaced or not, become align attributes before the editor gets the
     * HTML. Editing is enabled only if the permission manager allows it, and products are shown as
     * plain text.
     */
    private void updateData() {
        if (companyDataTemp != null) {

            String data = "";
            if (companyDataTemp.getBrief() != null) {
                data = companyDataTemp.getBrief();
            }

            data = data.replace("<span style=", "<font style=");
            data = data.replace("</span>", "</font>");
            data = data.replace("<div style=\"text-align:center\">", "<div align=\"center\">");
            data = data.replace("<div style=\"text-align:right\">", "<div align=\"right\">");
            data = data.replace("<div style=\"text-align: center;\">", "<div align=\"center\">");
            data = data.replace("<div style=\"text-align: right;\">", "<div align=\"right\">");

            mEditContent.setRichTextEditing(HROnePermissionsManager.getInstance().isCanUseCompanyBriefEditer(), data);
            tvProduct.setText(companyDataTemp.getProducts());
        }
    }
}
