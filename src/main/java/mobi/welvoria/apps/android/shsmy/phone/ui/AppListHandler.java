/*
 * Runs on the handler's thread and applies the loader threads' results to AppListActivity's views
 * and fields. Message 10 carries app types: it builds the type adapter once, selects the first
 * type and starts loading page 1 of its apps. Message 20 replaces the app list with a first page.
 * Message 30 appends a further page, adds to loadedCount and advances page. Each branch reads
 * message.obj as a possibly null List and shows a toast when it is null or empty.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.AppAdapter;
import mobi.welvoria.apps.android.shsmy.phone.adapater.AppTypeAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class AppListHandler extends Handler {
    final AppListActivity activity;

    AppListHandler(AppListActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 10) {
            List list = (List)message.obj;
            // appTypes is replaced even when the new list is null; the rest of this branch is then
            // skipped.
            this.activity.appTypes = list;
            if (this.activity.appTypes != null) {
                // The type adapter is created once and wired to the type list view and to
                // footerClickListener.
                if (this.activity.typeAdapter == null) {
                    this.activity.typeAdapter = new AppTypeAdapter(this.activity, this.activity.appTypes);
                    this.activity.typeList.setAdapter(this.activity.typeAdapter);
                    this.activity.typeAdapter.setItemClickListener(this.activity.footerClickListener);
                }
                if (list.size() > 0) {
                    this.activity.titleText.setText(((AppTypeInfo)list.get(0)).getName());
                    this.activity.selectedTypeId = ((AppTypeInfo)list.get(0)).getId();
                    // Choosing the first type resets paging, so loadApps starts at page 1 of that
                    // type with the current sortOrder.
                    this.activity.page = 1;
                    this.activity.loadApps(this.activity.page, this.activity.selectedTypeId, this.activity.sortOrder);
                } else {
                    ToastUtils.showToast(this.activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e\uff01", Toast.LENGTH_LONG).show();
                }
                AppListActivity.markTypeListShown(this.activity);
                if (this.activity.loadingMore) {
                    this.activity.typeListLayout.setVisibility(View.VISIBLE);
                    this.activity.typeImage.setImageResource(R.drawable.img_type_up);
                }
            }
        } else if (message.what == 20) {
            List list = (List)message.obj;
            if (this.activity.appAdapter != null) {
                // Items are cleared before the null check, so a null result leaves the list empty
                // instead of keeping the previous page.
                this.activity.appAdapter.clearItems();
            }
            if (list != null) {
                // A first page resets loadedCount to its own size, not a running total; totalCount
                // is read from the client after the fetch has finished.
                this.activity.loadedCount = list.size();
                this.activity.totalCount = StoreClient.getInstance().getSortTotal();
                if (this.activity.appAdapter == null) {
                    this.activity.appAdapter = new AppAdapter(this.activity, list);
                    // The display mode is set only when the adapter is first created: 0 when
                    // sorting by "usedcount", 1 for any other order.
                    if (this.activity.sortOrder.equals("usedcount")) {
                        this.activity.appAdapter.setDisplayMode(0);
                    } else {
                        this.activity.appAdapter.setDisplayMode(1);
                    }
                    this.activity.appList.setAdapter(this.activity.appAdapter);
                    this.activity.appAdapter.setItemClickListener(this.activity.titleClickListener);
                } else {
                    this.activity.appAdapter.setItems(list);
                }
                if (list.size() == 0) {
                    ToastUtils.showToast(this.activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e\uff01", Toast.LENGTH_LONG).show();
                }
            } else {
                ToastUtils.showToast(this.activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e\uff01", Toast.LENGTH_LONG).show();
            }
            this.activity.loadingBar.setVisibility(View.GONE);
        } else if (message.what == 30) {
            List list = (List)message.obj;
            if (list != null) {
                AppListActivity appListActivity = this.activity;
                // Counts accumulate across pages: with 20 loaded and a further page of 20,
                // loadedCount becomes 40 and page goes from 1 to 2. page advances even when the
                // page is empty.
                appListActivity.loadedCount = appListActivity.loadedCount + list.size();
                AppListActivity appListActivity2 = this.activity;
                appListActivity2.page = appListActivity2.page + 1;
                if (this.activity.appAdapter == null) {
                    this.activity.appAdapter = new AppAdapter(this.activity, list);
                    if (this.activity.sortOrder.equals("usedcount")) {
                        this.activity.appAdapter.setDisplayMode(0);
                    } else {
                        this.activity.appAdapter.setDisplayMode(1);
                    }
                    this.activity.appList.setAdapter(this.activity.appAdapter);
                    this.activity.appAdapter.setItemClickListener(this.activity.titleClickListener);
                } else {
                    this.activity.appAdapter.appendItems(list);
                }
                if (list.size() == 0) {
                    ToastUtils.showToast(this.activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e\uff01", Toast.LENGTH_LONG).show();
                }
            } else {
                ToastUtils.showToast(this.activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e\uff01", Toast.LENGTH_LONG).show();
            }
            // Whatever the outcome, the footer is hidden, the load-more state is ended through
            // finishLoadingMore, and the loading bar is hidden.
            this.activity.footerView.setVisibility(View.GONE);
            AppListActivity.finishLoadingMore(this.activity);
            this.activity.loadingBar.setVisibility(View.GONE);
        }
    }
}
