/*
 * Keeps one SignalR hub connection to the chat service and turns server pushes into Events calls
 * on the owner. connect builds the query string from an IMData clone and registers handlers before
 * it starts the connection, then blocks until the start completes. After onConnected reports the
 * user to the server, connectRoom joins a room and asks for the peer's status. The reply,
 * onUserStatus, either sends a notifyUser call or asks for an RTC connection. Every outgoing call
 * goes through doHubInvoke, which logs exceptions instead of throwing them. mData, mRoomId and
 * mRemoteUsersMap are shared by the public methods and the hub callbacks.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorderel.function.utils.UrlUtils;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

import tw.com.torrovik.IMAndroidSdk.LogInfo;
import tw.com.torrovik.IMAndroidSdk.data.IMData;

/**
 * Hub client.
 */
public class HubChannelClient
{
    /**
     * Receiver of connection, room and text-message events. IMConnection implements it and passes
     * each event on to its own Callback.
     */
    public interface Events
	{
        void onHubConnected(final String clientId);
	    void onHubDisconnected();
        void onHubRoomConnect(final String roomId, boolean isFromMessageService);
        void onHubTextMessage(String talentNo, String companyId, String companyUserId,
                              String jobNo, String msg);
        void onHubUserStatus(int status);
    }

    private static final String TAG = "IM_" +HubChannelClient.class.getSimpleName();

    private static final String HUB_URL = "https://api.chatservice.example/eChatHub";
    /**
     * Also matched against the "H" field of raw messages in the received handler, so raw messages
     * are only dispatched when they come from this hub.
     */
    private static final String HUB_PROXY_NAME = "eChatHub";

