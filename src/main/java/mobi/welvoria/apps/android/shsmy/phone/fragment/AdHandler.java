/*
 * Applies the results of the fragment's background loader threads to AppStoreFragment on the
 * handler's thread, branching on msg.what. Code 1 carries the contest status map and code 100
 * drives ad rotation. The pairs 10/20, 40/50 and 70/80 carry the ads, top-ten apps and month apps
 * lists; the second code of each pair means the list came from a cache, and a fresh fetch is then
 * requested. Codes 30, 60 and 90 carry those refetched lists. Once all three load flags are set,
 * adFlipRunnable is posted.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

/**
 * 
 * @description Advertise
 *
 */
final class AdHandler extends Handler
{
  final AppStoreFragment fragment;

  AdHandler(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // Code 1 comes from InitTask. The url entry becomes fragment.query, or "" when absent. The
    // contest layout shows only when the open entry reads "true" in any letter case; a null map
    // hides it.
    if (msg.what == 1)
    {
      Map contestStatus = (Map)msg.obj;
      if (contestStatus != null)
      {
        this.fragment.query = contestStatus.get("url") == null ? "" : contestStatus.get("url").toString();
        if ((contestStatus.get("open") != null) && (contestStatus.get("open").toString().equalsIgnoreCase("true")))
          this.fragment.contestLayout.setVisibility(View.VISIBLE);
        else
          this.fragment.contestLayout.setVisibility(View.GONE);
      }
      else
      {
        this.fragment.contestLayout.setVisibility(View.GONE);
      }
    }
    // This chain is separate from the code-1 check above, so a code-1 message matches none of its
    // branches.
    if (msg.what == 100)
    {
      if ((this.fragment.flipping) && (this.fragment.adList != null) && (this.fragment.adFlipper != null) && (this.fragment.indicators != null) && (this.fragment.indicators.length > 0))
        this.fragment.showNextAd();
      // Reposted even when no ad was shown, so the rotation timer keeps running while the flag or
      // the ad views are still unset.
      this.fragment.handler.postDelayed(this.fragment.adRotateRunnable, AppConfig.imageIntervalMs);
    }
    else if ((msg.what == 10) || (msg.what == 20))
    {
      List ads = (List)msg.obj;
      AppStoreFragment.markAdsLoaded(this.fragment);
      // Whichever of the three lists arrives last finds all three flags set and posts
      // adFlipRunnable; earlier arrivals post nothing here.
      if ((this.fragment.adsLoaded) && (this.fragment.top10Loaded) && (this.fragment.monthLoaded))
        this.fragment.handler.postDelayed(this.fragment.adFlipRunnable, AppConfig.blockInfoIntervalMs);
      if (ads != null)
      {
        this.fragment.adList = ads;
        AppStoreFragment.showAds(this.fragment);
      }
      // Flipping is enabled and the rotation timer started even when ads is null.
      AppStoreFragment.enableFlipping(this.fragment);
      this.fragment.handler.postDelayed(this.fragment.adRotateRunnable, AppConfig.imageIntervalMs);
      // Code 20 means AdsLoadTask found a cached list. After it is shown, a fresh fetch is
      // requested with a 500L delay argument.
      if (msg.what == 20)
        AppStoreFragment.fetchAds(this.fragment, 500L);
    }
    else if (msg.what == 30)
    {
      List ads = (List)msg.obj;
      // A null refetch result leaves the current adList and its display untouched.
      AppStoreFragment.finishAdsFetch(this.fragment);
      if (ads != null)
      {
        this.fragment.adList = ads;
        AppStoreFragment.showAds(this.fragment);
      }
    }
    else if ((msg.what == 40) || (msg.what == 50))
    {
      List topApps = (List)msg.obj;
      AppStoreFragment.markTop10Loaded(this.fragment);
      if ((this.fragment.adsLoaded) && (this.fragment.top10Loaded) && (this.fragment.monthLoaded))
        this.fragment.handler.postDelayed(this.fragment.adFlipRunnable, AppConfig.blockInfoIntervalMs);
      if (topApps != null)
      {
        this.fragment.top10Apps = topApps;
        AppStoreFragment.showTop10Apps(this.fragment);
      }
      // As with ads, a cached top-ten list is shown first and then refetched.
      if (msg.what == 50)
        AppStoreFragment.fetchTopApps(this.fragment, 500L);
    }
    else if (msg.what == 60)
    {
      AppStoreFragment.finishTopAppsFetch(this.fragment);
      List topApps = (List)msg.obj;
      if (topApps != null)
      {
        this.fragment.top10Apps = topApps;
        AppStoreFragment.showTop10Apps(this.fragment);
      }
    }
    else if ((msg.what == 70) || (msg.what == 80))
    {
      List monthApps = (List)msg.obj;
      AppStoreFragment.markMonthLoaded(this.fragment);
      if ((this.fragment.adsLoaded) && (this.fragment.top10Loaded) && (this.fragment.monthLoaded))
        this.fragment.handler.postDelayed(this.fragment.adFlipRunnable, AppConfig.blockInfoIntervalMs);
      if (monthApps != null)
      {
        this.fragment.monthAds = monthApps;
        AppStoreFragment.showMonthApps(this.fragment);
      }
      if (msg.what == 80)
        AppStoreFragment.fetchMonthApps(this.fragment, 500L);
    }
    else if (msg.what == 90)
    {
      AppStoreFragment.finishMonthAppsFetch(this.fragment);
      List monthApps = (List)msg.obj;
      if (monthApps != null)
      {
        this.fragment.monthAds = monthApps;
        AppStoreFragment.showMonthApps(this.fragment);
      }
    }
  }
}
