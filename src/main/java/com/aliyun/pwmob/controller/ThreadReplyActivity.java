/*
 * Reply screen opened with tid, pid, subject, floor, replyname and minlength extras. Its send
 * button and the thread screen's quick reply both post through the static send. On success this
 * screen returns RESULT_OK to its opener and finishes.
 */
package com.aliyun.pwmob.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.pwmob.www_xinji_org.R;

import org.json.JSONObject;

import unnamed.AppState;
import unnamed.FaceHelper;
import unnamed.ForumApi;
import unnamed.ThreadReplyFocusListener;

public class ThreadReplyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thread_reply);
		Intent intent = getIntent();
		((TextView) findViewById(R.id.title)).setText("回复 " + intent.getIntExtra("floor", 0) + "楼 " + intent.getStringExtra("replyname"));
		EditText content = (EditText) findViewById(R.id.content);
		content.setOnFocusChangeListener(new ThreadReplyFocusListener(this));
		// Only the helper's listeners are needed, so no reference is kept.
		new FaceHelper(this, content);
		findViewById(R.id.send).setOnClickListener(v -> {
			if (send(this, intent.getIntExtra("tid", 0), intent.getStringExtra("pid"), intent.getStringExtra("subject"), content.getText().toString(),
					intent.getIntExtra("minlength", 0))) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	/** The sender of this screen and of the thread screen's quick reply. */
	public static boolean send(Activity activity, int tid, String pid, String subject, String content, int minlength) {
		// Default message, kept when the content is too short. For example, with minlength 5,
		// three characters are refused without contacting the server.
		String message = "内容不能少于" + minlength + "个字";
		boolean sent = false;
		if (content.length() >= minlength) {
			try {
				JSONObject json = (JSONObject) ForumApi.get("reply", "tid", tid, "pid", pid, "subject", subject, "content", content,
						"uid", AppState.isLoggedIn() ? AppState.user.uid : 0);
				// Success is judged only by a pid field in the reply; the server's message, or a
				// default text, is toasted either way.
				sent = json.has("pid");
				message = json.optString("message", "回复成功");
			} catch (Exception e) {
				message = e.toString();
			}
		}
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		return sent;
	}
}
