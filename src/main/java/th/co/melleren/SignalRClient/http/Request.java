package th.co.melleren.SignalRClient.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request: the full URL, query included, and its headers.
 */
public class Request {

	private final String mUrl;
	private final Map<String, String> mHeaders = new LinkedHashMap<String, String>();

	public Request(String url) {
		mUrl = url;
	}

	public void addHeader(String name, String value) {
		mHeaders.put(name, value);
	}

	public String getUrl() {
		return mUrl;
	}

	public Map<String, String> getHeaders() {
		return mHeaders;
	}
}
