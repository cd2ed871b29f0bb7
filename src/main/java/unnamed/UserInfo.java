/*
 * Serializable user parsed from the login reply so it can be cached; a missing uid becomes 0 and a
 * missing message an empty string.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfo implements Serializable {
	public final int uid;
	public final String username, message;

	public UserInfo(JSONObject json) {
		uid = json.optInt("uid");
		username = json.optString("username");
		message = json.optString("message");
	}
}
