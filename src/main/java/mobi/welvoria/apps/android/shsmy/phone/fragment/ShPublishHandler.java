/*
 * Applies the SSDT lists that the loader threads post to the fragment. Message 1 (cache hit) and
 * message 3 (fresh fetch) create the adapter on first use or replace its items. Only message 1
 * then starts the sync thread. Message 2 ends header loading and replaces the items, and message 4
 * ends footer loading and appends a page. Every path hides the header and footer views.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.SSDTInfo;
import mobi.welvoria.apps.android.shsmy.phone.adapater.SsdtAdapter;

final class ShPublishHandler extends Handler {
	final ShPublishFragment fragment;
	ShPublishHandler(final ShPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		try {
			if (msg.what == 1 || msg.what == 3) {
				List<SSDTInfo> items = (List<SSDTInfo>) msg.obj;
				// Messages 2 and 4 call the adapter directly, so they rely on a message 1 or 3
				// having created it first.
				if (fragment.adapter == null) {
					fragment.adapter = new SsdtAdapter(fragment.getActivity(), items);
					fragment.adapter.setClickListener(fragment.clickListener);
					fragment.listView.setAdapter(fragment.adapter);
				} else {
					fragment.adapter.setItems(items);
				}

				fragment.headerLayout.setVisibility(View.GONE);
				fragment.footerLayout.setVisibility(View.GONE);

				if (msg.what == 1) {
					ShPublishFragment.startSyncThread(fragment);
				}
			}

			if (msg.what == 2) {
				ShPublishFragment.finishHeaderLoading(fragment);
				List<SSDTInfo> items = (List<SSDTInfo>) msg.obj;
				fragment.adapter.setItems(items);

				fragment.headerLayout.setVisibility(View.GONE);
				fragment.footerLayout.setVisibility(View.GONE);
			} else if (msg.what == 4) {
				ShPublishFragment.finishFooterLoading(fragment);
				List<SSDTInfo> items = (List<SSDTInfo>) msg.obj;
				fragment.adapter.addItems(items);

				fragment.headerLayout.setVisibility(View.GONE);
				fragment.footerLayout.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
		}
	}
}
