/*
 * Callback contract for a web request that produces a result of type T and reports how the request
 * ended.
 */
package tw.com.ralderio.onehr1.interaction;

public interface IWebServiceCallBack<T> {

	public T doHttpURLConnection();

	public void taskSuccess(T result);

	public void taskSuccessZero(T result);

	public void taskFailed();

	public void onCancel();

}
