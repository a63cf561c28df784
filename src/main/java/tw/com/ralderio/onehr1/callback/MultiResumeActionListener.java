/*
 * Single no-argument callback invoked after the related API call succeeds.
 */
package tw.com.ralderio.onehr1.callback;

/**
 * 自選多份履歷，成功後
 *
 */
public interface MultiResumeActionListener {

  void onApiSuccessCallback();
}
