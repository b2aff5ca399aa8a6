/*
 * Applies a chosen question category: takes the type id at the clicked position, resets paging and
 * search, refreshes the list and closes the picker.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;

final class CategoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final AskFragment fragment;

  CategoryItemClickListener(AskFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Example: clicking the row whose id equals the current selection leaves selectedTypeId
    // unchanged but still resets to page 1 and refreshes; an id of -1 stores -1.
    int i = ((QuestionTypeInfo)this.fragment.types.get(position)).getId();
    this.fragment.page = 1;
    if ((i != this.fragment.selectedTypeId) && (i != -1))
      this.fragment.selectedTypeId = i;
    else if (i == -1)
      this.fragment.selectedTypeId = -1;
    AskFragment.resetSearch(this.fragment);
    this.fragment.listView.refresh();
    this.fragment.categoryContainer.setVisibility(View.GONE);
  }
}
