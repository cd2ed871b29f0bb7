/*
 * Builds the post rows of a thread view, binding each ThreadPostItem to a ThreadInfoView along
 * with a floor number. The floor is written into the activity and read back for bind, with 20
 * posts per page. It counts down from getPageNumbers()[0] in descending order and up from the page
 * start otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aliyun.pwmob.controller.ThreadInfoActivity;
import com.aliyun.pwmob.view.ThreadInfoView;
import com.aliyun.pwmob.www_xinji_org.R;
import com.pwmob.ui.view.PwMultipartTextView;

import java.util.List;

public class ThreadInfoAdapter extends BaseAdapter {

	public List items;
	final ThreadInfoActivity activity;
	
	public ThreadInfoAdapter(ThreadInfoActivity activity){
		this.activity=activity;
	}
	
	public ThreadPostItem getItem(int position) {
		return (ThreadPostItem) (items == null ? null : items.get(position));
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
		ThreadPostItem item = getItem(position);
		ThreadInfoView view;
		PwMultipartTextView pmtv;
		if (convertView == null) {
			view = ThreadInfoView.create(activity);
			// The menu icon gets its click listener only when the view is created. Its tag is
			// refreshed on both paths, because a recycled view shows a new position.
			if (AppState.browseType == 0) {
				View menu = view.findViewById(R.id.icon);
				menu.setOnClickListener(activity);
				menu.setTag(position);// 为菜单按钮设Tag

			}
			pmtv = (PwMultipartTextView) view.findViewById(R.id.txt_content);
			pmtv.setListener(activity);
		} else {
			view = (ThreadInfoView) convertView;
			if (AppState.browseType == 0) {
				view.findViewById(R.id.icon).setTag(position);
			}
			pmtv = (PwMultipartTextView) view.findViewById(R.id.txt_content);
		}

		pmtv.setTag(position);
		if (ThreadInfoActivity.isDescending(activity)) {
			// Descending example: with 45 as the first page number, page 2 and position 3 give 45
			// - 20 - 3 = 22.
			ThreadInfoActivity.setFloor(activity, ThreadInfoActivity.getPageNumbers(activity)[0]
					- (ThreadInfoActivity.getCurrentPage(activity) - 1) * 20
					- position);
			// A non-positive result is negated and shifted by two, so -1 becomes 3.
			if (ThreadInfoActivity.getFloorNumber(activity) <= 0) {
				ThreadInfoActivity.setFloor(activity, -ThreadInfoActivity.getFloorNumber(activity) + 2);
			}
			view.bind(item, ThreadInfoActivity.getFloorNumber(activity));
		} else {
			// Ascending example: page 3 and position 4 give 40 + 4 + 1 = 45.
			ThreadInfoActivity.setFloor(activity, (ThreadInfoActivity.getCurrentPage(activity) - 1)
					* 20 + position + 1);
			view.bind(item, ThreadInfoActivity.getFloorNumber(activity));
		}
		return view;
	}
}
