/*
 * Thread screen that loads the posts of the thread id in its intent into a list, with a
 * quick-reply bar and a mode selector. reloadPosts is the one fetch path. It sends the page, the
 * admin filter and the descending flag, then rebuilds the thread details, the page numbers and the
 * adapter items. It runs again after a quick reply succeeds or after the reply screen returns
 * RESULT_OK. Footer and cancel clicks go to ThreadInfoHandler as messages. Helper classes in other
 * files reach the private state only through the static accessors.
 */
package com.aliyun.pwmob.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.pwmob.www_xinji_org.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.ForumApi;
import unnamed.ThreadInfoAdapter;
import unnamed.ThreadInfoHandler;
import unnamed.ThreadInfoHost;
import unnamed.ThreadInfoRadioListener;
import unnamed.ThreadItem;
import unnamed.ThreadPostItem;

public class ThreadInfoActivity extends Activity implements View.OnClickListener {
	/**
	 * currentPage is 1-based and starts at 1; floor, mode and viewMode are only stored here, for
	 * the helper classes to set and read.
	 */
	private int tid, floor, mode, viewMode, currentPage = 1;
	/**
	 * Filled by reloadPosts as total, pages and minlength; index 2 is the minimum reply length
	 * used by the quick-reply send.
	 */
	private int[] pageNumbers = new int[3];
	/**
	 * Filters sent with each reload: lookAdmin as admin=1 and newReplyOnly as desc=1, otherwise 0.
	 */
	private boolean lookAdmin, newReplyOnly;
	private ThreadItem threadDetail;
	private ThreadInfoAdapter adapter;
	private ListView listView;
	private TextView pageLabel;
	private EditText subjectInput, replyInput;
	private ThreadInfoHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thread_info);
		tid = getIntent().getIntExtra("tid", 0);
		adapter = new ThreadInfoAdapter(this);
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		pageLabel = (TextView) findViewById(R.id.page_label);
		replyInput = (EditText) findViewById(R.id.et_reply_content);
		handler = new ThreadInfoHandler(this);
		((RadioGroup) findViewById(R.id.modes)).setOnCheckedChangeListener(new ThreadInfoRadioListener(this));
		// The footer, cancel and send buttons all go through onClick below.
		for (int id : new int[] { R.id.right_footer, R.id.cancel, R.id.send }) {
			findViewById(id).setOnClickListener(this);
		}
		// The first fetch runs synchronously inside onCreate.
		reloadPosts();
	}

	@Override
	public void onClick(View v) {
		// Views that carry an Integer tag open the post menu for that list position.
		if (v.getTag() instanceof Integer) {
			new ThreadInfoHost(this).showMenu((Integer) v.getTag());
		} else if (v.getId() == R.id.send) {
			// subjectInput is set only through bindSubjectInput and must be bound before send is
			// clicked. The quick reply sends an empty pid and uses pageNumbers[2] as the minimum
			// length. The input is cleared and the list reloaded only when send reports success.
			if (ThreadReplyActivity.send(this, tid, "", subjectInput.getText().toString(), replyInput.getText().toString(), pageNumbers[2])) {
				replyInput.setText("");
				reloadPosts();
			}
		} else {
			// arg1 tells the handler which button was pressed: 1 for cancel, 0 for the footer
			// button.
			handler.sendMessage(handler.obtainMessage(0, v.getId() == R.id.cancel ? 1 : 0, 0));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 20 together with RESULT_OK triggers a reload.
		if (requestCode == 20 && resultCode == RESULT_OK) {
			reloadPosts();
		}
	}

	public void reloadPosts() {
		try {
			// Parameters are name/value pairs; a logged-out user is sent as uid 0.
			JSONObject json = (JSONObject) ForumApi.get("posts", "tid", tid, "page", currentPage, "admin", lookAdmin ? 1 : 0, "desc", newReplyOnly ? 1 : 0,
					"uid", AppState.isLoggedIn() ? AppState.user.uid : 0);
			threadDetail = new ThreadItem(json.getJSONObject("thread"));
			// A new array is assigned, so an array obtained earlier from getPageNumbers keeps the
			// old values.
			pageNumbers = new int[] { json.getInt("total"), json.getInt("pages"), json.getInt("minlength") };
			JSONArray array = json.getJSONArray("posts");
			// A fresh list is assigned rather than cleared, and then filled in server order.
			adapter.items = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				adapter.items.add(new ThreadPostItem(array.getJSONObject(i)));
			}
			adapter.notifyDataSetChanged();
			setTitle(threadDetail.getSubject());
		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	public void showMessage(String message, String title) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
	}

	public static String[] getMenuItems(ThreadInfoActivity a) {
		// Position 0 is reply and 2 is cancel; the middle entry offers adding when favoriteState
		// is 0 and removing otherwise.
		return new String[] { "回复该楼", a.threadDetail.getFavoriteState() == 0 ? "收藏帖子" : "取消收藏", "取消" };
	}

	public static void setFavorite(ThreadInfoActivity a, boolean add) {
		try {
			// Reads AppState.user.uid directly, so a user must be logged in. The favorite value
			// returned by the server, not the requested one, becomes the new state.
			JSONObject json = (JSONObject) ForumApi.get("favorite", "tid", a.tid, "uid", AppState.user.uid, "add", add ? 1 : 0);
			a.threadDetail.setFavoriteState(json.getInt("favorite"));
		} catch (Exception e) {
			Toast.makeText(a, e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	public static boolean isDescending(ThreadInfoActivity a) { return a.newReplyOnly; }
	public static void setFloor(ThreadInfoActivity a, int floor) { a.floor = floor; }
	public static int getFloorNumber(ThreadInfoActivity a) { return a.floor; }
	/**
	 * Returns the array itself, not a copy; a caller's writes stay in effect until the next reload
	 * replaces the array.
	 */
	public static int[] getPageNumbers(ThreadInfoActivity a) { return a.pageNumbers; }
	public static int getCurrentPage(ThreadInfoActivity a) { return a.currentPage; }
	public static void bindSubjectInput(ThreadInfoActivity a, EditText input) { a.subjectInput = input; }
	public static EditText getReplyInput(ThreadInfoActivity a) { return a.replyInput; }
	public static int getAllowReply(ThreadInfoActivity a) { return a.threadDetail.getAllowReply(); }
	public static ThreadItem getThreadDetail(ThreadInfoActivity a) { return a.threadDetail; }
	public static ThreadInfoAdapter getAdapter(ThreadInfoActivity a) { return a.adapter; }
	public static ListView getListView(ThreadInfoActivity a) { return a.listView; }
	public static void setMode(ThreadInfoActivity a, int mode) { a.mode = mode; }
	public static TextView getPageLabel(ThreadInfoActivity a) { return a.pageLabel; }
	public static void setViewMode(ThreadInfoActivity a, int viewMode) { a.viewMode = viewMode; }
	public static void setLookAdmin(ThreadInfoActivity a, boolean lookAdmin) { a.lookAdmin = lookAdmin; }
	public static void setNewReplyOnly(ThreadInfoActivity a, boolean newReplyOnly) { a.newReplyOnly = newReplyOnly; }
	public static void setAdminVisible(ThreadInfoActivity a, boolean visible) { a.findViewById(R.id.admin_tip).setVisibility(visible ? View.VISIBLE : View.GONE); }
}
