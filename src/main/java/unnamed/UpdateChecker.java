/*
 * Sends an id and the installed version code to the update endpoint and wraps the reply in
 * VersionInfo.
 */
package unnamed;

import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {
	public VersionInfo check(String sid, int version) throws SocketException, UnknownHostException, ConnectTimeoutException, JSONException {
		return new VersionInfo((JSONObject) ForumApi.get("update", "sid", sid, "version", version));
	}
}
