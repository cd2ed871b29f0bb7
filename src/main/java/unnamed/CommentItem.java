/*
 * Comment parsed from JSON; a missing author, content or time becomes an empty string through
 * optString.
 */
package unnamed;

import org.json.JSONObject;

public class CommentItem {
	private final String author, content, time;

	public CommentItem(JSONObject json) {
		author = json.optString("author");
		content = json.optString("content");
		time = json.optString("time");
	}

	public String getAuthor() { return author; }
	public String getContent() { return content; }
	public String getTime() { return time; }
}
