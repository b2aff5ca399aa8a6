/*
 * Switches the tab content of NavigationFragment within one fragment transaction. For the clicked
 * tab it records currentTab, hides the other fragments and updates the tab state. It then shows
 * that tab's fragment, creating it on first use and adding it to frameLayoutContainer under its
 * tag. Fragments are kept and hidden rather than replaced, so each tab's instance survives
 * switching. The transaction is committed once at the end, and the clicked view is marked
 * selected.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class NavigationClickListener implements View.OnClickListener {
    final NavigationFragment fragment;

    NavigationClickListener(NavigationFragment navigationFragment) {
        super();
        this.fragment = navigationFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // autoPlay picks the slide direction: true gives right-to-left enter and exit, and false
        // the mirrored pair. The last two animations apply when the transaction is popped from the
        // back stack.
        if (fragment.autoPlay) {
            transaction.setCustomAnimations(R.anim.in_rightleft, R.anim.out_rightleft, R.anim.in_leftright, R.anim.out_leftright);
        } else {
            transaction.setCustomAnimations(R.anim.in_leftright, R.anim.out_leftright, R.anim.in_rightleft, R.anim.out_rightleft);
        }
        if (view.getId() == R.id.imgPortal) {
            // Clicking the tab that is already showing returns before commit, so the transaction
            // is dropped and the view is not marked selected.
            if (fragment.currentTag.equalsIgnoreCase("myPortalFragment")) {
                return;
            }
            // currentTab numbers the tabs 0 to 4 in this order: portal, community, government,
            // action, app store.
            fragment.currentTab = 0;
            NavigationFragment.hideOtherFragments(fragment, "myPortalFragment", transaction);
            NavigationFragment.switchFragmentState(fragment, "myPortalFragment");
            // The first visit creates the fragment and adds it under the same tag that is stored
            // in currentTag. Later visits just show the kept instance.
            if (fragment.portalFragment == null) {
                fragment.portalFragment = new MyPortalFragment();
                transaction.add(R.id.frameLayoutContainer, fragment.portalFragment, "myPortalFragment");
            } else {
                transaction.show(fragment.portalFragment);
            }
            fragment.currentTag = "myPortalFragment";
        } else if (view.getId() == R.id.imgCommunity) {
            // Selecting the community tab again reloads its content
            fragment.currentTab = 1;
            // There is no already-showing check here, so a repeat click still hides the others,
            // refreshes the community fragment and commits.
            NavigationFragment.hideOtherFragments(fragment, "communityFragment", transaction);
            NavigationFragment.switchFragmentState(fragment, "communityFragment");
            if (fragment.communityFragment == null) {
                fragment.communityFragment = new CommunityFragment();
                transaction.add(R.id.frameLayoutContainer, fragment.communityFragment, "communityFragment");
            } else {
                fragment.communityFragment.loadSocietyCode();
                fragment.communityFragment.refreshCommunity();
                transaction.show(fragment.communityFragment);
            }
            fragment.currentTag = "communityFragment";
        } else if (view.getId() == R.id.imgGovernment) {
            if (fragment.currentTag.equalsIgnoreCase("governmentFragment")) {
                return;
            }
            fragment.currentTab = 2;
            NavigationFragment.hideOtherFragments(fragment, "governmentFragment", transaction);
            NavigationFragment.switchFragmentState(fragment, "governmentFragment");
            if (fragment.governmentFragment == null) {
                fragment.governmentFragment = new GovernmentFragment();
                transaction.add(R.id.frameLayoutContainer, fragment.governmentFragment, "governmentFragment");
            } else {
                transaction.show(fragment.governmentFragment);
            }
            fragment.currentTag = "governmentFragment";
        } else if (view.getId() == R.id.imgAction) {
            if (fragment.currentTag.equalsIgnoreCase("actionFragment")) {
                return;
            }
            fragment.currentTab = 3;
            NavigationFragment.hideOtherFragments(fragment, "actionFragment", transaction);
            NavigationFragment.switchFragmentState(fragment, "actionFragment");
            if (fragment.actionFragment == null) {
                fragment.actionFragment = new ActionFragment();
                transaction.add(R.id.frameLayoutContainer, fragment.actionFragment, "actionFragment");
            } else {
                transaction.show(fragment.actionFragment);
            }
            fragment.currentTag = "actionFragment";
        } else if (view.getId() == R.id.imgServer) {
            if (fragment.currentTag.equalsIgnoreCase("appStoreFragment")) {
                return;
            }
            fragment.currentTab = 4;
            NavigationFragment.hideOtherFragments(fragment, "appStoreFragment", transaction);
            NavigationFragment.switchFragmentState(fragment, "appStoreFragment");
            if (fragment.appStoreFragment == null) {
                fragment.appStoreFragment = new AppStoreFragment();
                transaction.add(R.id.frameLayoutContainer, fragment.appStoreFragment, "appStoreFragment");
            } else {
                transaction.show(fragment.appStoreFragment);
            }
            fragment.currentTag = "appStoreFragment";
            // Opening the app store tab hides the new-app badge that CountHandler shows when the
            // count rises.
            fragment.newAppLayout.setVisibility(View.GONE);
        }
        // The single commit applies the hides, the add or show, and the animations together. A
        // view id outside the five tabs commits an empty transaction.
        transaction.commit();
        view.setSelected(true);
    }
}
