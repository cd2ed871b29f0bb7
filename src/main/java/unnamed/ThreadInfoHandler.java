/*
 * Switches the thread screen's footers on each message. When arg1 is 1, the right footer is shown
 * and the soft footer hidden. Any other value does the reverse, binds the reply subject field to
 * the activity and moves focus to the reply input.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.aliyun.pwmob.controller.ThreadInfoActivity;
import com.aliyun.pwmob.www_xinji_org.R;

public class ThreadInfoHandler extends Handler {

	private final ThreadInfoActivity activity;

	public ThreadInfoHandler(ThreadInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 1) {
			activity.findViewById(R.id.soft_footer).setVisibility(View.GONE);
			activity.findViewById(R.id.right_footer).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.soft_footer).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.right_footer).setVisibility(View.GONE);
			
			ThreadInfoActivity.bindSubjectInput(activity,(EditText) activity.findViewById(R.id.et_reply_subject));
			ThreadInfoActivity.getReplyInput(activity).requestFocus();

		}
		super.handleMessage(msg);
	}

}
