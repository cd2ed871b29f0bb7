/*
 * Turns the public items list of ForumItem entries into rows of the forum_item layout, each
 * showing only the entry's title. The owning ThreadListActivity supplies the inflater, and a
 * recycled convertView is reused instead of inflating again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aliyun.pwmob.controller.ThreadListActivity;
import com.aliyun.pwmob.www_xinji_org.R;

import java.util.List;

/**
 * Shows forum titles.
 */
public class ForumListAdapter extends BaseAdapter {

	public ForumListAdapter(ThreadListActivity activity){
		this.activity=activity;
	}
	private final ThreadListActivity activity;
	public List items;
	
	/**
	 * Returns null while items is null; getCount then reports 0, so the list asks for no rows.
	 */
	public ForumItem getItem(int position) {
		return (ForumItem) (items == null ? null : items.get(position));
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ForumItem item = getItem(position);
		View view;
		if (convertView == null) {
			view = activity.getLayoutInflater().inflate(R.layout.forum_item, null);
		} else
			view = convertView;
		final TextView tv = (TextView) view.findViewById(R.id.title);
		tv.setText(item.getTitle());
		return view;
	}
}
