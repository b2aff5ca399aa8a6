/*
 * Binds one answer id to a click, so a click hands that id to the question detail activity's
 * postAnswer.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.view.View;

final class GoodAnswerClickListener
  implements View.OnClickListener
{
  final QuestionAnswerAdapter adapter;
  private String answerId;

  public GoodAnswerClickListener(QuestionAnswerAdapter adapter, String answerId)
  {
    this.adapter = adapter;
    this.answerId = answerId;
  }

  public final void onClick(View v)
  {
    this.adapter.activity.postAnswer(this.answerId);
  }
}
