/*
 * Runs the startup sequence through BackgroundTask in three stages: an update check that may pause
 * until the update dialog is answered, an automatic login with stored credentials, and loading of
 * the home thread list. Cached copies stand in when the network fails. onProgressUpdate builds the
 * non-cancelable dialog from the version info, while runInBackground waits on the activity's
 * update lock until that lock is notified. onPostExecute marks the splash done for either result.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.aliyun.pwmob.PwmobApp;
import com.aliyun.pwmob.controller.AppActivity;
import com.aliyun.pwmob.www_xinji_org.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class StartupTask extends BackgroundTask {
	final AppActivity activity;

	public StartupTask(AppActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected TaskResult runInBackground(Object... params) throws JSONException {
		// 显示正在启动信息
		AppActivity.showStatus(activity, "正在启动");
		// Any failure in the update check, including an interrupted wait, is printed and ignored,
		// so login and loading still run.
		try {
			// 获取版本检测结果
			PwmobApp pwmobapp = (PwmobApp) activity.getApplication();
			UpdateChecker uc = new UpdateChecker();
			VersionInfo vi = uc.check(activity.getResources().getString(R.string.sid), pwmobapp.getAppVersion());
			if (vi != null && vi.versionCode > 1) {
				// 弹出UI提示更新
				vi.setUpdateUrl(activity.getResources().getString(R.string.updateurl));
				publishProgress(ProgressType.update1, vi);

				// wait() requires the caller to hold the lock's monitor, hence the synchronized
				// block on the same object; the worker sleeps here until the lock is notified.
				synchronized (AppActivity.getUpdateLock(activity)){
					AppActivity.setWaitingForUpdate(activity, false);
					AppActivity.getUpdateLock(activity).wait();
					AppActivity.setWaitingForUpdate(activity, true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 自动登陆
		AppActivity.showStatus(activity, "正在登录");
		final SharedPreferences settings = activity.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
		final String username = settings.getString("username", "");
		final String password = settings.getString("password_new", "");
		AppState.msgAlerts = new boolean[] { settings.getBoolean("msgAlert0", true),
				settings.getBoolean("msgAlert1", true) };
		AppState.browseType = settings.getInt("browseType", 0);

		// Login runs only when both a saved username and password exist; otherwise AppState.user
		// is left unchanged.
		if (!username.equals("") && !password.equals("")) {
			try {
				AppState.user = new LoginClient().login(username, password);
				if (AppState.isLoggedIn()) {
					CacheStore.save(AppState.user, "userinfo");
				}
			} catch (ConnectException e) {
				AppState.user = (UserInfo) CacheStore.load("userinfo");
			} catch (SocketException e) {
				AppState.user = (UserInfo) CacheStore.load("userinfo");
			} catch (UnknownHostException e) {
				AppState.user = (UserInfo) CacheStore.load("userinfo");
			} catch (ConnectTimeoutException e) {
				AppState.user = (UserInfo) CacheStore.load("userinfo");
			}
		}

		// 取热点列表。

		AppActivity.showStatus(activity, "正在加载");
		try {
			AppState.homeThreads = new ThreadListFetcher().fetch(30);
			// The cache is written only for a non-empty result, so an empty fetch never overwrites
			// the last saved list.
			if (null != AppState.homeThreads && AppState.homeThreads.size() > 0) {
				CacheStore.save(AppState.homeThreads, "homeThread0");
			}
			return TaskResult.success;
		} catch (ConnectException e) {
			AppState.homeThreads = (List) CacheStore.load("homeThread0");
		} catch (SocketException e) {
			AppState.homeThreads = (List) CacheStore.load("homeThread0");
		} catch (UnknownHostException e) {
			AppState.homeThreads = (List) CacheStore.load("homeThread0");
		} catch (ConnectTimeoutException e) {
			AppState.homeThreads = (List) CacheStore.load("homeThread0");
		}
		// Reached only after a network failure; homeThreads then holds whatever the cache
		// returned, and the result is failed even when that cache was filled.
		return TaskResult.failed;

	}

	@Override
	protected void onPostExecute(TaskResult result, Object extra) {
		AppActivity.setSplashDone(activity, true);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		VersionInfo vi = (VersionInfo) values[0];
		AppActivity.setUpdateDialog(activity, new AlertDialog.Builder(activity).setTitle("更新版本 " + vi.getVersionName())
				.setPositiveButton("立即更新", new UpdateNowListener(this, vi)).setNegativeButton("以后再说", new UpdateLaterListener(this)).create());
		AppActivity.getUpdateDialog(activity).setMessage(vi.getMessage());
		AppActivity.getUpdateDialog(activity).setCancelable(false);
		AppActivity.getUpdateDialog(activity).show();
	}

}
