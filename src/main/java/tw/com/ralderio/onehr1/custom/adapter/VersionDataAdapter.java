/*
 * Feeds a list with version strings paired with their version data, one row per entry of the
 * version array. getView inflates a row only when no recycled view is given, caches its two
 * TextViews in a ViewHolder stored as the view's tag, and fills them through getters that return
 * an empty string for a null array or an out-of-range position.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tw.com.ralderio.onehr1.R;

public class VersionDataAdapter extends BaseAdapter
{
    private LayoutInflater inflater;

    // 清單資料
    private String[] versionList;
    /**
     * Matched to versionList by index, but may be shorter or null.
     */
    private String[] versionDataList;

    public VersionDataAdapter(String[] versionList, String[] versionDataList, Context c)
    {
        this.versionList = versionList;
        this.versionDataList = versionDataList;

        inflater = LayoutInflater.from(c);
    }

    /**
     * 取得指定 position 的版本字串
     * @param position
     * @return String
     */
    private String getVersion(int position)
    {
        if(versionList == null) return "";

        if(position >= versionList.length) return "";

        return versionList[position];
    }

    /**
     * 取得指定 position 的版本資料
     * @param position
     * @return String
     */
    private String getVersionData(int position)
    {
        if(versionDataList == null) return "";

        // With 3 versions and 2 data entries, position 2 returns "", so the third row shows its
        // version with blank data.
        if(position >= versionDataList.length) return "";

        return versionDataList[position];
    }

    @Override
    public int getCount()
    {
        // The row count follows versionList alone, and a null array gives zero rows.
        return (null == versionList) ? 0 : versionList.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Unlike the getters, there is no null or range check here, so position must be below
        // getCount.
        return versionList[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // 開始初始化元件資料

        // 沒有任何 View 可以用
        if(convertView == null)
        {
            // 設定顯示資料格式
            convertView = inflater.inflate(R.layout.listview_version_data_item, null);

            holder = new ViewHolder();
            // 版本號碼 textView
            holder.versionTextView = (TextView) convertView.findViewById(R.id.listViewVersionDataItem_versionTextView);

            // 更新資料 textView
            holder.dataTextView = (TextView) convertView.findViewById(R.id.listViewVersionDataItem_versionDataTextView);

            // The tag lets a recycled row skip findViewById. The else branch needs every
            // convertView to carry a ViewHolder tag.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both texts are set on every call, overwriting what a recycled row showed before.
        holder.versionTextView.setText(getVersion(position));
        holder.dataTextView.setText(getVersionData(position));

        return convertView;
    }

    public class ViewHolder
    {
        TextView versionTextView;
        TextView dataTextView;
    }
}
