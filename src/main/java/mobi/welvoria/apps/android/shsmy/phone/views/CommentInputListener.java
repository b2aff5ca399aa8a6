package mobi.welvoria.apps.android.shsmy.phone.views;

/**
 * 评论按钮点击监听接口
 * 
 * 
 */
public interface CommentInputListener {

	/**
	 * 用户输入评论内容后自动调用此方法
	 * 
	 * @param score
	 *            ：分值
	 * @param content
	 *            ：评论内容
	 * @param title
	 *            ：标题
	 */
	boolean onSubmit(String score, String content, String title);

}
