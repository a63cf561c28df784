/*
 * Shows the second level of the category picker: the entries under the first-level row at
 * firstPosition, for the current search type. type and firstPosition are static fields set by
 * newInstance rather than stored in arguments, so every instance uses the values from the most
 * recent newInstance call. The model is read from SearchCategoryHandler by type and shared with
 * the first- and third-level screens. Tapping a row saves the model and opens the third level.
 * Select saves and goes back two layers, and cancel clears every selection.
 */
package tw.com.ralderio.onehr1.view.search.advanced_condition;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.SearchCategorySecondAdapter;
import tw.com.ralderio.onehr1.data.search.search_category.CategoryModel;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;

/**
 * 次目錄二
 */

public class SearchCategorySecondFragment extends AppBaseFragment implements OnItemClickListener {


    private TextView topTitleTextView;
    private RecyclerView listView;
    private SearchCategorySecondAdapter adapter;
    /**
     * Index of the first-level row whose children this screen lists, passed to the adapter on
     * build and on every refresh.
     */
    private static int firstPosition;
    private static int type;
    /**
     * Blocks repeat taps after opening the third level until onResume clears it.
     */
    private boolean fastClickPrevention = false;
    private CategoryModel categoryModel;
    static SearchCategorySecondFragment fragment;


    /**
     * Unlike the first level, select calls goBackLayer(2) rather than gotoBack() after saving,
     * going back two layers instead of one.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener(){
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch(menuItem.getItemId()){
                case android.R.id.home:
                    gotoBack();
                    return true;
                case R.id.actionBarSearch_cancelItem:
                    onCancelImageViewClick();
                    return true;
                case R.id.actionBarSearch_selectItem:
                    SearchCategoryHandler.saveCategoryModel(type,categoryModel);
                    getBaseActivity().goBackLayer(2);
                    return true;
            }

            return false;
        }
    };

    private void setupViewComponent(){
        // Takes whatever model the handler holds for this type; unlike the first level, no model
        // is generated here.
        categoryModel = SearchCategoryHandler.getCategoryModel(type);

        layoutListView();

        layoutTopTitleTextView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_search_category, container, false);

        topTitleTextView = (TextView) view.findViewById(R.id.activitySearchCategory_topTitleTextView);
        listView = (RecyclerView) view.findViewById(R.id.activitySearchCategory_listView);

        setupViewComponent();

        return view;
    }

    private void layoutListView(){
        // The adapter is created only when the model has first-level entries, so refresh calls in
        // onResume and notifyDataChanged are skipped otherwise.
        if (categoryModel != null && categoryModel.getFirstCategoryModelList() != null
                && categoryModel.getFirstCategoryModelList().size() > 0) {
            // Gets firstPosition to choose which first-level entry's children to list, and this
            // fragment to receive row taps.
            adapter = new SearchCategorySecondAdapter(getBaseActivity(), categoryModel, firstPosition,this);
            listView.setAdapter(adapter);

            listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                    DividerItemDecoration.VERTICAL);
            mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
            listView.addItemDecoration(mDividerItemDecoration);
        }
    }

    private void layoutTopTitleTextView() {
        // Same title rule as the first level: a plain prompt for experience, otherwise the hint
        // pieces around the red maximum and the red count of selected items, for example maximum 3
        // with one selected.
        if (type == SearchCategoryHandler.TYPE_EXPERIENCE) {
            topTitleTextView.setText(getActivity().getString(R.string.search_select_item));
        } else {

            int size = categoryModel.getSelectedModelList().size();
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString topTitleTextHint_1 = generateSpannableString(
                    getActivity().getString(R.string.search_work_area_hint_1), R.color.text_gray_6a);
            SpannableString topTitleTextMax = generateSpannableString(String.valueOf(SearchCategoryHandler.getMaxSelected(type)),
                    R.color.text_red_78);
            SpannableString topTitleTextHint_2 = generateSpannableString(
                    getActivity().getString(R.string.search_work_area_hint_2), R.color.text_gray_6a);
            SpannableString topTitleTextCount = generateSpannableString(String.valueOf(size),
                    R.color.text_red_78);
            SpannableString topTitleTextHint_3 = generateSpannableString(
                    getActivity().getString(R.string.search_work_area_hint_3), R.color.text_gray_6a);

            builder.append(topTitleTextHint_1).append(topTitleTextMax)
                    .append(topTitleTextHint_2).append(topTitleTextCount)
                    .append(topTitleTextHint_3);

            topTitleTextView.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

    public static SearchCategorySecondFragment newInstance(int _type, int _position) {
        // Stores both values in static fields and not in the arguments, so they change for all
        // instances of this class.
        fragment = new SearchCategorySecondFragment();
        type = _type;
        firstPosition = _position;
        return fragment;
    }

    @Override
    public void onUpdateNextPage() {
    }

    @Override
    public void onResume() {
        super.onResume();

        fastClickPrevention = false;

        getBaseActivity().setTitleText(getActivity().getString(SearchCategoryHandler.getActionBarTitle(type)));
        // Passes false where the first-level screen passes true, so the two screens set the back
        // icon differently.
        setActionBarBackIcon(false);

        getBaseActivity().setActionBarMenu(R.menu.action_bar_search, menuItemClickListener);

        try{
            // Reloads the model to pick up selections saved by the third-level screen, then
            // refreshes the same first-level branch.
            categoryModel = SearchCategoryHandler.getCategoryModel(type);

            if(categoryModel != null){
                if(adapter != null){
                    adapter.updateAreaModel(categoryModel, firstPosition);
                    layoutTopTitleTextView();
                }
            }
        }
        catch(Exception e){
            e.getStackTrace();
        }
    }

    private void notifyDataChanged() {
        if (adapter == null) {
            return;
        }

        adapter.updateAreaModel(categoryModel, firstPosition);
        layoutTopTitleTextView();
    }

    private void onCancelImageViewClick() {
        // Same order as the first level: clear the selections, drop the stored entry, save the
        // cleared model, then refresh the list and title.
        categoryModel.removeAllSelectedItemInModel();

        SearchCategoryHandler.clearModel(type);

        SearchCategoryHandler.saveCategoryModel(type, categoryModel);

        notifyDataChanged();
    }

    @Override
    public void onClickHandle(int position) {
        if (!fastClickPrevention) {
            // Saves the current selections before opening the third level, which reads the model
            // from the handler, and passes the first-level position and tapped second-level
            // position along.
            SearchCategoryHandler.saveCategoryModel(type, categoryModel);

            gotoNextPage(SearchCategoryThirdFragment.newInstance(type, firstPosition, position),
                    true, true);
            fastClickPrevention = true;
        }
    }
}
