/*
 * Fills each row of a list with one training record: organization, course, result, a date range,
 * and its attachments split by type into a file group and a link group. getView reuses a row
 * through the ViewHolder in its tag, rebuilds the attachment child views, and decides whether the
 * divider shows. A row's expanded state is stored on the TrainingItem itself, so a toggle made by
 * the expand button survives row recycling; each toggle is then passed on to the listener given at
 * construction. Tapping an attachment goes through fileUrlOnclick, which downloads type 1
 * attachments through the fragment and opens all other types as links.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.BaseFragment;
import com.lorderel.api.data.TalentPost.AttachmentsItem;
import com.lorderel.api.data.TalentPost.TrainingItem;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.PersonalStudyChildItemView;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.Utils;

/**
 * 自定義listview (進修)
 *
 */

public class CustomListDetailPersonalStudyAdapter extends ArrayAdapter<TrainingItem> {
    private Activity activity;
    /**
     * Same list passed to the ArrayAdapter superclass; getView reads each row's item from it by
     * position.
     */
    private ArrayList<TrainingItem> trainingItems;
    /**
     * Used to show the progress view and to carry out downloads of file attachments.
     */
    private BaseFragment baseFragment;
    LayoutInflater inflater;
    /**
     * Called after a row's expand button has toggled that row, with the clicked view as argument.
     */
    private View.OnClickListener expandlistener;

    @Override
    public void add(TrainingItem object) {
        super.add(object);
    }

    @Override
    public void remove(TrainingItem object) {
        super.remove(object);
    }

    /**
     * The activity supplies the inflater for rows and is cast to BaseActivity when a link
     * attachment is opened, so it must be one. getView inflates its own row layout rather than the
     * resource passed to super here.
     */
    public CustomListDetailPersonalStudyAdapter(Activity activity, BaseFragment baseFragment, Context context, ArrayList<TrainingItem> trainingItems, View.OnClickListener listener
    ) {
        super(context, R.layout.list_view_detail_corp, trainingItems);
        this.activity = activity;
        this.baseFragment = baseFragment;
        this.trainingItems = trainingItems;
        inflater = activity.getLayoutInflater();
        this.expandlistener = listener;
    }

    /**
     * Runs only when the write permission check passes; otherwise the tap does nothing here.
     */
    private void fileUrlOnclick(AttachmentsItem attachmentsItem) {
        if (SDKPermissionsCheck.Companion.checkWritePermissions(activity)) {
            // Type 1 is the same value getView uses to put an attachment in the file group, so
            // file rows download and link rows open.
            if (attachmentsItem.getType() == 1) {
                baseFragment.showProgressView(true);
                // The saved name is the attachment title plus the extension found in the URL's
                // fileName query parameter, for example title "Cert" with fileName=scan.pdf gives
                // "Cert.pdf".
                Utils.downloadFile(getContext(), baseFragment, attachmentsItem.getData(), attachmentsItem.getTitle() + getFileExtensionFromUrl(attachmentsItem.getData()));
            } else {
                Utils.openUrl((BaseActivity) activity, getContext(), attachmentsItem.getData(), attachmentsItem.getTitle());
            }

        }
    }

