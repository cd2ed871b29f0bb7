/*
 * Sends a username and password to the login endpoint and wraps the JSON reply in a UserInfo. The
 * caller decides from its uid whether the login succeeded.
 */
package unnamed;

import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginClient {
	public UserInfo login(String username, String password) throws SocketException, UnknownHostException, ConnectTimeoutException, JSONException {
		return new UserInfo((JSONObject) ForumApi.get("login", "username", username, "password", password));
	}
}
