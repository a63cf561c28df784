/*
 * Binds a list of mail entries to RecyclerView rows, each drawn either as a sender bubble or as a
 * reply bubble with a photo. onBindViewHolder picks the bubble from getSendKind and fills in the
 * time, the text and up to three attachment slots. It passes each attachment to setFileView, which
 * picks a file-type icon and sets a tap that downloads the file after a write-permission check.
 * RecyclerView reuses holders, so each bind sets the visibility of the date header, the
 * server-message panel and the slots again. That way nothing from an earlier entry stays on
 * screen. The entry list and the receiver photo are held by reference and read on every bind.
 */
package tw.com.ralderio.onehr1.view.notice;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentData.MailDetailInfoObj;
import com.lorderel.api.data.TalentData.ReplyAttach;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.utils.Helper;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.Utils;

/**
 * Chat message adapter
 */
public class NoticeMessageRecycleAdapter extends RecyclerView.Adapter<NoticeMessageRecycleAdapter.MyViewHolder> {
    /**
     * The caller's list, stored without copying; row order and getItemCount follow it directly, so
     * changes the caller makes to it show up on the next bind or count.
     */
    private ArrayList<MailDetailInfoObj> mMessageUnitList;
    private LayoutInflater mInflater;
    private Context mContext;
    private Activity mActivity;
    /**
     * Photo reference for reply rows; when null, reply rows load no photo. It can be replaced
     * through setmReceiverPhoto.
     */
    private String mReceiverPhoto;
    private AppBaseFragment mFragment;

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // getTitleTime must be non-null: an empty value hides the date header, and any other value
        // is shown exactly as given.
        MailDetailInfoObj data = mMessageUnitList.get(position);
        // Show or hide date text view
        if (data.getTitleTime().isEmpty()) {
            holder.date_layout.setVisibility(View.GONE);
        } else {
            holder.date_layout.setVisibility(View.VISIBLE);
            holder.date.setText(data.getTitleTime());
        }
        // Reset to hidden on every bind because a recycled holder may still show the panel from a
        // reply entry; only the reply branch turns it back on.
        holder.serverMessageLayout.setVisibility(View.GONE);

        // Set to an empty string rather than left untouched when no name is given, so a recycled
        // row does not keep the previous entry's sender name.
        if (data.getShowSendName() != null && !data.getShowSendName().isEmpty()) {
            holder.senderName.setText(data.getShowSendName());
        } else {
            holder.senderName.setText("");
        }

