/*
 * Holds one pushed news item whose values are set only by the constructor.
 */
package com.lorderel.api.data.JobData;

public class InfoNewsPushData {

	private String sttitle;
	private String stUrl;
	private String stLink;
	private Boolean bLogin;

	private String content;

	/**
	 * The argument order is title, url, content, link, which differs from the field order, so
	 * swapped strings still compile.
	 */
	public InfoNewsPushData(String title, String url, String content, String link, boolean login) {
		sttitle = title;
		stUrl = url;
		stLink = link;
		bLogin = login;
		this.content = content;

	}

	public String getContent() {
		return content;
	}

	public String getLink() {
		return stLink;
	}

	public String getUrl() {
		return stUrl;
	}

	public String gettitle() {
		return sttitle;
	}

	public boolean isLogin() {
		if (bLogin == null) {
			return false;
		}
		return bLogin;
	}
}
