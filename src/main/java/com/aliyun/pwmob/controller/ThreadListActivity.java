/*
 * List screen for the forum id in its intent, or the home list when that id is 0. It loads the
 * forum table into AppState once and records in counts whether this forum has sub-forums and top
 * threads. It then either shows the cached home threads or fetches the first page. loadMore
 * appends further pages through ThreadListFetcher while page is below pages. In sub-forum mode,
 * rows open child forums instead of threads.
 */
package com.aliyun.pwmob.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aliyun.pwmob.www_xinji_org.R;

import java.util.ArrayList;

import org.json.JSONArray;

import unnamed.AppState;
import unnamed.ForumApi;
import unnamed.ForumInfo;
import unnamed.ForumItem;
import unnamed.ForumListAdapter;
import unnamed.ThreadItemAdapter;
import unnamed.ThreadListFetcher;
import unnamed.ThreadListTabListener;

public class ThreadListActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Public and static, so one value applies to every list screen and keeps any change made from
	 * outside.
	 */
	public static int pageSize = 30;
	/**
	 * page is the last page loaded, with 0 meaning none yet; pages is the total page count from
	 * the last successful fetch.
	 */
	private int fid, threadType, page, pages;
	/**
	 * Index 1 becomes 1 if any forum has this fid as its parent; index 2 becomes 1 if this forum's
	 * top is positive. Index 0 is not set here.
	 */
	private final int[] counts = new int[3];
	private boolean subForumMode;
	private ThreadItemAdapter threadAdapter;
	private ForumListAdapter forumAdapter;
	private TextView titleText, pageIndicator;
	private View listContainer;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thread_list);
		fid = getIntent().getIntExtra("fid", 0);
		// The home list keeps its default title; other forums show the name passed in the intent.
		if (fid != 0) {
			setTitle(getIntent().getStringExtra("name"));
		}
		titleText = (TextView) findViewById(R.id.title);
		pageIndicator = (TextView) findViewById(R.id.page_indicator);
		listContainer = findViewById(R.id.list_container);
		listView = (ListView) findViewById(R.id.list);
		threadAdapter = new ThreadItemAdapter(this);
		threadAdapter.items = new ArrayList();
		forumAdapter = new ForumListAdapter(this);
		listView.setAdapter(threadAdapter);
		listView.setOnItemClickListener(this);
		pageIndicator.setOnClickListener(v -> loadMore(this));
		findViewById(R.id.post).setOnClickListener(v -> startActivity(new Intent(this, ThreadPostActivity.class)));
		((RadioGroup) findViewById(R.id.tabs)).setOnCheckedChangeListener(new ThreadListTabListener(this));
		// The forum table is fetched once and shared across screens. If the fetch fails the table
		// stays empty, so the next list screen tries again.
		if (AppState.forums.isEmpty()) {
			try {
				JSONArray array = (JSONArray) ForumApi.get("forums");
				for (int i = 0; i < array.length(); i++) {
					AppState.forums.add(new ForumItem(array.getJSONObject(i)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (Object forum : AppState.forums) {
			if (((ForumInfo) forum).getParentId() == fid) {
				counts[1] = 1;
			}
			if (((ForumInfo) forum).getId() == fid && ((ForumInfo) forum).getTop() > 0) {
				counts[2] = 1;
			}
		}
		// The home list shows AppState.homeThreads, which may be null, as page 1 of 1. That makes
		// any later loadMore return at once.
		if (fid == 0) {
			if (AppState.homeThreads != null) {
				threadAdapter.items.addAll(AppState.homeThreads);
			}
			page = pages = 1;
			updateFooter();
		} else {
			// With page still 0, loadMore fetches page 1.
			loadMore(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// subForumMode decides which adapter the clicked position belongs to.
		if (subForumMode) {
			ForumItem forum = forumAdapter.getItem(position);
			startActivity(new Intent(this, ThreadListActivity.class).putExtra("fid", forum.getId()).putExtra("name", forum.getTitle()));
		} else {
			startActivity(new Intent(this, ThreadInfoActivity.class).putExtra("tid", threadAdapter.getItem(position).getTid()));
		}
	}

	public static ThreadItemAdapter getThreadAdapter(ThreadListActivity a) { return a.threadAdapter; }
	public static ForumListAdapter getForumAdapter(ThreadListActivity a) { return a.forumAdapter; }
	public static TextView getTitleText(ThreadListActivity a) { return a.titleText; }
	public static TextView getPageIndicator(ThreadListActivity a) { return a.pageIndicator; }
	public static View getListContainer(ThreadListActivity a) { return a.listContainer; }
	public static ListView getListView(ThreadListActivity a) { return a.listView; }
	public static int[] getCounts(ThreadListActivity a) { return a.counts; }
	public static void setSubForumMode(ThreadListActivity a, boolean subForumMode) { a.subForumMode = subForumMode; }
	public static void setThreadType(ThreadListActivity a, int threadType) { a.threadType = threadType; }

	public static void loadSubForums(ThreadListActivity a) {
		a.forumAdapter.items = new ArrayList();
		for (Object forum : AppState.forums) {
			if (((ForumInfo) forum).getParentId() == a.fid) {
				a.forumAdapter.items.add(forum);
			}
		}
		a.forumAdapter.notifyDataSetChanged();
	}

	public static void loadMore(ThreadListActivity a) {
		// Stops once the last page is loaded; page 0 always passes, so the first fetch runs even
		// while pages is 0. Example: at page 1 of 2, page 2 is fetched; at page 2 of 2, the method
		// returns.
		if (a.page > 0 && a.page >= a.pages) {
			return;
		}
		try {
			ThreadListFetcher fetcher = new ThreadListFetcher();
			// Rows are appended, not replaced. page advances only after a fetch succeeds, so after
			// a failure the next call asks for the same page again.
			a.threadAdapter.items.addAll(fetcher.fetch(a.fid, a.threadType, a.page + 1, pageSize));
			a.pages = fetcher.pages;
			a.page++;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after a failure too, so the list and footer always reflect the current state.
		a.threadAdapter.notifyDataSetChanged();
		a.updateFooter();
	}

	/**
	 * Returns to the state in which the next loadMore fetches page 1.
	 */
	public void resetList() {
		threadAdapter.items.clear();
		page = pages = 0;
	}

	public void updateFooter() {
		// Shown as " page / pages ", for example " 2 / 2 ".
		pageIndicator.setText(" " + page + " / " + pages + " ");
	}
}
