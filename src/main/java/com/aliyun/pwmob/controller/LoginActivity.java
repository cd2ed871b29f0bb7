/*
 * Login form that requires both fields to be filled and then asks the server through LoginClient.
 * On a positive uid it stores the user in AppState, in shared preferences and in the file cache,
 * and returns RESULT_OK to the screen that opened it. Any other outcome stays on the form and
 * shows a toast.
 */
package com.aliyun.pwmob.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.pwmob.www_xinji_org.R;

import unnamed.AppConstants;
import unnamed.AppState;
import unnamed.CacheStore;
import unnamed.LoginClient;
import unnamed.UserInfo;

public class LoginActivity extends Activity {
	/**
	 * Opened for a result, so the caller's onActivityResult can act on RESULT_OK after a
	 * successful login.
	 */
	public static void launch(int requestCode, Activity activity) {
		activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		findViewById(R.id.login).setOnClickListener(v -> {
			String username = ((TextView) findViewById(R.id.username)).getText().toString();
			String password = ((TextView) findViewById(R.id.password)).getText().toString();
			// Default toast text, kept when either field is empty; the server is not contacted in
			// that case.
			String message = "请输入用户名和密码";
			if (!username.isEmpty() && !password.isEmpty()) {
				try {
					UserInfo user = new LoginClient().login(username, password);
					message = user.message;
					// A uid of 0 or less, including a reply with no uid field, counts as refused,
					// and the server's message is toasted.
					if (user.uid > 0) {
						AppState.user = user;
						getSharedPreferences(AppConstants.PREFS_NAME, MODE_PRIVATE).edit().putString("username", username).putString("password_new", password).apply();
						CacheStore.save(user, "userinfo");
						setResult(RESULT_OK);
						finish();
						return;
					}
				} catch (Exception e) {
					message = e.toString();
				}
			}
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		});
	}
}
