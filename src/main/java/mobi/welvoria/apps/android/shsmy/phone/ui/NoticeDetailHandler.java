/*
 * Fills CommunityNoticeDetailActivity's views from the NoticeDataInfo that NoticeFetchThread sends
 * as msg.obj, on the looper given to the constructor. Title, HTML content and county go into text
 * views, and the image view is shown with a cached image or hidden. A null notice shows a
 * not-found toast, and any exception, such as a failed cast, shows an error toast instead.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.community.NoticeDataInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class NoticeDetailHandler extends Handler
{
	final CommunityNoticeDetailActivity activity;

	NoticeDetailHandler(CommunityNoticeDetailActivity activity, Looper looper)
	{
		super(looper);
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		try
		{
			NoticeDataInfo noticeInfo = (NoticeDataInfo)msg.obj;
			if (noticeInfo != null)
			{
				this.activity.titleText.setText(noticeInfo.getTitle());
				// LinkMovementMethod lets links inside the HTML content respond to taps; without
				// it they render but cannot be clicked.
				this.activity.detailText.setMovementMethod(LinkMovementMethod.getInstance());
				this.activity.detailText.setText(Html.fromHtml(noticeInfo.getContent()));
				this.activity.fromText.setText(noticeInfo.getCounty());
				String img = noticeInfo.getImage();
				// Null and empty image strings both hide the view, and the bitmap is cleared too
				// so a previous image is not left behind.
				if ((img != null) && (img.length() > 0))
				{
					ImageCache.displayImage(this.activity, this.activity.noticeImage, img);
					this.activity.noticeImage.setVisibility(View.VISIBLE);
				}
				else
				{
					this.activity.noticeImage.setImageBitmap(null);
					this.activity.noticeImage.setVisibility(View.GONE);
				}
			}
			else
			{
				ToastUtils.showToast(this.activity, "没有找到通告详细信息，可能网络有问题", Toast.LENGTH_LONG).show();
			}
		}
		catch (Exception e)
		{
			ToastUtils.showToast(this.activity, "查询通告详细信息中出现错误，可能网络有问题", Toast.LENGTH_LONG).show();
		}
	}
}