    /*
    *********************************************************************************************
    HubProxy internal callback method
    *********************************************************************************************
    */
    private void onUserStatus(JsonElement data)
    {
        LogInfo.d(TAG, "HubProxy - onUserStatus: " +data);
        try
        {
            // A non-object payload, or a missing "Status" or "Text" field, throws here and is only
            // logged, so neither of the follow-up calls is made.
            JsonObject obj = data.getAsJsonObject();
            int status = obj.get("Status").getAsInt(); // 1: 線上, 其他: 下線
            String msg = obj.get("Text").getAsString();

            LogInfo.d(TAG, "User status: " +(status == 1 ? "Online" : "Offline"));
            // The status reply decides the next step: a normal session sends notifyUser with the
            // current room data, while a session opened from the message service asks the server
            // to connect to the remote signal id it was given.
            if (!mData.isFromMessageService())
            {
                doNotifyUser();
            }
            else
            {
                doHubInvoke("doRTCConnection", mData.getRemoteSignalId());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onRTCMessage(String remoteSignalId, String data)
    {
        // The set keeps each id once, so repeated RTC messages from the same peer add nothing.
        mRemoteUsersMap.add(remoteSignalId);
        LogInfo.d(TAG, "HubProxy - onRTCMessage: [" +remoteSignalId+ "," +data+ "]");
    }

    private void onTalkEnter(String clientId, String info)
    {
        LogInfo.d(TAG, "HubProxy - onTalkEnter: [" +clientId+ "," +info+ "]");

        // Peers entering the talk are tracked by client id, and onTalkLeave removes them again.
        mRemoteUsersMap.add(clientId);
    }

    private void onTalkLeave(String clientId)
    {
        LogInfo.d(TAG, "HubProxy - onTalkLeave: [" +clientId+ "]");
        mRemoteUsersMap.remove(clientId);
    }

    private void onNotifyUser(String clientId, String tNo, String aNo,
                              String uNo, String eNo, String eName, String pic)
    {
        LogInfo.d(TAG, "HubProxy - onNotifyUser: [" +clientId+ "," +tNo+ "," +aNo+ "," +uNo+ ","
                +eNo+ "," +eName+ "," +pic+"]");

        // Notifications are always accepted when no room is joined (mRoomId null or empty). Inside
        // a room, they are accepted only if their ids rebuild the same room id and the job numbers
        // match.
        if (!TextUtils.isEmpty(mRoomId) && !isSameRoom(tNo, aNo, uNo, eNo))
        {
            return;
        }

        mRemoteUsersMap.add(clientId);

        // An accepted notifier is recorded as a remote user, and the server is asked to set up the
        // RTC connection to it.
        doHubInvoke("doRTCConnection", clientId);
    }

    @Deprecated
    private void onOffLineMessage(String clientId, String tNo,
                                  String aNo, String uNo, String eNo)
    {
        String msg = String.format(
                "\nID: %s\ntNo: %s\noNo: %s\nuNo: %s\neNo: %s",
                clientId, tNo, aNo, uNo, eNo);
        LogInfo.d(TAG, "HubProxy - onOffLineMessage: " + msg);
    }

    private void onTextMessage(String clientId, String tNo, String aNo,
           String uNo, String eNo, String msg)
    {
        String text = String.format(
                "\nID: %s\ntNo: %s\noNo: %s\nuNo: %s\neNo: %s\nmsg: %s",
                clientId, tNo, aNo, uNo, eNo, msg);
        LogInfo.d(TAG, "HubProxy - onTextMessage: " + text);

        // The sender's client id is only logged. Listeners get the talent, company, company-user
        // and job numbers, plus the text.
        if (mEvents != null)
        {
            mEvents.onHubTextMessage(tNo, aNo, uNo, eNo, msg);
        }
    }

    private void onUpdateMsgReadForTalent(String tNo, String aNo)
    {
    }

    private void onUpdateMsgReadForJob(String tNo, String aNo, String uNo)
    {
    }

    private void onDebug(String info)
    {
        // 開發用除錯訊息
        LogInfo.d(TAG, "HubProxy - onDebug: " + info);
    }

    private void onEcho(List<String> array)
    {
        // 開發用除錯訊息
        LogInfo.d(TAG, "HubProxy - onEcho: " + array);
    }

    /*
    *********************************************************************************************
    HubConnect internal callback method
    *********************************************************************************************
    */
    private void onConnected()
    {
        // Set before the invokes below, so a connectRoom that runs from here on is not skipped by
        // its isConnected check.
        isConnected = true;

        String connectionId = mHubConn.getConnectionId();
        LogInfo.i(TAG, "HubConnect - onConnected: [" +connectionId+ "]");

        // User type 1 identifies itself by company name and company user name. Every other type
        // identifies itself by user name only.
        if (mData.getUserType() == 1)
        {
            doHubInvoke("setoUser", mData.getCompanyName(), mData.getCompanyUserName());
        }
        else
        {
            doHubInvoke("settUser", mData.getUserName());
        }

        // The push token is registered only when one is present, together with the device id and
        // the fixed value 16 that connect also sends as the platform query field.
        if (!TextUtils.isEmpty(mData.getPushTokenId()))
        {
            doHubInvoke("savePushToken", mData.getPushTokenId(), mData.getPushDeviceId(), 16);
        }

        if (mEvents != null)
        {
            // Listeners get the SignalR connection id, which IMConnection stores as its client id.
            mEvents.onHubConnected(connectionId);
        }
    }

    private void onDisconnected()
    {
        // mRoomId is left as it is here; only disconnectRoom clears it, so getRoomId can still
        // return the old room after the connection closes.
        isConnected = false;
        LogInfo.d(TAG, "HubConnect - onDisconnected");

        if (mEvents != null)
        {
            mEvents.onHubDisconnected();
        }
    }

    private void onError(final String error)
    {
        // Only logs: isConnected and the listeners are not changed by an error.
        LogInfo.e(TAG, "HubConnect - onError: " + error);
    }

    /*
    *********************************************************************************************
    Field filed
    *********************************************************************************************
    */
    // Call event implement
    private final Events mEvents;

    // Hub connection attributes
    private HubConnection mHubConn;
    private HubProxy mHubProxy;

    // Current user status
    private IMData mData;

    // Connect or Disconnect status
    private boolean isConnected = false;

    // Thread message handler
    private final Handler mHandler;

    /*
    *********************************************************************************************
    Room members
    *********************************************************************************************
    */

    // Current room information
    private String mRoomId;

    // Users who connect to this room
    private Set<String> mRemoteUsersMap = new CopyOnWriteArraySet<>();

    /*
    *********************************************************************************************
    Method implement
    *********************************************************************************************
    */
    private void fixSSL() throws Exception
    {
        // Fresh SSL context backed by the platform trust store
        SSLContext sslContext;

        // Builds a context with default key and trust managers and installs its factory as the
        // process-wide default for HttpsURLConnection. connect calls this before its single retry
        // of start.
        sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, null, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * Argument order follows onNotifyUser: tNo is uid, aNo is cid, uNo is cuid and eNo is jobNo.
     */
    private boolean isSameRoom(String uid, String cid, String cuid, String jobNo)
    {
        //uid: User Talent No
        //cid: Company ID
        //cuid: Company User No
        //jobNo: Job No
        try
        {
            LogInfo.i(TAG, String.format("isSameRoom: %s, %s, %s, %s, %s",
                    mHubConn.getConnectionId(), mData.getUserTalentNo(),
                    mData.getCompanyId(), mData.getCompanyUserId(),
                    mData.getJobNo()));

            // Same layout as connectRoom's room id. For example, cid "5", uid "12" and cuid "3"
            // give "5_12_3". A null mRoomId or job number throws NullPointerException, which makes
            // the result false.
            String currentRoomId = String.format("%s_%s_%s", cid, uid, cuid);
            return mRoomId.equals(currentRoomId) && mData.getJobNo().equals(jobNo);
        }
        catch (NullPointerException npe)
        {
            npe.printStackTrace();
            return false;
        }
    }

    /**
     * With a non-empty key the object is wrapped as a single-entry map, so key "a" and value 1
     * serialise to {"a":1}. Otherwise the object is serialised alone, and any Gson failure yields
     * "".
     */
    private String objectToJson(String key, Object obj)
    {
        Gson gson = new Gson();
        String json;
        try
        {
            if (key != null && key.length() > 0)
            {
                Map<String, Object> map = new HashMap<>();
                map.put(key, obj);
                json = gson.toJson(map, new TypeToken<Map<String, Object>>(){}.getType());
            }
            else
            {
                json = gson.toJson(obj, new TypeToken<Object>(){}.getType());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            json = "";
        }
        return json;
    }

    /**
     * Fire-and-forget form: no callback, so failures are only logged.
     */
    private void doHubInvoke(String method, Object... values)
    {
        doHubInvoke(method, null, values);
    }

    private void doHubInvoke(String method, IMConnection.Callback callback, Object... values)
    {
        LogInfo.i(TAG, "HUB invoke - method: " +method+ ", values: " +Arrays.toString(values));

        try
        {
            // The value returned by invoke is not awaited. Success below means only that the call
            // was handed to the proxy without throwing, not that the server handled it.
            mHubProxy.invoke(method, values);

            if (callback != null)
            {
                callback.onSendMessageSuccess();
            }

        }
        catch (WebsocketNotConnectedException wse)
        {
            wse.printStackTrace();
            // Only a socket that is not connected is reported to the callback, together with the
            // first argument when it is a String (for sendMsgLog, the message text). With no
            // arguments, nothing is reported. Every other exception is just logged.
            if (callback != null && values.length > 0)
            {
                Object object = values[0];
                if (object instanceof String)
                {
                    callback.onInternetDisconnected((String)values[0]);
                }
                else
                {
                    callback.onInternetDisconnected("");
                }

            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Stores the handler and the listener only; nothing connects until connect is called.
     */
    public HubChannelClient(Handler handler, Events events)
    {
        mHandler = handler;
        mEvents = events;
    }

    public void connect(IMData item) throws Exception
    {
        // Working copy for the hub callbacks. connectRoom later replaces it with the caller's
        // object itself.
        mData = item.clone();

        // Example for user type 1 with company 5 and company user 3: the query becomes the routing
        // fields with the encoded token, followed by "&oNo=5&uNo=3". Other types append "&tNo="
        // with the talent number.
        String routingPayload = "?app=1&chat=1&platform=16&Token=" + URLEncoder.encode(item.getGuid());
        String uriString;
        if (item.getUserType() == 1)
        {
            uriString = routingPayload
                    + "&oNo="   + item.getCompanyId()
                    + "&uNo="   + item.getCompanyUserId();
        }
        else
        {
            uriString = routingPayload + "&tNo=" + item.getUserTalentNo();
        }

        // Token left out of the log
        LogInfo.e(TAG, "Query: " +uriString.substring(routingPayload.length()));

        // The connected, closed, proxy and received handlers are all registered before start is
        // called below, so the first connected event has a handler to run.
        mHubConn = new HubConnection(UrlUtils.toServer(HUB_URL), uriString, true,
                (data, logLevel) -> LogInfo.d("HubConnection", data));
        mHubConn.connected(this::onConnected);
        mHubConn.closed(this::onDisconnected);

        mHubProxy = mHubConn.createHubProxy(HUB_PROXY_NAME);
        // Typed handlers are bound by hub method name and argument classes. onNotifyUser,
        // onTextMessage and onEcho are not bound here; they are parsed from raw messages below.
        if (mHubProxy != null)
        {
            mHubProxy.on("onUserStatus",        this::onUserStatus,             JsonElement.class);
            mHubProxy.on("onRTCMessage",        this::onRTCMessage,             String.class, String.class);
            mHubProxy.on("onTalkEnter",         this::onTalkEnter,              String.class, String.class);
            mHubProxy.on("onTalkLeave",         this::onTalkLeave,              String.class);
            mHubProxy.on("onDebug",             this::onDebug,                  String.class);

            // Different api parameters between company and talent.
            if (item.getUserType() == 1)
            {
                // "onUpdateReaded" carries two strings for user type 1 and three for the others,
                // so the handler has to match the user type.
                mHubProxy.on("onUpdateReaded",this::onUpdateMsgReadForTalent,String.class,String.class);
            }
            else
            {
                mHubProxy.on("onUpdateReaded", this::onUpdateMsgReadForJob, String.class, String.class, String.class);
            }
        }

        // Raw hub messages carry the hub name in H, the method name in M and the arguments in A.
        // Missing fields become empty values, so an unknown message falls through every branch.
        mHubConn.received(jsonElement ->
        {
            try
            {
                LogInfo.d(TAG, "Hub - received: " +jsonElement.toString());

                JsonObject jo = jsonElement.getAsJsonObject();

                String H = jo.get("H") != null ? jo.get("H").getAsString() : "";
                String M = jo.get("M") != null ? jo.get("M").getAsString() : "";
                JsonArray A = jo.get("A") != null ? jo.get("A").getAsJsonArray() : new JsonArray();

                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < A.size(); i++)
                {
                    JsonElement ele = A.get(i);

                    // Null and object arguments are skipped rather than kept as placeholders, so
                    // list indexes move down after a skipped item. A message whose count no longer
                    // matches below is then ignored.
                    if (ele.isJsonNull()) continue;

                    if (!ele.isJsonObject())
                    {
                        String value = ele.getAsString();
                        list.add(value);
                    }
                }

                if (H.equals(HUB_PROXY_NAME))
                {
                    // Dispatch requires the exact argument count: 7 for onNotifyUser and 6 for
                    // onTextMessage. onEcho needs at least 2.
                    if (M.equals("onNotifyUser") && list.size() == 7)
                    {
                        onNotifyUser(list.get(0), list.get(1),
                                list.get(2), list.get(3), list.get(4),
                                list.get(5), list.get(6));
                    }
                    else if (M.equals("onTextMessage") && list.size() == 6)
                    {
                        // 用戶討論text內訊息
                        onTextMessage(list.get(0), list.get(1), list.get(2),
                                list.get(3), list.get(4), list.get(5));
                    }
                    else if (M.equals("onEcho") && list.size() > 1)
                    {
                        onEcho(list);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        });

        mHubConn.error(throwable -> onError(throwable.getMessage()));

        try
        {
            // Blocks the calling thread until the connection either starts or fails.
            mHubConn.start().get();
        }
        catch (InterruptedException | ExecutionException e)
        {
            e.printStackTrace();

            // One retry after the SSL default is replaced. A second failure is thrown to the
            // caller, where IMConnection.connect reports it as a disconnect.
            fixSSL();
            mHubConn.start().get();
        }
    }

    public void connectRoom(IMData item)
    {
        // Calls made before onConnected has set isConnected are dropped silently; nothing is
        // queued for later.
        if (isConnected)
        {
            // The caller's object is stored without cloning, so doSendMsg, enterChat and
            // disconnectRoom later change that same object.
            mData = item;

            LogInfo.i(TAG, mData.toString());

            if (mData.isFromMessageService())
            {
                if (!TextUtils.isEmpty(mData.getRemoteSignalId()))
                {
                    // Peers known in advance from the message service are tracked before any hub
                    // event names them.
                    mRemoteUsersMap.add(mData.getRemoteSignalId());
                }
            }

            // Room ID: 公司id(cid)_人才id(uid)_公司中工作人員id(uNo)
            mRoomId = String.format("%s_%s_%s",
                    mData.getCompanyId(),
                    mData.getUserTalentNo(),
                    mData.getCompanyUserId());
            LogInfo.d(TAG, "Room ID: " + mRoomId);
            // Join first, then send the room details. Both use the room id just built and the
            // current connection id.
            doHubInvoke("joinRoom", mRoomId, mHubConn.getConnectionId());
            doHubInvoke("setRoomInfo",
                    mData.getUserTalentNo(), mData.getCompanyId(), mData.getCompanyUserId(),
                    mData.getJobNo(), mData.getJobName());

            // The status reply lands in onUserStatus, which picks the next step.
            doGetUserStatus();

            if (mEvents != null)
            {
                mEvents.onHubRoomConnect(mRoomId, mData.isFromMessageService());
            }
        }
    }

    public void disconnect()
    {
        // Runs first so that doLeaveRoom is sent while the connection is still open. If connect
        // never ran, mHubConn is null and stop throws, which IMConnection.shutdown catches.
        disconnectRoom();
        mHubConn.stop();
        mHubConn.disconnect();
    }

    public void disconnectRoom()
    {
        // mRoomId is null before the first connectRoom and "" after a leave; both count as not in
        // a room, so a second call does nothing.
        if (!TextUtils.isEmpty(mRoomId))
        {
            LogInfo.e(TAG, "disconnectRoom");
            doHubInvoke("doLeaveRoom", mData.getUserTalentNo(),
                    mData.getCompanyId(), mData.getCompanyUserId());
            mRoomId = "";
            // Room fields are reset according to user type, matching the two IMData reset methods.
            if (mData.getUserType() == 1)
            {
                mData.disconnectRoomForJob();
            }
            else
            {
                mData.disconnectRoomForTalent();
            }
        }
    }

    public Set<String> getUsersMap()
    {
        // Returns the live copy-on-write set, so callers iterating it see a stable snapshot while
        // hub callbacks keep adding and removing ids.
        return mRemoteUsersMap;
    }

    public String getRoomId()
    {
        return mRoomId;
    }

    public boolean isConnected()
    {
        return isConnected;
    }

    public void doGetUserStatus()
    {
        Object[] objects;
        // Five positional arguments. Type 1 passes 2 with the company and company-user ids; other
        // types pass 1 with the talent number. Unused slots are filled with 0.
        if (mData.getUserType() == 1)
        {
            objects = new Object[] { 2, mData.getCompanyId(), mData.getCompanyUserId(), 0, 0};
        }
        else
        {
            objects = new Object[] { 1, 0, 0, mData.getUserTalentNo(), 0 };
        }
        doHubInvoke("getUserStatus", objects);
    }

    public void doNotifyUser()
    {
        // roleType is 1 for user type 1 and 2 for all others. callType is 1 for a voice call and 2
        // for a video call.
        int roleType = (mData.getUserType() == 1) ? 1 : 2;
        int callType = (!mData.isVideoPhone() ? 1 : 2);

        String logoUrl;
        if (mData.getUserType() == 1)
        {
            logoUrl = mData.getCompanyLogoUrl();
        }
        else
        {
            logoUrl = mData.getUserImageUrl();
        }

        doHubInvoke("notifyUser",
                roleType,
                mData.getUserTalentNo(),
                mData.getCompanyId(),
                mData.getJobNo(),
                mData.getCompanyUserId(),
                mData.getJobName(),
                callType,
                logoUrl);
    }

    /**
     * The logo comes from the current session's mData, but every other field comes from item. The
     * id strings must be decimal: Integer.valueOf throws NumberFormatException before doHubInvoke
     * runs, so its catch does not cover it.
     */
    public void doPushUserNotify(IMData item)
    {
        String logoUrl;
        if (mData.getUserType() == 1)
        {
            logoUrl = mData.getCompanyLogoUrl();
        }
        else
        {
            logoUrl = mData.getUserImageUrl();
        }

        doHubInvoke("userPushNotify", item.getUserType(),
                Integer.valueOf(item.getUserTalentNo()), Integer.valueOf(item.getCompanyId()),
                Integer.valueOf(item.getCompanyUserId()), Integer.valueOf(item.getJobNo()),
                item.getJobName(), (item.isVideoPhone() ? 2 : 1),
                0, logoUrl);
    }

    public void doReadMsg(IMData item)
    {
        // Sends the four room ids of item as strings; mData is not changed.
        doHubInvoke("updateMsgReaded", item.getUserTalentNo(),
                item.getCompanyId(), item.getCompanyUserId(),
                item.getJobNo());
    }

    public void doSendMsg(IMData item, IMConnection.Callback callback)
    {
        int msgType = item.getMsgType();

        String callInfo = "";
        // Only message types 1 and 2 carry call details; every other type sends an empty call info
        // string.
        if (msgType == 1 || msgType == 2)
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
            String startTime = sdf.format(new Date(item.getTalkStartTime()));
            String endTime = sdf.format(new Date(item.getTalkEndTime()));
            // Duration in whole seconds, rounded down. For example, a start of 1000 ms and an end
            // of 65500 ms give 64. Both times are formatted with the device's default time zone.
            long duringTime = (item.getTalkEndTime()-item.getTalkStartTime())/1000;
            callInfo = "{\"start\":\"" +startTime+ "\",\"end\":\"" +endTime+ "\",\"duringTime\":" +duringTime+ "}";
        }

        // Copies the target ids and message into mData, so later notifyUser and status calls use
        // this conversation.
        mData.setUserTalentNo(item.getUserTalentNo());
        mData.setCompanyId(item.getCompanyId());
        mData.setCompanyUserId(item.getCompanyUserId());
        mData.setJobNo(item.getJobNo());
        mData.setMsg(item.getMsg());
        mData.setMsgType(item.getMsgType());

        // The callback receives the message text as its argument if the socket is not connected.
        doHubInvoke("sendMsgLog", callback, mData.getMsg(), mData.getMsgType(),
                mData.getCompanyId(), mData.getUserTalentNo(), mData.getCompanyUserId(),
                mData.getJobNo(), callInfo, "");
    }

    /**
     * Only updates the target ids and job in mData and makes no hub call. mData must already
     * exist, so connect has to run before this.
     */
    public void enterChat(IMData item)
    {
        mData.setUserTalentNo(item.getUserTalentNo());
        mData.setCompanyId(item.getCompanyId());
        mData.setCompanyUserId(item.getCompanyUserId());
        mData.setJobNo(item.getJobNo());
        mData.setJobName(item.getJobName());
    }
}
