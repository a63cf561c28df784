/*
 * Sends the interview-kind request through the shared ApiManager instance, tagged with its action
 * code, and reports the outcome to the given listener.
 */
package tw.com.ralderio.onehr1.utils;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.function.connect.ConnectListener;

public class ApiUtils {
    public static void getInterviewKind(ConnectListener connectListener) {
        /**
         * 約見分類(getInterViewKind)
         */
        ApiManager.getInstance().getInterViewKind(ApiAction.API_TALENT_ACTION_GET_INTERVIEWKIND, connectListener);
    }
}
