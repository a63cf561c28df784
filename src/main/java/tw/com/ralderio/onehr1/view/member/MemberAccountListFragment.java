/*
 * Lets the user pick one member account from a list held in an activity-scoped
 * MemberAccountViewModel and hands the choice back through DataManager under MEMBER_UNO. When the
 * view is created it reads any stored account number, preselects the matching row, and then keeps
 * uNo in step with taps. Confirm in the bottom-right slot writes uNo to MEMBER_UNO before going
 * back. The system back press and the back icon instead remove that key before going back. When
 * the view is destroyed, the view model's data is cleared.
 */
package tw.com.ralderio.onehr1.view.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentPost.AccListData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;
import tw.com.ralderio.onehr1.viewmodel.MemberAccountViewModel;

public class MemberAccountListFragment extends AppBaseFragment {
    private RecyclerView recyclerView;
    private MemberAccountViewModel memberAccountViewModel;
    private MemberAccountAdapter accoountAdapter;

    private View view;

    /**
     * Replaced in onViewCreated by the view model's list, which the adapter and the click handler
     * then share.
     */
    private ArrayList<AccListData> mAccListData = new ArrayList<>();

    /**
     * Account number of the current choice. It reaches DataManager only when confirm is pressed.
     */
    private int uNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is tied to this fragment's lifecycle, so it handles back presses only while
        // the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DataManager.getInstance(getContext()).removeData(DataManagerKey.MEMBER_UNO);
                gotoBack();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout is kept in a field and reused if onCreateView runs again, so a
        // return to this fragment gets the same view back.
        if(null == view) {
            view = inflater.inflate(R.layout.fragment_account_list, container, false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is scoped to the activity, so without this call its data would outlive
        // this screen.
        memberAccountViewModel.clearData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar is set up in onResume so it is restored each time this fragment comes back
        // on top.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back,
                v -> {
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.MEMBER_UNO);
                    gotoBack();
                });
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.member_account_choose));
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                null,
                getActivity().getString(R.string.confirm),
                v -> {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.MEMBER_UNO, uNo);
                    gotoBack();
                });
        // Passing nulls empties the bottom-left slot, leaving only confirm on the bottom bar.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Using requireActivity() as the owner gives every fragment of this activity the same view
        // model instance.
        memberAccountViewModel = new ViewModelProvider(requireActivity()).get(MemberAccountViewModel.class);

        mAccListData = memberAccountViewModel.getAccListData();

        initView();
    }

    private void initView() {
        // When no number is stored, uNo keeps its current value, which is 0 on first creation. In
        // that case a row is preselected only if some account has number 0.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.MEMBER_UNO) != null)
            uNo = (int)DataManager.getInstance(getContext()).getData(DataManagerKey.MEMBER_UNO);

        recyclerView = view.findViewById(R.id.recyclerview_list);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));

        accoountAdapter = new MemberAccountAdapter(getContext(), mAccListData, onItemClickListener);
        // Preselection runs before the adapter is attached. A stored number of 7 held by the row
        // at index 3 ticks row 3.
        accoountAdapter.updateSelectedOption(uNo);
        recyclerView.setAdapter(accoountAdapter);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onUpdateNextPage() {

        }

        @Override
        public void onClickHandle(int pos) {
            // Guards against an empty list. Otherwise the tapped position is mapped back to that
            // row's account number, which becomes the pending choice until confirm is pressed.
            if (mAccListData != null && mAccListData.size() > 0) {
                uNo = mAccListData.get(pos).getUNo();
            }
        }
    };

}
