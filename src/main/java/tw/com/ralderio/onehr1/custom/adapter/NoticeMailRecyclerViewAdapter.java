/*
 * Binds a paged list of notification mails to RecyclerView rows, and hands any other view type to
 * the base adapter as a loading footer. The list passed to the constructor is held by reference.
 * addMailInfoList grows it and clearMailInfoList empties it, and each then triggers a full
 * data-set refresh. Each bound row shows the sender's photo and name, read, wish and reply labels,
 * mail type, position, a time, and a new-message marker. Rows flagged as first in their group also
 * get a header chosen from Helper.compareDateforToday. In edit mode a checkbox mirrors each mail's
 * selected flag.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentData.MailListObj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.Helper;

public class NoticeMailRecyclerViewAdapter extends BaseMoreLoadRecycleAdapter {
    private Context context;
    /**
     * The constructor replaces this initializer with the caller's list, so changes made here show
     * in the caller's list and the reverse.
     */
    private ArrayList<MailListObj> mailInfoArrayList = new ArrayList<>();

    /**
     * Throws IndexOutOfBoundsException when position is outside the list, so pass only data-row
     * positions and never the footer's.
     */
    public MailListObj getMailInfoArrayList(int position) {
        return mailInfoArrayList.get(position);
    }

    public ArrayList<MailListObj> getMailInfoArrayList() {
        return mailInfoArrayList;
    }

    /**
     * mItemClickListener and inflater are inherited fields, not declared in this class.
     */
    public NoticeMailRecyclerViewAdapter(ArrayList<MailListObj> mailInfoArrayList, OnItemClickListener itemClickListener, Context context) {
        this.mailInfoArrayList = mailInfoArrayList;
        this.context = context;
        mItemClickListener = itemClickListener;
        // Built once and reused by onCreateViewHolder; getContext() reads the field set just
        // above, so that assignment must come first.
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Appends after the existing items in arrival order; duplicate mails are not filtered out.
     */
    public void addMailInfoList(ArrayList<MailListObj> mailInfoList) {
        mailInfoArrayList.addAll(mailInfoList);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place and resets the inherited nextFlag to 0 in the same step,
     * before the refresh redraws an empty list.
     */
    public void clearMailInfoList() {
        nextFlag = 0;
        mailInfoArrayList.clear();
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected int getRealItemCount() {
        // Counts only mail rows, since the list holds nothing else.
        return mailInfoArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // view type 0 is a mail item, anything else is the loading footer
        if (viewType == TYPE_DATA) {
            return new DataViewHolder(inflater.inflate(R.layout.notice_mail_adapter_item, parent, false));
        } else {
            return getLoadingViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // Stores the bound position on the holder, in a field inherited from
            // BaseDataViewHolder.
            dataViewHolder.position = position;
            MailListObj mailInfo = getMailInfoArrayList(position);

            // Outside edit mode the checkbox is only hidden and keeps its last checked state;
            // entering edit mode rebinds it from isSelected.
            if (editMode) {
                dataViewHolder.checkSwitch.setChecked(mailInfo.isSelected());
                dataViewHolder.checkSwitch.setVisibility(View.VISIBLE);
            } else {
                dataViewHolder.checkSwitch.setVisibility(View.GONE);
            }

            String photoUrl = mailInfo.getUploadImg();
            ImageUtils imageUtils = new ImageUtils(getContext());
            imageUtils.circleDisplay(dataViewHolder.circularUrlImageView, photoUrl, R.drawable.no_photo_boy);
            dataViewHolder.nameTextView.setText(mailInfo.getTName());
            // An empty read label hides the view instead of showing blank text, so a recycled row
            // does not keep the previous mail's label visible.
            if (!mailInfo.getTReaded().isEmpty()) {
                dataViewHolder.tvRead.setVisibility(View.VISIBLE);
                dataViewHolder.tvRead.setText(mailInfo.getTReaded());
            } else {
                dataViewHolder.tvRead.setVisibility(View.GONE);
            }

            // The wish label counts as absent both when it is empty and when it is the single dash
            // "-".
            if (!mailInfo.getReplyWish().isEmpty() && !mailInfo.getReplyWish().equals("-")) {
                dataViewHolder.tvWish.setVisibility(View.VISIBLE);
                dataViewHolder.tvWish.setText(mailInfo.getReplyWish());
            } else {
                dataViewHolder.tvWish.setVisibility(View.GONE);
            }

            if (!mailInfo.getReplyType().isEmpty()) {
                dataViewHolder.tvReply.setVisibility(View.VISIBLE);
                dataViewHolder.tvReply.setText(mailInfo.getReplyType());
            } else {
                dataViewHolder.tvReply.setVisibility(View.GONE);
            }

            // This formatter both formats the time text and parses the header date below, so both
            // expect dates in year/month/day hour:minute form.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);

            // The shown time follows isCandidateReply: the reply date when it is true, otherwise
            // the notice date.
            if(mailInfo.isCandidateReply()) {
                dataViewHolder.timeTextView.setText(Helper.parseDateString(mailInfo.getReplyDate(), simpleDateFormat, false));
            } else {
                dataViewHolder.timeTextView.setText(Helper.parseDateString(mailInfo.getNoticeDate(), simpleDateFormat, false));
            }

            try {
                String sendDate;
                // Unlike the time text, the header uses the reply date whenever it is non-null and
                // non-empty, and falls back to the notice date otherwise, whatever
                // isCandidateReply says.
                if (mailInfo.getReplyDate() != null && !mailInfo.getReplyDate().isEmpty()) {
                    sendDate = mailInfo.getReplyDate();
                } else {
                    sendDate = mailInfo.getNoticeDate();
                }
                // The header is hidden when neither date is available.
                if (sendDate == null || sendDate.isEmpty()) {
                    dataViewHolder.itemSort.setVisibility(View.GONE);
                } else {
                    // Throws ParseException when the text does not match the formatter's pattern;
                    // the catch below then hides the header.
                    Date d = simpleDateFormat.parse(sendDate);
                    int dateFlag = Helper.compareDateforToday(d);

                    // A header appears only when getLayout_first is true, and dateFlag 0, 1 or 2
                    // picks the today, seven_day or more_before string. For example, dateFlag 1 on
                    // a row whose getLayout_first is false hides the header, and any flag outside
                    // 0 to 2 hides it as well.
                    if (dateFlag == 0 && mailInfo.getLayout_first()) {
                        dataViewHolder.itemSort.setText(R.string.today);
                        dataViewHolder.itemSort.setVisibility(View.VISIBLE);
                    } else if (dateFlag == 1 && mailInfo.getLayout_first()) {
                        dataViewHolder.itemSort.setText(R.string.seven_day);
                        dataViewHolder.itemSort.setVisibility(View.VISIBLE);
                    } else if (dateFlag == 2 && mailInfo.getLayout_first()) {
                        dataViewHolder.itemSort.setText(R.string.more_before);
                        dataViewHolder.itemSort.setVisibility(View.VISIBLE);
                    } else {
                        dataViewHolder.itemSort.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                dataViewHolder.itemSort.setVisibility(View.GONE);
            }

            // Only an OReaded value of exactly 1 counts as read; 0, or any other value such as 2,
            // leaves the new-message marker visible.
            int oReadStatus = 0;
            if(mailInfo.getOReaded() == 1)
                oReadStatus = 1;


            dataViewHolder.mailTypeTextView.setText(mailInfo.getMailType());
            dataViewHolder.jobNameTextView.setText(mailInfo.getPosition());
            dataViewHolder.tvNewMsg.setVisibility(oReadStatus==1?View.GONE:View.VISIBLE);


        } else {
            // Non-data holders are the loading footer, and the base adapter binds them.
            loadingHolderHandle(holder);
        }
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that binding does not
     * search the layout again.
     */
    private class DataViewHolder extends BaseDataViewHolder {
        View rootView;

        ImageView circularUrlImageView;
        TextView timeTextView;
        TextView nameTextView;
        TextView mailTypeTextView;
        TextView jobNameTextView;
        CheckBox checkSwitch;
        TextView tvRead;
        TextView tvWish;
        TextView tvReply;
        TextView tvNewMsg;
        TextView itemSort;

        public DataViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.mail_list_item);
            circularUrlImageView = itemView.findViewById(R.id.noticeMailAdapterItem_circularUrlImageView);
            timeTextView = itemView.findViewById(R.id.noticeMailAdapterItem_timeTextView);
            nameTextView = itemView.findViewById(R.id.noticeMailAdapterItem_nameTextView);
            mailTypeTextView = itemView.findViewById(R.id.noticeMailAdapterItem_mailTypeTextView);
            jobNameTextView = itemView.findViewById(R.id.noticeMailAdapterItem_jobNameTextView);
            checkSwitch = itemView.findViewById(R.id.checkSwitch);
            tvRead = itemView.findViewById(R.id.tvReadStatus);
            tvWish = itemView.findViewById(R.id.tvWishStatus);
            tvReply = itemView.findViewById(R.id.tvReplyStatus);
            tvNewMsg = itemView.findViewById(R.id.tv_newMsg);
            itemSort = itemView.findViewById(R.id.layout_sort);
        }
    }

}
