/*
 * Serializable thread summary parsed from JSON, so lists of threads can be cached through
 * CacheStore. Every field except favoriteState is fixed once the object is built.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class ThreadItem implements Serializable {
	private final int tid, replies, allowReply;
	private final String subject, authorName;
	private int favoriteState;

	public ThreadItem(JSONObject json) {
		tid = json.optInt("tid");
		subject = json.optString("subject");
		// Read from the author key.
		authorName = json.optString("author");
		replies = json.optInt("replies");
		// 0 means not a favorite; ThreadInfoActivity replaces it with the server's answer after a
		// toggle.
		favoriteState = json.optInt("favorite");
		allowReply = json.optInt("allowReply");
	}

	public int getTid() { return tid; }
	public String getSubject() { return subject; }
	public String getAuthorName() { return authorName; }
	public int getReplies() { return replies; }
	public int getAllowReply() { return allowReply; }
	public int getFavoriteState() { return favoriteState; }
	public void setFavoriteState(int favoriteState) { this.favoriteState = favoriteState; }
}
