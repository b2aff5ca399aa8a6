/*
 * Builds a custom-styled dialog from a layout that holds title and content inputs, cancel and
 * submit buttons and five star images, and wires each of them to a listener that works on this
 * dialog's package-visible fields. StarClickListener writes the chosen rating into score as a
 * one-decimal string. SubmitClickListener reads the two inputs into content and title and hands
 * them, with score, to the CommentInputListener given to setOnSubmitListener. CancelClickListener
 * hides the keyboard and dismisses. Because score starts at "0.0", submitting without touching a
 * star sends that value.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 自定义对话框，可输入文字
 * 
 * 
 */
public final class ContentDialog extends Dialog {

	CommentInputListener onSubmitListener;

	/**
	 * 星标状态：全星
	 */
	String fullStarTag = "tag_1";

	/**
	 * 星标状态：半星
	 */
	String halfStarTag = "tag_half";

	/**
	 * 星标状态：空星
	 */
	private String noStarTag = "tag_0";

	/**
	 * 打分值
	 */
	String score = "0.0";

	/**
	 * 评论内容
	 */
	String content = "";

	/**
	 * 评论标题
	 */
	String title = "";

	private Button cancelButton;

	private Button submitButton;

	EditText contentInput;

	EditText titleInput;

	Context context;

	ImageView firstStar;
	ImageView secondStar;
	ImageView thirdStar;
	ImageView fourthStar;
	ImageView fifthStar;

	/**
	 * One instance serves all five stars and tells them apart by view id.
	 */
	private View.OnClickListener starClickListener = new StarClickListener(this);

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            ：上下文
	 */
	public ContentDialog(Context context) {
		super(context, R.style.custom_dialog);
		this.context = context;
		setContentView(R.layout.view_custom_input_dialog);
		contentInput = (EditText) findViewById(R.id.inputContent);
		titleInput = (EditText) findViewById(R.id.inputTitle);
		cancelButton = (Button) findViewById(R.id.buttonCancel);
		submitButton = (Button) findViewById(R.id.buttonCheck);
		firstStar = (ImageView) findViewById(R.id.star1);
		secondStar = (ImageView) findViewById(R.id.star2);
		thirdStar = (ImageView) findViewById(R.id.star3);
		fourthStar = (ImageView) findViewById(R.id.star4);
		fifthStar = (ImageView) findViewById(R.id.star5);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		firstStar.setOnClickListener(starClickListener);
		secondStar.setOnClickListener(starClickListener);
		thirdStar.setOnClickListener(starClickListener);
		fourthStar.setOnClickListener(starClickListener);
		fifthStar.setOnClickListener(starClickListener);
	}

	public final void setOnSubmitListener(CommentInputListener listener) {
		onSubmitListener = listener;
	}

}
