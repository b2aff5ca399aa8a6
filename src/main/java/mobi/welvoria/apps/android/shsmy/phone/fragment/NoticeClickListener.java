/*
 * Opens a notice's detail through CommunityFragment.openNoticeDetail, using the id of the
 * NoticeDataInfo stored as the clicked view's tag.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.community.NoticeDataInfo;

final class NoticeClickListener
        implements android.view.View.OnClickListener {
    public final void onClick(View v) {
        // The tag must be a NoticeDataInfo or the cast throws, and a view without a tag is
        // ignored.
        NoticeDataInfo tag = (NoticeDataInfo) v.getTag();
        if (tag != null) {
            String id = tag.getId();
            CommunityFragment.openNoticeDetail(fragment, id);
        }
    }

    NoticeClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    private final CommunityFragment fragment;
}
