/*
 * Shows question entries, each row holding a title, a category name and a creation time.
 * setQuestions copies the given list into the adapter's own list and then refreshes. getView fills
 * recycled rows through a MineQuestionHolder kept in each row's tag.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

public final class MineQuestionAdapter extends BaseAdapter
{
  private Activity activity;
  private List<QuestionInfo> questions;

  public MineQuestionAdapter(Activity activity)
  {
    this.activity = activity;
    this.questions = new ArrayList<QuestionInfo>();
  }

  public final void setQuestions(List<QuestionInfo> questions)
  {
    // A null argument leaves the list empty, so the view then shows no rows.
    this.questions.clear();
    if (questions != null)
      this.questions.addAll(questions);
    // Unlike AgencyAdapter.setAgencies, this refreshes on the calling thread, so call setQuestions
    // from the UI thread.
    notifyDataSetChanged();
  }

  public final int getCount()
  {
    return this.questions.size();
  }

  public final Object getItem(int position)
  {
    return this.questions.get(position);
  }

  public final long getItemId(int position)
  {
    // Every row has id 0, so ids cannot tell rows apart.
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MineQuestionHolder holder;
    // Inflates and caches the views only when there is no row to recycle, otherwise it reads the
    // holder back from the tag.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_mine_question_answer, null);
      holder = new MineQuestionHolder(this);
      holder.title = ((TextView)convertView.findViewById(R.id.textviewTitle4ItemMine));
      holder.category = ((TextView)convertView.findViewById(R.id.textviewCategory4ItemMine));
      holder.date = ((TextView)convertView.findViewById(R.id.textviewDate4ItemMine));
      convertView.setTag(holder);
    }
    else
      holder = (MineQuestionHolder)convertView.getTag();
    holder.title.setText(this.questions.get(position).getTitle());
    holder.category.setText(this.questions.get(position).getClass_name());
    holder.date.setText(this.questions.get(position).getCreatetime());
    return convertView;
  }
}
