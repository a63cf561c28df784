/*
 * Declares an empty class with no members.
 */
package tw.com.ralderio.onehr1.view.notice;

public class NoticePickerManager {
}
