/*
 * Shows the third-level items under one first- and second-level position of a category model
 * fetched from SearchCategoryHandler by type, and lets the user toggle them. The type and both
 * positions sit in static fields set by newInstance, so every instance shares them and the latest
 * call wins. Each tap goes through CategoryModel.onThirdItemClick, is saved back through
 * SearchCategoryHandler, and refreshes the list and a header showing limit and count. For type
 * 1010 a tap also opens a work-experience dialog whose choice is stored in SearchDataManager.
 */
package tw.com.ralderio.onehr1.view.search.advanced_condition;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.SearchCategoryThirdAdapter;
import tw.com.ralderio.onehr1.custom.adapter.SearchExperienceAdapter;
import tw.com.ralderio.onehr1.data.search.search_advanced.WorkExperienceModel;
import tw.com.ralderio.onehr1.data.search.search_category.CategoryBaseModel;
import tw.com.ralderio.onehr1.data.search.search_category.CategoryModel;
import tw.com.ralderio.onehr1.data.search.search_category.SecondCategoryModel;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;

public class SearchCategoryThirdFragment extends AppBaseFragment implements OnItemClickListener,
        CategoryModel.OnCanNotAddItemListener {

    private static int type;
    private static int firstPosition;
    private static int secondPosition;

    /**
     * Holds the most recent instance made by newInstance.
     */
    static SearchCategoryThirdFragment fragment;

    private RecyclerView listView;
    private TextView topTitleTextView;
    private SearchCategoryThirdAdapter adapter;

    private CategoryModel categoryModel;

    private SearchExperienceAdapter yearAdapter;

    /**
     * Built lazily by showWorkExperienceAlertDialog and set back to null when selections are
     * cleared, so the next show rebuilds it.
     */
    private AlertDialog experienceAlertDialog;

    /**
     * 自定義generate ListView Item 工作經歷
     */
    private View generateExperienceView() {
        // Inflated with no parent, since the view is handed to the dialog builder.
        View workExperienceContentView = LayoutInflater.from(getBaseActivity()).inflate(
                R.layout.popup_search_experience, null);
        layoutYearListView(workExperienceContentView);
        return workExperienceContentView;
    }

    private WorkExperienceModel generateModel(String description, String year, String interval) {
        WorkExperienceModel workExperienceModel = new WorkExperienceModel();
        workExperienceModel.setDescription(description);
        workExperienceModel.setYear(year);
        workExperienceModel.setInterval(interval);
        return workExperienceModel;
    }

    /**
     * 自定義generate list
     */
    private List<WorkExperienceModel> generateWorkExperienceList() {
        // Eight fixed entries; the year and interval strings are stored exactly as given when one
        // is picked. The last two share year 11 and differ only in interval.
        List<WorkExperienceModel> list = new ArrayList<>();

        list.add(generateModel(getActivity().getString(R.string.search_high_education_1), "0", "2"));
        list.add(generateModel(getActivity().getString(R.string.dialog_work_experience_half_year), "1", "1"));
        list.add(generateModel(getActivity().getString(R.string.dialog_work_experience_one_year), "2", "1"));
        list.add(generateModel(getActivity().getString(R.string.dialog_work_experience_twe_year), "4", "1"));
        list.add(generateModel(getActivity().getString(R.string.dialog_work_experience_five_year), "6", "1"));
        list.add(generateModel(getActivity().getString(R.string.dialog_work_experience_eight_year), "9", "1"));
        list.add(generateModel(getActivity().getString(R.string.dialog_work_experience_ten_year), "11", "1"));
        list.add(generateModel(getActivity().getString(R.string.dialog_work_experience_ten_up_year), "11", "0"));
        return list;
    }

    private void hideWorkExperienceAlertDialog() {
        // Needed because the dialog exists only after the first type 1010 tap and is dropped again
        // on cancel.
        if (experienceAlertDialog == null) {
            return;
        }
        experienceAlertDialog.dismiss();
    }

    private void layoutListView() {
        // Reads the second-level list at the static firstPosition; if it is null or empty no
        // adapter is made, and notifyDataChanged and the onResume refresh then do nothing.
        List<SecondCategoryModel> secondCategoryModelList = categoryModel.getFirstCategoryModelList().get(firstPosition).getSecondCategoryModelList();
        if (secondCategoryModelList == null || secondCategoryModelList.size() <= 0) {
            return;
        }
        // The fragment itself is passed last; it implements both OnItemClickListener and
        // CategoryModel.OnCanNotAddItemListener.
        adapter = new SearchCategoryThirdAdapter(getBaseActivity(), categoryModel, firstPosition, secondPosition, type, this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        listView.addItemDecoration(decoration);
    }

    private void layoutTopTitleTextView() {
        // Type 1010 gets a plain prompt with no limit or count.
        if (type == 1010) {
            topTitleTextView.setText(getActivity().getString(R.string.search_select_item));
            return;
        }
        // For every type but 1010 the limit shown comes from SearchCategoryHandler.getMaxSelected(type),
        // the same limit the dialog in onCanNotAddItemListener reports.
        int limit = SearchCategoryHandler.getMaxSelected(type);
        // Counts every selected item in the whole model, not only those under the current
        // positions.
        int userChoice = categoryModel.getSelectedModelList().size();

        SpannableStringBuilder hintSpan = new SpannableStringBuilder();
        SpannableString instructionsSpan = generateSpannableString(getActivity().getString(R.string.search_work_area_hint_1), R.color.text_gray_6a);
        SpannableString limitSpan = generateSpannableString(String.valueOf(limit), R.color.text_red_78);

        SpannableString instructionsSpan2 = generateSpannableString(getActivity().getString(R.string.search_work_area_hint_2), R.color.text_gray_6a);
        SpannableString userChoiceSpan = generateSpannableString(String.valueOf(userChoice), R.color.text_red_78);

        SpannableString instructionsSpan3 = generateSpannableString(getActivity().getString(R.string.search_work_area_hint_3), R.color.text_gray_6a);

        // The order matters: text, limit, text, count, text. With two items picked the line reads
        // hint_1, the limit in red, hint_2, a red 2, then hint_3.
        hintSpan.append(instructionsSpan).append(limitSpan).append(instructionsSpan2).append(userChoiceSpan).append(instructionsSpan3);
        topTitleTextView.setText(hintSpan, TextView.BufferType.SPANNABLE);
    }

    private void layoutYearListView(View contentView) {
        // The adapter starts from the experience already stored in SearchDataManager, if any.
        WorkExperienceModel selectedWorkExperienceModel = SearchDataManager.getSelectedWorkExperienceModel();
        yearAdapter = new SearchExperienceAdapter(getBaseActivity(), generateWorkExperienceList(), selectedWorkExperienceModel);

        ListView yearListView = contentView.findViewById(R.id.popupSearchExperience_yearListView);
        yearListView.setAdapter(yearAdapter);
        yearListView.setOnItemClickListener(yearItemClickListener);
    }

    private void notifyDataChanged() {
        if (adapter == null) {
            return;
        }
        // The header is redrawn after the adapter so its count matches the model just changed.
        adapter.updateAreaModel(categoryModel, firstPosition, secondPosition);
        layoutTopTitleTextView();
    }

    /*•••••••••••••••••••••••••••••••••••••••••••••••
     * Action Method
     *•••••••••••••••••••••••••••••••••••••••••••••••*/

    /**
     * actionBar 取消 clear all section data
     */
    private void onCancelImageViewClick() {
        // Clearing for type 1010 also drops the stored experience and the dialog, so the next
        // dialog starts with no year chosen.
        if (type == 1010) {
            SearchDataManager.saveSelectedWorkExperienceModel(null);
            experienceAlertDialog = null;
        }
        categoryModel.removeAllSelectedItemInModel();
        // Saved at once, so clearing persists even if the user leaves without pressing select.
        SearchCategoryHandler.saveCategoryModel(type, categoryModel);
        notifyDataChanged();
    }

    private void setupViewComponent() {
        // 從SearchData 拿出所有分類模型
        categoryModel = SearchCategoryHandler.getCategoryModel(type);
        // Both layout steps read categoryModel, so it is loaded first.
        layoutListView();
        layoutTopTitleTextView();
    }

    /**
     * 顯示 workExperience task 生成 OnItemClickListener
     */
    private void showWorkExperienceAlertDialog() {
        // Built once and then reused until the selections are cleared. The year list, and the
        // stored selection it starts from, are read only when the dialog is built.
        if (experienceAlertDialog == null) {
            View contentView = generateExperienceView();

            AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
            builder.setTitle(getActivity().getString(R.string.search_work_experience));
            builder.setView(contentView);
            builder.setCancelable(true);
            experienceAlertDialog = builder.create();
        }
        experienceAlertDialog.show();
    }

    /*•••••••••••••••••••••••••••••••••••••••••••••••
     * Listener
     *•••••••••••••••••••••••••••••••••••••••••••••••*/
    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    gotoBack();
                    return true;
                case R.id.actionBarSearch_cancelItem:
                    onCancelImageViewClick();
                    return true;
                case R.id.actionBarSearch_selectItem:
                    // Saves once more before going back three layers; taps and clears have already
                    // saved along the way.
                    SearchCategoryHandler.saveCategoryModel(type, categoryModel);
                    getBaseActivity().goBackLayer(3);
                    return true;
                default:
                    return false;
            }
        }
    };

    @Override
    public void onCanNotAddItemListener() {
        // The limit in the message comes from the same handler call the header uses.
        getBaseActivity().showDialog(getActivity().getString(R.string.search_prompt_title),
                String.format(getActivity().getString(R.string.search_prompt_description), SearchCategoryHandler.getMaxSelected(type)),
                getActivity().getString(R.string.btn_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onClickHandle(int position) {
        CategoryBaseModel mainAreaModel = adapter.getItem(0);

        // Unless the type is 1010 or jobs need verification, taps below item 0 are ignored while
        // item 0 is selected. Example: with item 0 selected, tapping position 2 returns here and
        // the model is unchanged.
        if (type != 1010 && !HROnePermissionsManager.getInstance().isJobNeedVerify()) {
            if (position > 0 && mainAreaModel.isSelect()) {
                return;
            }
        }

        // This fragment is passed as the model's OnCanNotAddItemListener for the toggle.
        categoryModel.onThirdItemClick(type, firstPosition, secondPosition, position, this);
        // Every tap is saved before the view is refreshed.
        SearchCategoryHandler.saveCategoryModel(type, categoryModel);
        notifyDataChanged();

        if (type == 1010) {
            showWorkExperienceAlertDialog();
        }
    }

    private AdapterView.OnItemClickListener yearItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row's model becomes the adapter's selection, and that selection is what gets
            // saved below.
            WorkExperienceModel workExperienceModel = yearAdapter.getItem(position);
            yearAdapter.setSelectedModel(workExperienceModel);
            // The dialog is dismissed but kept, so reopening it shows this choice.
            hideWorkExperienceAlertDialog();

            SearchDataManager.saveSelectedWorkExperienceModel(yearAdapter.getSelectedModel());
        }
    };

    @Override
    public void onUpdateNextPage() {
    }

    public static SearchCategoryThirdFragment newInstance(int requestCode, int firstArea, int secondArea) {
        // The statics are written here but read later in onCreateView and onResume, so another
        // newInstance call before this fragment's view is built changes what it shows.
        fragment = new SearchCategoryThirdFragment();

        type = requestCode;
        firstPosition = firstArea;
        secondPosition = secondArea;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A new view is inflated on every call, and both child views are looked up before
        // setupViewComponent uses them.
        final View v = inflater.inflate(R.layout.activity_search_category, container, false);

        listView = v.findViewById(R.id.activitySearchCategory_listView);
        topTitleTextView = v.findViewById(R.id.activitySearchCategory_topTitleTextView);

        setupViewComponent();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title resource id comes from the handler for the current type.
        getBaseActivity().setTitleText(getActivity().getString(SearchCategoryHandler.getActionBarTitle(type)));
        setActionBarBackIcon(true);
        getBaseActivity().setActionBarMenu(R.menu.action_bar_search, menuItemClickListener);

        // Reuses the model loaded in onCreateView rather than fetching it again from
        // SearchCategoryHandler; skipped when no adapter was built.
        if (categoryModel != null && adapter != null) {
            adapter.updateAreaModel(categoryModel, firstPosition, secondPosition);
            layoutTopTitleTextView();
        }
    }
}