        // Kinds 0 and 3 use the sender bubble; every other value, including unknown ones, falls
        // into the reply bubble below.
        if (data.getSendKind() == 0 || data.getSendKind() == 3) {
            // 自行發起信件 kid = 0 , 系統信 kid = 3

            holder.senderLayout.setVisibility(View.VISIBLE);
            holder.receiverLayout.setVisibility(View.GONE);

            // A non-empty getTisRead value goes on its own line above the send time, for example
            // that text plus "\n14:05"; when it is empty only the time is shown.
            StringBuilder tisReadSb = new StringBuilder();
            if (!data.getTisRead().isEmpty()) {
                tisReadSb.append(data.getTisRead()).append("\n");
            }

            // getDateSend is passed to the Date constructor and shown as a 24-hour time only, so
            // the day itself comes only from the date header.
            tisReadSb.append(parseDateStringadapter(new Date(data.getDateSend())));
            holder.senderTimeText.setText(tisReadSb.toString());
            holder.senderMessageText.setVisibility(View.VISIBLE);
            StringBuilder messageSb = new StringBuilder();
            // System entries (kind 3) get the localized system_message label as a first line
            // before the trimmed content; the combined string is then parsed as HTML.
            if (data.getSendKind() == 3) {
                messageSb.append(mContext.getString(R.string.system_message)).append("\n");
            }
            messageSb.append(data.getMContent().trim());
            holder.senderMessageText.setText(Html.fromHtml(messageSb.toString()));
            // Up to three attachments are shown, and a fourth or later element is never displayed.
            // Each slot is shown only when its element exists and is non-null; otherwise it is
            // hidden, which clears slots left over from a recycled row. An exception here is
            // printed and stops the remaining slots from being updated.
            try {
                ArrayList<ReplyAttach> mails = data.getMailAcchFile();
                if (mails != null && mails.size() > 0) {
                    if (mails.size() > 0 && mails.get(0) != null) {
                        setFileView(mails.get(0), holder.layoutFile1, holder.fileName1, holder.fileImg1);
                    } else {
                        holder.layoutFile1.setVisibility(View.GONE);
                    }
                    if (mails.size() > 1 && mails.get(1) != null) {
                        setFileView(mails.get(1), holder.layoutFile2, holder.fileName2, holder.fileImg2);
                    } else {
                        holder.layoutFile2.setVisibility(View.GONE);
                    }
                    if (mails.size() > 2 && mails.get(2) != null) {
                        setFileView(mails.get(2), holder.layoutFile3, holder.fileName3, holder.fileImg3);
                    } else {
                        holder.layoutFile3.setVisibility(View.GONE);
                    }
                } else {
                    // A null or empty attachment list hides all three sender-side slots.
                    holder.layoutFile1.setVisibility(View.GONE);
                    holder.layoutFile2.setVisibility(View.GONE);
                    holder.layoutFile3.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // 回覆信件
            holder.receiverLayout.setVisibility(View.VISIBLE);
            // Hidden explicitly so a holder reused from a sender entry shows only the reply
            // bubble.
            holder.senderLayout.setVisibility(View.GONE);
            // The photo is loaded through ImageUtils circleDisplay only when a photo reference was
            // supplied.
            if (mReceiverPhoto != null) {
                ImageUtils.getInstance(mContext).circleDisplay(holder.receiverPhoto, mReceiverPhoto);
            }
            String sendTime = parseDateStringadapter(new Date(data.getDateSend()));
            holder.receiverTimeText.setText("" + sendTime);
            holder.receiverMessageText.setVisibility(View.VISIBLE);
            // Reply content is trimmed and rendered as HTML, without the system label used for
            // kind 3.
            holder.receiverMessageText.setText(Html.fromHtml(data.getMContent().trim()));
            // The server message panel opens only for a non-empty getReplyWishMsgHtml, and its
            // text is set as a plain string without HTML parsing.
            if (!data.getReplyWishMsgHtml().isEmpty()) {
                holder.serverMessageLayout.setVisibility(View.VISIBLE);
                holder.serverMessage.setText(data.getReplyWishMsgHtml());
            }
            // Same three-slot rule as the sender branch, but filling the reply-side slot views.
            try {
                ArrayList<ReplyAttach> mails = data.getMailAcchFile();
                if (mails != null && mails.size() > 0) {
                    if (mails.size() > 0 && mails.get(0) != null) {
                        setFileView(mails.get(0), holder.customFile1, holder.customFileName1, holder.customFileImg1);
                    } else {
                        holder.customFile1.setVisibility(View.GONE);
                    }
                    if (mails.size() > 1 && mails.get(1) != null) {
                        setFileView(mails.get(1), holder.customFile2, holder.customFileName2, holder.customFileImg2);
                    } else {
                        holder.customFile2.setVisibility(View.GONE);
                    }
                    if (mails.size() > 2 && mails.get(2) != null) {
                        setFileView(mails.get(2), holder.customFile3, holder.customFileName3, holder.customFileImg3);
                    } else {
                        holder.customFile3.setVisibility(View.GONE);
                    }
                } else {
                    holder.customFile1.setVisibility(View.GONE);
                    holder.customFile2.setVisibility(View.GONE);
                    holder.customFile3.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Every row inflates the same layout holding both bubbles, and the bind step chooses which one
     * is visible, so there is a single view type.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.list_view_detail_notice_item, parent, false));
    }

    /**
     * Stores the given references as they are; the activity is used later for the write-permission
     * check, and the context for the inflater, strings, colours and downloads.
     */
    public NoticeMessageRecycleAdapter(AppBaseFragment fragment, Activity activity, Context context, String receiverPhoto, ArrayList<MailDetailInfoObj> messageUnitList) {
        try {
            mFragment = fragment;
            mContext = context;
            mActivity = activity;
            mReceiverPhoto = receiverPhoto;
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMessageUnitList = messageUnitList;
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    /**
     * Returns Helper.getPhoneCallDurationString for the duration passed in unchanged.
     */
    private String getCallDurationString(int duration) {
        return Helper.getPhoneCallDurationString(duration);
    }

    /**
     * Formats with the pattern HH:mm using the default time zone and locale; for example, a
     * quarter past two in the afternoon gives 14:15. A new formatter is created on each call.
     */
    private String parseDateStringadapter(Date date) {
        String pattern = "HH:mm";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String formatedDateString = format.format(date);
        return formatedDateString;
    }

    /**
     * Fills one attachment slot: it picks an icon from the file-name extension, shows the slot
     * only for a non-empty name, and sets a tap on the name that downloads the file.
     */
    private void setFileView(ReplyAttach replyAttach, RelativeLayout layoutFile, TextView fileName, ImageView fileImg) {
        if (replyAttach == null) {
            return;
        }
        // The extension is taken only when the name splits into exactly two parts: "report.PDF"
        // gives "PDF" and the pdf icon, while "a.b.pdf" or "readme" leave it empty and fall
        // through to icon_other. Matching ignores case.
        String[] arrFileName = replyAttach.getFileName().split("\\.");
        String imgType = "";
        if (arrFileName.length == 2) {
            imgType = arrFileName[1];
        }
        int res;
        // The name colour is set on every bind, whatever the file type.
        fileName.setTextColor(mContext.getResources().getColor(R.color.blue));
        if (imgType.equalsIgnoreCase("doc") || imgType.equalsIgnoreCase("docx")) {
            res = R.drawable.icon_doc_docx;
        } else if (imgType.equalsIgnoreCase("ppt") || imgType.equalsIgnoreCase("pptx")) {
            res = R.drawable.icon_ppt_pptx;
        } else if (imgType.equalsIgnoreCase("xls") || imgType.equalsIgnoreCase("xlsx")) {
            res = R.drawable.icon_xls_xlsx;
        } else if (imgType.equalsIgnoreCase("pdf")) {
            res = R.drawable.icon_pdf;
        } else if (imgType.equalsIgnoreCase("png") || imgType.equalsIgnoreCase("jpg") || imgType.equalsIgnoreCase("gif") || imgType.equalsIgnoreCase("bmp") || imgType.equalsIgnoreCase("jpeg")) {
            res = R.drawable.icon_img;
        } else {
            res = R.drawable.icon_other;
        }
        // An empty file name hides the slot, although the icon and tap listener are still set on
        // it.
        if (!replyAttach.getFileName().isEmpty()) {
            layoutFile.setVisibility(View.VISIBLE);
        } else {
            layoutFile.setVisibility(View.GONE);
        }
        fileName.setText(replyAttach.getFileName());
        fileImg.setImageResource(res);
        // Replaces any listener from an earlier bind of this view; the tap uses the attachment
        // captured here.
        fileName.setOnClickListener((view) -> {
            String[] arrFileName1 = replyAttach.getFileName().split("\\.");
            String imgType1 = "";
            if (arrFileName1.length == 2) {
                imgType1 = arrFileName1[1];
            }
            // Without write permission the tap stops here, so after permission is granted the user
            // has to tap again to start the download.
            if (!SDKPermissionsCheck.Companion.checkWritePermissions(mActivity)) {
                return;
            }

            // The download goes through Utils.downloadFile with the attachment's link and file
            // name.
            Utils.downloadFile(mContext, replyAttach.getFileLink(), replyAttach.getFileName());
        });
    }

    /**
     * Follows the current size of the shared list.
     */
    @Override
    public int getItemCount() {
        return mMessageUnitList.size();
    }

    /**
     * Inner class, contain sender/receiver layout and text view
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sender-bubble views, used for kinds 0 and 3.
         */
        private RelativeLayout senderLayout;
        private TextView senderMessageText;
        private TextView senderName;
        private TextView senderTimeText;

        /**
         * Reply-bubble views; the photo is loaded only into this bubble.
         */
        private LinearLayout receiverLayout;
        private TextView receiverMessageText;
        private TextView receiverTimeText;
        private ImageView receiverPhoto;

        private TextView date;
        private RelativeLayout date_layout;

        private LinearLayout serverMessageLayout;
        private TextView serverMessage;

        /**
         * Three attachment slots inside the sender bubble, each made of a container, an icon and a
         * name.
         */
        private RelativeLayout layoutFile1;
        private RelativeLayout layoutFile2;
        private RelativeLayout layoutFile3;

        private ImageView fileImg1;
        private ImageView fileImg2;
        private ImageView fileImg3;
        private TextView fileName1;
        private TextView fileName2;
        private TextView fileName3;

        /**
         * The matching three attachment slots inside the reply bubble.
         */
        private RelativeLayout customFile1;
        private RelativeLayout customFile2;
        private RelativeLayout customFile3;
        private ImageView customFileImg1;
        private ImageView customFileImg2;
        private ImageView customFileImg3;
        private TextView customFileName1;
        private TextView customFileName2;
        private TextView customFileName3;

        /**
         * Looks up every view once per inflated row, so later binds reuse these references.
         */
        public MyViewHolder(View v) {
            super(v);
            senderLayout = (RelativeLayout) v.findViewById(R.id.sender_layout);
            senderMessageText = (TextView) v.findViewById(R.id.sender_message_text_view);
            senderName = (TextView) v.findViewById(R.id.tv_sender_name);
            senderTimeText = (TextView) v.findViewById(R.id.sender_time_text_view);

            receiverLayout = (LinearLayout) v.findViewById(R.id.receiver_layout);
            receiverMessageText = (TextView) v.findViewById(R.id.receiver_message_text_view);
            receiverTimeText = (TextView) v.findViewById(R.id.receiver_time_text_view);
            receiverPhoto = (ImageView) v.findViewById(R.id.chat_circularUrlImageView);

            date = (TextView) v.findViewById(R.id.message_date);
            date_layout = (RelativeLayout) v.findViewById(R.id.date_layout);

            serverMessageLayout = (LinearLayout) v.findViewById(R.id.layout_server_message);
            serverMessage = (TextView) v.findViewById(R.id.server_message);

            layoutFile1 = (RelativeLayout) v.findViewById(R.id.layout_file1);
            layoutFile2 = (RelativeLayout) v.findViewById(R.id.layout_file2);
            layoutFile3 = (RelativeLayout) v.findViewById(R.id.layout_file3);
            fileImg1 = (ImageView) v.findViewById(R.id.file_img1);
            fileImg2 = (ImageView) v.findViewById(R.id.file_img2);
            fileImg3 = (ImageView) v.findViewById(R.id.file_img3);
            fileName1 = (TextView) v.findViewById(R.id.file_name1);
            fileName2 = (TextView) v.findViewById(R.id.file_name2);
            fileName3 = (TextView) v.findViewById(R.id.file_name3);

            customFile1 = (RelativeLayout) v.findViewById(R.id.custom_file1);
            customFile2 = (RelativeLayout) v.findViewById(R.id.custom_file2);
            customFile3 = (RelativeLayout) v.findViewById(R.id.custom_file3);
            customFileImg1 = (ImageView) v.findViewById(R.id.custom_file_img1);
            customFileImg2 = (ImageView) v.findViewById(R.id.custom_file_img2);
            customFileImg3 = (ImageView) v.findViewById(R.id.custom_file_img3);
            customFileName1 = (TextView) v.findViewById(R.id.custom_file_name1);
            customFileName2 = (TextView) v.findViewById(R.id.custom_file_name2);
            customFileName3 = (TextView) v.findViewById(R.id.custom_file_name3);
        }
    }

    public String getmReceiverPhoto() {
        return mReceiverPhoto;
    }

    /**
     * A new photo affects only rows bound afterwards; rows already on screen keep their image
     * until they are bound again.
     */
    public void setmReceiverPhoto(String mReceiverPhoto) {
        this.mReceiverPhoto = mReceiverPhoto;
    }
}