    /**
     * Returns the extension, with its leading dot, of the fileName query parameter, or an empty
     * string. For fileName=report.final.pdf the last dot gives ".pdf"; for fileName=README or a
     * missing parameter it returns "".
     */
    public static String getFileExtensionFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String fileName = uri.getQueryParameter("fileName");
        if (fileName == null) {
            return "";
        }
        int lastDotIndex = fileName.lastIndexOf('.');
        // A dot in the last position, as in fileName=archive., leaves nothing after it, so that
        // case also returns "".
        if (lastDotIndex != -1 && lastDotIndex < fileName.length() - 1) {
            return "." + fileName.substring(lastDotIndex + 1);
        }
        return "";
    }

    private void setupTextView(TextView textView, String str) {
        textView.setText(str);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @SuppressLint({"DataViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row gets its ViewHolder once; recycled rows fetch it from the tag below
            // instead of searching for the views again.
            convertView = inflater.inflate(R.layout.list_view_detail_personalstudy, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final TrainingItem trainingItem = trainingItems.get(position);

        viewHolder.layoutContent.setVisibility(View.GONE);

        // Divider is shown when the item has a result, a file or a url
        boolean divider = true;
        // Becomes true when the row has a non-empty result or at least one file attachment; it
        // decides the divider whenever there are no link attachments.
        boolean hasContent;
        StringBuilder tmpOrgan = new StringBuilder();
        String tmp = trainingItem.getOrganization();
        tmpOrgan.append(tmp);
        setupTextView(viewHolder.corp_OrganTextView, tmpOrgan.toString());
        if (trainingItem.getResult().isEmpty()) {
            viewHolder.layoutCategory.setVisibility(View.GONE);
            hasContent = false;
        } else {
            viewHolder.layoutCategory.setVisibility(View.VISIBLE);
            hasContent = true;
        }
        // The result text is set even when its layout is hidden, so a recycled row never keeps the
        // text of an earlier item.
        setupTextView(viewHolder.corp_CategoryTextView, trainingItem.getResult());
        StringBuilder tmpPosition = new StringBuilder();
        tmpPosition.append(trainingItem.getCourse());

        StringBuilder tmpDayRange = new StringBuilder();
        // The range is built only when a start date exists: start A alone gives "A", start A and
        // end B give "A ~ B", and an end date without a start leaves the range empty.
        if (!trainingItem.getDateStart().isEmpty()) {
            String tmpJoin = trainingItem.getDateStart();
            tmpDayRange.append(tmpJoin);

            if (!trainingItem.getDateEnd().isEmpty()) {
                tmpDayRange.append(" ~ ");
                String tmpResign = trainingItem.getDateEnd();
                tmpDayRange.append(tmpResign);
            }
        }
        setupTextView(viewHolder.corp_PositionTextView, tmpPosition.toString());
        setupTextView(viewHolder.corp_DayRange, tmpDayRange.toString());
        final ArrayList<AttachmentsItem> filelist = new ArrayList<>();
        final ArrayList<AttachmentsItem> urllist = new ArrayList<>();
        // A null or empty attachment list hides both groups; otherwise type 1 items go to the file
        // group and every other type to the link group.
        if (trainingItem.getAttachments() != null && !trainingItem.getAttachments().isEmpty()) {
            for (AttachmentsItem item : trainingItem.getAttachments()) {
                if (item.getType() == 1) {
                    filelist.add(item);
                } else {
                    urllist.add(item);
                }
            }
            if (!filelist.isEmpty()) {
                viewHolder.layoutFile.setVisibility(View.VISIBLE);
                // A recycled row still holds the child views of its previous item, so they are
                // cleared before new ones are added; otherwise they would pile up.
                viewHolder.layoutFilelist.removeAllViews();

                for (final AttachmentsItem item : filelist) {
                    // 创建一个新的布局实例
                    PersonalStudyChildItemView child = new PersonalStudyChildItemView(getContext());
                    // 设置布局中的数据
                    child.setName(item.getTitle());
                    // 设置点击监听器
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each child captures its own attachment, so the tap acts on the item
                            // it shows.
                            fileUrlOnclick(item);
                        }
                    });
                    // 将布局添加到父布局中
                    viewHolder.layoutFilelist.addView(child);
                }
                hasContent = true;
            } else {
                viewHolder.layoutFile.setVisibility(View.GONE);
            }

            // The divider stays true whenever at least one link exists, regardless of result or
            // files.
            if (!urllist.isEmpty()) {
                viewHolder.layoutUrl.setVisibility(View.VISIBLE);
                viewHolder.layoutUrllist.removeAllViews();
                for (final AttachmentsItem item : urllist) {

                    // 创建一个新的布局实例
                    PersonalStudyChildItemView child = new PersonalStudyChildItemView(getContext());
                    // 设置布局中的数据
                    child.setName(item.getTitle());
                    // 设置点击监听器
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fileUrlOnclick(item);
                        }
                    });
                    // 将布局添加到父布局中
                    viewHolder.layoutUrllist.addView(child);
                }
            } else {
                viewHolder.layoutUrl.setVisibility(View.GONE);
                // With files but no links the divider follows hasContent; for example, an empty
                // result with one file still shows it.
                divider = hasContent;
            }
        } else {
            viewHolder.layoutFile.setVisibility(View.GONE);
            viewHolder.layoutUrl.setVisibility(View.GONE);
            // With no attachments at all the divider shows only if the result is non-empty.
            divider = hasContent;
        }

        // Set Expand status
        if (!trainingItem.getExpand()) {
            viewHolder.layoutContent.setVisibility(View.GONE);
            viewHolder.tvListitemExpand.setText(getContext().getString(R.string.show_on_more));
            viewHolder.ivListitemExpand.setImageResource(R.drawable.arrow_down);
        } else {
            viewHolder.layoutContent.setVisibility(View.VISIBLE);
            viewHolder.tvListitemExpand.setText(getContext().getString(R.string.show_off));
            viewHolder.ivListitemExpand.setImageResource(R.drawable.arrow_up);
        }

        // Set on click listener
        final ViewHolder finalViewHolder = viewHolder;
        // A new listener is set on each bind so it always toggles the item currently bound to this
        // row.
        viewHolder.btnExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped on the model first and the views updated to match, keeping
                // the next bind consistent with what is on screen.
                if (trainingItem.getExpand()) {
                    trainingItem.setExpand(false);
                    finalViewHolder.layoutContent.setVisibility(View.GONE);
                    finalViewHolder.tvListitemExpand.setText(getContext().getString(R.string.show_on_more));
                    finalViewHolder.ivListitemExpand.setImageResource(R.drawable.arrow_down);
                } else {
                    trainingItem.setExpand(true);
                    finalViewHolder.layoutContent.setVisibility(View.VISIBLE);
                    finalViewHolder.tvListitemExpand.setText(getContext().getString(R.string.show_off));
                    finalViewHolder.ivListitemExpand.setImageResource(R.drawable.arrow_up);
                }
                // Called after both the model and the views have changed, so the receiver sees the
                // new state.
                expandlistener.onClick(view);
            }
        });
        // Set on every bind because a recycled row may carry the previous item's visibility.
        if (divider) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's subviews, found once when the row is inflated and reused on every later bind
     * of that row.
     */
    private class ViewHolder {
        TextView corp_CategoryTextView;
        TextView corp_OrganTextView;
        TextView corp_PositionTextView;
        TextView corp_DayRange;
        View divider;
        RelativeLayout layoutCategory;
        LinearLayout layoutFile, layoutUrl;
        LinearLayout layoutContent;
        RelativeLayout btnExpand;
        TextView tvListitemExpand;
        ImageView ivListitemExpand;
        LinearLayout layoutFilelist, layoutUrllist;

        public ViewHolder(View view) {
            corp_CategoryTextView = view.findViewById(R.id.list_view_detail_corp_text_category);
            corp_OrganTextView = view.findViewById(R.id.list_view_detail_corp_text_view_1_1_2);
            corp_PositionTextView = view.findViewById(R.id.list_view_detail_corp_text_view_1_4_2);
            corp_DayRange = view.findViewById(R.id.detail_corp_text_view_dayrange);
            divider = view.findViewById(R.id.corp_divider);
            layoutCategory = view.findViewById(R.id.list_view_detail_corp_category);
            layoutFile = view.findViewById(R.id.list_view_detail_corp_layout_1_5);
            layoutUrl = view.findViewById(R.id.list_view_detail_corp_layout_1_7);
            layoutContent = view.findViewById(R.id.layout_content);
            btnExpand = view.findViewById(R.id.layout_listitem_listbtn);
            tvListitemExpand = view.findViewById(R.id.tv_listitem_listexpand_btn);
            ivListitemExpand = view.findViewById(R.id.iv_listitem_listexpand);
            layoutFilelist = view.findViewById(R.id.layout_file_list);
            layoutUrllist = view.findViewById(R.id.layout_url_list);
        }
    }
}
