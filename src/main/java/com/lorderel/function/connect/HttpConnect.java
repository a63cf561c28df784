/*
 * Runs one HTTP request off the UI thread and hands a ResultHttpData to a ConnectListener on the
 * UI thread. doInBackground chooses between two paths: a GET path for CT_GOOGLE_GPS and
 * CT_JSON_NEW, and a body-sending path whose method is POST, PUT or PATCH according to bodyType.
 * The body is either a UTF-8 string or a multipart form built from UploadData. Both paths record
 * the status code and reply text, and mark failures with code 0 or -1 and a response time of
 * Long.MAX_VALUE. setHeader must be called before execute, since its values are read on the
 * background thread.
 */
package com.lorderel.function.connect;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorderel.api.data.UploadData;
import com.lorderel.function.utils.ConnectUtils;
import com.lorderel.function.utils.LogInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpConnect extends AsyncTask<Void, Void, Void> {
	private String mJsonData;
	private String mUrl;
	private String mData;
	private int mTag;
	private int mType;
	/**
	 * Milliseconds, used as both the connect timeout and the read timeout.
	 */
	final private int TIMEOUT = 30000;
	private ConnectListener mListener;
	private ResultHttpData result;
	private static String TAG = "HttpConnect";
	private final String crlf = "\r\n";
	private final String twoHyphens = "--";
	/**
	 * The multipart Content-Type header in getResultFromUrl spells out this same literal, so the
	 * two must change together.
	 */
	private final String boundary = "***************";
	private UploadData mUploadData;
	/**
	 * Bearer token, sent only for CT_JOB_NINE_STAR_H and only when non-empty.
	 */
	private String mHeader = "";
	private ProgressListener mProgListener;
	/**
	 * Written on the background thread and read in onCancelled on the UI thread, hence volatile;
	 * only the body-sending path stores a connection here.
	 */
	private volatile HttpURLConnection activeConnection;

	public HttpConnect(String jsonUrl, String jsonData, String data,
			ConnectListener listener, int tag, int type) {
		this(jsonUrl, jsonData, data, listener, null, tag, type, null);
	}
	public HttpConnect(String jsonUrl, String jsonData, String data,
					   ConnectListener listener, UploadData uploadData, int tag, int type) {
		this(jsonUrl, jsonData, data, listener, uploadData, tag, type, null);
	}
	// set UploadData if you want to upload data
	public HttpConnect(String jsonUrl, String jsonData, String data,
					   ConnectListener listener, UploadData uploadData, int tag, int type, ProgressListener listener2) {
		mJsonData = jsonData;
		mUrl = jsonUrl;
		mData = data;
		mListener = listener;
		mTag = tag;
		mType = type;
		// Used only when mType is CT_UPLOADFILE; for that type a null value sends headers but no
		// body.
		mUploadData = uploadData;
		mProgListener = listener2;
	}


	@Override
	protected Void doInBackground(Void... arg) {
		// Checked up front so a task cancelled before it starts opens no connection; result stays
		// null, and AsyncTask does not call onPostExecute for a cancelled task.
		if (isCancelled()) {
			return null;
		}

		if(mType == ContentType.CT_GOOGLE_GPS){
			result = getResultFromUrl(mUrl);
		}else if (mType == ContentType.CT_JSON_NEW) {
			// mData is appended straight to the URL, so it must already carry any '?' and be
			// encoded; e.g. "/list" plus "?page=2" requests "/list?page=2".
			result = getResultFromUrl(mUrl + mData);
		}else {
			// The request method actually used comes from bodyType, not from this string.
			result = getResultFromUrl(mUrl, mData, "POST");
		}

		// Tag and type are stamped onto the result so one listener can tell several requests
		// apart.
		result.setTag(mTag);
		result.setType(mType);
		return null;
	}

	@Override
	protected void onPostExecute(Void param) {
		super.onPostExecute(param);
		if (!isCancelled()) {
			mListener.onResult(result);
		}
	}

	/**
	 * Outcomes: the HTTP status with the reply body (on 200, or for CT_JSON_NEW_POST) or the
	 * status message; -1 on socket timeout; 0 on any other exception or an unrecognised upload
	 * type, these two also setting respTime to Long.MAX_VALUE.
	 */
	private ResultHttpData getResultFromUrl(String url, String postData, String method) {
		ResultHttpData result = new ResultHttpData();
		HttpURLConnection myConnection = null;
		long startTime = 0;

		try {
			// *** JSON Data send
			URL ConnectURL = new URL(url);

			if(url.toLowerCase().startsWith("https://")) {
				myConnection = (HttpsURLConnection) ConnectURL.openConnection();
			}
			else {
				myConnection = (HttpURLConnection) ConnectURL.openConnection();
			}

			// Published before the cancel check so that a cancel arriving from here on can
			// disconnect this connection.
			activeConnection = myConnection;
			// Covers a cancel that arrived before activeConnection was set.
			if (this.isCancelled()) {
				myConnection.disconnect();
				return result;
			}
			myConnection.setDoInput(true);
			myConnection.setDoOutput(true);
			myConnection.setUseCaches(false);
			myConnection.setReadTimeout(TIMEOUT);
			myConnection.setConnectTimeout(TIMEOUT);
			// Any bodyType other than the three constants keeps this POST default.
			String requestMethod = "POST";
			switch (bodyType)
			{
				case POST:
					requestMethod = "POST";
					break;
				case PUT:
					requestMethod = "PUT";
					break;
				case PATCH:
					requestMethod = "PATCH";
					break;
			}
			myConnection.setRequestMethod(requestMethod);

			String contentType = "";
			// contentType stays "" when there is no file name, and becomes null when
			// guessContentTypeFromName cannot tell the type from the name.
			if (mUploadData != null && mUploadData.getFileName() != null) {
				contentType = URLConnection
						.guessContentTypeFromName(mUploadData.getFileName());
			}
			if (mType == ContentType.CT_JSON
					|| mType == ContentType.CT_JSON_NEW_POST) {
				myConnection.setRequestProperty("Content-type",
						"application/json");
			} else if (mType == ContentType.CT_URLENCODE
					|| mType == ContentType.CT_JOB_NINE_STAR
					|| mType == ContentType.CT_JOB_NINE_STAR_H) {
				myConnection.setRequestProperty("Content-type",
						"application/x-www-form-urlencoded");
			}
			if (mType == ContentType.CT_JOB_NINE_STAR_H && !mHeader.isEmpty()) {
				myConnection.setRequestProperty("Authorization","Bearer " + mHeader);
			} else if (mType == ContentType.CT_UPLOADFILE
					&& contentType == null) {
				// Only an extension that upper-cases to SLDX is mapped; any other ends the request
				// before any bytes are sent, with code 0.
				String ext = ConnectUtils.getFileExtension(
						mUploadData.getFileName(), false).toUpperCase();
				switch (ext) {
					case "SLDX":
						contentType = "application/vnd.openxmlformats-officedocument.presentationml.slide";
						break;
					default: {
						result.setRtnCode(0);
						result.setRespTime(Long.MAX_VALUE);
						return result;
					}
				}

			}

			// Timing starts just before the body is written, so respTime covers the upload plus
			// reading the reply; e.g. start 1000 and end 1250 give 250 ms.
			startTime = System.currentTimeMillis();
			// Types other than CT_UPLOADFILE send postData as-is, so the caller must have encoded
			// it to match the Content-type set above.
			if (mType != ContentType.CT_UPLOADFILE) {
				// 연결이 되었다면, 보내고자 하는 데이터를 출력 할 스트림을 생성
				OutputStreamWriter writer = new OutputStreamWriter(
						myConnection.getOutputStream(), "UTF-8");

				writer.write(postData);
				writer.flush();

				writer.close();
			} else if (mUploadData != null) {
				myConnection.setRequestProperty("Connection", "Keep-Alive");
				myConnection.setRequestProperty("Cache-Control", "no-cache");
				myConnection.setRequestProperty("Content-Type",
						"multipart/form-data; boundary=***************");
				DataOutputStream outputStream = new DataOutputStream(
						myConnection.getOutputStream());
				// write cell data
				HashMap<String, String> mapBoundData = mUploadData
						.getBoundaryData();
				if (mapBoundData != null) {
					Iterator<String> keyIterator = mapBoundData.keySet()
							.iterator();
					while (keyIterator.hasNext()) {
						String key = keyIterator.next();
						String value = mapBoundData.get(key);
						setOutputStreamData(outputStream, key, value);
					}
				}
				// With no path, only the closing boundary is written, so the form holds just the
				// text parts.
				if (mUploadData.getPath() == null
						|| mUploadData.getPath().isEmpty()) {
					outputStream.writeBytes(twoHyphens + boundary
							+ twoHyphens + crlf);

					// 전송 종료
					outputStream.flush();
					outputStream.close();
				} else {
					File file = new File(mUploadData.getPath());
					outputStream.writeBytes(twoHyphens + boundary + crlf);
					String uploadKey = "file";
					// Image MIME types go under form field "image", everything else under "file".
					if (contentType.contains("image")) {
						uploadKey = "image";
					}
					outputStream
							.writeBytes("Content-Disposition: form-data; name=\""
									+ uploadKey + "\"; filename=\""
									+ mUploadData.getFileName() + "\"" + crlf);
					outputStream
							.writeBytes("Content-Type: " + contentType
									+ crlf);
					outputStream.writeBytes(crlf);

					try {

						// Source priority: an in-memory Bitmap, then a content Uri (which also
						// needs a Context), then the file at getPath().
						if (mUploadData.getPhoto() != null) {
							Bitmap photo = mUploadData.getPhoto();
							ByteArrayOutputStream out = new ByteArrayOutputStream();
							// The Bitmap is re-encoded as JPEG at quality 80, while the part's
							// Content-Type still comes from the file name.
							photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
							byte[] bm = out.toByteArray();
							outputStream.write(bm);
						} else if (mUploadData.getmUri() != null && mUploadData.getContext() != null) {
							InputStream inputStream = mUploadData.getContext().getContentResolver().openInputStream(mUploadData.getmUri());
							try {
								// Streaming in 1 KB chunks lets the listener see running totals
								// flagged false and one final call flagged true; e.g. a 2500-byte
								// file read in full buffers reports 1024, 2048, 2500, then 2500
								// with true.
								if (mProgListener != null) {
									int fileLength;
									long totalRead = 0;
									byte[] buffer = new byte[1024];
									while ((fileLength = inputStream.read(buffer)) != -1) {
										outputStream.write(buffer, 0, fileLength);
										totalRead += fileLength;
										mProgListener.OnDataBytesUpdate(totalRead, false);
									}
									mProgListener.OnDataBytesUpdate(totalRead, true);
								} else {
									byte[] bm = ConnectUtils.readBytes(inputStream);
									outputStream.write(bm);
								}
							} finally {
								inputStream.close();
							}
						} else {
							InputStream inputStream = new FileInputStream(
									file);
							try {
								byte[] bm = ConnectUtils.readBytes(inputStream);
								outputStream.write(bm);
							} finally {
								inputStream.close();
							}
						}
					} catch (IOException e) {
						// A read failure returns before the closing boundary is written and before
						// any reply is read.
						e.printStackTrace();
						try {
							outputStream.close();
						} catch (IOException ignored) {
						}
						result.setRtnCode(0);
						result.setRespTime(Long.MAX_VALUE);
						return result;
					}
					// The CRLF ends the file data; the closing boundary carries the trailing "--"
					// that ends the form.
					outputStream.writeBytes(crlf);
					outputStream.writeBytes(twoHyphens + boundary
							+ twoHyphens + crlf);

					// 전송 종료
					outputStream.flush();
					outputStream.close();
				}
			}

			// 데이터를 읽어온다.
			BufferedReader br = null;
			try {
				// getInputStream throws for error statuses, so the error stream is read instead to
				// keep the server's error body; a timeout is rethrown so the outer handler records
				// -1.
				br = new BufferedReader(new InputStreamReader(
						myConnection.getInputStream()));

			} catch (SocketTimeoutException e1) {
				e1.printStackTrace();
				throw new SocketTimeoutException();
			} catch (IOException e2) {
				e2.printStackTrace();
				br = new BufferedReader(new InputStreamReader(
						myConnection.getErrorStream()));
			}


			String line;
			StringBuilder page = new StringBuilder();

			// readLine drops line endings, so each line gets "\n" back and a non-empty reply
			// always ends with a newline.
			while ((line = br.readLine()) != null) {
				page.append(line);
				page.append("\n");
			}
			br.close();
			String responseString = page.toString();
			long endTime = System.currentTimeMillis();
			long respTime = endTime - startTime;
			result.setRespTime(respTime);
			LogInfo.d(TAG, "start Time:" + startTime + " end time:"
					+ endTime + " respTime:" + respTime);
			LogInfo.d(TAG, "responseString = " + responseString);
			int rtnCode = -1;
			try {
				// A failed lookup is retried once; a second failure falls to the outer handlers.
				rtnCode = myConnection.getResponseCode();
			} catch (Exception e2) {
				e2.printStackTrace();
				rtnCode = myConnection.getResponseCode();
			}

			LogInfo.d(TAG, "Http Code:" + rtnCode);
			result.setRtnCode(rtnCode);
			if (rtnCode == HttpURLConnection.HTTP_OK) {
				result.setRtnDataString(responseString);
			} else {
				// Only CT_JSON_NEW_POST keeps the reply body on a non-200 code; other types store
				// the status message, e.g. "Not Found" for 404.
				if (mType == ContentType.CT_JSON_NEW_POST) {
					result.setRtnDataString(responseString);
				} else {
					String respMsg = "";
					try {
						respMsg = myConnection.getResponseMessage();
						result.setRtnDataString(respMsg);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}

		} catch (SocketTimeoutException e1) {
			e1.printStackTrace();
			// Code -1 lets callers tell a timeout apart from other failures, which get 0.
			result.setRtnCode(-1);
			result.setRespTime(Long.MAX_VALUE);

		} catch (Exception e) {
			e.printStackTrace();
			result.setRtnCode(0);
			result.setRespTime(Long.MAX_VALUE);
		}finally {
			// Runs on every exit, including the early returns, so a later cancel cannot disconnect
			// a finished request and mJsonData always comes back in the result.
			activeConnection = null;
			result.setJsonString(mJsonData);
		}
		return result;
	}

	/**
	 * GET path: on success it sets no respTime or JSON string, and the connection is not stored in
	 * activeConnection.
	 */
	private ResultHttpData getResultFromUrl(String url) {

		ResultHttpData result = new ResultHttpData();
		BufferedReader br = null;
		HttpURLConnection myConnection = null;
		try {
			URL ConnectURL = new URL(url);
			if(url.toLowerCase().startsWith("https://")) {
				myConnection = (HttpsURLConnection) ConnectURL.openConnection();
			}
			else {
				myConnection = (HttpURLConnection) ConnectURL.openConnection();
			}

			myConnection.setDoInput(true);
			myConnection.setUseCaches(false);

			myConnection.setReadTimeout(TIMEOUT);
			myConnection.setConnectTimeout(TIMEOUT);
			myConnection.setRequestMethod("GET");
			// CT_JSON_NEW sends no content-type header; every other GET sends application/json.
			if (mType != ContentType.CT_JSON_NEW) {
				myConnection.setRequestProperty("content-type",
						"application/json");
			}

			myConnection.connect();
			String line;

			// 데이터를 읽어온다.
			br = new BufferedReader(new InputStreamReader(
					myConnection.getInputStream()));
			StringBuilder page = new StringBuilder();

			while ((line = br.readLine()) != null) {
				page.append(line);
				page.append("\n");
			}
			br.close();
			String responseString = page.toString();
			int rtnCode = 0;

			try {
				rtnCode = myConnection.getResponseCode();
			} catch (Exception e2) {
				e2.printStackTrace();
				rtnCode = myConnection.getResponseCode();
			}
			result.setRtnCode(rtnCode);
			if (rtnCode == HttpURLConnection.HTTP_OK) {

				result.setRtnDataString(responseString);

			} else {

				String respMsg = "";
				try {
					respMsg = myConnection.getResponseMessage();
					result.setRtnDataString(respMsg);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
			result.setRtnCode(0);
			result.setRespTime(Long.MAX_VALUE);
			if (br != null) {
				try {
					br.close();
				} catch (IOException ignored) {
				}
			}
			if (myConnection != null) {
				myConnection.disconnect();
			}
		}

		return result;
	}

	/**
	 * Server chains pass only if the platform's default trust manager accepts them; a fresh
	 * default manager is built on each check.
	 */
	static X509TrustManager x509TrustManager = new X509TrustManager() {

		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			// Not implemented

		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			defaultTrustManager().checkServerTrusted(chain, authType);
		}
	};

	// Platform trust manager backed by the system's trusted CAs
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(
					TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system CA store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		// Reached only when the platform offers no X509TrustManager.
		throw new CertificateException("No X509TrustManager available");
	}

	/**
	 * Puts an SSLSocketFactoryCompat wrapping x509TrustManager on the connection, and always
	 * returns the factory the connection held before.
	 */
	private static SSLSocketFactory mySSLSocketFactory(
			HttpsURLConnection connection) {
		SSLSocketFactory ssf = connection.getSSLSocketFactory();
		try {
			SSLContext ctx = SSLContext.getInstance("TLSv1.2");
			ctx.init(null, null, null);
			connection.setSSLSocketFactory(new SSLSocketFactoryCompat(x509TrustManager));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ssf;
	}

	/**
	 * Writes one text part: boundary line, Content-Disposition naming the key, blank line, value
	 * plus CRLF. writeBytes keeps only each char's low byte, so keys should be ASCII, while the
	 * value is UTF-8 encoded. Write errors are only logged.
	 */
	private void setOutputStreamData(DataOutputStream outputStream,
			String key, String value) {

		try {
			outputStream.writeBytes(twoHyphens + boundary + crlf);
			outputStream.writeBytes("Content-Disposition: form-data; name=\""
					+ key + "\"" + crlf);
			outputStream.writeBytes(crlf);
			outputStream.write((value + crlf).getBytes(Charset.forName("utf-8")));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public static final int POST = 0;
	public static final int PUT = 1;
	public static final int PATCH = 2;
	/**
	 * Read only on the background thread, so it must be set before execute.
	 */
	private int bodyType = POST;
	/**
	 * Sets the bearer token and the body type together; a type other than POST, PUT or PATCH falls
	 * back to POST.
	 */
	public void setHeader(int type, String header){
		mHeader = header;
		bodyType = type;
	}

	@Override
	protected void onCancelled() {
		// Copied to a local first because the background thread may clear the field at any moment.
		HttpURLConnection connection = activeConnection;
		if(connection != null){
			// Disconnecting from the UI thread makes blocked reads or writes in doInBackground
			// fail, ending that request early.
			connection.disconnect();
		}
		activeConnection = null;
		super.onCancelled();
	}

}
