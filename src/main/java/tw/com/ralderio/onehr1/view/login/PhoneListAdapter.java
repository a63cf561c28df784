/*
 * Feeds a ListView with one row per PhoneDataModel, showing the area name and the formatted phone
 * number. The list is kept by reference, not copied. getView inflates a row only when no recycled
 * view is offered. It caches the row's two TextViews in a ViewHolder stored as the view's tag, so
 * a reused row is just rebound.
 */
package tw.com.ralderio.onehr1.view.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tw.com.ralderio.onehr1.data.login.PhoneDataModel;
import tw.com.ralderio.onehr1.R;

/**電話客服
 * 電話列表的資料轉換器
 */
public class PhoneListAdapter extends BaseAdapter {
    private List<PhoneDataModel> phoneDataModelList;
    private LayoutInflater inflater;

    public PhoneListAdapter(List<PhoneDataModel> phoneDataModelList, Context context) {
        this.phoneDataModelList = phoneDataModelList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return phoneDataModelList == null ? 0 : phoneDataModelList.size();
    }

    @Override
    public PhoneDataModel getItem(int position) {
        return phoneDataModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids of their own, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // 初使化 viewHolder,該容器主要存放每一個 item 的所需要用到的 view
            convertView = inflater.inflate(R.layout.phone_list_adapter_item, null);
            viewHolder = new ViewHolder();
            viewHolder.areaNameTextView = convertView.findViewById(R.id.phoneListAdapterItem_areaNameTextView);
            viewHolder.phoneTextView = convertView.findViewById(R.id.phoneListAdapterItem_phoneTextView);
            // The holder rides on the view's tag so a recycled convertView can skip the
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            // 取回已存放的 viewHolder
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 設定資料給每個 View
        PhoneDataModel item = getItem(position);
        viewHolder.areaNameTextView.setText(item.getAreaName());
        viewHolder.phoneTextView.setText(item.getPhoneWithFormat());
        return convertView;
    }

    // 存放用到的 view,省略 findViewById 所需要的時間,增進效能
    class ViewHolder {
        TextView areaNameTextView;
        TextView phoneTextView;
    }
}
