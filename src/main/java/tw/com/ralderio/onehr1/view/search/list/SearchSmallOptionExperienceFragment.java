/*
 * Edits one numbered experience condition of an advanced search post. The condition has three
 * parts: a job category, a years-of-experience value, and a work-year limit picked in a
 * three-column grid. Values pass through the DataManager singleton. initData loads the shared post
 * and option data the first time. loadPostData copies this condition's entries from the post into
 * the three select fields. The child pages hand category and years back under their own keys, and
 * onResume consumes and removes them. checkShowData redraws the labels and grid marks from those
 * fields, and the Save icon writes them back into the post before going back.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.OptModel;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput;
import com.lorderel.api.data.TalentPost.SearchAdvResumePost;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager;
import tw.com.ralderio.onehr1.view.home.HomeItemClickListener;
import tw.com.ralderio.onehr1.view.search.SearchPostShowData;
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel;
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData;

public class SearchSmallOptionExperienceFragment extends AppBaseFragment {
    /**
     * Root layout inflated in onCreateView; initView looks up every child view from it, so it must
     * be assigned first.
     */
    View view;
    private SearchOptionChildAdapter adapter;
    private RecyclerView selectOptionRecyclerView;
    private TextView optionTitleNow;
    private TextView tvOptionSelected;
    private TextView tvSelectHint;
    private LinearLayout llWorkYear;
    /**
     * Search post shared through DataManager. It stays null until initData first finds option
     * data, and because the field outlives view re-creation, that null check limits loadPostData
     * to the first creation.
     */
    private SearchAdvResumePost post;
    private SearchSmallOptionData optionData;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private ArrayList<SearchOptModel> itemViewArrayList = new ArrayList<SearchOptModel>();
    private int selectYear = 0; //年資
    private int selectCategory = 0; //類別
    private int selectLimitYear = 0; //工作年資限制

    /**
     * Re-renders the page from the three select fields. Years become a label looked up in the
     * layout's experience options, and the category is wrapped in a one-element list for the
     * shared converter. Every grid item is cleared first, so only items whose number equals
     * selectLimitYear end up marked.
     */
    private void checkShowData() {
        SearchAdvLayoutOutput searchAdvLayoutOutput = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        CategoryOutput codeDutyNMEntity = SharedPreferencesManager.getCodeDutyNMEntity(getContext());
        tvOptionSelected.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), selectYear, searchAdvLayoutOutput.getExperience_duty()));
        ArrayList<Integer> selectCat = new ArrayList<>();
        selectCat.add(selectCategory);
        optionTitleNow.setText(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), selectCat, codeDutyNMEntity.getCategoryTCodeOutput().getFirstCategoryOutputList()));

        for (SearchOptModel model : itemViewArrayList) {
            model.setSelected(false);
            if (model.getOptNo() == selectLimitYear) {
                model.setSelected(true);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the grid from the layout's upper-experience options, which drops every selection,
     * then restores state from the post or from the fields.
     */
    private void initData() {
        SearchAdvLayoutOutput searchAdvLayoutOutput = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        itemViewArrayList.clear();
        for (OptModel opt : searchAdvLayoutOutput.getExperienceUp_duty()) {
            SearchOptModel model = new SearchOptModel();
            model.setOptNo(opt.getOptNo());
            model.setOptText(opt.getOptText());
            itemViewArrayList.add(model);
        }
        optionTitleNow.setText(getBaseActivity().getString(R.string.please_select));
        tvSelectHint.setText(getBaseActivity().getString(R.string.work_year_limit));
        // Without option data neither post nor optionData is loaded, and only the display refresh
        // below runs.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA) != null) {
            // Must be evaluated before post is reassigned. On a later view re-creation post is
            // already set, so the fields keep the user's in-progress choices instead of being
            // reloaded from the post.
            boolean firstLoad = post == null;
            post = (SearchAdvResumePost) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_DATA);
            // Clears any result saved earlier under this key while the condition is being edited.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE);
            optionData = (SearchSmallOptionData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA);
            if (firstLoad) {
                loadPostData(getOptionTypeNum());
            }
        }
        // Re-marks the freshly rebuilt items from selectLimitYear, which also restores the grid
        // after a view re-creation.
        checkShowData();
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        selectOptionRecyclerView = view.findViewById(R.id.childoption_RecyclerView);
        tvSelectHint = view.findViewById(R.id.tv_select_hint);
        optionTitleNow = view.findViewById(R.id.option_title_now);
        tvOptionSelected = view.findViewById(R.id.tv_option_selected);
        llWorkYear = view.findViewById(R.id.lledittext1);
        adapter = new SearchOptionChildAdapter(getContext(), itemViewArrayList);

        titleSet(view, R.id.item_title_edittext1, getBaseActivity().getString(R.string.workingyears), false);

        CustomGridLayoutManager homegridLayoutManager = new CustomGridLayoutManager(getContext(), 3, false);
        homegridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        selectOptionRecyclerView.setLayoutManager(homegridLayoutManager);
        selectOptionRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //item點選事件
        selectOptionRecyclerView.addOnItemTouchListener(
                new HomeItemClickListener(getContext(), selectOptionRecyclerView, new HomeItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //關閉其他item的選取狀態
                        for (SearchOptModel model : SearchSmallOptionExperienceFragment.this.itemViewArrayList) {
                            model.setSelected(false);
                        }

                        // All items were just cleared, so only the tapped one stays marked; its
                        // option number becomes the limit that Save writes.
                        selectLimitYear = SearchSmallOptionExperienceFragment.this.itemViewArrayList.get(position).getOptNo();
                        SearchSmallOptionExperienceFragment.this.itemViewArrayList.get(position).setSelected(true);
                        SearchSmallOptionExperienceFragment.this.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        optionTitleNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();

                // Before navigating, the current category is stored under the category key;
                // onResume reads and removes whatever value is there when this page resumes.
                bundle.putInt("BUNDLE_KEY_OPTION_TYPE", 1002);
                DataManager.getInstance(getContext()).setData(
                        DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA,
                        selectCategory);
                gotoNextPage(R.id.fragmentSearchExperience, bundle);
            }
        });

        llWorkYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the optionData field. It only describes the years list for
                // the child page and leaves the post's option data untouched.
                SearchSmallOptionData optionData = new SearchSmallOptionData();
                SearchAdvLayoutOutput searchAdvLayoutOutput = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);

                ArrayList<SearchOptModel> searchOptModels = new ArrayList<SearchOptModel>();

                for (OptModel opt : searchAdvLayoutOutput.getExperience_duty()) {
                    SearchOptModel model = new SearchOptModel();
                    model.setOptNo(opt.getOptNo());
                    model.setOptText(opt.getOptText());
                    searchOptModels.add(model);
                }

                optionData.setSearchOptModels(searchOptModels);
                optionData.setTitle(getBaseActivity().getString(R.string.workingyears));
                optionData.setSingleMode(true);
                optionData.setOptionType(SearchSmallOptionData.Companion.getExperience1());
                //設定年資(Option Number)
                DataManager.getInstance(getContext()).setData(
                        DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA,
                        selectYear);
                //設定表單資料(Option Data)
                DataManager.getInstance(getContext()).setData(
                        DataManagerKey.SEARCH_SMALL_EXPERIENCE_OPTION_DATA,
                        optionData);
                // On return, onResume applies the years value left under the year key.
                gotoNextPage(R.id.searchSmallOptionExperienceChildFragment);
            }
        });

        // Runs last because it needs the views and adapter assigned above.
        initData();
    }


    /**
     * Reads entry index of the post's three parallel lists (category, years, limit). A list that
     * is too short leaves its field unchanged. Example: with index 1, dutyX [3] skips the
     * category, while dutyEx [2, 5] gives selectYear 5.
     */
    private void loadPostData(int index) {
        if (post.getDutyX().size() > index) {
            selectCategory = post.getDutyX().get(index);
        }

        if (post.getDutyEx().size() > index) {
            selectYear = post.getDutyEx().get(index);
        }


        if (post.getDutyRes().size() > index) {
            for (SearchOptModel model : itemViewArrayList) {
                model.setSelected(false);

                // selectLimitYear changes only when a grid item matches the stored number.
                if (model.getOptNo() == post.getDutyRes().get(index)) {
                    model.setSelected(true);
                    selectLimitYear = model.getOptNo();
                }

            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes val at index, padding with zeros when the list is too short. Example: [5] with index
     * 3 and val 7 pads to [5, 0, 0] and then appends, giving [5, 0, 0, 7]; with index 0 it just
     * sets [7].
     */
    private void makeupSize(int index,ArrayList<Integer> ary,int val){
        if (ary.size() <= index) {
            for (int i = ary.size();i<index;i++){
                ary.add(0);
            }
            ary.add(val);
        } else {
            ary.set(index,val);
        }
    }

    /**
     * Keeps the three lists aligned at this condition's index. Category and years are always
     * written. The limit is written from the first selected grid item only, so with no selection
     * the limit list stays as it was.
     */
    private void savePostData(int index) {
//        單選
        makeupSize(index, post.getDutyX(), selectCategory);
        makeupSize(index, post.getDutyEx(), selectYear);

        for (SearchOptModel model : itemViewArrayList) {
            if (model.isSelected()) {
                makeupSize(index, post.getDutyRes(), model.getOptNo());
                break;
            }
        }
    }

    /**
     * Maps the six experience option types to list indexes 0 to 5, e.g. the third type gives 2;
     * any other type gives -1.
     */
    private Integer getOptionTypeNum() {
        int inxOfChild = 0;

        if (optionData.getOptionType() == SearchSmallOptionData.Companion.getExperience1()){
            //0
            inxOfChild = 0;
        } else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getExperience2()){
            //1
            inxOfChild = 1;
        } else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getExperience3()){
            //2
            inxOfChild = 2;
        } else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getExperience4()){
            //3
            inxOfChild = 3;
        } else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getExperience5()){
            //4
            inxOfChild = 4;
        } else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getExperience6()){
            //5
            inxOfChild = 5;
        } else{
            inxOfChild = -1;
        }
        return inxOfChild;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must exist before initView, which also loads the data.
        view = inflater.inflate(R.layout.search_small_option_experience, container, false);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal()
                , null
                , getActivity().getString(R.string.save)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the fields into the post, then hands the post back under the
                        // single-option-save key and closes the page.
                        savePostData(getOptionTypeNum());

                        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE, post);
                        gotoBack();
                    }
                }
        );
        // The index is shown 1-based: the fourth experience type, index 3, puts 4 after the title.
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.search_advanced_condition_experience) + (getOptionTypeNum() + 1));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);

        // Consumes the years value left by the child page; removing it keeps a later resume from
        // applying it again. The cast unboxes, so the stored value must be an Integer.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA) != null) {
            selectYear = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA);
            checkShowData();
        }

        // Same consume-and-remove pattern for the category chosen on the category page.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA) != null) {
            selectCategory = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA);
            checkShowData();
        }
    }
}
