package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QueAnsInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuestionDetailActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

/**
 * Lists the answers to one question and, when permitted, offers a button to mark an answer as
 * good.
 */
public final class QuestionAnswerAdapter extends BaseAdapter
{
  private boolean allowGood = false;
  QuestionDetailActivity activity;
  private List<QueAnsInfo> items = new ArrayList<QueAnsInfo>();
  private boolean showGoodButton = false;

  public QuestionAnswerAdapter(QuestionDetailActivity paramQuestionDetailActivity)
  {
    this.activity = paramQuestionDetailActivity;
  }

  public final void setItems(List<QueAnsInfo> paramList)
  {
    // A null list is ignored and keeps the current items, unlike an empty list, which clears them.
    if (paramList != null)
    {
      this.items.clear();
      this.items.addAll(paramList);
      notifyDataSetChanged();
    }
  }

  public final void setShowGoodButton(boolean paramBoolean)
  {
    this.showGoodButton = paramBoolean;
  }

  public final void setAllowGood(boolean paramBoolean)
  {
    this.allowGood = paramBoolean;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Every row reports id 0.
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    QuestionAnswerHolder localQuestionAnswerHolder;
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.item_detail_question_and_answer, null);
      localQuestionAnswerHolder = new QuestionAnswerHolder(this);
      localQuestionAnswerHolder.userName = ((TextView)paramView.findViewById(R.id.textviewUserName4ItemDetail));
      localQuestionAnswerHolder.body = ((TextView)paramView.findViewById(R.id.textviewContentItemDetail));
      localQuestionAnswerHolder.date = ((TextView)paramView.findViewById(R.id.textviewDate4ItemDetail));
      localQuestionAnswerHolder.goodButton = ((TextView)paramView.findViewById(R.id.textviewGoodansItemDetail));
      localQuestionAnswerHolder.headImage = ((ImageView)paramView.findViewById(R.id.imageviewHead4ItemDetail));
      paramView.setTag(localQuestionAnswerHolder);
    }
    else
      localQuestionAnswerHolder = (QuestionAnswerHolder)paramView.getTag();
    localQuestionAnswerHolder.userName.setText(this.items.get(paramInt).getUsername());
    localQuestionAnswerHolder.body.setText(this.items.get(paramInt).getBody());
    localQuestionAnswerHolder.date.setText(this.items.get(paramInt).getCreatetime());
    Drawable localDrawable;
    // An answer already marked "1" always shows the lit icon with no click action, regardless of
    // the flags.
    if ("1".equals(this.items.get(paramInt).getGoodanswer()))
    {
      localDrawable = this.activity.getResources().getDrawable(R.drawable.icon_good_light);
      localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
      localQuestionAnswerHolder.goodButton.setCompoundDrawables(localDrawable, null, null, null);
      localQuestionAnswerHolder.goodButton.setOnClickListener(null);
      localQuestionAnswerHolder.goodButton.setVisibility(View.VISIBLE);
    }
    else if ((this.showGoodButton) && (this.allowGood))
    {
      localQuestionAnswerHolder.goodButton.setVisibility(View.VISIBLE);
      localDrawable = this.activity.getResources().getDrawable(R.drawable.icon_good_dark);
      localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
      localQuestionAnswerHolder.goodButton.setCompoundDrawables(localDrawable, null, null, null);
      // The listener carries the answer id as a string, taken from getId at bind time.
      localQuestionAnswerHolder.goodButton.setOnClickListener(new GoodAnswerClickListener(this, String.valueOf(this.items.get(paramInt).getId())));
    }
    else
    {
      localQuestionAnswerHolder.goodButton.setOnClickListener(null);
      localQuestionAnswerHolder.goodButton.setVisibility(View.GONE);
    }
    String str = this.items.get(paramInt).getPortrait_answer();
    // An empty portrait skips loading, so a recycled row keeps its earlier head image.
    if (!"".equals(str))
      ImageCache.displayImage(this.activity, localQuestionAnswerHolder.headImage, str);
    return paramView;
  }
}
