/*
 * Runs the chat connection as a started Service. IMServiceUtils sends intents whose action picks
 * the work and whose EXTRA_IM_DATA carries an IMData. At most one IMConnection is held, in
 * mConnection. The service listens to its callbacks and reposts each as a ServiceEvent on the
 * default EventBus. The static flags isServiceStarted and isRoomConnected track the hub and room
 * state for other code to read.
 */
package tw.com.torrovik.IMAndroidSdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.event.ServiceEvent;
import tw.com.torrovik.IMAndroidSdk.utility.IMConnection;

/**
 * Chat service: keeps one hub connection (IMConnection / HubChannelClient) and runs the requests
 * that IMServiceUtils sends as intents. Results go out on EventBus as ServiceEvent.
 */
public class InstantMessageService extends Service implements IMConnection.Callback
{
    /**
     * This is the log tag used in onStartCommand.
     */
    private static final String TAG = "IM_" + InstantMessageService.class.getSimpleName();

    /**
     * Intent actions handled in onStartCommand; each intent's IMData, when needed, travels under
     * EXTRA_IM_DATA.
     */
    public static final String ACTION_HUB_CONN_START = "_action_hub_conn_start";
    public static final String ACTION_HUB_CONN_STOP = "_action_hub_conn_stop";
    public static final String ACTION_HUB_CONN_RECONNECT = "_action_hub_conn_reconnect";
    public static final String ACTION_SEND_MSG = "_action_send_msg";
    public static final String ACTION_READ_MSG = "_action_read_msg";
    public static final String ACTION_ENTER_CHAT = "_action_enter_chat";
    public static final String ACTION_CONNECT_ROOM = "_action_connect_room";
    public static final String ACTION_DISCONNECT_ROOM = "_action_disconnect_room";
    public static final String EXTRA_IM_DATA = "_im_data";

    // Read by IMServiceUtils and the chat page.
    public static volatile boolean isServiceStarted = false;
    /**
     * This is set by onRoomConnected and cleared when the hub disconnects or the connection is
     * closed.
     */
    public static volatile boolean isRoomConnected = false;

    /**
     * This is null whenever no connection is open.
     */
    private IMConnection mConnection;
    /**
     * This is the clone kept from the last connect. onMessage builds each incoming message's
     * IMData from it.
     */
    private IMData mData;

    @Override
    public IBinder onBind(Intent intent)
    {
        // The service cannot be bound; it works only through start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // With no action there is nothing to dispatch.
        if (intent == null || intent.getAction() == null)
        {
            return START_NOT_STICKY;
        }
        // This may be null, for example with STOP or DISCONNECT_ROOM; each case below checks it
        // where it needs it.
        IMData data = (IMData) intent.getSerializableExtra(EXTRA_IM_DATA);
        LogInfo.d(TAG, "onStartCommand: " + intent.getAction());
        switch (intent.getAction())
        {
            case ACTION_HUB_CONN_START:
                // START connects only when there is no connection or the hub has not reported
                // connected. A START while connected is ignored, and a connection still waiting
                // for its connected callback is replaced.
                if (data != null && (mConnection == null || !isServiceStarted))
                {
                    closeConnection();
                    connect(data);
                }
                break;
            // RECONNECT always tears down and connects again, even while connected.
            case ACTION_HUB_CONN_RECONNECT:
                if (data != null)
                {
                    closeConnection();
                    connect(data);
                }
                break;
            case ACTION_HUB_CONN_STOP:
                closeConnection();
                stopSelf();
                break;
            case ACTION_SEND_MSG:
                // Sending fails at once with status -1 when the hub is not connected. A send with
                // no data while connected does nothing.
                if (mConnection == null || !isServiceStarted)
                {
                    EventBus.getDefault().post(new ServiceEvent.MessageStatusEvent(-1, "service disconnected"));
                }
                else if (data != null)
                {
                    mConnection.sendMsg(data);
                }
                break;
            case ACTION_READ_MSG:
                // Reading, entering a chat and room requests are silently dropped when no
                // connection exists.
                if (mConnection != null && data != null)
                {
                    mConnection.readMsg(data);
                }
                break;
            case ACTION_ENTER_CHAT:
                if (mConnection != null && data != null)
                {
                    mConnection.enterChat(data);
                }
                break;
            case ACTION_CONNECT_ROOM:
                if (mConnection != null && data != null)
                {
                    mConnection.connectToRoom(data);
                }
                break;
            case ACTION_DISCONNECT_ROOM:
                if (mConnection != null)
                {
                    mConnection.disconnectFromRoom();
                }
                break;
            default:
                break;
        }
        // START_NOT_STICKY means the system does not restart the service after killing it, so a
        // new START intent is needed.
        return START_NOT_STICKY;
    }

    private void connect(IMData data)
    {
        // The listener is attached before connect, so callbacks raised during connecting reach
        // this service.
        mData = data.clone();
        mConnection = new IMConnection();
        mConnection.setEvents(this);
        mConnection.connect(mData);
    }

    private void closeConnection()
    {
        if (mConnection != null)
        {
            // The listener is cleared before shutdown, so callbacks raised by the shutdown do not
            // reach this service; the flags are reset below instead.
            mConnection.setEvents(null);
            mConnection.shutdown();
            mConnection = null;
        }
        isServiceStarted = false;
        isRoomConnected = false;
    }

    @Override
    public void onDestroy()
    {
        // Destroying the service closes any open connection and resets both flags.
        closeConnection();
        super.onDestroy();
    }

    @Override
    public void onServiceConnected()
    {
        isServiceStarted = true;
        // ConnectionStatusEvent codes from this service are 1 connected, -1 disconnected and 2
        // room connected.
        EventBus.getDefault().post(new ServiceEvent.ConnectionStatusEvent(1, "connected"));
    }

    @Override
    public void onServiceDisconnected()
    {
        isServiceStarted = false;
        isRoomConnected = false;
        EventBus.getDefault().post(new ServiceEvent.ConnectionStatusEvent(-1, "disconnected"));
    }

    @Override
    public void onRoomConnected()
    {
        isRoomConnected = true;
        EventBus.getDefault().post(new ServiceEvent.ConnectionStatusEvent(2, "room connected"));
    }

    @Override
    public void onMessage(String tNo, String aNo, String uNo, String eNo, String msg)
    {
        // This starts from the connection's IMData when there is one, then overwrites the sender
        // and job fields and the text with the incoming values.
        IMData data = mData == null ? new IMData() : mData.clone();
        data.setUserTalentNo(tNo);
        data.setCompanyId(aNo);
        data.setCompanyUserId(uNo);
        data.setJobNo(eNo);
        data.setMsg(msg);
        EventBus.getDefault().post(new ServiceEvent.MessageEvent(data));
    }

    @Override
    public void onSendMessageSuccess()
    {
        // MessageStatusEvent codes from this service are 1 sent, -1 service disconnected and -2
        // internet disconnected.
        EventBus.getDefault().post(new ServiceEvent.MessageStatusEvent(1, "success"));
    }

    @Override
    public void onInternetDisconnected(String message)
    {
        EventBus.getDefault().post(new ServiceEvent.MessageStatusEvent(-2, message));
    }

    @Override
    public void onUserStatus(int status)
    {
        // A status of 1 is labelled online; every other value is labelled offline.
        EventBus.getDefault().post(new ServiceEvent.PhoneStatusEvent(status, status == 1 ? "online" : "offline"));
    }
}
