/*
 * Wraps the instant message service and the call controls in static helpers. Each chat and hub
 * helper builds an explicit Intent for InstantMessageService with an action string, adds the
 * IMData under "_im_data" for most actions, and passes it to startService. The service does the
 * actual work. Connection state is read straight from the service's static flags. The call helpers
 * move the call state on MumbleService's singleton or change AudioManager settings, while the
 * video helpers share the single local view stored by setCameraViews.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.mumble1111.model.CallActivityStatus;
import com.mumble1111.model.MumbleService;

import tw.com.torrovik.IMAndroidSdk.InstantMessageService;
import tw.com.torrovik.IMAndroidSdk.LogInfo;
import tw.com.torrovik.IMAndroidSdk.data.IMData;

/**
 * service utils
 */
public class IMServiceUtils
{
    // LOG TAG
    private static final String TAG = "IM_" + IMServiceUtils.class.getSimpleName();

    // service class
    private static final Class<?> SERVICE_CLASS = InstantMessageService.class;

    // the call screen's own camera view
    private static RelativeLayout sLocalView;

    //is Service Started?
    public static boolean isServiceStarted()
    {
        // Reads the service's static field directly. The result is whatever the service last wrote
        // there; no Intent or binding is involved.
        return InstantMessageService.isServiceStarted;
    }

    //is Room Connected?
    public static boolean isRoomConnected()
    {
        return InstantMessageService.isRoomConnected;
    }

    //send msg
    public static void sendMessage(Context context, IMData imData)
    {
        // A null context silently drops the request. Every helper here that sends an Intent opens
        // with this same guard.
        if (context == null)
        {
            return;
        }
        Intent intent = new Intent(context, SERVICE_CLASS);
        // The receiving service tells the requests apart by this action string. The extra key
        // "_im_data" is repeated as a literal in each helper.
        intent.setAction("_action_send_msg");
        // imData is attached as given, even when null. Only reconnect refuses a null imData.
        intent.putExtra("_im_data", imData);
        context.startService(intent);
    }

    //read msg
    public static void readMessage(Context context, IMData imData)
    {
        if (context == null)
        {
            return;
        }
        Intent intent = new Intent(context, SERVICE_CLASS);
        intent.setAction("_action_read_msg");
        intent.putExtra("_im_data", imData);
        context.startService(intent);
    }

    //enter chat
    public static void enterChat(Context context, IMData imData)
    {
        if (context == null)
        {
            return;
        }
        Intent intent = new Intent(context, SERVICE_CLASS);
        intent.setAction("_action_enter_chat");
        intent.putExtra("_im_data", imData);
        context.startService(intent);
    }

    //hub connection stop
    public static void stop(Context context)
    {
        if (context == null)
        {
            return;
        }
        Intent intent = new Intent(context, SERVICE_CLASS);
        // Stopping sends no extra, so the service receives only the action.
        intent.setAction("_action_hub_conn_stop");
        context.startService(intent);
    }

    //hub connection start
    public static void start(Context context, IMData imData)
    {
        if (context == null)
        {
            return;
        }

        // Unlike the other senders, start and reconnect catch any exception from startService. A
        // refused start is logged here, or printed as a stack trace in reconnect, and the caller
        // sees no error.
        try
        {
            Intent intent = new Intent(context, SERVICE_CLASS);
            intent.setAction("_action_hub_conn_start");
            intent.putExtra("_im_data", imData);
            context.startService(intent);
        } catch (Exception e)
        {
            String errMsg = e.getMessage();
            LogInfo.d(TAG, "hub connection start failed: " + errMsg);
        }

    }

    /**
     * hub connection close? reconnect again
     * @param context Activity
     * @param imData im data
     */
    public static void reconnect(Context context, IMData imData)
    {
        // Both arguments are required here. If either is null, nothing is sent.
        if (context == null || imData == null)
        {
            return;
        }

        try
        {
            Intent intent = new Intent(context, SERVICE_CLASS);
            intent.setAction("_action_hub_conn_reconnect");
            intent.putExtra("_im_data", imData);
            context.startService(intent);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    //connect room
    public static void connectRoom(Context context, IMData imData)
    {
        if (context == null)
        {
            return;
        }
        Intent intent = new Intent(context, SERVICE_CLASS);
        intent.setAction("_action_connect_room");
        intent.putExtra("_im_data", imData);
        context.startService(intent);
    }

    //disconnect room
    public static void disconnectRoom(Context context)
    {
        if (context == null)
        {
            return;
        }
        Intent intent = new Intent(context, SERVICE_CLASS);
        intent.setAction("_action_disconnect_room");
        context.startService(intent);
    }

    // The call's audio runs in the VoIP library (MumbleService); these move its call state.
    public static void doCallPhone(Context context, boolean isVideo, String status)
    {
        MumbleService.INSTANCE.setCallState(CallActivityStatus.OUTGOING_WAITING.INSTANCE);
    }

    public static void doPickUpPhone(Context context)
    {
        // Together, picking up and hanging up move the singleton's state to COMMUNICATING and then
        // IDLE. This is the same singleton that doCallPhone sets to OUTGOING_WAITING.
        MumbleService.INSTANCE.setCallState(CallActivityStatus.COMMUNICATING.INSTANCE);
    }

    public static void doHangupPhone(Context context)
    {
        MumbleService.INSTANCE.setCallState(CallActivityStatus.IDLE.INSTANCE);
    }

    /**
     * The flag is inverted because AudioManager mutes when passed true. For example, isEnabled
     * false passes true and mutes the microphone.
     */
    public static void toggleAudio(Context context, boolean isEnabled)
    {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setMicrophoneMute(!isEnabled);
    }

    /**
     * isLoud true turns the speakerphone on; false turns it off.
     */
    public static void switchSpeaker(Context context, boolean isLoud)
    {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(isLoud);
    }

    // No camera is built in: the own view is shown while video is on, the remote picture is the VoIP library's.
    public static void setCameraViews(RelativeLayout localView, RelativeLayout remoteView)
    {
        // Only the local view is kept, in a static field that holds it until the next call
        // replaces it. toggleVideo is the reader.
        sLocalView = localView;
    }

    public static void toggleVideo(Context context, boolean isVideo, int type, boolean isRemote)
    {
        // This does nothing until setCameraViews has stored a non-null view. INVISIBLE hides the
        // view but keeps its layout space.
        if (sLocalView != null)
        {
            sLocalView.setVisibility(isVideo ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void switchCamera(Context context, boolean isCamera)
    {
        // Only logs the request; no camera state changes.
        LogInfo.d(TAG, "switchCamera: " + isCamera + " (no camera)");
    }
}
