/*
 * Single callback that RetryClickListener calls through the list's load-more listener to ask for
 * another load attempt.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

public interface RetryListener {
    void onRetry();
}
