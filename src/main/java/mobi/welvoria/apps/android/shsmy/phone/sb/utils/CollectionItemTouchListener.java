/*
 * Turns touches on a collection row into a pressed highlight, a left swipe that reveals the row's
 * delete button, or a tap that opens Sb_expandable for that entry. The press and release x
 * positions are kept on the adapter and shared by every row.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_expandable;

final class CollectionItemTouchListener implements View.OnTouchListener {

    CollectionItemTouchListener( final CollectionAdapter adapter, final int position ) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch( View view, MotionEvent event ) {

        ViewHolder2 holder = ( ViewHolder2 ) view.getTag();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; a new press first hides
        // any button a previous swipe showed.
        if ( event.getAction() == 0 ) {
            view.setBackgroundResource( R.color.sb_gainsboro );
            adapter.downX = event.getX();
            if ( adapter.swipedButton != null ) {
                adapter.swipedButton.setVisibility( View.GONE );
            }
        }
        else if ( event.getAction() == 1 ) {
            view.setBackgroundResource( R.color.sb_white );
            adapter.upX = event.getX();
            if ( holder.deleteButton == null ) {
                return true;
            }
            // 向左滑动超过20像素时显示删除按钮.
            if ( adapter.downX - adapter.upX > 20.0F ) {
                // E.g. a press at x 100 and a release at 70 give 30, so the button shows and is
                // remembered for hiding later; a release at 98 gives 2 and counts as a tap.
                holder.deleteButton.setVisibility( View.VISIBLE );
                adapter.swipedButton = holder.deleteButton;
            }
            // 几乎没有移动时视为点击.
            if ( Math.abs( adapter.downX - adapter.upX ) <= 3.0F ) {
                Intent intent = new Intent( adapter.context, Sb_expandable.class );
                intent.putExtra( "affairstype", ( String ) adapter.types.get( position ) );
                intent.putExtra( "affairsname", ( String ) adapter.titles.get( position ) );
                adapter.context.startActivity( intent );
            }
        }
        else if ( event.getAction() == 2 ) {
            view.setBackgroundResource( R.color.sb_white );
        }

        return true;
    }

    final CollectionAdapter adapter;
    private final int position;

}
