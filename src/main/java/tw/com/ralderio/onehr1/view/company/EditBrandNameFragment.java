/*
 * Shows the company's brand aliases in a list and lets the user add, edit and delete them. The
 * aliases live in companyDataTemp.getOAlias() from the activity-scoped CompanyBaseViewmodel, and
 * initData copies them into BrandNameData rows for CompanyBrandNameAdapter. Opening an entry or
 * adding one stores a BrandData in CompanyBrandViewModel and navigates to editBrandNamePage. When
 * this fragment's view is created again, onViewCreated writes that result back into the alias list
 * before the rows are rebuilt. A delete menu item switches to an edit mode where taps toggle
 * selection and the bottom bar deletes the selected aliases, while changeMenuItem keeps menu,
 * title, bottom bar and empty view in step with that mode.
 */
package tw.com.ralderio.onehr1.view.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.TitleBarPos;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.BrandNameData;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;
import tw.com.ralderio.onehr1.viewmodel.CompanyBrandViewModel;

public class EditBrandNameFragment extends CompanyBaseFragment {
    private View view;
    private ImageView imageView;
    private Button newBtn;
    private RecyclerView recyclerView;
    private ArrayList<BrandNameData> brandNameDataArrayList;
    private CompanyBrandViewModel viewModel;
    private View nodataView;

    /**
     * Chooses its menu by editMode; changeMenuItem invalidates the options menu so that
     * onCreateMenu runs again after each mode switch.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            if (editMode) {
                menuInflater.inflate(R.menu.menu_cancel, menu);
            } else {
                menuInflater.inflate(R.menu.menu_brandname, menu);
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (editMode) {

                if (menuItem.getItemId() == R.id.menu_cancel) {
                    // Leaving edit mode clears every selection flag, so re-entering it starts with
                    // nothing selected.
                    editMode = false;
                    for (BrandNameData data: adapter.getBrandNameData()) {
                        data.setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    changeMenuItem();
                    return true;
                }
            } else {
                if (menuItem.getItemId() == R.id.menu_add_brandname) {

                    // Up to 20 aliases are allowed: with 19 rows the editor opens for a new entry,
                    // and with 20 a tip dialog is shown instead.
                    if (adapter.getBrandNameData().size() < 20) {
                        // A BrandData built without a position is handed to the editor; on return,
                        // onViewCreated appends the name when its id is -1 and otherwise replaces
                        // that index.
                        viewModel.setBrandData(new BrandData());
                        gotoNextPage(R.id.editBrandNamePage);
                    } else {
                        showTipDialog( getActivity().getString(R.string.brand_max_20), null);
                    }
                    return true;
                } else if (menuItem.getItemId() == R.id.menu_delete_brandname) {
                    editMode = true;
                    changeMenuItem();
                    return true;
                }
            }




            return false;
        }
    };

    private void changeMenuItem() {
        requireActivity().invalidateOptionsMenu();
        if (editMode) {
            // Recounts the selected flags so the count and title match the list, also after a resume.
            selected = 0;
            for (BrandNameData data: adapter.getBrandNameData()) {
                if (data.isSelected()) {
                    selected ++;
                }
            }
            getBaseActivity().showBottomBar(true);
            // The title shows the already_choose text followed by the count, e.g. "(3)" for three
            // selected rows, or the already_choose_0 text when none are selected.
            if (selected > 0) {
                getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose)+"("+selected+")");
            } else {
                getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose_0));
            }
        } else {
            getBaseActivity().showBottomBar(false);
            getBaseActivity().setTitleText(getActivity().getString(R.string.brand_name));
        }
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();

        // Checked on every call, so the empty view appears after the last alias is deleted.
        if (adapter.getBrandNameData().size() == 0 ) {
            nodataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            nodataView.setVisibility(View.GONE);
        }
    }



    /**
     * True while rows are being picked for deletion; it switches the menu, the click handling and
     * the bottom bar.
     */
    private boolean editMode = false;
    /**
     * Number of selected rows, recounted from the adapter's flags after each toggle and in
     * changeMenuItem; the delete button acts only when it is above zero.
     */
    private int selected = 0;
    private CompanyBrandNameAdapter adapter;

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onUpdateNextPage() {
        }

