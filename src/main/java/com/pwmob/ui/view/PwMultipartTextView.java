/*
 * Text view that shows post content and turns any web addresses in it into clickable links.
 */
package com.pwmob.ui.view;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class PwMultipartTextView extends TextView {
	public PwMultipartTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContent(String content) {
		setText(content);
		// Must run after setText, because it scans the text that is currently set.
		Linkify.addLinks(this, Linkify.WEB_URLS);
	}

	public void setListener(View.OnClickListener listener) {
		setOnClickListener(listener);
	}
}
