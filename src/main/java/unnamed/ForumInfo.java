/*
 * Forum record from JSON with id, parent id, name and top count; a missing number becomes 0.
 */
package unnamed;

import org.json.JSONObject;

public class ForumInfo {
	private final int id, parentId, top;
	private final String name;

	public ForumInfo(JSONObject json) {
		id = json.optInt("id");
		parentId = json.optInt("parentId");
		name = json.optString("name");
		top = json.optInt("top");
	}

	public int getId() { return id; }
	public int getParentId() { return parentId; }
	public String getName() { return name; }
	public int getTop() { return top; }
}
