/*
 * Supplies the thread list rows, binding each ThreadItem from the public items list to a
 * ThreadItemView. A view is inflated from thread_list_item only when no recycled convertView is
 * passed. The layout's root must be a ThreadItemView for the cast to hold.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aliyun.pwmob.controller.ThreadListActivity;
import com.aliyun.pwmob.view.ThreadItemView;
import com.aliyun.pwmob.www_xinji_org.R;

import java.util.List;

public class ThreadItemAdapter extends BaseAdapter {

	public List items;
	final ThreadListActivity activity;
	
	public ThreadItemAdapter(ThreadListActivity activity){
		this.activity=activity;
	}
	
	public ThreadItem getItem(int position)
    {
        return (ThreadItem)(items != null ? items.get(position) : null);
    }
	@Override
	public int getCount()
	{
		return items != null ? items.size() : 0;
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ThreadItemView view;
		if(convertView == null)
        {
            final LayoutInflater inflater = activity.getLayoutInflater();
            view = (ThreadItemView) inflater.inflate(R.layout.thread_list_item, null);
        } else
        {
            view = (ThreadItemView)convertView;
        }
        ThreadItem item = getItem(position);
        view.bind(item);
        return view;
	}
}
