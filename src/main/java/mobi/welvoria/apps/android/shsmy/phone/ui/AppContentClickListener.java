package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * A click event listener to process link buttons in AppAd page. 
 */
final class AppContentClickListener implements View.OnClickListener {
    
    /**
     * The app-content page whose app info and id this listener reads.
     */
    final ActivityAppContent activity;// this activity
    
    AppContentClickListener(final ActivityAppContent activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        // Only act once the app info is available
        if(activity.appInfo != null){
            new AppAddRemoveTask(activity, activity.appId).execute();    
        }
    }

}
