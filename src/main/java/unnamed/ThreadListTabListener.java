/*
 * Switches a forum's thread list among the sub-forum, top-thread and ordinary-thread tabs. Each
 * tab sets the title, sub-forum mode and thread type on the activity, points the shared list view
 * at the forum or thread adapter, and clears the adapter it leaves. The counts array works as a
 * presence flag, with index 1 for sub-forums and index 2 for top threads. When that entry is not
 * 1, the list is hidden and a no-data message replaces loading.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aliyun.pwmob.controller.ThreadListActivity;
import com.aliyun.pwmob.www_xinji_org.R;

public class ThreadListTabListener implements RadioGroup.OnCheckedChangeListener{
	
	final ThreadListActivity activity;
	
	public ThreadListTabListener(ThreadListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId) {
		case R.id.sub_thread:

			
			// Every tab reports to AppState.tracker before changing anything.
			AppState.tracker.track();
            activity.resetList();
            // Thread rows are emptied because the list view switches to the forum adapter. These
            // items must be non-null here, unlike the forum adapter's list, which the other tabs
            // check first.
            ThreadListActivity.getThreadAdapter(activity).items.clear();
            ThreadListActivity.getThreadAdapter(activity).notifyDataSetChanged();
            ThreadListActivity.getTitleText(activity).setText("子版块");
            ThreadListActivity.setSubForumMode(activity,true);
            ThreadListActivity.setThreadType(activity,1);
            if (ThreadListActivity.getCounts(activity)[1] == 1) {
            	ThreadListActivity.getListContainer(activity).setVisibility(View.VISIBLE);
            	activity.findViewById(R.id.tv_nodata).setVisibility(View.GONE);
                ThreadListActivity.getListView(activity).setAdapter(ThreadListActivity.getForumAdapter(activity));
                ThreadListActivity.getForumAdapter(activity).notifyDataSetChanged();
                // The forum adapter is attached and notified before loadSubForums fills it.
                ThreadListActivity.loadSubForums(activity);
            } else {
                // 没有子版块
            	ThreadListActivity.getPageIndicator(activity).setText("");
            	ThreadListActivity.getListContainer(activity).setVisibility(View.GONE);
                // Removing the compound drawables clears the indicator's icons while no list is
                // shown.
                ThreadListActivity.getPageIndicator(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                activity.findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                ((TextView)activity.findViewById(R.id.tv_nodata)).setText("暂无子版块");
            }

			break;
		case R.id.top_thread:

			AppState.tracker.track();
			// Sub-forum mode is switched off before resetList here, whereas the sub-forum tab
			// resets first and sets the mode afterwards.
			ThreadListActivity.setSubForumMode(activity,false);
	          ThreadListActivity.setThreadType(activity,1);
	          activity.resetList();
	          ThreadListActivity.getTitleText(activity).setText("置顶帖");
	          
	          // The forum adapter's items can be null, so they are cleared only when present.
	          if (ThreadListActivity.getForumAdapter(activity).items != null) {
		          ThreadListActivity.getForumAdapter(activity).items.clear();
		          ThreadListActivity.getForumAdapter(activity).notifyDataSetChanged();
		      }
	          ThreadListActivity.getThreadAdapter(activity).items.clear();
	          ThreadListActivity.getThreadAdapter(activity).notifyDataSetChanged();
	          ThreadListActivity.getListView(activity).setAdapter(ThreadListActivity.getThreadAdapter(activity));
	          // Threads load through loadMore only when counts[2] is 1; otherwise the indicator
	          // shows a single page of one.
	          if (ThreadListActivity.getCounts(activity)[2] == 1) {
	        	  activity.findViewById(R.id.tv_nodata).setVisibility(View.GONE);
	        	  ThreadListActivity.getListContainer(activity).setVisibility(View.VISIBLE);
		            ThreadListActivity.getListView(activity).setAdapter(ThreadListActivity.getThreadAdapter(activity));
		            ThreadListActivity.loadMore(activity);
	          } else {
	        	  ThreadListActivity.getPageIndicator(activity).setText(" 1 / 1 ");
	        	  ThreadListActivity.getListContainer(activity).setVisibility(View.GONE);
	        	  ThreadListActivity.getPageIndicator(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		            activity.findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
		            ((TextView)activity.findViewById(R.id.tv_nodata)).setText("暂无置顶帖");

	          }
			break;
		// Unlike the other tabs, this one shows the list first; resetList then clears it, and the
		// ordinary threads (threadType 0) load again from page 1.
		case R.id.ordinary_thread:

			AppState.tracker.track();
	        ThreadListActivity.setSubForumMode(activity,false);
	          if (ThreadListActivity.getForumAdapter(activity).items != null) {
		          ThreadListActivity.getForumAdapter(activity).items.clear();
		          ThreadListActivity.getForumAdapter(activity).notifyDataSetChanged();
		      }
	          ThreadListActivity.getListView(activity).setAdapter(ThreadListActivity.getThreadAdapter(activity));
	          ThreadListActivity.getThreadAdapter(activity).notifyDataSetChanged();
	          activity.findViewById(R.id.tv_nodata).setVisibility(View.GONE);
	          ThreadListActivity.getListContainer(activity).setVisibility(View.VISIBLE);
	          ThreadListActivity.getTitleText(activity).setText("普通主题");
	          activity.resetList();
	          ThreadListActivity.setThreadType(activity,0);
	          ThreadListActivity.loadMore(activity);
	          activity.updateFooter();
			break;
		}
	}
}