        @Override
        public void onClickHandle(int position) {
            if (editMode) {
                // In edit mode a tap flips that row's flag, then all flags are recounted rather
                // than the count being adjusted, so the count always matches the list.
                boolean isSelected = adapter.getBrandNameData().get(position).isSelected();
                adapter.getBrandNameData().get(position).setSelected(!isSelected);
                adapter.notifyDataSetChanged();

                selected = 0;
                for (BrandNameData data: adapter.getBrandNameData()) {
                    if (data.isSelected()) {
                        selected ++;
                    }

                }
                getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose)+"("+selected+")");
            } else {

                // Outside edit mode, the row's position and title go to the editor; the position
                // later picks which alias to replace.
                BrandNameData _data = brandNameDataArrayList.get(position);
                viewModel.setBrandData(new BrandData(position, _data.getTitle()));
                gotoNextPage(R.id.editBrandNamePage);
            }
        }

    };

    /**
     * Rebuilds the rows from the alias list in the same order, so a row's position is also its
     * index in getOAlias(). This must run after initView, which creates the empty row list and the
     * adapter.
     */
    private void initData() {
        if (companyDataTemp != null) {
            ArrayList<String> brandNameList = companyDataTemp.getOAlias();
            if (brandNameList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                nodataView.setVisibility(View.GONE);
            } else {
                nodataView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            for (String brandNameText: brandNameList) {
                BrandNameData _brandNameData = new BrandNameData();
                _brandNameData.setTitle(brandNameText);
                brandNameDataArrayList.add(_brandNameData);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        nodataView = view.findViewById(R.id.no_brandname_view);
        imageView = view.findViewById(R.id.company_doc_imageView);

        newBtn = view.findViewById(R.id.doc_btn);
        newBtn.setOnClickListener(v -> {
            gotoNextPage(R.id.editBrandNamePage);
        });


        recyclerView = view.findViewById(R.id.company_brandname_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // A fresh row list and adapter are made each time the view is created, and initData then
        // refills them from the alias list.
        brandNameDataArrayList = new ArrayList<>();
        adapter = new CompanyBrandNameAdapter(getContext(), brandNameDataArrayList, onItemClickListener);
        recyclerView.setAdapter(adapter);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_company_brandname, container, false);
        }

        initView();

        return view;
    }

    @Override
    public void onResume() {
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.STARTED);

        super.onResume();
        getBaseActivity().setActionBarIcon(
                R.drawable.icon_back,
                v -> {
                    // The back icon saves companyDataTemp through the shared view model before
                    // leaving, so alias edits and deletions are kept.
                    sharedViewModel.saveCompanyData(companyDataTemp);
                    whenClickbackbutton();
                });

        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                null,
                getActivity().getString(R.string.delete),
                v -> {
                    if (!editMode) {
                        return;
                    }

                    // The dialog appears only in edit mode with at least one row selected;
                    // confirming it deletes the selected rows and returns to normal mode.
                    if (selected > 0) {
                        getBaseActivity().showDialog(
                                getActivity().getString(R.string.deletebrandname),
                                getActivity().getString(R.string.deleteselectbrandname),
                                getActivity().getString(R.string.confirm),
                                (dialogInterface, i) -> {
                                    // Both lists share the same order, so selected entries are removed from each at the same index
                                    ArrayList<BrandNameData> list = adapter.getBrandNameData();
                                        // index-- re-checks the slot that the next row has shifted
                                        // into. For example, with [A,B,C,D] and B and C selected,
                                        // B is removed at index 1, C then moves to index 1 and is
                                        // removed too, leaving [A,D].
                                        for (int index = 0; index < list.size(); index++) {
                                            if (list.get(index).isSelected()) {
                                                list.remove(index);
                                                companyDataTemp.getOAlias().remove(index);
                                                index--;
                                            }
                                        }
                                    adapter.notifyDataSetChanged();

                                    editMode = false;
                                    changeMenuItem();
                                },
                                getActivity().getString(R.string.cancel),
                                null
                        );

                    }
                });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));

        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));

        // Runs on every resume, so the menu, title, bottom bar and empty view match editMode after
        // coming back from another page.
        changeMenuItem();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        companyDataTemp = sharedViewModel.getCompanyDataTemp();
        viewModel = new ViewModelProvider(requireActivity()).get(CompanyBrandViewModel.class);

        // A BrandData left by the editor is applied here. An id other than -1 replaces the alias
        // at that index (e.g. id 2 overwrites the third alias), and -1 appends a new one.
        if (viewModel.getBrandData() != null) {

            BrandData data = viewModel.getBrandData();
            if (data.getId() != -1) {
                companyDataTemp.getOAlias().set(data.getId(), data.getBrandName());
            } else {
                BrandNameData _data = new BrandNameData();
                _data.setTitle(data.getBrandName());
                companyDataTemp.getOAlias().add(data.getBrandName());
            }
            // Cleared so the same result is not applied again the next time the view is created.
            viewModel.clearBrandData();
        }

        initData();
    }
}
