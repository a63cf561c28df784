/*
 * Lists job categories stored as JSON in shared preferences, and opens a list page for the
 * category the user taps. onCreateView inflates the layout, and setupViewComponent parses the JSON
 * with Gson into categoryList and binds it to the list view through an adapter. A tap stores the
 * chosen Value in DataManager under "TypeValue" before navigating. A tip dialog then appears for
 * accounts that are closed, expired, or neither VIP nor free VIP, but the list stays on screen
 * either way.
 */
package tw.com.ralderio.onehr1.view.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;
import com.google.gson.Gson;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.CustomListMemberJobSwitch;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

public class MemberJobSwitchMainFragment extends AppBaseFragment {
    View view;

    /**
     * Cleared and refilled by setupViewComponent. The adapter is built on this same list object,
     * so a click position indexes exactly the items it shows.
     */
    private ArrayList<Value> categoryList = new ArrayList<>();


    /**
     * The choice is passed through DataManager rather than a bundle, so it must be stored before
     * gotoNextPage runs.
     */
    private AdapterView.OnItemClickListener listOnItemClickListener = (parent, view, position, id) -> {
        Value value = categoryList.get(position);
        DataManager.getInstance(getContext()).setData("TypeValue", value);
        gotoNextPage(R.id.memberJobSwitchListFragment);
    };


    private Gson gson = new Gson();
    /**
     * Inflates menu_empty and returns false for every item, so this page handles no menu
     * selections itself.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
            inflater.inflate(R.menu.menu_empty, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated anew on each call, so setupViewComponent always binds to a fresh list view.
        view = inflater.inflate(R.layout.activity_member_switch, container, false);

        setupViewComponent();
        // Example: a closed VIP gets the dialog, while a free VIP that is neither closed nor
        // expired does not, because !isVip is true but !isFreeVip is false. The dialog has no
        // listener and does not stop the page.
        if (Utils.isClosedVip(getContext()) || Utils.isExpire(getContext()) || (!Utils.isVip(getContext()) && !Utils.isFreeVip(getContext()))) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.dialog_tip_message_is_not_vip_please_call_service), getActivity().getString(R.string.confirm), null);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_member_switch));
        setActionBarBackIcon(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view lifecycle owner and the RESUMED state, tying the menu provider
        // to this page's view.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    protected void setupViewComponent() {
        String categorysRecordTypeJson = SharedPreferencesManager.getCategorysRecordTypeJson(getContext());
        // With no stored JSON, nothing is parsed and the list view gets no adapter or click
        // listener.
        if (null != categorysRecordTypeJson) {
            TypeDataOutput categoryRecordData = gson.fromJson(categorysRecordTypeJson, TypeDataOutput.class);
            categoryList.clear();
            categoryList.addAll(categoryRecordData.getCategory());

            CustomListMemberJobSwitch jobAdapter =
                    new CustomListMemberJobSwitch(getBaseActivity(), getBaseActivity(), categoryList);

            ListView listViewMemberSwitch = view.findViewById(R.id.activity_member_switch_list_view);
            listViewMemberSwitch.setAdapter(jobAdapter);

            listViewMemberSwitch.setOnItemClickListener(listOnItemClickListener);
        }
    }
}
