/*
 * Caches a collection row's title text and delete button; it is stored as the row's tag.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.widget.Button;
import android.widget.TextView;

final class ViewHolder2 {

    TextView  title;
    Button deleteButton;

}
