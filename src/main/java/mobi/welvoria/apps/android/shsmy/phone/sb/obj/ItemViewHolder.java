/*
 * Groups one image view and two text views in public fields, with no behavior of its own.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.obj;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
}
