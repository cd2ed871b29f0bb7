/*
 * Row view for one post. bind records the displayed floor on the item, sets the floor-and-author
 * header and the linkified content, and rebuilds the comment box from a CommentListAdapter.
 */
package com.aliyun.pwmob.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.pwmob.controller.ThreadInfoActivity;
import com.aliyun.pwmob.www_xinji_org.R;
import com.pwmob.ui.view.PwMultipartTextView;

import unnamed.CommentListAdapter;
import unnamed.ThreadPostItem;

public class ThreadInfoView extends LinearLayout {
	public ThreadInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static ThreadInfoView create(ThreadInfoActivity activity) {
		// Inflated with no parent, so the layout's root element must be this class for the cast to
		// succeed.
		return (ThreadInfoView) activity.getLayoutInflater().inflate(R.layout.thread_info_item, null);
	}

	public void bind(ThreadPostItem item, int floor) {
		item.setFloor(floor);
		((TextView) findViewById(R.id.floor)).setText(floor + "楼 " + item.getReplyName());
		((PwMultipartTextView) findViewById(R.id.txt_content)).setContent(item.getContent());
		LinearLayout box = (LinearLayout) findViewById(R.id.comments);
		// A row can be bound more than once, so old comment views are removed before new ones are
		// added.
		box.removeAllViews();
		CommentListAdapter adapter = new CommentListAdapter(getContext());
		adapter.comments = item.getComments();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each comment view is created fresh and added straight into the box, with no view
			// recycling.
			box.addView(adapter.getView(i, null, box));
		}
	}
}
