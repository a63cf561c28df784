/*
 * Binds attachment entries to list rows, showing each name with an extension taken from its URL
 * and making real attachments clickable. getView fills a recycled row through ViewHolder. Rows
 * whose name matches the no-attachment, VIP-only or login-prompt strings get no listener and no
 * underline; all others get a listener from getFileUrlButtonOnClickListener. The type field, set
 * through setType, decides at click time whether the file is downloaded (0) or opened (any other
 * value). The list passed to the constructor is kept by ArrayAdapter and in addFileList, so add,
 * remove and clear change what getView and the click handler read.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.api.data.TalentPost.AddFileInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.Utils;

public class CustomListDetailAddFile extends ArrayAdapter<AddFileInfo> {

    BaseActivity baseActivity;
    private final Activity activity;
    private final Context context;
    /**
     * 0 makes clicks download the file and shows the extension in row titles; any other value
     * opens the file and shows the bare name.
     */
    private int type = 0;
    ArrayList<AddFileInfo> addFileList;
    LayoutInflater inflater;

    @Override
    public void add(AddFileInfo object) {
        super.add(object);
    }

    @Override
    public void remove(AddFileInfo object) {
        super.remove(object);
    }

    public CustomListDetailAddFile(Activity activity, Context context, ArrayList<AddFileInfo> itemsArrayList) {
        super(context, R.layout.list_view_detail_normaldata, itemsArrayList);
        this.activity = activity;
        this.context = context;
        this.addFileList = itemsArrayList;
        // The cast requires the given activity to be a BaseActivity, which openUrl needs in the
        // click handler; any other Activity throws ClassCastException here.
        baseActivity = (BaseActivity) activity;
        inflater = activity.getLayoutInflater();
    }

    // 判斷是否為允許的檔案格式
    private boolean checkFileExtension(final String extension){
        // Matches the extension, given without its dot, case-insensitively against 16 fixed
        // entries: "PDF" gives true, while ".pdf" and "jpeg" give false.
        ArrayList<String> array = new ArrayList<>();
        array.add("jpg");
        array.add("gif");
        array.add("png");
        array.add("zip");
        array.add("rar");
        array.add("doc");
        array.add("docx");
        array.add("xls");
        array.add("xlsx");
        array.add("ppt");
        array.add("pptx");
        array.add("ppsx");
        array.add("sldx");
        array.add("txt");
        array.add("swf");
        array.add("pdf");

        for(String item:array) {
            if(item.equalsIgnoreCase(extension)){
                return true;
            }
        }
        return false;
    }

    // 附件按下去的動作：下載或開啟檔案
    private View.OnClickListener getFileUrlButtonOnClickListener(final int position) {
        // Nothing happens unless checkWritePermissions returns true, and the entry is looked up by
        // the bound position only when the click happens.
        return v -> {
            if (SDKPermissionsCheck.Companion.checkWritePermissions(activity)) {
                AddFileInfo info = addFileList.get(position);
                String fileURL = info.getFileURL();
                // The name gets the text after the URL's last dot only when that text is under 10
                // characters. For example, name "Report" with URL "dir/report.pdf" gives
                // "Report.pdf", while "dir/getfile" has no dot and its whole 11-character piece
                // keeps "Report".
                String[] arrSlice = fileURL.split("\\.");
                StringBuilder fileName = new StringBuilder();
                fileName.append(info.getFileName());
                boolean isContains =  arrSlice.length > 0 & arrSlice[arrSlice.length-1].length() < 10;
                if (isContains) {
                    fileName.append(".").append(arrSlice[arrSlice.length - 1]);
                }
                // An empty URL makes the click do nothing, even after the name is built.
                if (!fileURL.isEmpty()) {
                    if (type == 0) {
                        Utils.downloadFile(context, fileURL, fileName.toString());
                    }else {
                        Utils.openUrl(baseActivity, context, fileURL, fileName.toString());
                    }
                }
            }
        };
    }


    @Override
    public void clear() {
        super.clear();
    }

    public int getType() {
        return type;
    }

    @SuppressLint({"DataViewHolder", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row is inflated and its ViewHolder is stored as the tag;
        // otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_view_detail_file, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AddFileInfo info = addFileList.get(position);


        StringBuilder strTitleText = new StringBuilder();
        strTitleText.append(info.getFileName());
        if ( !info.getFileURL().isEmpty()) {
            String[] arrSlice = info.getFileURL().split("\\.");
            if (type == 0) {
                // Like the click handler, this appends the last piece only when it is under 10
                // characters, so the shown title matches the saved file name.
                if (arrSlice[arrSlice.length - 1].length() < 10) {
                    strTitleText.append(".").append(arrSlice[arrSlice.length - 1]);
                }
            }
        }
        viewHolder.title.setText(strTitleText.toString());
        // A recycled row keeps the listener and underline of the entry it showed before, so each
        // branch sets both.
        if (info.getFileName().equals(context.getString(R.string.equals_no_attachment))) {
            viewHolder.layoutTitle.setOnClickListener(null);
            viewHolder.title.getPaint().setFlags(0);        //消除下底線
        }else if (info .getFileName().equals(context.getString(R.string.dialog_only_vip)) ||
                (info.getFileName().equals(context.getString(R.string.dialog_please_login)))) {

            viewHolder.layoutTitle.setOnClickListener(null);
            viewHolder.title.getPaint().setFlags(0);        //消除下底線
        }else {
            viewHolder.title.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);        //文字底下加上底線
            viewHolder.layoutTitle.setOnClickListener(getFileUrlButtonOnClickListener(position));
        }

        return convertView;
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds the clickable container and the title view, which are looked up once for each inflated
     * row.
     */
    private static class ViewHolder {
        View layoutTitle;
        TextView title; //標題

        public ViewHolder(View itemView) {
            layoutTitle = itemView.findViewById(R.id.layout_title);
            title = itemView.findViewById(R.id.title);

        }
    }
}
