/*
 * Shows the first level of a category picker for one search type (job type, experience, major or
 * former) and opens the second-level screen for the tapped row. The selection model comes from
 * SearchCategoryHandler, keyed by type; if none is stored yet, one is generated and saved there,
 * so deeper screens read and update the same model. onCreateView builds the list and the title
 * once, and onResume fetches the model again and refreshes both, which picks up changes saved by
 * deeper screens. Toolbar actions go back, clear every selection, or save the model and go back.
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
import tw.com.ralderio.onehr1.custom.adapter.SearchCategoryFirstAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.search.search_category.CategoryModel;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;

public class SearchCategoryFirstFragment extends AppBaseFragment implements OnItemClickListener {

    /**
     * Bundle key that newInstance uses to store the search type and onCreate uses to read it back.
     */
    public static final String INTENT_CATEGORY_TYPE = "INTENT_CATEGORY_TYPE";
    public static final int RESULT_CODE_CONFIRM = 10;
    private TextView topTitleTextView;
    private RecyclerView listView;
    /**
     * The search type of this instance, kept in the fragment arguments so it survives recreation.
     */
    private int type;
    private View view;
    private SearchCategoryFirstAdapter adapter;
    /**
     * Set once a row opens the next screen, so further taps are ignored; onResume clears it,
     * allowing one navigation per visit.
     */
    private boolean fastClickPrevention = false;
    /**
     * The model for this type, shared through SearchCategoryHandler with the deeper screens rather
     * than owned by this fragment.
     */
    private CategoryModel categoryModel;
    /**
     * Holds the instance most recently made by newInstance.
     */
    static SearchCategoryFirstFragment fragment;


    /**
     * Home goes back without saving, cancel clears all selections, and select stores the current
     * model under this type before going back one screen.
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
                    gotoBack();
                    return true;
            }

            return false;
        }
    };

    //region get entity，generate CategoryModel
    private void initCategoryModel() {
        try {
            // Reuses a stored model first; only when none exists is one generated from the
            // activity and saved, so later screens for the same type find it. If either call
            // throws, the stack trace is printed and categoryModel may stay null, which
            // setupViewComponent then shows as an empty view.
            categoryModel = SearchCategoryHandler.getCategoryModel(type);

            if (categoryModel == null) {
                categoryModel = SearchCategoryHandler.generateCategoryModel(getBaseActivity(),type);

                SearchCategoryHandler.saveCategoryModel(type,categoryModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current field value when the key is absent, for example the value
            // newInstance assigned directly.
            type = getArguments().getInt(INTENT_CATEGORY_TYPE, type);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_search_category, container, false);

        topTitleTextView = (TextView) view.findViewById(R.id.activitySearchCategory_topTitleTextView);
        listView = (RecyclerView) view.findViewById(R.id.activitySearchCategory_listView);

        setupViewComponent();

        return view;
    }

    protected void setupViewComponent() {
        initCategoryModel();

        // The list and title are built only for a model with at least one first-level entry; a
        // null model, a null list or an empty list shows the no-items view instead, and the
        // adapter then stays null.
        if(categoryModel != null && categoryModel.getFirstCategoryModelList() != null && categoryModel.getFirstCategoryModelList().size() > 0){
            layoutTopTitleTextView();

            layoutFirstCategoryListView();
        }
        else{
            showEmptyView(view,getActivity().getString(R.string.no_items), ApiResultCode.defaultDataError);
        }
    }

    @Override
    public void onUpdateNextPage() {
    }

    private void layoutFirstCategoryListView(){
        // The adapter is given this fragment as its click listener, so row taps arrive in
        // onClickHandle.
        adapter = new SearchCategoryFirstAdapter(getBaseActivity(), categoryModel,this);
        listView.setAdapter(adapter);

        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        listView.addItemDecoration(mDividerItemDecoration);
    }

    private void layoutTopTitleTextView() {
        // Experience gets a plain prompt. Other types get a title made from five coloured pieces:
        // grey hint, red maximum, grey hint, red selected count, grey hint.
        if (type == SearchCategoryHandler.TYPE_EXPERIENCE) {
            topTitleTextView.setText(getActivity().getString(R.string.search_select_item));
        } else {

            // For example, if getMaxSelected returns 5 and two items are selected, the title reads
            // hint 1, then 5 in red, then hint 2, then 2 in red, then hint 3.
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

    public static SearchCategoryFirstFragment newInstance(int _type) {
        // Sets the type both in the arguments and on the field, so it is readable before and after
        // onCreate runs.
        fragment = new SearchCategoryFirstFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_CATEGORY_TYPE, _type);
        fragment.setArguments(args);
        fragment.type = _type;
        return fragment;
    }

    @Override
    public void onResume() {

        // Picks the analytics event name before super.onResume(). A logged-out job-type search
        // uses the home event; every other case goes through the switch, and a type matching none
        // of the four cases leaves mFireBaseEvent unchanged.
        if(!isLogin && type==SearchCategoryHandler.TYPE_JOB_TYPE)
            mFireBaseEvent = getActivity().getString(R.string.event_home_search_job_type);
        else {
            switch (type) {
                case SearchCategoryHandler.TYPE_JOB_TYPE:
                    mFireBaseEvent = getActivity().getString(R.string.event_search_normal_job_type);
                    break;

                case SearchCategoryHandler.TYPE_EXPERIENCE:
                    mFireBaseEvent = getActivity().getString(R.string.event_search_normal_exp);
                    break;

                case SearchCategoryHandler.TYPE_MAJOR:
                    mFireBaseEvent = getActivity().getString(R.string.event_search_normal_major);
                    break;

                case SearchCategoryHandler.TYPE_FORMER:
                    mFireBaseEvent = getActivity().getString(R.string.event_search_normal_former);
                    break;
            }
        }
        super.onResume();

        // Reset here so a row works again after returning from the second-level screen.
        fastClickPrevention = false;

        getBaseActivity().setTitleText(getActivity().getString(SearchCategoryHandler.getActionBarTitle(type)));
        setActionBarBackIcon(true);

        getBaseActivity().setActionBarMenu(R.menu.action_bar_search,
                menuItemClickListener);

        try{
            // Reads the model again because a deeper screen may have saved a changed one. The
            // adapter and title are refreshed only when the list was built in onCreateView.
            categoryModel = SearchCategoryHandler.getCategoryModel(type);

            if(categoryModel != null){
                if(adapter != null){
                    adapter.updateAreaModel(categoryModel);
                    layoutTopTitleTextView();
                }
            }
        }
        catch(Exception e){
            e.getStackTrace();
        }
    }

    private void notifyDataChanged() {
        // No adapter means the empty view is showing, so there is no list or title to update.
        if (adapter == null) {
            return;
        }

        adapter.updateAreaModel(categoryModel);
        layoutTopTitleTextView();
    }

    private void onCancelImageViewClick() {
        if (categoryModel == null) {
            return;
        }
        // Clears the selections in the model, drops the handler's stored entry for this type, then
        // saves the cleared model back, so the type keeps a model with nothing selected.
        categoryModel.removeAllSelectedItemInModel();

        SearchCategoryHandler.clearModel(type);

        SearchCategoryHandler.saveCategoryModel(type, categoryModel);

        notifyDataChanged();
    }

    @Override
    public void onClickHandle(int position) {
        // Passes the type and the tapped first-level position to the second-level screen, then
        // blocks further taps until onResume.
        if (!fastClickPrevention) {
            gotoNextPage(SearchCategorySecondFragment.newInstance(type, position), true, true);
            fastClickPrevention = true;
        }
    }
}
