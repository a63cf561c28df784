/*
 * Empty class with no fields or methods.
 */
package tw.com.ralderio.onehr1.view.sendmail;

public class SendMailPickerManager {
}
