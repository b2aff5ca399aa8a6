/*
 * Draws a vertical strip of index letters and turns touches on it into letter selections.
 * dispatchTouchEvent maps the touch height to a letter index and passes it with the action to
 * handleTouch. handleTouch notifies the LetterSelectListener on press and drag, records the
 * highlighted index and requests a redraw. onDraw paints each letter's first character centred in
 * an equal-height slice, highlighting selectedIndex and tinting the background while pressed.
 * selectLetter highlights a letter from code without notifying the listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 快速字母定位拖动工具。
 */
public class SectionListRightTool extends View {
	
	/**
	 * 字母列表
	 */
	 private List<String> letters = new ArrayList<String>();
	
	 LetterSelectListener listener;
	 
	 /**
	  * -1 highlights nothing; onDraw compares each index with it, so any out-of-range value also
	  * highlights nothing.
	  */
	 int selectedIndex = -1;
	 
	 
	 Paint paint = new Paint();
	 
	 
	public SectionListRightTool(Context context) {
		super(context);
	}

	public SectionListRightTool(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SectionListRightTool(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 显式地选择一个字母
	 * @param letter 要选中的字母
	 */
	public final void selectLetter( String letter ) {
		// Matching ignores case. The action value -11111111 matches none of the switch's
		// MotionEvent cases, so the default branch highlights the letter without notifying, and
		// only when a listener is set.
		for( int i = 0; i < letters.size(); i++ ){
			String s = letters.get(i);
			if( s.equalsIgnoreCase(letter) ){
				handleTouch(i, -11111111);
				break;
			}
		}
	}
	
	/**
	 * 设置字母列表
	 */
	public final void setLetters( List<String> letterStrings ) {
		// The caller's list is copied, so later changes to it don't affect the strip; null leaves
		// the strip empty.
		this.letters.clear();
		if( letterStrings != null ){
			letters.addAll(letterStrings);
		}
	}


	public final void setListener(LetterSelectListener l) {
		this.listener = l;
	}
	
	/**
	 * 处理触摸事件
	 * @param touchedLetterIndex 触摸位置对应的字母索引
	 * @param touchEvent 触摸动作
	 */
	private void handleTouch( int touchedLetterIndex, int touchEvent){
		LetterSelectListener l = listener;
		switch( touchEvent ) {
			case MotionEvent.ACTION_DOWN : {
				pressed = true;
				// Indexes from touches above or below the strip fall out of range and are ignored
				// here.
				if (l != null && touchedLetterIndex >= 0 && touchedLetterIndex < letters.size()) {
					listener.onLetterSelected(letters.get(touchedLetterIndex));
					selectedIndex = touchedLetterIndex;
					invalidate();
				}
				break;
			}
			case MotionEvent.ACTION_UP : {
				pressed = false;
				// Unlike the other cases, the raw index is stored without a range check, so
				// lifting outside the strip leaves no letter highlighted.
				selectedIndex = touchedLetterIndex;
				invalidate();
				break;
			}
			case MotionEvent.ACTION_MOVE : {
				if( l != null && touchedLetterIndex >= 0 && touchedLetterIndex < letters.size() ){
					listener.onLetterSelected(letters.get(touchedLetterIndex));
					selectedIndex = touchedLetterIndex;
					invalidate();
				}
				break;
			}
			default:
				if( l != null && touchedLetterIndex >= 0 && touchedLetterIndex < letters.size() ){
					selectedIndex = touchedLetterIndex;
					invalidate();
				}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Example: with height 520, 26 letters and y 100, 100*26/520 = 5, the sixth letter.
		// Returning true keeps this view receiving the whole gesture.
		handleTouch( (int) (event.getY() * letters.size() / getHeight()), action );
		return true;
	}

	boolean pressed = false;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);		
		
		if(pressed){
			canvas.drawColor(Color.parseColor("#10000000"));
		}
		
		int h = getHeight();
		int w = getWidth();
		if( letters.size() > 0 ) {
			// Integer slice height: 520 / 26 = 20, so letter 3 gets its baseline at 3*20 + 10 =
			// 70.
			int eachLetterH = h / letters.size();
			for (int j = 0; j < letters.size(); j ++) {
				paint.setColor(Color.parseColor("#88000000"));
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.setAntiAlias(true);
				if( j == selectedIndex ){
					paint.setColor(Color.parseColor("#3399ff"));
					paint.setFakeBoldText(true);
				}
				paint.setTextSize(getContext().getResources().getDimension(R.dimen.font_size_verysmall) + 1 );
				float startX = w / 2 - paint.measureText(letters.get(j).substring(0, 1)) / 2;
				float startY = (eachLetterH * j) + (eachLetterH / 2);
				canvas.drawText(letters.get(j).substring(0, 1), startX, startY, paint);
				// Reset so the selected letter's colour and fake bold don't carry over; because of
				// this, colour, typeface and antialiasing are set again on each pass.
				paint.reset();
			}
		}
		
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	
}
