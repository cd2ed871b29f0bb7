/*
 * Post parsed from JSON together with its comments; floor is not part of the JSON and is set when
 * a row is bound.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThreadPostItem {
	private final String pid, replyName, content;
	private final List comments = new ArrayList();
	private int floor;

	public ThreadPostItem(JSONObject json) {
		// A missing pid, author or content becomes an empty string.
		pid = json.optString("pid");
		replyName = json.optString("author");
		content = json.optString("content");
		JSONArray array = json.optJSONArray("comments");
		// Comments are kept in server order.
		for (int i = 0; i < array.length(); i++) {
			comments.add(new CommentItem(array.optJSONObject(i)));
		}
	}

	public String getPid() { return pid; }
	public String getReplyName() { return replyName; }
	public String getContent() { return content; }
	public List getComments() { return comments; }
	public int getFloor() { return floor; }
	public void setFloor(int floor) { this.floor = floor; }
}
