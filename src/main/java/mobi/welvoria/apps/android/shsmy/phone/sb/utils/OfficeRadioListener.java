/*
 * Selects an office row when its radio icon is clicked: the position becomes the shared selected
 * index, and the adapter redraws so the icons switch.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.view.View;

final class OfficeRadioListener implements View.OnClickListener {

    OfficeRadioListener( final OfficeAdapter owner, final int position ) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick( View view ) {

        OfficeAdapter.setSelectedIndex( position );
        owner.notifyDataSetChanged();
    }

    final OfficeAdapter owner;
    private final int position;

}
