/*
 * Fills a list view with comment rows. A row is inflated from the comment_list layout only when no
 * recycled convertView is passed, then filled with "author:content" and a formatted time. The
 * comments list is public and assigned from outside, and getCount reports 0 while it is null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.pwmob.www_xinji_org.R;
import com.pwmob.ui.view.PwMultipartTextView;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {

	Context context;
	/**
	 * The no-arg constructor is private, so every instance holds the Context that getView uses for
	 * inflating.
	 */
	private CommentListAdapter(){}
	public CommentListAdapter(Context context){
		this.context=context;
	}
	public List comments;

	public int getCount(){
		return (comments==null)?0:comments.size();
	}

	public Object getItem(int position){
		return comments.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup group){
		CommentItem comment=(CommentItem) comments.get(position);
		LinearLayout ll;
		if(convertView==null){
			ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.comment_list, null);
		}else{
			ll = (LinearLayout) convertView;
		}
		
		PwMultipartTextView pmtv=(PwMultipartTextView) ll.findViewById(R.id.com_content);
		pmtv.setLinksClickable(true);  
		TextView tv=(TextView) ll.findViewById(R.id.com_time);
		pmtv.setContent(comment.getAuthor() + ":" + comment.getContent());
		// The stored time string must parse as a long, and TimeFormatter turns that number into
		// the shown text.
		tv.setText(TimeFormatter.format(Long.parseLong(comment.getTime())));
		return ll;
	}
}
