/*
 * Caches the views of one answer row, including the good-answer marker, so getView can refill a
 * recycled row without looking the views up again.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.widget.ImageView;
import android.widget.TextView;

final class QuestionAnswerHolder
{
  TextView userName;
  TextView body;
  TextView goodButton;
  TextView date;
  ImageView headImage;
  final QuestionAnswerAdapter adapter;

  QuestionAnswerHolder(QuestionAnswerAdapter adapter)
  {
    this.adapter = adapter;
  }
}
