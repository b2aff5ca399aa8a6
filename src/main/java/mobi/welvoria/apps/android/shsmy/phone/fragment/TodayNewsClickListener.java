/*
 * Opens the dynamic detail screen for the NewsInfo item stored in the clicked view's tag, copying
 * its title, subtitle, image, text, source and time into intent extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.SHDynamicDetailActivity;

final class TodayNewsClickListener implements View.OnClickListener {
	final TodayViewFragment fragment;

	TodayNewsClickListener(final TodayViewFragment todayViewFragment) {
		this.fragment = todayViewFragment;
	}

	@Override
	public final void onClick(final View v) {
		final NewsInfo item = (NewsInfo) v.getTag();
		// A view without a tag starts nothing.
		if (item != null) {
			Intent intent = new Intent(fragment.getActivity(),
					SHDynamicDetailActivity.class);
			intent.putExtra("typetitle", "今日看点");
			intent.putExtra("title", item.getTitle());
			intent.putExtra("subtitle", item.getSubtitle());
			intent.putExtra("imgurl", item.getImage());
			intent.putExtra("detail", item.getText());
			// The source and time extras get display prefixes, so the detail screen receives
			// ready-to-show text rather than raw values.
			intent.putExtra("from", "来源:" + item.getFrom());
			intent.putExtra("time", "发布于:" + item.getTimestamp());
			fragment.startActivity(intent);
		}
	}
}
