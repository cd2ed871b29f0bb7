/*
 * Enables the reply screen's face button while the watched view has focus and disables it when
 * focus leaves. Unlike the post screen, nothing else is hidden.
 */
package unnamed;

import android.view.View;

import com.aliyun.pwmob.controller.ThreadReplyActivity;
import com.aliyun.pwmob.www_xinji_org.R;

public class ThreadReplyFocusListener implements View.OnFocusChangeListener{

	final ThreadReplyActivity activity;
	
	public ThreadReplyFocusListener(ThreadReplyActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.findViewById(R.id.cb_face).setEnabled(hasFocus);

	}
}
