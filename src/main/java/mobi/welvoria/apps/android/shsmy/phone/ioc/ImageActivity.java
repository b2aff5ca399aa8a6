/*
 * Shows a swipeable set of images whose entries arrive in the launching intent under
 * IMAGE_BASE_VIEW, one pager page per entry.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class ImageActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ioc_image_view);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        final Intent intent = getIntent();
        // The extra must be present, because the adapter's getCount reads the size of this list.
        final ArrayList<String> images = intent
                .getStringArrayListExtra("IMAGE_BASE_VIEW");
        final ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
