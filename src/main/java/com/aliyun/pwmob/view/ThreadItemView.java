/*
 * Thread row drawn as one text: the subject, then a second line with the author and the reply
 * count.
 */
package com.aliyun.pwmob.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ThreadItem;

public class ThreadItemView extends TextView {
	public ThreadItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bind(ThreadItem item) {
		setText(item.getSubject() + "\n" + item.getAuthorName() + "  回复 " + item.getReplies());
	}
}
