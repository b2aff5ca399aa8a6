/*
 * Caches the title, category and date views of one question row, so a recycled row can be refilled
 * without calling findViewById.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.widget.TextView;

final class MineQuestionHolder
{
  TextView title;
  TextView category;
  TextView date;
  final MineQuestionAdapter adapter;

  MineQuestionHolder(MineQuestionAdapter adapter)
  {
    this.adapter = adapter;
  }
}
