/*
 * Shows three regional customer-service phone lines on the login-problem screen, and tapping one
 * both sends an analytics event for that region and opens the system dialer with its number.
 * onCreateView builds the PhoneDataModel list, hands it to PhoneListAdapter and registers this
 * fragment as the ListView's click listener. onItemClick reads the tapped model back from the
 * adapter rather than from a field. onResume sets this screen's event name and resets the action
 * bar title, back icon and menu.
 */
package tw.com.ralderio.onehr1.view.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.data.login.PhoneDataModel;
import tw.com.ralderio.onehr1.R;

//登入問題頁面(聯絡客服電話)
public class NewLoginProblemFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_new_login_problem, container, false);
        List<PhoneDataModel> dataModelList = createPhoneDataModelList();
        PhoneListAdapter adapter = new PhoneListAdapter(dataModelList, getContext());
        ListView listView = rootView.findViewById(R.id.newLoginProblemActivity_listView);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        return rootView;
    }

    // 建立 PhoneDataModel 資料
    private List<PhoneDataModel> createPhoneDataModelList() {
        List<PhoneDataModel> phoneDataModelList = new ArrayList<>();
        // Each entry pairs a localized area name with a number split into three parts;
        // PhoneDataModel joins them, with getPhoneNumber used for dialing and getPhoneWithFormat
        // for display.
        phoneDataModelList.add(new PhoneDataModel(getActivity().getString(R.string.area_north), "02", "5550", "0001"));
        phoneDataModelList.add(new PhoneDataModel(getActivity().getString(R.string.area_middle), "04", "5550", "0002"));
        phoneDataModelList.add(new PhoneDataModel(getActivity().getString(R.string.area_south), "07", "555", "0003"));
        return phoneDataModelList;
    }

    //ListView 的 ItemClickListener (撥打電話)
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        PhoneListAdapter phoneListAdapter = (PhoneListAdapter) adapterView.getAdapter();
        PhoneDataModel item = phoneListAdapter.getItem(position);
        // The cases rely on the list order built in createPhoneDataModelList (0 north, 1 middle, 2
        // south), so reordering that list needs these cases changed too; any other position sends
        // no event but still dials.
        switch (position) {
            case 0:
                //北區項目點擊打 Firebase
                sendEvent(getActivity().getString(R.string.event_login_contact_service_north), "click");
                break;
            case 1:
                //中區項目點擊打 Firebase
                sendEvent(getActivity().getString(R.string.event_login_contact_service_central), "click");
                break;
            case 2:
                //南區項目點擊打 Firebase
                sendEvent(getActivity().getString(R.string.event_login_contact_service_south), "click");
                break;
        }
        startDialPhoneIntent(item.getPhoneNumber());
    }

    //打開系統內建的電話 撥號介面
    private void startDialPhoneIntent(String phone) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and leaves the call to
            // the user, so it needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // When no app can handle the intent, startActivity throws and the catch shows a
            // failure tip instead of crashing.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showTipDialog(getActivity().getString(R.string.call_phone_failed));
        }
    }

    @Override
    public void onResume() {
        // Assigned before super.onResume(), so the field already holds this screen's event name
        // while the base class's onResume runs.
        mFireBaseEvent = getActivity().getString(R.string.event_login_contact_service);
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.login_button_call));
        getBaseActivity().cleanMenu();
    }
}
