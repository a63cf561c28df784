/*
 * Runs a HubChannelClient on a private HandlerThread and passes its events on to one Callback.
 * Each public operation is posted to that thread, so operations run one at a time in the order
 * they were called, and a blocking connect holds back the ones queued behind it. Hub events are
 * forwarded on whatever thread calls them, without being posted. setEvents should come before
 * connect for onServiceConnected to reach the callback. shutdown disconnects and then stops the
 * thread, after which further posts do not run.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import tw.com.torrovik.IMAndroidSdk.data.IMData;

/**
 * Hub connection which manages the connection to the server and the chat room
 * on its own handler thread.
 */

public class IMConnection implements HubChannelClient.Events
{

    public static final String TAG = "IM_" +IMConnection.class.getSimpleName();
    private String mClientId;
    private HubChannelClient mHubChannelClient;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private Callback mCallback;

    public IMConnection()
    {
        synchronized (this)
        {
            mHandlerThread = new HandlerThread(IMConnection.class.getSimpleName());
            mHandlerThread.start();
            // The hub client keeps this handler, and all posts below go to the same looper.
            mHandler = new Handler(mHandlerThread.getLooper());
            mHubChannelClient = new HubChannelClient(mHandler, this);
        }
    }

    @Override
    public void onHubTextMessage(final String tNo,
                                 final String aNo,
                                 final String uNo,
                                 final String eNo,
                                 final String msg)
    {
        if (mCallback != null)
        {
            mCallback.onMessage(tNo, aNo, uNo, eNo, msg);
        }
    }

    @Override
    public void onHubUserStatus(int status)
    {
        if (mCallback != null)
        {
            mCallback.onUserStatus(status);
        }
    }

    @Override
    public void onHubConnected(final String clientId)
    {
        // Cleared again in onHubDisconnected.
        mClientId = clientId;
        if (mCallback != null)
        {
            mCallback.onServiceConnected();
        }
    }

    @Override
    public void onHubRoomConnect(final String roomId, boolean isFromMessageService)
    {
        if (mCallback != null)
        {
            mCallback.onRoomConnected();
        }
    }

    @Override
    public void onHubDisconnected()
    {
        mClientId = null;
        if (mCallback != null)
        {
            mCallback.onServiceDisconnected();
        }
    }

    public void setEvents(Callback callback)
    {
        mCallback = callback;
    }

    public void enterChat(final IMData item)
    {
        mHandler.post(() -> mHubChannelClient.enterChat(item));
    }

    public void connect(final IMData item)
    {
        // Any exception from connect, including a failed retry, is reported as
        // onServiceDisconnected. In that case onServiceConnected never fires.
        mHandler.post(() -> {
            try
            {
                mHubChannelClient.connect(item);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                if (mCallback != null)
                {
                    mCallback.onServiceDisconnected();
                }
            }
        });
    }

    public void connectToRoom(final IMData item)
    {
        // Ignored by the hub client unless the connection is already up.
        mHandler.post(() -> mHubChannelClient.connectRoom(item));
    }

    public void disconnect()
    {
        mHandler.post(() -> mHubChannelClient.disconnect());
    }

    public void disconnectFromRoom()
    {
        mHandler.post(() -> mHubChannelClient.disconnectRoom());
    }

    public void doPushUserNotify(final IMData item)
    {
        mHandler.post(() -> mHubChannelClient.doPushUserNotify(item));
    }

    public void readMsg(final IMData item)
    {
        mHandler.post(() -> mHubChannelClient.doReadMsg(item));
    }

    public void sendMsg(final IMData item)
    {
        // mCallback is read when the task runs, so the result goes to the callback set at that
        // moment.
        mHandler.post(() -> mHubChannelClient.doSendMsg(item, mCallback));
    }

    public void shutdown()
    {
        mHandler.post(() ->
        {
            try
            {
                mHubChannelClient.disconnect();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Runs even if disconnect throws. Tasks already queued before this one still run
                // first, and later posts are rejected by the quitting looper.
                mHandlerThread.quitSafely();
            }
        });
    }

    public boolean isRoomConnected()
    {
        // Read directly on the caller's thread, so a connectToRoom or disconnectFromRoom that is
        // still queued is not reflected yet.
        return !TextUtils.isEmpty(mHubChannelClient.getRoomId());
    }

    /**
     * Notifications for the app: connection state, room join, incoming text, the result of each
     * send and the peer's status.
     */
    public interface Callback
    {
        void onServiceConnected();
	    void onServiceDisconnected();
        void onRoomConnected();
        void onMessage(String tNo, String aNo, String uNo, String eNo, String msg);

        /**
         * 傳送訊息成功
         */
        void onSendMessageSuccess();

        /**
         * 網路已中斷連線
         */
        void onInternetDisconnected(final String message);

        /**
         * User Status
         * @param status: 上線 = 1
         */
        void onUserStatus(int status);
    }
}
