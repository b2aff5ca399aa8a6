/*
 * Supplies one ImageView per list entry to a ViewPager and uses the view itself as the page key.
 * instantiateItem builds the view and adds it to the pager, destroyItem removes it, and
 * isViewFromObject compares by identity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

/**
 * 图片视图适配器
 * 
 * 
 */
class ImagePagerAdapter extends PagerAdapter {
    final ImageActivity activity;
    ArrayList<String> mImages;

    public ImagePagerAdapter(final ImageActivity activity,
            final ArrayList images) {
        super();
        this.activity = activity;
        this.mImages = images;
    }

    public void destroyItem(final ViewGroup container, final int position,
            final Object object) {
        final ViewPager pager = (ViewPager) container;
        final ImageView view = (ImageView) object;
        pager.removeView(view);
    }

    public int getCount() {
        return mImages.size();
    }

    public Object instantiateItem(final ViewGroup container, final int position) {
        final Context context = activity;
        // A new view is made each time the pager asks for one and nothing is cached, so pages
        // outside the pager's offscreen range are built and decoded again.
        final ImageView imageView = new ImageView(activity);
        final int padding = context.getResources().getDimensionPixelSize(
                R.dimen.padding_medium);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ScaleType.CENTER_INSIDE);
        try {
            // If decoding runs out of memory, the error is logged and the page still appears, with
            // padding but no image.
            imageView.setImageBitmap(Utils.decodeBitmapSampleFile(
                    mImages.get(position), false));
        } catch (final OutOfMemoryError e) {
            Log.d("BitmapFactory decodeFile error: ", e.getMessage());
        }

        final ViewPager pager = (ViewPager) container;
        pager.addView(imageView, 0);
        // The returned view is the page key that destroyItem and isViewFromObject receive back.
        return imageView;
    }

    public boolean isViewFromObject(final View view, final Object object) {
        return view == ((ImageView) object);
    }
}
