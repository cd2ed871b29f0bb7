/*
 * Fills the post screen's child-forum spinner when the parent-forum spinner changes. It rebuilds
 * the activity's child name and id lists from AppState.forums, keeping forums whose parent id
 * matches the chosen one. The child spinner is shown only when at least one match was found.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.aliyun.pwmob.controller.ThreadPostActivity;
import com.aliyun.pwmob.www_xinji_org.R;

import java.util.ArrayList;

public class SubForumSelectListener implements AdapterView.OnItemSelectedListener {

	final ThreadPostActivity activity;
	
	public SubForumSelectListener(ThreadPostActivity activity){
		this.activity=activity;
	}
	
	public void onItemSelected(AdapterView parent, View view,
			int position, long id) {
        // Position 0 selects no parent and hides the child spinner. Other positions are offset by
        // one, so position 3 reads parent id index 2.
        if (position == 0) {
        	ThreadPostActivity.getChildSpinner(activity).setVisibility(View.GONE);
        } else {
        	int selectedId = (Integer) ThreadPostActivity.getParentIds(activity).get(position-1);
        	ThreadPostActivity.resetChildIds(activity,new ArrayList());
        	ThreadPostActivity.resetChildNames(activity,new ArrayList());
        	// The names list starts with the prompt string, so it stays one entry longer than the
        	// ids list. A child's id sits at its name index minus one.
        	ThreadPostActivity.getChildNames(activity).add(activity.getResources().getString(R.string.select_child_topic));
            for (int i=0;i<AppState.forums.size();i++) {
                if (((ForumInfo) AppState.forums.get(i)).getParentId() != 0 && ((ForumInfo) AppState.forums.get(i)).getParentId() == selectedId) {
                	ThreadPostActivity.getChildNames(activity).add(((ForumInfo) AppState.forums.get(i)).getName());
                	ThreadPostActivity.getChildIds(activity).add(((ForumInfo) AppState.forums.get(i)).getId());
                }
            }
            // size() > 1 means the list holds more than the prompt, so at least one child matched.
            if (ThreadPostActivity.getChildNames(activity) != null && ThreadPostActivity.getChildNames(activity).size() > 1) {
                ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, ThreadPostActivity.getChildNames(activity));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// 设置展开子项的样式
                ThreadPostActivity.getChildSpinner(activity).setAdapter(adapter);
                ThreadPostActivity.getChildSpinner(activity).setVisibility(View.VISIBLE);
            } else {
            	ThreadPostActivity.getChildSpinner(activity).setVisibility(View.GONE);
            }

        }

	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		
	}

}
