/*
 * Downloads an app's screenshot list and fills the detail tab's horizontal strip with one view per
 * image. Each fetch empties the strip first, so repeated tab selections replace the views rather
 * than add to them. Image loading is handed to ImageLoader2 along with the loading bar, the scroll
 * view, the image count and a shared counter. An empty result shows a toast and hides the loading
 * bar.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicInteger;

import mobi.welvoria.adapter.android.shsmy.po.AppDetailInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageLoader2;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class ScreenshotsTask extends AsyncTask<Void, Void, Object> {
    public ScreenshotsTask(final ActivityAppContent content, String appId) {
        this.content = content;
        this.appId = appId;
    }

    @Override
    protected final Object doInBackground(Void... params) {
        StoreClient mStoreClient = StoreClient.getInstance();
        detailInfo = mStoreClient.getAppDetail(appId);
        return detailInfo;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        AppDetailInfo appDetailInfo = (AppDetailInfo) obj;
        // getResult holds the image URLs, and at least one entry is needed for the strip to be
        // built.
        if (appDetailInfo != null && appDetailInfo.getResult().length > 0) {
            this.content.detailLoadingBar.setVisibility(View.VISIBLE);

            // Read when the result arrives, so each view matches the tab's current laid-out
            // height.
            final int viewHeight = this.content.detailTabLayout.getHeight();
            this.content.imageScrollLayout.removeAllViews();

            final String images[] = appDetailInfo.getResult();
            final int imageCount = images.length;
            // Each batch counts its own loaded images.
            final AtomicInteger loadedCount = new AtomicInteger();
            for (int i = 0; i < imageCount; i++) {
                View view = LayoutInflater.from(content).inflate(
                        R.layout.app_img_linelayout, null);

                // Width is the height times 9/16, a portrait frame. For example, a 640-pixel-tall
                // tab gives 360-pixel-wide items, and because integer division truncates, a height
                // of 100 gives 56.
                ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(viewHeight * 9 / 16, viewHeight);
                view.setLayoutParams(param);

                ImageView scrollImg = (ImageView) view.findViewById(R.id.imgAppScroll);
                // An empty URL still gets a view but no load, and it still counts in imageCount.
                if (!images[i].equalsIgnoreCase("")) {
                    ImageLoader2.loadImage(scrollImg, this.content.detailLoadingBar, this.content.horizontalScroll, imageCount, loadedCount, images[i], content);
                }

                // Only the last image's padding is cleared.
                if (i == images.length - 1) {
                    scrollImg.setPadding(0, 0, 0, 0);
                }

                this.content.imageScrollLayout.addView(view);
            }
        } else {
            // Reached when the detail record is null or lists no images.
            ToastUtils.showToast(this.content.getApplicationContext(), "图片信息为空!", Toast.LENGTH_LONG).show();
            this.content.detailLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onPreExecute() {
    }

    final private ActivityAppContent content;
    private String appId;
    private AppDetailInfo detailInfo = null;
}
