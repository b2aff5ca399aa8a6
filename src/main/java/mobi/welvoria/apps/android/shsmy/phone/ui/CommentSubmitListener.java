/*
 * Checks a comment's title, then its text, then its star score, and shows a long toast for the
 * first one that is blank or zero. When all three pass, it starts a CommentSubmitTask with the
 * activity's appId. onSubmit returns true only in that case.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.CommentInputListener;

final class CommentSubmitListener implements CommentInputListener {

	final ActivityAppContent activity;
	
	CommentSubmitListener(ActivityAppContent ac){
		activity = ac;
	}
	
	@Override
	public boolean onSubmit(String star,String text,String title) {
		boolean valid = true;
		if(title.trim().length()==0){
			ToastUtils.showToast(activity, "请选择评论标题", Toast.LENGTH_LONG).show();
			valid = false;
		}
		else if(text.trim().length()==0){
			ToastUtils.showToast(activity, "请输入评论内容", Toast.LENGTH_LONG).show();
			valid = false;
		} else if (Double.parseDouble(star.trim())==0.0d) {
			ToastUtils.showToast(activity, "请输入评论分数", Toast.LENGTH_LONG).show();
			valid = false;
		} else {
			new CommentSubmitTask(activity, text,activity.appId,star,title).execute();
			valid = true;
		}
		return valid;
	}

}
