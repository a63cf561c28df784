/*
 * Shows a three-column grid of options for one search field, lets the user pick one, and hands
 * that choice back through DataManager. onCreateView inflates the layout and wires the
 * RecyclerView and its tap handling. initData then fills itemViewArrayList from the
 * SEARCH_SMALL_OPTION_CHILD_DATA entry and marks the preselected option. A tap clears every flag
 * and sets the tapped one. The Save button added in onResume stores the selected option number
 * under SEARCH_POST_CHILD_DATASAVE and goes back.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class SearchSmallOptionChildFragment extends AppBaseFragment {

    private RecyclerView selectOptionRecyclerView;
    private SearchOptionChildAdapter adapter;
    /**
     * Shared by reference with the adapter and changed in place, so notifyDataSetChanged alone
     * refreshes the grid.
     */
    private ArrayList<SearchOptModel> itemViewArrayList = new ArrayList<>();
    private TextView tvSelectHint, optionTitleNow;
    View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.search_small_option_child_select_page, container, false);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        // The Save handler is attached again on every resume, so it always reads the current
        // itemViewArrayList.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SearchChildSaveData searchChildSaveData = new SearchChildSaveData();
                // Holds at most one option number because the loop stops at the first selected
                // model. For example, options 3 and 7 with 7 selected give [7]; with nothing
                // selected the list stays empty.
                ArrayList<Integer> optNoList = new ArrayList<Integer>();
                for (SearchOptModel searchOptModel : itemViewArrayList) {
                    if (searchOptModel.isSelected()) {
                        optNoList.add(searchOptModel.getOptNo());
                        break;
                    }
                }
                searchChildSaveData.setList(optNoList);
                // Written before gotoBack, so the value is already in DataManager when this page
                // is left.
                DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE, searchChildSaveData);

                gotoBack();
            }
        });
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    private void initView() {
        selectOptionRecyclerView = (RecyclerView) view.findViewById(R.id.childoption_RecyclerView);
        tvSelectHint = (TextView) view.findViewById(R.id.tv_select_hint);
        optionTitleNow = (TextView) view.findViewById(R.id.option_title_now);

        adapter = new SearchOptionChildAdapter(getContext(), itemViewArrayList);
        // The assignment compiles only because CustomGridLayoutManager is a LinearLayoutManager
        // subtype; the 3 sets the column count.
        LinearLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 3, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        selectOptionRecyclerView.setLayoutManager(layoutManager);
        selectOptionRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Selection is handled here, not in the adapter. The position indexes itemViewArrayList
        // directly, which works because the adapter shows that list in order.
        selectOptionRecyclerView.addOnItemTouchListener(new HomeItemClickListener(getContext(), selectOptionRecyclerView,
                new HomeItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Clearing every flag before setting the tapped one keeps the choice
                        // single. For example, tapping index 2 after index 0 leaves only index 2
                        // selected.
                        for (SearchOptModel searchOptModel : itemViewArrayList) {
                            searchOptModel.setSelected(false);
                        }
                        itemViewArrayList.get(position).setSelected(true);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));
        // Must run after the adapter and text views are created, because initData writes into
        // them.
        initData();
    }

    private void initData() {
        // If no child data is stored, the list stays empty and the grid shows nothing; Save would
        // then store an empty list.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA) != null) {
            SearchChildData searchChildData = (SearchChildData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
            // addAll copies references, so the setSelected calls below and the taps change the
            // same model objects held by searchChildData.
            itemViewArrayList.addAll(searchChildData.getSearchOptModels());
            optionTitleNow.setText(searchChildData.getTitle());
            tvSelectHint.setText(searchChildData.getStHint());
            ArrayList<Integer> list = searchChildData.getSelectedList();
            for (SearchOptModel searchOptModel : itemViewArrayList) {
                // Only the first entry of the selected list is used. The first model whose optNo
                // matches it is marked and the loop stops; an empty list marks nothing.
                if (!list.isEmpty() && searchOptModel.getOptNo() == list.get(0)) {
                    searchOptModel.setSelected(true);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

}
