/*
 * Single HTTP GET helper. It appends an endpoint name and a query built from name/value pairs to
 * baseUrl, reads the whole UTF-8 body and parses it into a JSON value.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Scanner;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONTokener;

public class ForumApi {
	public static String baseUrl;

	public static Object get(String name, Object... params) throws SocketException, UnknownHostException, ConnectTimeoutException, JSONException {
		try {
			StringBuilder url = new StringBuilder(baseUrl + name + "?");
			// params must alternate names and values, so an odd count throws. Values are
			// URL-encoded and names are not. For example, get("posts", "tid", 2) requests baseUrl
			// + "posts?tid=2&".
			for (int i = 0; i < params.length; i += 2) {
				url.append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8")).append('&');
			}
			try (InputStream in = new URL(url.toString()).openStream()) {
				// The \A delimiter makes next() return the entire stream as a single token.
				return new JSONTokener(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).nextValue();
			}
		} catch (SocketException | UnknownHostException | ConnectTimeoutException e) {
			throw e;
		} catch (IOException e) {
			throw new SocketException(e.toString());
		}
	}
}
