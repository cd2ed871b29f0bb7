/*
 * Handles a choice in a post's popup menu by matching the chosen label from the activity's menu
 * items. The reply entry opens ThreadReplyActivity with the thread, floor and reply target. The
 * favourite entries flip the thread's favourite state, and the cancel entry closes the dialog.
 * Replying needs the thread to allow replies and a login, and favouriting needs a login.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.aliyun.pwmob.controller.LoginActivity;
import com.aliyun.pwmob.controller.ThreadInfoActivity;
import com.aliyun.pwmob.controller.ThreadReplyActivity;
import com.aliyun.pwmob.www_xinji_org.R;

class ThreadInfoMenuListener implements DialogInterface.OnClickListener {

	final ThreadInfoHost host;
	final int position;

	ThreadInfoMenuListener(ThreadInfoHost host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final String item = ThreadInfoActivity.getMenuItems(host.activity)[which];
		if (item.equals("回复该楼")) {
			if(ThreadInfoActivity.getAllowReply(host.activity)==0){
				Toast.makeText(host.activity, R.string.notallowed_reply, Toast.LENGTH_LONG).show();
			}else{
				
				if(! AppState.isLoggedIn()){
					// Without a login the login screen opens with request code 100, and no reply
					// screen starts.
					LoginActivity.launch(100, host.activity);
					return;
				}
				
				Intent intent = new Intent(host.activity, ThreadReplyActivity.class);
	            // Position 0 replies to the thread itself as floor 0, naming the thread author.
	            // Other positions are list positions, so header views are subtracted to get the
	            // adapter index: position 3 with one header reads item 2.
	            if (position == 0) {
	            	intent.putExtra("minlength", ThreadInfoActivity.getPageNumbers(host.activity)[2]);
		            intent.putExtra("floor", 0);
		            intent.putExtra("replyname", ThreadInfoActivity.getThreadDetail(host.activity).getAuthorName());
	    		}else{
	    			ThreadPostItem post = ThreadInfoActivity.getAdapter(host.activity).getItem(position-ThreadInfoActivity.getListView(host.activity).getHeaderViewsCount());
		            intent.putExtra("minlength", ThreadInfoActivity.getPageNumbers(host.activity)[2]);
		            intent.putExtra("floor", post.getFloor());
		            Log.v("pid",post.getPid());
		            intent.putExtra("pid", post.getPid());
		            intent.putExtra("replyname", post.getReplyName());
	    		}
	            intent.putExtra("tid", ThreadInfoActivity.getThreadDetail(host.activity).getTid());
	            intent.putExtra("subject", ThreadInfoActivity.getThreadDetail(host.activity).getSubject());
	            host.activity.startActivityForResult(intent, 20);
			}
        } else if (item.equals("收藏帖子") || item.equals("取消收藏")) {
        	if(! AppState.isLoggedIn()){
				host.activity.showMessage("尚未登陆，请登陆",host.activity.getString(R.string.dialog_title));
				return;
			}
            // A favoriteState of 0 passes true; any other value passes false.
            ThreadInfoActivity.setFavorite(host.activity,(ThreadInfoActivity.getThreadDetail(host.activity).getFavoriteState()==0));
        } else if (item.equals("取消")) {
        	dialog.dismiss();
        }
	}
}
