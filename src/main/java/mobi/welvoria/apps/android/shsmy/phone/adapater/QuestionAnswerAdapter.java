/*
 * Shows the answers to one question, each with a user name, body, date, portrait and good-answer
 * marker. setItems copies a non-null list in, and the flags set by setShowGoodButton and
 * setAllowGood decide whether unmarked answers get a clickable marker. A click goes through
 * GoodAnswerClickListener to the activity's postAnswer with that answer's id. The flag setters do
 * not refresh, so rows already drawn keep their old state until the next setItems or
 * notifyDataSetChanged.
 */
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

public final class QuestionAnswerAdapter extends BaseAdapter
{
  /**
   * Both this flag and showGoodButton must be true before an unmarked answer gets a clickable
   * marker.
   */
  private boolean allowGood = false;
  QuestionDetailActivity activity;
  private List<QueAnsInfo> items = new ArrayList<QueAnsInfo>();
  private boolean showGoodButton = false;

  public QuestionAnswerAdapter(QuestionDetailActivity activity)
  {
    this.activity = activity;
  }

  public final void setItems(List<QueAnsInfo> items)
  {
    // A null list is ignored and the current answers stay, whereas MineQuestionAdapter empties its
    // list on null.
    if (items != null)
    {
      this.items.clear();
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }

  public final void setShowGoodButton(boolean showGoodButton)
  {
    this.showGoodButton = showGoodButton;
  }

  public final void setAllowGood(boolean allowGood)
  {
    this.allowGood = allowGood;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // Every row has id 0, so ids cannot tell answers apart.
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    QuestionAnswerHolder holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_detail_question_and_answer, null);
      holder = new QuestionAnswerHolder(this);
      holder.userName = ((TextView)convertView.findViewById(R.id.textviewUserName4ItemDetail));
      holder.body = ((TextView)convertView.findViewById(R.id.textviewContentItemDetail));
      holder.date = ((TextView)convertView.findViewById(R.id.textviewDate4ItemDetail));
      holder.goodButton = ((TextView)convertView.findViewById(R.id.textviewGoodansItemDetail));
      holder.headImage = ((ImageView)convertView.findViewById(R.id.imageviewHead4ItemDetail));
      convertView.setTag(holder);
    }
    else
      holder = (QuestionAnswerHolder)convertView.getTag();
    holder.userName.setText(this.items.get(position).getUsername());
    holder.body.setText(this.items.get(position).getBody());
    holder.date.setText(this.items.get(position).getCreatetime());
    Drawable icon;
    // Each row takes one of three cases. An answer whose goodanswer is "1" shows the lit icon with
    // no click handler. Otherwise, only when both flags are true, it shows a dark clickable icon.
    // In every other case the marker is hidden. Every branch sets both the visibility and the
    // listener, because a recycled row would keep the previous row's state.
    if ("1".equals(this.items.get(position).getGoodanswer()))
    {
      icon = this.activity.getResources().getDrawable(R.drawable.icon_good_light);
      // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
      // minimum size first.
      icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
      holder.goodButton.setCompoundDrawables(icon, null, null, null);
      holder.goodButton.setOnClickListener(null);
      holder.goodButton.setVisibility(View.VISIBLE);
    }
    else if ((this.showGoodButton) && (this.allowGood))
    {
      holder.goodButton.setVisibility(View.VISIBLE);
      icon = this.activity.getResources().getDrawable(R.drawable.icon_good_dark);
      icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
      holder.goodButton.setCompoundDrawables(icon, null, null, null);
      // A new listener is made on each bind with the id turned into a string, so a recycled row
      // posts the id of the answer it now shows.
      holder.goodButton.setOnClickListener(new GoodAnswerClickListener(this, String.valueOf(this.items.get(position).getId())));
    }
    else
    {
      holder.goodButton.setOnClickListener(null);
      holder.goodButton.setVisibility(View.GONE);
    }
    String str = this.items.get(position).getPortrait_answer();
    if (!"".equals(str))
      ImageCache.displayImage(this.activity, holder.headImage, str);
    return convertView;
  }
}
