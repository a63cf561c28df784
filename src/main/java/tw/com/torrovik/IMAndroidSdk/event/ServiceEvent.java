package tw.com.torrovik.IMAndroidSdk.event;

import tw.com.torrovik.IMAndroidSdk.data.IMData;

/**
 * Events posted by InstantMessageService on EventBus.
 */
public class ServiceEvent
{
    /** A text message received in a room. */
    public static class MessageEvent
    {
        private final IMData data;

        public MessageEvent(IMData data)
        {
            this.data = data;
        }

        public IMData getData()
        {
            return data;
        }
    }

    /** Base of the status events: a code and a text. */
    public static class StatusEvent
    {
        private final int status;
        private final String msg;

        public StatusEvent(int status, String msg)
        {
            this.status = status;
            this.msg = msg;
        }

        public int getStatus()
        {
            return status;
        }

        public String getMsg()
        {
            return msg;
        }
    }

    /** Send result: 1 sent, -1 service disconnected, -2 send failed. */
    public static class MessageStatusEvent extends StatusEvent
    {
        public MessageStatusEvent(int status, String msg)
        {
            super(status, msg);
        }
    }

    /** Hub connection: 1 connected, 2 room connected, -1 disconnected. */
    public static class ConnectionStatusEvent extends StatusEvent
    {
        public ConnectionStatusEvent(int status, String msg)
        {
            super(status, msg);
        }
    }

    /** Phone status of the remote user: 1 online, others offline. */
    public static class PhoneStatusEvent extends StatusEvent
    {
        public PhoneStatusEvent(int status, String msg)
        {
            super(status, msg);
        }
    }

    /** Talk head (floating call bubble) state. */
    public static class TalkHeadEvent extends StatusEvent
    {
        public TalkHeadEvent(int status, String msg)
        {
            super(status, msg);
        }
    }
}
