/*
 * Ties the post screen's face button to the focus of the watched view. The button is enabled only
 * while that view has focus, and losing focus also hides the face helper.
 */
package unnamed;

import android.view.View;

import com.aliyun.pwmob.controller.ThreadPostActivity;
import com.aliyun.pwmob.www_xinji_org.R;

public class ThreadPostFocusListener implements View.OnFocusChangeListener{

	final ThreadPostActivity activity;
	
	public ThreadPostFocusListener(ThreadPostActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.findViewById(R.id.cb_face).setEnabled(hasFocus);
        if(hasFocus == false)
        {
            ThreadPostActivity.getFaceHelper(activity).hide();
        }
	}
}
