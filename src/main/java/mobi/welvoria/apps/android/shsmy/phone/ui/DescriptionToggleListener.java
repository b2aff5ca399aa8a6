/*
 * Switches an intro text view between its full text and a three-line excerpt on each click, with
 * content.hasMore as the state. When it is true the text is collapsed, so a click expands it,
 * shows the up arrow and clears the flag; otherwise the text is cut short and the flag is set.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class DescriptionToggleListener implements View.OnClickListener
{
	final ActivityAppContent content;

	DescriptionToggleListener( ActivityAppContent content )
	{
		this.content = content;
	}

	@Override
	public final void onClick(View v)
	{
		if (content.hasMore)
		{
        	// 折叠状态下点击则显示全部内容
        	content.introduceText.setText("         " + content.commentText);
			content.textShowImage.setImageResource(R.drawable.img_appintr_arrow_up);
			content.hasMore = false;
		}
		else
		{
			// getLineEnd(2) is the character offset where the third line ends in the current
			// layout. Dropping three characters leaves room for the appended ellipsis.
			int lineEndIndex = content.introduceText.getLayout().getLineEnd(2);
			// 截取显示3行内容
			String text = content.introduceText.getText().subSequence(0, lineEndIndex - 3) + "...";
			content.introduceText.setText("         " + text);
			content.textShowImage.setImageResource(R.drawable.img_appintr_arrow_down);
			content.hasMore = true;
		}
	}
}
