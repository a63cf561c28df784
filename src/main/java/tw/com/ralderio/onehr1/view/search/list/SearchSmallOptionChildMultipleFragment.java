/*
 * Shows four single-choice option grids, labelled by their hint texts as listen, speak, read and
 * write. All four are filled from the same option list that is read from DataManager, but each
 * grid gets its own copy so their selections stay independent. initView looks up the views, builds
 * an adapter and tap listener per grid, then calls initData to fill the lists and mark the earlier
 * or default choices. The save button that onResume installs gathers one option number per grid,
 * stores them in DataManager with the option number and navigates back.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager;
import tw.com.ralderio.onehr1.view.home.HomeItemClickListener;
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildData;
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildSaveData;
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel;

public class SearchSmallOptionChildMultipleFragment extends AppBaseFragment {

    View view;
    private RecyclerView  selectOptionRecyclerView,selectOptionRecyclerView1,
            selectOptionRecyclerView2,selectOptionRecyclerView3;
    private TextView tvSelectHint,tvSelectHint1,tvSelectHint2,tvSelectHint3;
    private TextView optionTitleNow;
    /**
     * The four lists keep the order listen, speak, read, write, which matches indices 0 to 3 of
     * the saved selection list. Each list is backing data for one adapter, so the lists are
     * changed in place and never replaced.
     */
    private ArrayList<SearchOptModel> itemViewArrayList = new ArrayList<>();
    private ArrayList<SearchOptModel> itemViewArrayList1 = new ArrayList<>();
    private ArrayList<SearchOptModel> itemViewArrayList2 = new ArrayList<>();
    private ArrayList<SearchOptModel> itemViewArrayList3 = new ArrayList<>();
    private SearchOptionChildAdapter adapter,adapter1,adapter2,adapter3;
    /**
     * Holds the input read in initData. If it stays null the grids are empty and the saved data
     * carries no option number.
     */
    private SearchChildData searchChildData;

    //深複製
    private ArrayList<SearchOptModel> addNewArraylist(ArrayList<SearchOptModel> itemViewArrayList,
                                                      ArrayList<SearchOptModel> searchOptModels) {
        // Each source entry gets a new SearchOptModel, so setSelected on a copy does not change
        // the source entry or the entries in the other three lists. The child option model is
        // passed through its getter and setter as returned.
        for (SearchOptModel searchOptModel : searchOptModels) {
            SearchOptModel searchOptModel1 = new SearchOptModel();
            searchOptModel1.setStChildDetail(searchOptModel.getStChildDetail());
            searchOptModel1.setSelected(searchOptModel.isSelected());
            searchOptModel1.setOptText(searchOptModel.getOptText());
            searchOptModel1.setOptNo(searchOptModel.getOptNo());
            searchOptModel1.setNoMatter(searchOptModel.isNoMatter());
            searchOptModel1.setChildOptModel(searchOptModel.getChildOptModel());
            itemViewArrayList.add(searchOptModel1);
        }
        // Appends to the given list rather than clearing it, so calling this twice on one list
        // would duplicate every option. It returns the same list it was passed, and the callers
        // ignore the return value.
        return itemViewArrayList;
    }

    private void initData() {
        searchChildData = (SearchChildData) DataManager.getInstance(getContext())
                .getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
        // With no stored data nothing is copied, and the title and hints keep their layout text.
        if (searchChildData != null) {
            // Copies are made from the same source four times so that each grid owns separate
            // objects with separate selection flags.
            addNewArraylist(itemViewArrayList,searchChildData.getSearchOptModels());
            addNewArraylist(itemViewArrayList1,searchChildData.getSearchOptModels());
            addNewArraylist(itemViewArrayList2,searchChildData.getSearchOptModels());
            addNewArraylist(itemViewArrayList3,searchChildData.getSearchOptModels());
            optionTitleNow.setText(searchChildData.getTitle());
            tvSelectHint.setText(getBaseActivity().getString(R.string.please_choose_listen));
            tvSelectHint1.setText(getBaseActivity().getString(R.string.please_choose_speak));
            tvSelectHint2.setText(getBaseActivity().getString(R.string.please_choose_read));
            tvSelectHint3.setText(getBaseActivity().getString(R.string.please_choose_write));

            // Exactly four saved numbers restore one choice per grid by index. For example, [2, 0,
            // 1, 3] marks optNo 2 in the listen grid, 0 in speak, 1 in read and 3 in write. Any
            // other size, such as an empty list or a three-entry list, uses the branch that
            // selects option 0 in every grid instead.
            if (searchChildData.getSelectedList().size() == 4) {
                ArrayList<Integer> selectedList = searchChildData.getSelectedList();
                // This step only sets flags to true and clears none, so any isSelected flags
                // copied from the source stay as they were. If no entry matches the saved number,
                // this step selects nothing in that grid.
                for (SearchOptModel searchOptModel : itemViewArrayList) {
                    // The break stops at the first matching number, so this step selects at most
                    // one entry per grid.
                    if (searchOptModel.getOptNo() == selectedList.get(0)) {
                        searchOptModel.setSelected(true);
                        break;
                    }
                }
                for (SearchOptModel searchOptModel : itemViewArrayList1) {
                    if (searchOptModel.getOptNo() == selectedList.get(1)) {
                        searchOptModel.setSelected(true);
                        break;
                    }
                }
                for (SearchOptModel searchOptModel : itemViewArrayList2) {
                    if (searchOptModel.getOptNo() == selectedList.get(2)) {
                        searchOptModel.setSelected(true);
                        break;
                    }
                }
                for (SearchOptModel searchOptModel : itemViewArrayList3) {
                    if (searchOptModel.getOptNo() == selectedList.get(3)) {
                        searchOptModel.setSelected(true);
                        break;
                    }
                }
            }else {
                // The default for each grid is the entry whose option number is 0. A grid with no
                // such entry keeps only its copied flags.
                for (SearchOptModel searchOptModel : itemViewArrayList) {
                    if (searchOptModel.getOptNo() == 0) {
                        searchOptModel.setSelected(true);
                        break;
                    }
                }
                for (SearchOptModel searchOptModel : itemViewArrayList1) {
                    if (searchOptModel.getOptNo() == 0) {
                        searchOptModel.setSelected(true);
                        break;
                    }
                }
                for (SearchOptModel searchOptModel : itemViewArrayList2) {
                    if (searchOptModel.getOptNo() == 0) {
                        searchOptModel.setSelected(true);
                        break;
                    }
                }
                for (SearchOptModel searchOptModel : itemViewArrayList3) {
                    if (searchOptModel.getOptNo() == 0) {
                        searchOptModel.setSelected(true);
                        break;
                    }
                }
            }
            // The adapters already exist because initView creates them before it calls initData,
            // so the new contents and flags are drawn here.
            adapter.notifyDataSetChanged();
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
        }

    }

    private void initView() {
        selectOptionRecyclerView = view.findViewById(R.id.childoption1_RecyclerView);
        selectOptionRecyclerView1 = view.findViewById(R.id.childoption2_RecyclerView);
        selectOptionRecyclerView2 = view.findViewById(R.id.childoption3_RecyclerView);
        selectOptionRecyclerView3 = view.findViewById(R.id.childoption4_RecyclerView);
        tvSelectHint = view.findViewById(R.id.tv_select_hint1);
        tvSelectHint1 = view.findViewById(R.id.tv_select_hint2);
        tvSelectHint2 = view.findViewById(R.id.tv_select_hint3);
        tvSelectHint3 = view.findViewById(R.id.tv_select_hint4);
        optionTitleNow = view.findViewById(R.id.option_title_now);
        // Each adapter is given the list object itself, so later in-place changes to the list show
        // up after a notifyDataSetChanged call.
        adapter = new SearchOptionChildAdapter(getContext(), itemViewArrayList);
        adapter1 = new SearchOptionChildAdapter(getContext(), itemViewArrayList1);
        adapter2 = new SearchOptionChildAdapter(getContext(), itemViewArrayList2);
        adapter3 = new SearchOptionChildAdapter(getContext(), itemViewArrayList3);
        // Each grid gets its own layout manager instance, because a RecyclerView layout manager
        // can be attached to only one RecyclerView at a time. The grids are three columns wide and
        // scroll vertically.
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(getContext(),
                3, false);
        customGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        selectOptionRecyclerView.setLayoutManager(customGridLayoutManager);
        CustomGridLayoutManager customGridLayoutManager1 = new CustomGridLayoutManager(getContext(),
                3, false);
        customGridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        selectOptionRecyclerView1.setLayoutManager(customGridLayoutManager1);
        CustomGridLayoutManager customGridLayoutManager2 = new CustomGridLayoutManager(getContext(),
                3, false);
        customGridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        selectOptionRecyclerView2.setLayoutManager(customGridLayoutManager2);
        CustomGridLayoutManager customGridLayoutManager3 = new CustomGridLayoutManager(getContext(),
                3, false);
        customGridLayoutManager3.setOrientation(RecyclerView.VERTICAL);
        selectOptionRecyclerView3.setLayoutManager(customGridLayoutManager3);
        selectOptionRecyclerView.setAdapter(adapter);
        selectOptionRecyclerView1.setAdapter(adapter1);
        selectOptionRecyclerView2.setAdapter(adapter2);
        selectOptionRecyclerView3.setAdapter(adapter3);
        // The lists are still empty at this point, because initData fills them only at the end of
        // this method.
        adapter.notifyDataSetChanged();
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
        selectOptionRecyclerView.addOnItemTouchListener(new HomeItemClickListener(getContext(),
                selectOptionRecyclerView, new HomeItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap gives single choice within one grid: every flag in that grid's list is
                // cleared, and then only the tapped position is set. The other three grids are not
                // affected.
                for (SearchOptModel searchOptModel : itemViewArrayList) {
                    searchOptModel.setSelected(false);
                }
                // The position is the index that the listener reports for the tap, and it is used
                // directly as an index into this list.
                itemViewArrayList.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        // This listener and the next two work the same way as the first, each on its own list and
        // adapter.
        selectOptionRecyclerView1.addOnItemTouchListener(new HomeItemClickListener(getContext(),
                selectOptionRecyclerView1, new HomeItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (SearchOptModel searchOptModel : itemViewArrayList1) {
                    searchOptModel.setSelected(false);
                }
                itemViewArrayList1.get(position).setSelected(true);
                adapter1.notifyDataSetChanged();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        selectOptionRecyclerView2.addOnItemTouchListener(new HomeItemClickListener(getContext(),
                selectOptionRecyclerView1, new HomeItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (SearchOptModel searchOptModel : itemViewArrayList2) {
                    searchOptModel.setSelected(false);
                }
                itemViewArrayList2.get(position).setSelected(true);
                adapter2.notifyDataSetChanged();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        selectOptionRecyclerView3.addOnItemTouchListener(new HomeItemClickListener(getContext(),
                selectOptionRecyclerView1, new HomeItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (SearchOptModel searchOptModel : itemViewArrayList3) {
                    searchOptModel.setSelected(false);
                }
                itemViewArrayList3.get(position).setSelected(true);
                adapter3.notifyDataSetChanged();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // This call must come after the views and adapters are set up, because initData writes to
        // the text views and calls notifyDataSetChanged on all four adapters.
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view must be assigned before initView runs, because initView finds every child
        // through this field.
        view = inflater.inflate(R.layout.search_small_option_child_multiple, container, false);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The save button is installed again each time the fragment resumes, so the current lists
        // are read only when the button is pressed.
        setActionBarBackIcon(false);
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                null, getActivity().getString(R.string.save), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchChildSaveData searchChildSaveData = new SearchChildSaveData();
                        ArrayList<Integer> arrayList = new ArrayList<>();
                        // Only the first selected entry in each grid is taken. A grid with nothing
                        // selected adds nothing, so the list can end up shorter than four.
                        for (SearchOptModel searchOptModel : itemViewArrayList) {
                            if (searchOptModel.isSelected()) {
                                arrayList.add(searchOptModel.getOptNo());
                                break;
                            }
                        }

                        for (SearchOptModel searchOptModel : itemViewArrayList1) {
                            if (searchOptModel.isSelected()) {
                                arrayList.add(searchOptModel.getOptNo());
                                break;
                            }
                        }

                        for (SearchOptModel searchOptModel : itemViewArrayList2) {
                            if (searchOptModel.isSelected()) {
                                arrayList.add(searchOptModel.getOptNo());
                                break;
                            }
                        }

                        for (SearchOptModel searchOptModel : itemViewArrayList3) {
                            if (searchOptModel.isSelected()) {
                                arrayList.add(searchOptModel.getOptNo());
                                break;
                            }
                        }

                        // The list is stored only when all four grids gave a number. For example,
                        // if the speak grid had no selection, arrayList holds three numbers and
                        // setList is skipped.
                        if (arrayList.size() == 4) {
                            searchChildSaveData.setList(arrayList);
                        }
                        // The option number is copied from the input so that the result can be
                        // matched to the option it belongs to.
                        if (searchChildData != null) {
                            searchChildSaveData.setOptionNo(searchChildData.getOptionNo());
                        }
                        // The result goes under a different key from the input, and gotoBack then
                        // returns to the previous page.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE, searchChildSaveData);
                        gotoBack();
                    }
                });

        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }
}
