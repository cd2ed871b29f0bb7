/*
 * ForumInfo that also returns its name as a title for list rows.
 */
package unnamed;

import org.json.JSONObject;

public class ForumItem extends ForumInfo {
	public ForumItem(JSONObject json) {
		super(json);
	}

	public String getTitle() { return getName(); }
}
