/*
 * New-thread screen. It fills the parent spinner with a prompt entry followed by each top-level
 * forum in AppState.forums, and records their ids in parentIds. SubForumSelectListener and
 * ThreadPostFocusListener, in other files, read and replace the child spinner and its id and name
 * lists through the static accessors. FaceHelper links the emoticon panel to the content field.
 */
package com.aliyun.pwmob.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.aliyun.pwmob.www_xinji_org.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.FaceHelper;
import unnamed.ForumInfo;
import unnamed.SubForumSelectListener;
import unnamed.ThreadPostFocusListener;

public class ThreadPostActivity extends Activity {
	private Spinner childSpinner;
	/**
	 * parentIds.get(i) belongs to spinner position i + 1, because position 0 is the prompt.
	 */
	private final List parentIds = new ArrayList();
	/**
	 * Null until replaced through resetChildIds and resetChildNames.
	 */
	private List childIds, childNames;
	private FaceHelper faceHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thread_post);
		childSpinner = (Spinner) findViewById(R.id.child_spinner);
		List parentNames = new ArrayList();
		// Placeholder at position 0, which has no matching id.
		parentNames.add("请选择版块");
		for (Object forum : AppState.forums) {
			// A parent id of 0 marks a top-level forum.
			if (((ForumInfo) forum).getParentId() == 0) {
				parentNames.add(((ForumInfo) forum).getName());
				parentIds.add(((ForumInfo) forum).getId());
			}
		}
		Spinner parentSpinner = (Spinner) findViewById(R.id.parent_spinner);
		parentSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, parentNames));
		parentSpinner.setOnItemSelectedListener(new SubForumSelectListener(this));
		EditText content = (EditText) findViewById(R.id.content);
		content.setOnFocusChangeListener(new ThreadPostFocusListener(this));
		faceHelper = new FaceHelper(this, content);
	}

	public static Spinner getChildSpinner(ThreadPostActivity a) { return a.childSpinner; }
	public static List getParentIds(ThreadPostActivity a) { return a.parentIds; }
	public static void resetChildIds(ThreadPostActivity a, List childIds) { a.childIds = childIds; }
	public static void resetChildNames(ThreadPostActivity a, List childNames) { a.childNames = childNames; }
	public static List getChildIds(ThreadPostActivity a) { return a.childIds; }
	public static List getChildNames(ThreadPostActivity a) { return a.childNames; }
	public static FaceHelper getFaceHelper(ThreadPostActivity a) { return a.faceHelper; }
}
