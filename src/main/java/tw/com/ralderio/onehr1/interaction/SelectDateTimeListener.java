/*
 * Callback reporting a chosen date and time, or that picking was cancelled.
 */
package tw.com.ralderio.onehr1.interaction;

import java.util.Date;

public interface SelectDateTimeListener {
    void onDateTimeSet(Date dateTime);

    void onDateTimeCancel();
}
