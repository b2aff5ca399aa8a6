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
  /**
   * Main-thread handler for all AppStoreFragment loads. Codes: 1 contest, 100 ad rotation tick,
   * 10/20 ads, 30 delayed ads, 40/50 top-10, 60 delayed top-10, 70/80 month, 90 delayed month. The
   * second code of each pair means the list came from cache.
   */
  final AppStoreFragment fragment;

  AdHandler(AppStoreFragment paramAppStoreFragment)
  {
    this.fragment = paramAppStoreFragment;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    // This is a separate if, so message 1 also falls through to the checks below, none of which
    // match it.
    if (paramMessage.what == 1)
    {
      Map localMap = (Map)paramMessage.obj;
      if (localMap != null)
      {
        // A missing "url" becomes "". The layout shows (0 = VISIBLE) only when "open" equals
        // "true" in any case. Otherwise it is GONE (8).
        this.fragment.query = localMap.get("url") == null ? "" : localMap.get("url").toString();
        if ((localMap.get("open") != null) && (localMap.get("open").toString().equalsIgnoreCase("true")))
          this.fragment.contestLayout.setVisibility(View.VISIBLE);
        else
          this.fragment.contestLayout.setVisibility(View.GONE);
      }
      else
      {
        this.fragment.contestLayout.setVisibility(View.GONE);
      }
    }
    // Each tick reposts the rotate runnable, whether or not an ad was shown, so the rotation keeps
    // running.
    if (paramMessage.what == 100)
    {
      if ((this.fragment.flipping) && (this.fragment.adList != null) && (this.fragment.adFlipper != null) && (this.fragment.indicators != null) && (this.fragment.indicators.length > 0))
        this.fragment.showNextAd();
      this.fragment.handler.postDelayed(this.fragment.adRotateRunnable, AppConfig.imageIntervalMs);
    }
    else if ((paramMessage.what == 10) || (paramMessage.what == 20))
    {
      List localList1 = (List)paramMessage.obj;
      AppStoreFragment.markAdsLoaded(this.fragment);
      // The flip runnable is posted only when the ads, top-10 and month flags are all true. The
      // same check appears in the 10/20, 40/50 and 70/80 branches.
      if ((this.fragment.adsLoaded) && (this.fragment.top10Loaded) && (this.fragment.monthLoaded))
        this.fragment.handler.postDelayed(this.fragment.adFlipRunnable, AppConfig.blockInfoIntervalMs);
      // A null list keeps the previous adList. The following steps still run.
      if (localList1 != null)
      {
        this.fragment.adList = localList1;
        AppStoreFragment.showAds(this.fragment);
      }
      AppStoreFragment.enableFlipping(this.fragment);
      this.fragment.handler.postDelayed(this.fragment.adRotateRunnable, AppConfig.imageIntervalMs);
      // Only a cached result (20) triggers this extra call with 500L. A fetched result (10) does
      // not.
      if (paramMessage.what == 20)
        AppStoreFragment.fetchAds(this.fragment, 500L);
    }
    else if (paramMessage.what == 30)
    {
      List localList2 = (List)paramMessage.obj;
      AppStoreFragment.finishAdsFetch(this.fragment);
      if (localList2 != null)
      {
        this.fragment.adList = localList2;
        AppStoreFragment.showAds(this.fragment);
      }
    }
    else if ((paramMessage.what == 40) || (paramMessage.what == 50))
    {
      List localList1 = (List)paramMessage.obj;
      AppStoreFragment.markTop10Loaded(this.fragment);
      if ((this.fragment.adsLoaded) && (this.fragment.top10Loaded) && (this.fragment.monthLoaded))
        this.fragment.handler.postDelayed(this.fragment.adFlipRunnable, AppConfig.blockInfoIntervalMs);
      if (localList1 != null)
      {
        this.fragment.top10Apps = localList1;
        AppStoreFragment.showTop10Apps(this.fragment);
      }
      // Only the cached top-10 result (50) triggers the follow-up call with 500L.
      if (paramMessage.what == 50)
        AppStoreFragment.fetchTopApps(this.fragment, 500L);
    }
    else if (paramMessage.what == 60)
    {
      AppStoreFragment.finishTopAppsFetch(this.fragment);
      List localList4 = (List)paramMessage.obj;
      if (localList4 != null)
      {
        this.fragment.top10Apps = localList4;
        AppStoreFragment.showTop10Apps(this.fragment);
      }
    }
    else if ((paramMessage.what == 70) || (paramMessage.what == 80))
    {
      List localList3 = (List)paramMessage.obj;
      AppStoreFragment.markMonthLoaded(this.fragment);
      if ((this.fragment.adsLoaded) && (this.fragment.top10Loaded) && (this.fragment.monthLoaded))
        this.fragment.handler.postDelayed(this.fragment.adFlipRunnable, AppConfig.blockInfoIntervalMs);
      if (localList3 != null)
      {
        this.fragment.monthAds = localList3;
        AppStoreFragment.showMonthApps(this.fragment);
      }
      // Only the cached month result (80) triggers the follow-up call with 500L.
      if (paramMessage.what == 80)
        AppStoreFragment.fetchMonthApps(this.fragment, 500L);
    }
    else if (paramMessage.what == 90)
    {
      AppStoreFragment.finishMonthAppsFetch(this.fragment);
      List localList5 = (List)paramMessage.obj;
      if (localList5 != null)
      {
        this.fragment.monthAds = localList5;
        AppStoreFragment.showMonthApps(this.fragment);
      }
    }
  }
}
