/*
 * Version reply holding a code, a name and a message from JSON. The update address is not read
 * from JSON and must be supplied through setUpdateUrl.
 */
package unnamed;

import org.json.JSONObject;

public class VersionInfo {
	public final int versionCode;
	private final String versionName, message;
	private String updateUrl;

	public VersionInfo(JSONObject json) {
		versionCode = json.optInt("versionCode");
		versionName = json.optString("versionName");
		message = json.optString("message");
	}

	public String getVersionName() { return versionName; }
	public String getMessage() { return message; }
	public String getUpdateUrl() { return updateUrl; }
	public void setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; }
}
