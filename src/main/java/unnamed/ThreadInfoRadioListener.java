/*
 * Reacts to the thread screen's filter radio buttons. Each button's tag holds a mode number; any
 * mode other than 3 is stored, tracked and shown on the page label using the button's text. The
 * three listed buttons then set view mode 1 and the lookAdmin and newReplyOnly flags, reload the
 * posts, and set admin visibility to match lookAdmin.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aliyun.pwmob.controller.ThreadInfoActivity;
import com.aliyun.pwmob.www_xinji_org.R;

public class ThreadInfoRadioListener implements RadioGroup.OnCheckedChangeListener{

	final ThreadInfoActivity activity;
	
	public ThreadInfoRadioListener(ThreadInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The tag must be a decimal integer string, or parseInt throws.
		int mode = Integer.parseInt(group.findViewById(checkedId).getTag().toString());
        if (mode != 3) {
        	ThreadInfoActivity.setMode(activity, mode);
        	AppState.tracker.track();
        	ThreadInfoActivity.getPageLabel(activity).setText(((RadioButton)group.findViewById(checkedId)).getText());
        }
        // Buttons not listed in the switch leave the posts unreloaded.
        switch (checkedId) {
            case R.id.defaultRB:
                ThreadInfoActivity.setViewMode(activity,1);
                
    			ThreadInfoActivity.setLookAdmin(activity,false);
    			ThreadInfoActivity.setNewReplyOnly(activity,false);
                // Both flags are set before reloadPosts, so the reload sees the new filter.
                activity.reloadPosts();
                ThreadInfoActivity.setAdminVisible(activity,false);
                
                break;
            case R.id.lookadminRB:
            	ThreadInfoActivity.setViewMode(activity,1);
            	ThreadInfoActivity.setLookAdmin(activity,true);
            	ThreadInfoActivity.setNewReplyOnly(activity,false);
                activity.reloadPosts();
                ThreadInfoActivity.setAdminVisible(activity,true);
                break;
            case R.id.newreplyRB:
            	ThreadInfoActivity.setViewMode(activity,1);
            	ThreadInfoActivity.setLookAdmin(activity,false);
            	ThreadInfoActivity.setNewReplyOnly(activity,true);
                activity.reloadPosts();
                ThreadInfoActivity.setAdminVisible(activity,false);
                break;
            default:
                break;
    }
}	
}
