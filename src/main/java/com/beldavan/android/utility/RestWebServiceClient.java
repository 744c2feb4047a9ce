package com.beldavan.android.utility;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Posts form fields to a web service and returns its reply. The system property
 * "restwebservice.base" (for example http://127.0.0.1:8080), when set, takes the place of the
 * scheme, host and port of the url.
 */
public class RestWebServiceClient {
	/**
	 * Read once in the constructor, so setting or clearing the property changes only clients built
	 * afterwards.
	 */
	public static final String BASE_PROPERTY = "restwebservice.base";

	private String url;

	public RestWebServiceClient(String url) {
		String base = System.getProperty(BASE_PROPERTY);
		this.url = base == null ? url : url.replaceFirst("^\\w+://[^/]+", base);
	}

	/**
	 * Posts the pairs form-encoded to the url followed by method; null when the call fails.
	 */
	public String webPost(String method, List<NameValuePair> params) {
		// The platform carries older classes of org.apache.http.conn.ssl, so the client is built
		// for plain http without them.
		Registry<ConnectionSocketFactory> http = RegistryBuilder.<ConnectionSocketFactory>create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
		// Each call builds its own client and connection manager, and try-with-resources closes
		// both whether the reply is read or the call throws.
		try (CloseableHttpClient client = HttpClients.custom()
				.setConnectionManager(new BasicHttpClientConnectionManager(http)).build()) {
			// method is appended as it stands, with no slash added, so an empty method posts to
			// the url itself.
			HttpPost post = new HttpPost(url + method);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(post);
			// The body is returned whatever the status code is.
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			// Every failure is logged at debug level with the url and comes back as null.
			Log.d("RestWebServiceClient", url + ": " + e);
			return null;
		}
	}
}
