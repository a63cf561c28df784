/*
 * Binds a chat conversation to a RecyclerView, with an optional trailing row that asks for the
 * next page of history. Positions below the message count use one item layout that holds both the
 * sender and the receiver variants. onBindViewHolder turns those variants on or off by user type,
 * revoke flag and message type (0 text with attachments, 2 image with a duration label, 1 and 6
 * call records). Receiver text that parses as a JSON object is rendered as a recruit log with an
 * embedded resume link. The flags editMode, nextFlag and isNextError are shared by binding and the
 * two holders, and decide checkbox visibility, the item count and the loading row's state.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentData.EchatRecruitLog;
import com.lorderel.api.data.TalentData.FileData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.callback.UrlClickListener;
import tw.com.ralderio.onehr1.data.MessageUnit;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.Helper;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.TransFormatCallStatus;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.markdown.LinkType;
import tw.com.ralderio.onehr1.utils.markdown.MarkdownView;
import tw.com.ralderio.onehr1.view.notice.MsgCallData;
import tw.com.ralderio.onehr1.view.notice.MsgCallDataKt;

/**
 * A single adapter serves two view types. Data rows are MyViewHolder and the optional last row is
 * LoadingViewHolder, chosen by comparing the position with the message list size.
 */
public class MessageListRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, sender rows that are unread and newer than one day show a selection checkbox. It
     * changes only through setEditMode, which rebinds every row.
     */
    private boolean editMode = false;
    /**
     * The caller's list is held by reference, so items added to it by the caller appear only after
     * the caller notifies this adapter.
     */
    private ArrayList<MessageUnit> mMessageUnitList;
    /**
     * Photo source passed to ImageUtils for every receiver row, with no_photo_boy as the fallback
     * drawable.
     */
    private String mReceiverPhoto;
    private Context mContext;
    private Activity mActivity;
    private OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private UrlClickListener mUrlClickListener;
    /**
     * While true, a bound loading row shows its error layout and does not request another page.
     */
    private boolean isNextError;
    /**
     * Either 0 or 1, and added straight to getItemCount, so a value of 1 appends exactly one
     * loading row after the last message.
     */
    private int nextFlag = 0;
    private AppBaseFragment mFragment;
    public boolean isEditMode() {
        return editMode;
    }



    /**
     * Holder for the trailing page row. Tapping it while in the error state clears the error and
     * rebinds, which sends the row back through loadingHolderHandle and requests the page again.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FrameLayout mainLayout;
        LinearLayout nextLayout;
        LinearLayout errorLayout;

        LoadingViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            nextLayout = itemView.findViewById(R.id.nextLayout);
            errorLayout = itemView.findViewById(R.id.errorLayout);
            // Only mainLayout takes the tap, so the nested next and error layouts respond through
            // it.
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps outside the error state are ignored. The flag is cleared before
            // notifyDataSetChanged so that the rebind takes the request branch of
            // loadingHolderHandle rather than the error branch.
            if (isNextError) {
                isNextError = false;
                notifyDataSetChanged();
            }
        }


    }


    /**
     * Keeps the collaborators for later binds. The inflater comes from the given context, and
     * later calls assume every argument is non-null.
     */
    public MessageListRecycleAdapter(AppBaseFragment fragment, Activity activity, Context context, String receiverPhoto, ArrayList<MessageUnit> messageUnitList, OnItemClickListener itemClickListener, UrlClickListener urlClickListener) {
        try {
        mFragment = fragment;
        mActivity = activity;
        mContext = context;
        mReceiverPhoto = receiverPhoto;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMessageUnitList = messageUnitList;
        mItemClickListener = itemClickListener;
        mUrlClickListener = urlClickListener;
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Changes the item count by zero or one but does not notify, so the caller must call a notify
     * method for the loading row to appear or disappear.
     */
    public void setNextFlag(boolean isNextFlag) {
        nextFlag = isNextFlag? 1: 0;
    }


    /**
     * The argument is a number of seconds. Formatting is left entirely to Helper.
     */
    private String getCallDurationString(int sec) {
        return Helper.getPhoneCallDurationString(sec);
    }

    /**
     * Formats an epoch-millisecond Date as a 24-hour hour:minute string in the default time zone,
     * for example 14:05. A new formatter is built on each call.
     */
    private String parseDateStringadapter(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * With 20 messages, positions 0 to 19 are TYPE_DATA. Position 20 exists only when nextFlag is
     * 1 and is TYPE_LOADING.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mMessageUnitList.size()){
            return TYPE_DATA;
        }else {
            return TYPE_LOADING;
        }
    }

    /**
     * For example, 20 messages with nextFlag 1 give 21 items. The last item is the loading row.
     */
    @Override
    public int getItemCount() {
        return mMessageUnitList.size() + nextFlag;
    }

    /**
     * Fills one attachment slot: it picks an icon from the file extension, shows the slot only
     * when the name is non-empty, and downloads the file when the name is tapped. A null fileData
     * leaves the slot untouched.
     */
    private void setFileView(final FileData fileData, RelativeLayout fileLayout, TextView fileNameView, ImageView fileIconView) {
        if (fileData != null) {
            // The name is split on every literal dot, and an extension is taken only when there
            // are exactly two parts. So "report.pdf" gives pdf, while "my.report.pdf" (three
            // parts) or "README" (one part) keep ext empty and fall through to icon_other.
            String[] fileNames = fileData.getFileName().split("\\.");
            String ext="";
                    if (fileNames.length==2){
                ext = fileNames[1];
            }
            int fileImgId;
            fileNameView.setTextColor(mContext.getResources().getColor(R.color.primary));
            // Every comparison ignores case, so "PDF" or "Docx" match the same icons as their
            // lowercase forms.
            if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                fileImgId = R.drawable.icon_doc_docx;
            } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                fileImgId = R.drawable.icon_ppt_pptx;
            } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                fileImgId = R.drawable.icon_xls_xlsx;
            } else if (ext.equalsIgnoreCase("pdf")) {
                fileImgId = R.drawable.icon_pdf;
            } else if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("jpeg")) {
                fileImgId = R.drawable.icon_img;
            } else {
                fileImgId = R.drawable.icon_other;
            }
            // An empty name hides the slot, but the text, icon and click listener below are still
            // set on it.
            if (!fileData.getFileName().isEmpty()) {
                fileLayout.setVisibility(View.VISIBLE);
            } else {
                fileLayout.setVisibility(View.GONE);
            }
            fileNameView.setText(fileData.getFileName());
            fileIconView.setImageResource(fileImgId);
            // The listener captures fileData, so a recycled slot downloads whatever file was bound
            // to it last.
            fileNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] fileNames = fileData.getFileName().split("\\.");
                    String extension = fileNames.length == 2 ? fileNames[1]:"file";
                  // When the write-permission check returns false, this tap ends here and nothing
                  // is downloaded.
                  boolean checkPermission=  SDKPermissionsCheck.Companion.checkWritePermissions(mActivity);
                  if(!checkPermission){
                         return;
                  }
                    // Downloads from the file's link and saves it under its displayed name.
                    Utils.downloadFile(mContext, fileData.getFileLink(), fileData.getFileName());
                }
            });
        }
    }

    /**
     * Inflates the page-loading row without attaching it to the parent, as RecyclerView requires.
     */
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.list_notice_loading_next_page, parent, false);
        return new LoadingViewHolder(view);
    }

    /**
     * The holder must be a LoadingViewHolder, or the cast fails. In the normal state each bind
     * calls onUpdateNextPage, so every rebind of a visible loading row, such as one from
     * notifyDataSetChanged, sends another page request.
     */
    protected void loadingHolderHandle(RecyclerView.ViewHolder viewHolder){
        final LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
        if (isNextError){
            // Only the error branch forces mainLayout visible. The other branch leaves
            // mainLayout's visibility as it was.
            loadingViewHolder.mainLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.nextLayout.setVisibility(View.GONE);
            loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
        }else {
            loadingViewHolder.nextLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.errorLayout.setVisibility(View.GONE);
            mItemClickListener.onUpdateNextPage();
        }
    }

    /**
     * Plain receiver rendering: it shows the receiver layout and renders the trimmed message as
     * markdown. Markdown buttons do nothing here, and links open in an external viewer.
     */
    private void setReceiverMessagView(final MessageUnit messgeData, final MyViewHolder viewHolder){
        viewHolder.receiverLayout.setVisibility(View.VISIBLE);
        viewHolder.receiverMessageText.setMarkdownText(messgeData.getMsg().trim(), -1, "");
        viewHolder.receiverMessageText.setClickListener(new MarkdownView.ClickListener() {
            @Override
            public void onButtonClickListener(@NonNull String url)
            {
            }

            @Override
            public void onLinkClick(@NonNull LinkType linkType, @NonNull String link) {
                // An ACTION_VIEW intent on the link URI lets the system choose a handler. With no
                // matching app, the exception is printed and the tap has no effect.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                try {
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One item layout holds both sides, so each branch hides the other side's views. Any view a
     * branch does not set keeps the state left by the row's previous bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // Stored so that a row tap can report which item it was bound to.
            viewHolder.position = position;
            final MessageUnit messgeData = mMessageUnitList.get(position);

            // A date header is shown only on messages whose title time is non-empty.
            if (!messgeData.getTitleTime().isEmpty()){
                viewHolder.date_layout.setVisibility(View.VISIBLE);
                viewHolder.date.setText(messgeData.getTitleTime());
            }else {
                viewHolder.date_layout.setVisibility(View.GONE);
            }

            // Sender messages hide both receiver containers first, then show either the revoke
            // notice or the full message.
            if (messgeData.getUserType().equals(MessageUnit.USER_TYPE_SENDER)) {
                viewHolder.receiverLayout.setVisibility(View.GONE);
                viewHolder.layoutReceiverRecritMessage.setVisibility(View.GONE);
                // A revoked message shows the revoker's name with the revoked_message string
                // appended, in place of the message body.
                if(messgeData.getRevokeMessageFlag()==1){
                    viewHolder.revokeSenderLayout.setVisibility(View.VISIBLE);
                    viewHolder.senderLayout.setVisibility(View.GONE);
                    String groupReevokeName=messgeData.getRevokeName();
                    String revokedMessage=mContext.getString(R.string.revoked_message);
                    viewHolder.senderRevokeText.setText(groupReevokeName+ revokedMessage);
                }else {
                    viewHolder.revokeSenderLayout.setVisibility(View.GONE);
                    viewHolder.senderLayout.setVisibility(View.VISIBLE);
                    // The time text is the readed string plus a newline for read messages, then
                    // the HH:mm send time. For example, a read message sent at 09:30 shows the
                    // readed string above 09:30.
                    StringBuilder sb = new StringBuilder();
                    if (messgeData.getReaded() == 1) {
                        sb.append(mContext.getString(R.string.readed)).append("\n");
                    }
                    sb.append(parseDateStringadapter(new Date(messgeData.getTime())));
                    viewHolder.senderTimeText.setText(sb.toString());
                    // The name is set to an empty string, rather than left alone, so a recycled
                    // row never keeps the previous sender's name.
                    if(messgeData.getSenderName()!=null&&!messgeData.getSenderName().isEmpty()) {
                        viewHolder.senderName.setText(messgeData.getSenderName());
                    } else {
                        viewHolder.senderName.setText("");
                    }

                    // The checkbox and text selectability are reset on every bind, and only the
                    // edit-mode check below can change them.
                    viewHolder.checkBox.setVisibility(View.GONE);
                    viewHolder.senderMessageText.setMarkdownIsSelectable(true);

                    // The cutoff is the current time moved back one calendar day. At 10:00 on
                    // Tuesday the cutoff is 10:00 on Monday, so an unread message from 09:59 on
                    // Monday gets no checkbox but one from 10:01 does.
                    if (editMode && messgeData.getReaded() == 0 ) {
                        Calendar yesterdayCal = Calendar.getInstance();
                        yesterdayCal.add(Calendar.DAY_OF_MONTH, -1);
                        long cal = yesterdayCal.getTimeInMillis();
                        if ( messgeData.getTime() > cal) {
                            viewHolder.checkBox.setVisibility(View.VISIBLE);
                            // The text is not selectable while the checkbox is shown, presumably
                            // so long-press selection does not compete with picking the message.
                            viewHolder.senderMessageText.setMarkdownIsSelectable(false);
                        }
                    }

                    // Checkbox state and background both come from the model's selected flag, so
                    // selection survives recycling.
                    viewHolder.checkBox.setChecked(messgeData.isSelected());
                    if(messgeData.isSelected()){
                        viewHolder.layoutSenderItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_message_unit_selected));
                    }else {
                        viewHolder.layoutSenderItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_sender_message_unit));
                    }
                    int durationTime = 0;
                    // Types other than 0, 1, 2 and 6 match no case, so the message-area views keep
                    // whatever visibility this row had before.
                    switch (messgeData.getMsgType()) {
                        // text message with attachments
                        case 0:
                            viewHolder.senderMessageImage.setVisibility(View.GONE);
                            viewHolder.senderMessageText.setVisibility(View.VISIBLE);
                            viewHolder.senderVoiceText.setVisibility(View.GONE);
                            viewHolder.senderVoiceStatus.setVisibility(View.GONE);
                            viewHolder.senderMessageText.setMarkdownText(messgeData.getMsg().trim(), -1, "");

                            // There are at most three attachment slots, and entries past the third
                            // are not shown. A null entry hides its slot. If fetching the list or
                            // binding a slot throws, for example on a null list, the exception is
                            // printed and the slots not yet reached keep their earlier state.
                            try {
                                ArrayList<FileData> fileDataList = messgeData.getAttachFilelist();
                                if (fileDataList.size() > 0) {
                                    if (fileDataList.size() > 0 && fileDataList.get(0) != null) {
                                        FileData fileData = fileDataList.get(0);
                                        setFileView(fileData, viewHolder.layoutFile1, viewHolder.fileName1, viewHolder.fileImg1);
                                    } else {
                                        viewHolder.layoutFile1.setVisibility(View.GONE);
                                    }

                                    if (fileDataList.size() > 1 && fileDataList.get(1) != null) {
                                        FileData fileData = fileDataList.get(1);
                                        setFileView(fileData, viewHolder.layoutFile2, viewHolder.fileName2, viewHolder.fileImg2);
                                    } else {
                                        viewHolder.layoutFile2.setVisibility(View.GONE);
                                    }

                                    if (fileDataList.size() > 2 && fileDataList.get(2) != null) {
                                        FileData fileData = fileDataList.get(2);
                                        setFileView(fileData, viewHolder.layoutFile3, viewHolder.fileName3, viewHolder.fileImg3);
                                    } else {
                                        viewHolder.layoutFile3.setVisibility(View.GONE);
                                    }
                                } else {
                                    viewHolder.layoutFile1.setVisibility(View.GONE);
                                    viewHolder.layoutFile2.setVisibility(View.GONE);
                                    viewHolder.layoutFile3.setVisibility(View.GONE);
                                }
                            } catch (Exception and) {
                                and.printStackTrace();
                            }
                            break;
                        // image with a duration label
                        case 2:
                            viewHolder.senderMessageImage.setVisibility(View.VISIBLE);
                            viewHolder.senderMessageText.setVisibility(View.GONE);
                            viewHolder.senderVoiceText.setVisibility(View.VISIBLE);
                            viewHolder.senderVoiceText.setText(getCallDurationString(messgeData.getDuringTime()));
                            viewHolder.senderVoiceStatus.setVisibility(View.GONE);
                            break;
                        // call records; type 6 carries call data in the message body
                        case 1:
                        case 6:
                            // For type 1 the status text stays empty but visible. Only type 6
                            // reads call details from the message body.
                            durationTime = messgeData.getDuringTime();
                            String callDuringTime = getCallDurationString(durationTime);
                            String statusMessage = "";

                            viewHolder.senderVoiceText.setVisibility(View.GONE);
                            // A parsed status above 0 is turned into a formatted status string for
                            // the sender side. Otherwise the voip label is shown with the call's
                            // own duration. If parsing yields null, only the voip label is shown.
                            if (messgeData.getMsgType() == 6) {
                                MsgCallData msgCallData = MsgCallDataKt.parseMsgCallDataOrNull(new Gson(), messgeData.getMsg());
                                if (msgCallData != null) {
                                    String msgCallDurationTime = getCallDurationString(msgCallData.getDurationSeconds());
                                    statusMessage = ContextCompat.getString(mContext,R.string.instantMessage_voip);
                                    if (msgCallData.getStatus() > 0) {
                                        statusMessage = TransFormatCallStatus.formatCallStatus(mContext, 1, "sender", msgCallData.getStatus(), getCallDurationString(msgCallData.getDurationSeconds()));
                                    } else {
                                        viewHolder.senderVoiceText.setVisibility(View.VISIBLE);
                                        viewHolder.senderVoiceText.setText(msgCallDurationTime);
                                    }
                                }else{
                                    statusMessage = ContextCompat.getString(mContext,R.string.instantMessage_voip);
                                }

                            }
                            // Both call types end with the icon and the status line visible, and
                            // the markdown text hidden.
                            viewHolder.senderMessageImage.setVisibility(View.VISIBLE);
                            viewHolder.senderMessageText.setVisibility(View.GONE);
                            viewHolder.senderVoiceStatus.setVisibility(View.VISIBLE);
                            viewHolder.senderVoiceStatus.setText(statusMessage);
                            break;
                    }
                }
            } else {
                // The receiver branch starts with every container hidden. receiverLayout comes
                // back only through setReceiverMessagView or the type 2, 1 and 6 cases, and the
                // recruit path leaves it hidden and shows its own layout.
                viewHolder.receiverLayout.setVisibility(View.GONE);
                viewHolder.revokeSenderLayout.setVisibility(View.GONE);
                viewHolder.senderLayout.setVisibility(View.GONE);
                viewHolder.receiverRecruitMessageText.setVisibility(View.GONE);
                viewHolder.layoutReceiverRecritMessage.setVisibility(View.GONE);
                // Every receiver row uses the same conversation-wide photo, not a per-message one.
                ImageUtils.getInstance(mContext).circleDisplay(viewHolder.receiverPhoto, mReceiverPhoto, R.drawable.no_photo_boy);
                StringBuilder sb = new StringBuilder();
                sb.append(parseDateStringadapter(new Date(messgeData.getTime())));
                // The same HH:mm text goes to both the plain and the recruit time views, so
                // whichever layout ends up visible is correct.
                viewHolder.receiverTimeText.setText(sb.toString());
                viewHolder.receiverRecruitTimeText.setText(sb.toString());

                int durationTime = 0;
                switch (messgeData.getMsgType()) {
                    // text message, possibly a recruit log in JSON, with attachments
                    case 0:
                        viewHolder.receiverMessageImage.setVisibility(View.GONE);
                        viewHolder.receiverMessageText.setVisibility(View.VISIBLE);
                        viewHolder.receiverVoiceText.setVisibility(View.GONE);
                        viewHolder.receiverVoiceStatus.setVisibility(View.GONE);

                        viewHolder.receiverMessageText.setMarkdownTextSize(16);

                        // A fresh Gson is built on every bind of a receiver text row.
                        Gson gson = new Gson();

                        try {
                            String str = messgeData.getMsg();
                            // A message that is only whitespace skips JSON parsing and goes
                            // straight to plain rendering.
                            if (str == null || str.trim().isEmpty()){
                                setReceiverMessagView(messgeData, viewHolder);
                                // This break leaves the switch, not just the try. The attachment
                                // slots below are not bound for a null or blank message, so they
                                // are hidden here.
                                viewHolder.customFile1.setVisibility(View.GONE);
                                viewHolder.customFile2.setVisibility(View.GONE);
                                viewHolder.customFile3.setVisibility(View.GONE);
                                break;
                            }
                            // Parsing first as a generic JsonElement sorts the input. Only a JSON
                            // object continues to the recruit path. Text that parses to something
                            // else, or fails to parse, is rendered as plain markdown.
                            JsonElement json=  gson.fromJson(str.trim(), JsonElement.class);
                            if(json != null && json.isJsonObject()) {
                                // The object is parsed a second time into EchatRecruitLog. Each
                                // "[link]" in its value becomes the resume URL wrapped in (resume)
                                // markers with blank lines around it. For example, "See [link]
                                // now" with URL U becomes "See " then two newlines,
                                // "(resume)U(/resume)", two newlines and " now". A missing nested
                                // field throws and is caught below, which falls back to plain
                                // rendering.
                                EchatRecruitLog echatData = gson.fromJson(messgeData.getMsg().trim(), EchatRecruitLog.class);

                                StringBuilder sbMessage = new StringBuilder()
                                        .append(echatData.getValue().replace("[link]", "\n\n(resume)" + echatData.getDynamicDataToB().getLink().getUrl() + "(/resume)\n\n"));

                                // Only the recruit views are shown here, and receiverLayout stays
                                // hidden from the reset above.
                                viewHolder.receiverRecruitMessageText.setVisibility(View.VISIBLE);
                                viewHolder.layoutReceiverRecritMessage.setVisibility(View.VISIBLE);

                                viewHolder.receiverRecruitMessageText.setMarkdownText(sbMessage.toString(), -1, "");
                                viewHolder.receiverRecruitMessageText.setMarkdownTextSize(16);
                                // Markdown buttons in a recruit log are passed to the URL
                                // listener. Plain links open in an external viewer, as on plain
                                // rows.
                                viewHolder.receiverRecruitMessageText.setClickListener(new MarkdownView.ClickListener() {
                                    @Override
                                    public void onButtonClickListener(@NonNull String url) {
                                        mUrlClickListener.OnUrlClick(url);

                                    }

                                    @Override
                                    public void onLinkClick(@NonNull LinkType linkType, @NonNull String link) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(link));
                                        try {
                                            mActivity.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else{
                                setReceiverMessagView(messgeData, viewHolder);
                            }
                        }catch (JsonSyntaxException jsonSyntaxException)
                        {
                            setReceiverMessagView(messgeData, viewHolder);
                        }
                        catch (Exception e){
                            setReceiverMessagView(messgeData, viewHolder);
                        }
                        // This mirrors the sender attachment binding, using the custom slots. It
                        // runs after every path of the text handling except the blank-message
                        // break.
                        try {
                            ArrayList<FileData> fileDataList = messgeData.getAttachFilelist();
                            if (fileDataList.size() > 0) {
                                if (fileDataList.size() > 0 && fileDataList.get(0) != null) {
                                    FileData fileData = fileDataList.get(0);
                                    setFileView(fileData, viewHolder.customFile1, viewHolder.customFileName1, viewHolder.customFileImg1);
                                } else {
                                    viewHolder.customFile1.setVisibility(View.GONE);
                                }

                                if (fileDataList.size() > 1 && fileDataList.get(1) != null) {
                                    FileData fileData = fileDataList.get(1);
                                    setFileView(fileData, viewHolder.customFile2, viewHolder.customFileName2, viewHolder.customFileImg2);
                                } else {
                                    viewHolder.customFile2.setVisibility(View.GONE);
                                }

                                if (fileDataList.size() > 2 && fileDataList.get(2) != null) {
                                    FileData fileData = fileDataList.get(2);
                                    setFileView(fileData, viewHolder.customFile3, viewHolder.customFileName3, viewHolder.customFileImg3);
                                } else {
                                    viewHolder.customFile3.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.customFile1.setVisibility(View.GONE);
                                viewHolder.customFile2.setVisibility(View.GONE);
                                viewHolder.customFile3.setVisibility(View.GONE);
                            }
                        } catch (Exception echatException) {
                            echatException.printStackTrace();
                        }
                        break;
                    // image with a duration label
                    case 2:
                        // Each view this case needs is set explicitly, because the text case may
                        // have left the recruit layout visible on a recycled row.
                        viewHolder.receiverLayout.setVisibility(View.VISIBLE);
                        viewHolder.receiverVoiceStatus.setVisibility(View.GONE);
                        viewHolder.receiverMessageImage.setVisibility(View.VISIBLE);
                        viewHolder.receiverMessageText.setVisibility(View.GONE);
                        viewHolder.receiverRecruitMessageText.setVisibility(View.GONE);
                        viewHolder.layoutReceiverRecritMessage.setVisibility(View.GONE);
                        viewHolder.receiverVoiceText.setVisibility(View.VISIBLE);
                        viewHolder.receiverVoiceText.setText(getCallDurationString(messgeData.getDuringTime()));

                        break;
                    // call records; type 6 carries call data in the message body
                    case 1:
                    case 6:
                        // The rule matches the sender side: type 1 shows an empty status, and type
                        // 6 shows a formatted status or the voip label with a duration. Here the
                        // role passed to the formatter is "receiver".
                        viewHolder.receiverLayout.setVisibility(View.VISIBLE);
                        durationTime = messgeData.getDuringTime();
                        String callDurationTime = getCallDurationString(durationTime);
                        String statusMessage = "";

                        viewHolder.receiverVoiceText.setVisibility(View.GONE);

                        if (messgeData.getMsgType() == 6) {
                            MsgCallData msgCallData = MsgCallDataKt.parseMsgCallDataOrNull(new Gson(), messgeData.getMsg());
                            if (msgCallData != null) {
                                String msgCallDurationTime = getCallDurationString(msgCallData.getDurationSeconds());
                                statusMessage = ContextCompat.getString(mContext,R.string.instantMessage_voip);
                                if (msgCallData.getStatus() > 0) {
                                    statusMessage = TransFormatCallStatus.formatCallStatus(mContext, 1, "receiver", msgCallData.getStatus(), getCallDurationString(msgCallData.getDurationSeconds()));
                                } else {
                                    viewHolder.receiverVoiceText.setVisibility(View.VISIBLE);
                                    viewHolder.receiverVoiceText.setText(msgCallDurationTime);
                                }
                            }else{
                                statusMessage = ContextCompat.getString(mContext,R.string.instantMessage_voip);
                            }

                        }
                        // Both call types hide the plain and recruit text and show the icon and
                        // the status line.
                        viewHolder.receiverMessageImage.setVisibility(View.VISIBLE);
                        viewHolder.receiverMessageText.setVisibility(View.GONE);
                        viewHolder.receiverRecruitMessageText.setVisibility(View.GONE);
                        viewHolder.layoutReceiverRecritMessage.setVisibility(View.GONE);
                        viewHolder.receiverVoiceStatus.setVisibility(View.VISIBLE);
                        viewHolder.receiverVoiceStatus.setText(statusMessage);

                        break;
                }
            }
        }else {
            loadingHolderHandle(holder);
        }
    }

    /**
     * Shared by getItemViewType and onCreateViewHolder, which must agree on these two values.
     */
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = 1;

    /**
     * Holds every view of the two-sided item layout. They are looked up once when the holder is
     * created, and binding only toggles and fills them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout senderLayout;
        private ImageView senderMessageImage;
        private MarkdownView senderMessageText;
        private TextView senderVoiceText;
        private TextView senderVoiceStatus;
        private TextView senderTimeText;
        private RelativeLayout revokeSenderLayout;
        private TextView senderRevokeText;
        private TextView senderName;
        private LinearLayout receiverLayout;
        private ImageView receiverMessageImage;
        private MarkdownView receiverMessageText;
        private MarkdownView receiverRecruitMessageText;
        private TextView receiverVoiceText;
        private TextView receiverVoiceStatus;
        private TextView receiverTimeText;
        private TextView receiverRecruitTimeText;
        private ImageView receiverPhoto;
        private TextView date;
        private RelativeLayout date_layout;
        private AppCompatCheckBox checkBox;
        private RelativeLayout layoutSenderItem;
        private View layoutReceiverRecritMessage;

        private RelativeLayout layoutFile1;
        private RelativeLayout layoutFile2;
        private RelativeLayout layoutFile3;
        private ImageView fileImg1;
        private ImageView fileImg2;
        private ImageView fileImg3;
        private TextView fileName1;
        private TextView fileName2;
        private TextView fileName3;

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
         * This is the position from the last onBindViewHolder call, not a live adapter position,
         * so it can be stale after inserts or removals that are not followed by a rebind.
         */
        public int position;

        public MyViewHolder(View itemView) {
            super(itemView);

            senderLayout = (RelativeLayout) itemView.findViewById(R.id.sender_layout);
            senderMessageImage = (ImageView) itemView.findViewById(R.id.sender_message_image_view);
            senderMessageText = (MarkdownView) itemView.findViewById(R.id.sender_message_text_view);
            senderVoiceText = (TextView) itemView.findViewById(R.id.sender_durationSeconds_voice);
            senderVoiceStatus = (TextView)itemView.findViewById(R.id.sender_status_voice_text_view);
            senderName = (TextView) itemView.findViewById(R.id.tv_sender_name);
            revokeSenderLayout = (RelativeLayout) itemView.findViewById(R.id.layout_sender_revoke);
            senderRevokeText = (TextView) itemView.findViewById(R.id.sender_revoke_message_text_view);
            senderTimeText = (TextView) itemView.findViewById(R.id.sender_time_text_view);

            receiverLayout = (LinearLayout) itemView.findViewById(R.id.receiver_layout);
            receiverMessageImage = (ImageView) itemView.findViewById(R.id.receiver_message_image_view);
            receiverMessageText = (MarkdownView) itemView.findViewById(R.id.receiver_message_text_view);
            receiverRecruitMessageText = (MarkdownView) itemView.findViewById(R.id.receiver_recruit_message_text_view);
            receiverVoiceText = (TextView) itemView.findViewById(R.id.receiver_durationSeconds_voice);
            receiverVoiceStatus = (TextView)itemView.findViewById(R.id.receiver_status_voice_text_view);
            receiverTimeText = (TextView) itemView.findViewById(R.id.receiver_time_text_view);
            receiverRecruitTimeText = (TextView) itemView.findViewById(R.id.receiver_recruit_time_text_view);
            receiverPhoto = (ImageView) itemView.findViewById(R.id.chat_circularUrlImageView);
            date = (TextView) itemView.findViewById(R.id.message_date);
            date_layout = (RelativeLayout) itemView.findViewById(R.id.date_layout);

            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.chatCheckSwitch);
            layoutSenderItem=itemView.findViewById(R.id.layout_item_message);
            layoutReceiverRecritMessage = itemView.findViewById(R.id.layout_receiver_recruit_message);

            layoutFile1 = (RelativeLayout) itemView.findViewById(R.id.layout_file1);
            layoutFile2 = (RelativeLayout) itemView.findViewById(R.id.layout_file2);
            layoutFile3 = (RelativeLayout) itemView.findViewById(R.id.layout_file3);

            fileImg1 = (ImageView) itemView.findViewById(R.id.file_img1);
            fileImg2 = (ImageView) itemView.findViewById(R.id.file_img2);
            fileImg3 = (ImageView) itemView.findViewById(R.id.file_img3);

            fileName1 = (TextView) itemView.findViewById(R.id.file_name1);
            fileName2 = (TextView) itemView.findViewById(R.id.file_name2);
            fileName3 = (TextView) itemView.findViewById(R.id.file_name3);

            customFile1 = (RelativeLayout) itemView.findViewById(R.id.custom_file1);
            customFile2 = (RelativeLayout) itemView.findViewById(R.id.custom_file2);
            customFile3 = (RelativeLayout) itemView.findViewById(R.id.custom_file3);

            customFileImg1 = (ImageView) itemView.findViewById(R.id.custom_file_img1);
            customFileImg2 = (ImageView) itemView.findViewById(R.id.custom_file_img2);
            customFileImg3 = (ImageView) itemView.findViewById(R.id.custom_file_img3);

            customFileName1 = (TextView) itemView.findViewById(R.id.custom_file_name1);
            customFileName2 = (TextView) itemView.findViewById(R.id.custom_file_name2);
            customFileName3 = (TextView) itemView.findViewById(R.id.custom_file_name3);



            // A tap anywhere on the row reports the stored position to the item click listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mItemClickListener.onClickHandle(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_DATA gets the loading holder.
        if(viewType == TYPE_DATA) {
            View view = mInflater.inflate(R.layout.list_view_message_item, parent, false);
            return new MyViewHolder(view);
        }else{
            return getLoadingViewHolder(parent);
        }
    }

    /**
     * Does not notify. The loading row shows the new state only on its next bind.
     */
    public void setNextError(boolean nextError) {
        isNextError = nextError;
    }

    /**
     * Rebinds every row so checkboxes and text selectability follow the new mode at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }


}
