/*
 * Robolectric tests that open each screen with intent extras, click its views, and check toasts,
 * dialogs, started intents and list rows. Helpers wrap the common steps: idle drains the main
 * looper with short sleeps so work from other threads can land, logIn sets or clears AppState.user
 * directly, and menu opens a row's post menu and picks an entry. The expected texts and counts
 * depend on the data the server returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.aliyun.pwmob.controller.AppActivity;
import com.aliyun.pwmob.controller.LoginActivity;
import com.aliyun.pwmob.controller.ThreadInfoActivity;
import com.aliyun.pwmob.controller.ThreadListActivity;
import com.aliyun.pwmob.controller.ThreadPostActivity;
import com.aliyun.pwmob.controller.ThreadReplyActivity;
import com.aliyun.pwmob.www_xinji_org.R;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Twenty rounds of idling with 50 ms sleeps give work on other threads about one second to
	 * post back to the main looper.
	 */
	static void idle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	static <T extends Activity> T open(Class<T> type, String key, int value) {
		// setup runs create, start and resume, so the synchronous fetches in onCreate are finished
		// when this returns.
		return Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup().get();
	}

	static void logIn(boolean in) throws Exception {
		// A JSON holding only uid 1 is enough for isLoggedIn; false clears the user.
		AppState.user = in ? new UserInfo(new JSONObject("{uid: 1}")) : null;
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static View row(ListView list, int position) {
		// Builds a fresh row view from the adapter instead of finding one on screen, so no layout
		// pass is needed.
		return list.getAdapter().getView(position, null, list);
	}

	static String post(ThreadInfoActivity activity, int position, int id) {
		return text(row(ThreadInfoActivity.getListView(activity), position).findViewById(id));
	}

	static void menu(ThreadInfoActivity activity, int position, int item) {
		// The icon view carries the row's Integer tag, which sends the click to the post menu
		// through ThreadInfoActivity.onClick.
		row(ThreadInfoActivity.getListView(activity), position).findViewById(R.id.icon).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/**
	 * Clears the user, saves credentials under the same preference keys LoginActivity writes, then
	 * launches the screen and idles.
	 */
	AppActivity start() throws Exception {
		logIn(false);
		// Any activity can reach the app's shared preferences, so a bare Activity is used.
		Robolectric.setupActivity(Activity.class).getSharedPreferences(AppConstants.PREFS_NAME, 0).edit().putString("username", "alice")
				.putString("password_new", "secret").apply();
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		idle();
		return activity;
	}

	@Test
	public void startUpdatesLogsInAndOpensTheHotThreads() throws Exception {
		AppActivity activity = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复了若干问题", shadowOf(dialog).getMessage());
		// Pressing the positive button starts a viewer for the update address. The two started
		// intents checked below are the home list and that address.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://localhost:8020/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(AppState.isLoggedIn() && activity.isFinishing());
		// Building the list screen from the started intent shows that the home list got two rows.
		assertEquals(2, ThreadListActivity.getListView(Robolectric.buildActivity(ThreadListActivity.class, home).setup().get()).getCount());
	}

	@Test
	public void startFallsBackToTheCache() throws Exception {
		// Port 1 refuses connections, so every request fails and startup has only the cached user
		// and home threads saved below.
		ForumApi.baseUrl = "http://localhost:1/";
		CacheStore.save(new UserInfo(new JSONObject("{uid: 1}")), "userinfo");
		CacheStore.save(List.of(new ThreadItem(new JSONObject("{subject: cached}"))), "homeThread0");
		assertTrue(start().isFinishing() && AppState.isLoggedIn());
		assertEquals("cached", ((ThreadItem) AppState.homeThreads.get(0)).getSubject());
	}

	@Test
	public void threadListOpensRowsAndPages() {
		// With one row per page, onCreate loads page 1 and the click loads page 2 of 2. The size
		// is set back to 30 before the assertions, because the static would otherwise leak into
		// later tests.
		ThreadListActivity.pageSize = 1;
		ThreadListActivity activity = open(ThreadListActivity.class, "fid", 1);
		ThreadListActivity.getPageIndicator(activity).performClick();
		ThreadListActivity.pageSize = 30;
		assertEquals(" 2 / 2 ", text(ThreadListActivity.getPageIndicator(activity)));
		ListView list = ThreadListActivity.getListView(activity);
		// Position 1 is the only row of page 2, and its tid is expected to be 3.
		shadowOf(list).performItemClick(1);
		assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("tid", 0));
	}

	@Test
	public void tabsListWhatTheForumHas() {
		ThreadListActivity activity = open(ThreadListActivity.class, "fid", 1);
		ListView list = ThreadListActivity.getListView(activity);
		// Each tab replaces the list contents: first sub-forums, then top threads, then ordinary
		// threads.
		click(activity, R.id.sub_thread);
		assertEquals("摄影", text(row(list, 0)));
		shadowOf(list).performItemClick(0);
		assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("fid", 0));
		click(activity, R.id.top_thread);
		assertTrue(text(row(list, 0)).startsWith("版规\n"));
		click(activity, R.id.ordinary_thread);
		assertTrue(text(row(list, 0)).startsWith("新人报到\n"));
		// Forum 2 has no sub-forums or top threads, so the empty-state text shows and the footer
		// stays at page 1 of 1.
		activity = open(ThreadListActivity.class, "fid", 2);
		click(activity, R.id.sub_thread);
		assertEquals("暂无子版块", text(activity.findViewById(R.id.tv_nodata)));
		click(activity, R.id.top_thread);
		assertEquals("暂无置顶帖", text(activity.findViewById(R.id.tv_nodata)));
		assertEquals(" 1 / 1 ", text(ThreadListActivity.getPageIndicator(activity)));
	}

	@Test
	public void threadShowsPostsInEachViewMode() {
		ThreadInfoActivity activity = open(ThreadInfoActivity.class, "tid", 2);
		assertEquals("2楼 bob", post(activity, 1, R.id.floor));
		assertEquals("alice:谢谢", post(activity, 1, R.id.com_content));
		// The comment time goes through TimeFormatter, so the expected text is built the same way.
		assertEquals(TimeFormatter.format(1700002000), post(activity, 1, R.id.com_time));
		click(activity, R.id.lookadminRB);
		assertEquals("2楼 alice", post(activity, 1, R.id.floor));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.admin_tip).getVisibility());
		click(activity, R.id.newreplyRB);
		int total = ThreadInfoActivity.getPageNumbers(activity)[0];
		assertTrue(post(activity, 0, R.id.floor).startsWith(total + "楼"));
		// The accessor returns the live array, so writing the total here changes how rows built
		// afterwards are numbered.
		ThreadInfoActivity.getPageNumbers(activity)[0] = 1;
		assertTrue(post(activity, 2, R.id.floor).startsWith("3楼"));
		click(activity, R.id.defaultRB);
		assertEquals("1楼 alice", post(activity, 0, R.id.floor));
	}

	@Test
	public void postMenuRepliesAndFavours() throws Exception {
		// Logged out, reply opens the login screen and favorite shows a not-logged-in alert.
		// Logged in, favorite flips the menu label. Thread 3 disallows replies, so reply only
		// shows a toast.
		logIn(false);
		ThreadInfoActivity activity = open(ThreadInfoActivity.class, "tid", 2);
		menu(activity, 1, 0);
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		menu(activity, 1, 1);
		assertEquals("尚未登陆，请登陆", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		logIn(true);
		menu(activity, 1, 1);
		assertEquals("取消收藏", ThreadInfoActivity.getMenuItems(activity)[1]);
		menu(open(ThreadInfoActivity.class, "tid", 3), 0, 0);
		assertEquals(activity.getString(R.string.notallowed_reply), toast());
	}

	@Test
	public void replyScreenRefusesOrSends() throws Exception {
		logIn(true);
		ThreadInfoActivity thread = open(ThreadInfoActivity.class, "tid", 2);
		int total = ThreadInfoActivity.getPageNumbers(thread)[0];
		// Replying from the menu passes floor and author to the reply screen through the started
		// intent.
		menu(thread, 1, 0);
		Intent intent = shadowOf(thread).getNextStartedActivity();
		ThreadReplyActivity activity = Robolectric.buildActivity(ThreadReplyActivity.class, intent).setup().get();
		assertEquals("回复 2楼 bob", text(activity.findViewById(R.id.title)));
		click(activity, R.id.send);
		// Empty content fails the minimum length of 5 without any request.
		assertEquals("内容不能少于5个字", toast());
		type(activity, R.id.content, "楼上说得对");
		click(activity, R.id.send);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// Delivers the result for the intent that was started, which reaches onActivityResult and
		// reloads the list, so the new post sits at index total.
		shadowOf(thread).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals("楼上说得对", post(thread, total, R.id.txt_content));
		activity = Robolectric.buildActivity(ThreadReplyActivity.class, intent.putExtra("tid", 3)).setup().get();
		type(activity, R.id.content, "楼上说得对");
		click(activity, R.id.send);
		// Thread 3 refuses the reply, and the toast shows the server's message.
		assertEquals("该帖禁止回复", toast());
	}

	@Test
	public void quickReplySendsAndReloads() throws Exception {
		logIn(true);
		ThreadInfoActivity activity = open(ThreadInfoActivity.class, "tid", 2);
		int total = ThreadInfoActivity.getPageNumbers(activity)[0];
		// The footer click goes through the handler, hence the idle before checking that the reply
		// input has focus.
		click(activity, R.id.right_footer);
		idle();
		assertTrue(ThreadInfoActivity.getReplyInput(activity).hasFocus());
		type(activity, R.id.et_reply_content, "快速回复的内容");
		// A successful send clears the input and reloads the list, so the new post appears at
		// index total.
		click(activity, R.id.send);
		assertEquals("快速回复的内容", post(activity, total, R.id.txt_content));
		click(activity, R.id.cancel);
		idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.right_footer).getVisibility());
	}

	@Test
	public void postScreenShowsChildForumsAndFaces() throws Exception {
		// Opening the home list fills AppState.forums, which the post screen needs for its
		// spinners.
		open(ThreadListActivity.class, "fid", 0);
		ThreadPostActivity activity = Robolectric.setupActivity(ThreadPostActivity.class);
		Spinner child = ThreadPostActivity.getChildSpinner(activity);
		((Spinner) activity.findViewById(R.id.parent_spinner)).setSelection(1);
		// Selecting the first real parent lets the listener fill and show the child spinner.
		idle();
		assertEquals("摄影", child.getItemAtPosition(1));
		assertEquals(View.VISIBLE, child.getVisibility());
		EditText content = (EditText) activity.findViewById(R.id.content);
		content.requestFocus();
		click(activity, R.id.cb_face);
		((ViewGroup) activity.findViewById(R.id.face_panel)).getChildAt(0).performClick();
		assertEquals("^_^", content.getText().toString());
		// Losing focus disables the face checkbox and hides the panel.
		content.clearFocus();
		assertFalse(activity.findViewById(R.id.cb_face).isEnabled());
		assertEquals(View.GONE, activity.findViewById(R.id.face_panel).getVisibility());
	}

	@Test
	public void loginRefusesThenSavesTheUser() throws Exception {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		// Empty fields, a wrong password and the right password each lead to a different outcome;
		// the last one also stores the password in preferences.
		click(activity, R.id.login);
		assertEquals("请输入用户名和密码", toast());
		type(activity, R.id.username, "alice");
		type(activity, R.id.password, "wrong");
		click(activity, R.id.login);
		assertEquals("用户名或密码错误", toast());
		type(activity, R.id.password, "secret");
		click(activity, R.id.login);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("secret", activity.getSharedPreferences(AppConstants.PREFS_NAME, 0).getString("password_new", ""));
	}
}
