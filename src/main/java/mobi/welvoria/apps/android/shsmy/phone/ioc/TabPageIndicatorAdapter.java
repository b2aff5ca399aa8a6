/*
 * Gives ChoseActivity's pager three fragments, one per tab title, each created through getItem
 * when the pager first needs it. Titles come from the activity's mTabTitles.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPageIndicatorAdapter extends FragmentPagerAdapter {
    final ChoseActivity activity;

    public TabPageIndicatorAdapter(ChoseActivity activity,
            FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {

        // The page count follows the title array, so each added title needs a matching case in
        // getItem.
        return activity.mTabTitles.length;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = null;
        switch (position) {
        case 0:
            fragment = new MessageFragment();
            break;
        case 1:
            fragment = new LatestFragment();
            break;
        case 2:
            fragment = new MineMessageFragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(final int position) {

        // Example: position 4 with three titles gives 4 % 3 = 1, the second title.
        return activity.mTabTitles[position % activity.mTabTitles.length];
    }

}
