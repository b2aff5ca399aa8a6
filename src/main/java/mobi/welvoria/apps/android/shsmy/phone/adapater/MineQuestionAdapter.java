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

/**
 * Lists the user's questions with title, category and date.
 */
public final class MineQuestionAdapter extends BaseAdapter
{
  private Activity activity;
  private List<QuestionInfo> questions;

  public MineQuestionAdapter(Activity paramActivity)
  {
    this.activity = paramActivity;
    this.questions = new ArrayList<QuestionInfo>();
  }

  /**
   * Copies the given list; null clears the adapter, and the refresh runs on the calling thread.
   */
  public final void setQuestions(List<QuestionInfo> paramList)
  {
    this.questions.clear();
    if (paramList != null)
      this.questions.addAll(paramList);
    notifyDataSetChanged();
  }

  public final int getCount()
  {
    return this.questions.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.questions.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Every row reports id 0.
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MineQuestionHolder localMineQuestionHolder;
    // A fresh row gets its holder stored in the tag; a recycled row reuses it.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.item_mine_question_answer, null);
      localMineQuestionHolder = new MineQuestionHolder(this);
      localMineQuestionHolder.title = ((TextView)paramView.findViewById(R.id.textviewTitle4ItemMine));
      localMineQuestionHolder.category = ((TextView)paramView.findViewById(R.id.textviewCategory4ItemMine));
      localMineQuestionHolder.date = ((TextView)paramView.findViewById(R.id.textviewDate4ItemMine));
      paramView.setTag(localMineQuestionHolder);
    }
    else
      localMineQuestionHolder = (MineQuestionHolder)paramView.getTag();
    // All three fields are set on every bind, so recycled rows show no stale text.
    localMineQuestionHolder.title.setText(this.questions.get(paramInt).getTitle());
    localMineQuestionHolder.category.setText(this.questions.get(paramInt).getClass_name());
    localMineQuestionHolder.date.setText(this.questions.get(paramInt).getCreatetime());
    return paramView;
  }
}
