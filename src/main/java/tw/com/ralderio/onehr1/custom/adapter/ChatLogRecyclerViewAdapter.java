package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentData.ChatLogData;
import com.lorderel.api.data.TalentData.EchatRecruitLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.Helper;
import tw.com.ralderio.onehr1.utils.TransFormatCallStatus;
import tw.com.ralderio.onehr1.view.notice.MsgCallData;
import tw.com.ralderio.onehr1.view.notice.MsgCallDataKt;

/**
 * Chat log list with date group headers for today, within seven days, and earlier. Rows that are
 * not chat rows are loading rows handled by the base class.
 */
public class ChatLogRecyclerViewAdapter extends BaseMoreLoadRecycleAdapter {


    private ArrayList<ChatLogData> mDataList;
    private Context mContext;

    public ChatLogRecyclerViewAdapter(ArrayList<ChatLogData> dataArrayList, OnItemClickListener mItemClickListener, Context context) {
        // A null list becomes an empty one, so size and addAll calls need no null check.
        this.mDataList = dataArrayList==null ? new ArrayList<ChatLogData>():dataArrayList;
        this.mContext = context;
        this.mItemClickListener = mItemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    private String getCallDurationString(int sec) {
        return Helper.getPhoneCallDurationString(sec);
    }


    /**
     * 取得日期比較
     *
     * @param item Item
     * @return int 日期
     */
    private int getDay(ChatLogData item) {
        // Only the date part is parsed. DateFormat.parse stops at the end of the pattern, so a
        // trailing time in dateIn is ignored. The result counts days from the item's date up to
        // today.
        DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date start = new Date(System.currentTimeMillis());
        Date end = null;
        try {
            end = sdf.parse(item.getDateIn());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return getGapCount(end, start);
    }

    /**
     * 取得日期
     *
     * @param startDate Date
     * @param endDate   Date
     * @return int 日期
     */
    public static int getGapCount(Date startDate, Date endDate)
    {
        // Both ends are cut to local midnight, so the count is in calendar days rather than
        // 24-hour spans. For example, an item at 23:59 yesterday read at 00:01 gives 1. A
        // startDate later than endDate gives a negative count.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day. It fits in an int, and the subtraction is
        // done in long.
        return (int)((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * 取得群組名稱
     *
     * @param position int
     * @return String 群組名稱
     */
    private String getGroupName(int position) {
        // Out-of-range positions, such as the loading row, get an empty name, which never equals a
        // real group name.
        if (mDataList.size() <= position) {
            return "";
        }

        int day = getDay(mDataList.get(position));

        // A day value of 0 or below, including future dates, is today. Values 1 to 6 fall in the
        // seven-day group, and 7 or more is earlier.
        if (day < 1) {
            return mContext.getString(R.string.today);
        } else if (day < 7) {
            return mContext.getString(R.string.seven_day);
        } else {
            return mContext.getString(R.string.more_before);
        }
    }

    /**
     *  判斷是否為Header Layout
     * @param position
     * @return
     */
    private boolean isItemHeader(int position) {
        if (mDataList != null && position < mDataList.size()) {
            // position = 0 特別處理
            if(position==0){
                return true;
            }else {
                // Only neighbouring rows are compared. Each group gets a single header only while
                // the list is ordered by date; otherwise a group's header can appear more than
                // once.
                String previousGroupName = getGroupName(position - 1);
                String currentGroupName = getGroupName(position);
                return !previousGroupName.equals(currentGroupName);
            }
        } else {
            return false;
        }
    }

    /**
     * ArrayList.addAll throws on a null argument, so callers must pass a list.
     */
    public void addList(ArrayList<ChatLogData> dataArrayList) {
        mDataList.addAll(dataArrayList);
        notifyDataSetChanged();
    }

    public void clearList() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<ChatLogData> getChatInfoArrayList() {
        return mDataList;
    }

    public ChatLogData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    protected int getRealItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows that are not DataViewHolder are loading rows and go to loadingHolderHandle.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).position = position;

            ChatLogData chatLogData = getItem(position);

            // In edit mode the checkbox mirrors the item's own selected flag, so the selection
            // survives recycling.
            if (editMode) {
                ((DataViewHolder) holder).chatCheckSwitch.setChecked(chatLogData.isSelected());
                ((DataViewHolder) holder).chatCheckSwitch.setVisibility(View.VISIBLE);
            } else {
                ((DataViewHolder) holder).chatCheckSwitch.setVisibility(View.GONE);
            }
            if (position != 0 && !isItemHeader(position)) {
                ((DataViewHolder) holder).titleLayout.setVisibility(View.GONE);
            } else {
                ((DataViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                ((DataViewHolder) holder).titleText.setText(getGroupName(position));
            }

            ImageUtils imageUtils = new ImageUtils(mContext);
            BitmapDrawable defaultBitmapDrawable = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.no_photo_boy);
            String url = chatLogData.getTalentImageUrl();
            imageUtils.circleDisplay(((DataViewHolder) holder).circularUrlImageView, url, R.drawable.no_photo_boy);
            ((DataViewHolder) holder).nameTextView.setText(chatLogData.getTalentName());
            ((DataViewHolder) holder).jobNameTextView.setText(chatLogData.getEmpName());
            switch (chatLogData.getMsgType()) {
                case 0: // 0-文字訊息
                    Gson gson = new Gson();
                    try {
                        String msgLog = chatLogData.getMsgLog();
                        if (msgLog == null || msgLog.trim().isEmpty()) {
                            ((DataViewHolder) holder).lastContentTextView.setText("");
                        } else {
                            // A JSON object is read as EchatRecruitLog and its value is shown with
                            // "[link]" markers removed. Any other JSON value, or text that fails
                            // to parse, is shown as stored.
                            JsonElement jsonElement = gson.fromJson(msgLog.trim(), JsonElement.class);
                            if (jsonElement != null && jsonElement.isJsonObject()) {
                                EchatRecruitLog echatRecruitLog = gson.fromJson(msgLog.trim(), EchatRecruitLog.class);
                                String msgValue = echatRecruitLog.getValue();
                                ((DataViewHolder) holder).lastContentTextView.setText(msgValue != null ? msgValue.replace("[link]", "") : "");
                            } else {
                                // 如果不是標準的 JSON 物件，直接顯示 msgLog
                                ((DataViewHolder) holder).lastContentTextView.setText(msgLog);
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // JSON 格式錯誤，直接顯示原始 msgLog
                        ((DataViewHolder) holder).lastContentTextView.setText(chatLogData.getMsgLog());
                    } catch (Exception e) {
                        // 其他錯誤，直接顯示原始 msgLog
                        ((DataViewHolder) holder).lastContentTextView.setText(chatLogData.getMsgLog());
                    }
                    ((DataViewHolder) holder).lastContentImageView.setVisibility(View.GONE);
                    break;
                case 1: // 1-通話紀錄
                case 6: // 6- VoIP通話
                    ((DataViewHolder) holder).lastContentImageView.setVisibility(View.VISIBLE);
                    ((DataViewHolder) holder).lastContentImageView.setImageResource(R.mipmap.ic_chatlog_phone);
                    // 顯示 VoIP 通話內容（如果存在）
                    if (chatLogData.getMsgType() == 6) {
                        // A null result means the log could not be read as call data, and the
                        // generic VoIP label is shown instead.
                        MsgCallData voipContent = MsgCallDataKt.parseMsgCallDataOrNull(new Gson(), chatLogData.getMsgLog());
                        if (voipContent != null) {
                            // 撥打者為求職者時，本方為接聽者
                            String direction = (voipContent.getCallerId() == chatLogData.getTalentNo()) ? "receiver" : "sender";
                            String status = TransFormatCallStatus.formatCallStatus(
                                    mContext,0,direction,voipContent.getStatus(), getCallDurationString(voipContent.getDurationSeconds())
                            );
                            ((DataViewHolder) holder).lastContentTextView.setText(status);
                        } else {
                            ((DataViewHolder) holder).lastContentTextView.setText(ContextCompat.getString(mContext, R.string.instantMessage_voip));
                        }
                    } else {
                        ((DataViewHolder) holder).lastContentTextView.setText(getCallDurationString(chatLogData.getDuringTime()));
                    }
                    break;
                case 2: // 2-影音訊息
                    ((DataViewHolder) holder).lastContentImageView.setVisibility(View.VISIBLE);
                    ((DataViewHolder) holder).lastContentImageView.setImageResource(R.mipmap.ic_chatlog_video);
                    ((DataViewHolder) holder).lastContentTextView.setText(getCallDurationString(chatLogData.getDuringTime()));
                    break;
            }


            // 撤回訊息，不顯示圖片，內文改為預設內容。
            if (chatLogData.getRevokeFlag() == 1){
                ((DataViewHolder) holder).lastContentImageView.setVisibility(View.GONE);
                ((DataViewHolder) holder).lastContentTextView.setText(mContext.getString(R.string.revoked_message));
            }

            // The badge is hidden for zero or negative counts.
            if (chatLogData.getNoReadCnt() > 0) {
                ((DataViewHolder) holder).unreadNumberTextView.setVisibility(View.VISIBLE);
                ((DataViewHolder) holder).unreadNumberTextView.setText(String.valueOf(chatLogData.getNoReadCnt()));
            } else {
                ((DataViewHolder) holder).unreadNumberTextView.setVisibility(View.GONE);
            }
            // This pattern includes the time, unlike the date-only pattern in getDay.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
            ((DataViewHolder) holder).timeTextView.setText(Helper.parseDateString(chatLogData.getDateIn(), sdf, false));
        } else {
            loadingHolderHandle(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType 0 is a chat row, and any other value gets the base class loading row.
        switch (viewType) {
            case 0:
                View chatLogAdapterItemView = inflater.inflate(R.layout.view_chat_log_adapter_item, parent, false);
                holder = new DataViewHolder(chatLogAdapterItemView);
                break;
            default:
                holder = super.getLoadingViewHolder(parent);
                break;
        }
        return holder;
    }

    private class DataViewHolder extends BaseMoreLoadRecycleAdapter.BaseDataViewHolder {
        ImageView circularUrlImageView;
        TextView timeTextView;
        TextView nameTextView;
        TextView unreadNumberTextView;
        TextView jobNameTextView;
        TextView lastContentTextView;
        ImageView lastContentImageView;
        RelativeLayout titleLayout;
        TextView titleText;
        CheckBox chatCheckSwitch;

        public DataViewHolder(View view) {
            super(view);
            circularUrlImageView = (ImageView) view.findViewById(R.id.chatLogAdapterItem_circularUrlImageView);
            timeTextView = (TextView) view.findViewById(R.id.chatLogAdapterItem_timeTextView);
            nameTextView = (TextView) view.findViewById(R.id.chatLogAdapterItem_nameTextView);
            unreadNumberTextView = (TextView) view.findViewById(R.id.chatLogAdapterItem_unreadNumberTextView);
            jobNameTextView = (TextView) view.findViewById(R.id.chatLogAdapterItem_jobNameTextView);
            lastContentTextView = (TextView) view.findViewById(R.id.chatLogAdapterItem_lastContentTextView);
            lastContentImageView = (ImageView) view.findViewById(R.id.chatLogAdapterItem_lastContentImageView);
            titleLayout = (RelativeLayout) view.findViewById(R.id.title_view);
            titleText = view.findViewById(R.id.title_text);
            chatCheckSwitch = view.findViewById(R.id.chatCheckSwitch);
        }
    }
}
