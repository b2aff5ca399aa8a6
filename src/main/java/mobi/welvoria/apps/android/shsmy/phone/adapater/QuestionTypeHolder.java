/*
 * Keeps one category row's name, icon and background views, found once at inflation, plus the
 * adapter that created it.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class QuestionTypeHolder
{
  TextView nameView;
  ImageView iconView;
  LinearLayout background;

  final QuestionTypeAdapter adapter;

  QuestionTypeHolder(QuestionTypeAdapter adapter)
  {
    this.adapter = adapter;
  }
}
