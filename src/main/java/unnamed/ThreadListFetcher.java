/*
 * Fetches one page of a forum's threads and stores the server's page count in pages, for the
 * caller to read after fetch returns.
 */
package unnamed;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadListFetcher {
	public int pages;

	/**
	 * Shortcut for page 1 of forum 0 with type 0.
	 */
	public List fetch(int count) throws SocketException, UnknownHostException, ConnectTimeoutException, JSONException {
		return fetch(0, 0, 1, count);
	}

	public List fetch(int fid, int type, int page, int count) throws SocketException, UnknownHostException, ConnectTimeoutException, JSONException {
		JSONObject json = (JSONObject) ForumApi.get("threads", "fid", fid, "type", type, "page", page, "count", count);
		// Set before the threads are parsed, so pages can change even when parsing the list then
		// fails.
		pages = json.getInt("pages");
		JSONArray array = json.getJSONArray("threads");
		List threads = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			threads.add(new ThreadItem(array.getJSONObject(i)));
		}
		return threads;
	}
}
