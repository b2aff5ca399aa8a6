/*
 * Closes the street matter list screen when the back view is clicked; clicks from views with any
 * other id are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 返回按钮点击事件响应
 */
final class BackClickListener implements View.OnClickListener {
    final Sb_street_matter_list owner;

    BackClickListener(Sb_street_matter_list owner) {
        this.owner = owner;
    }

    /**
     * 返回按钮点击后返回上一级
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.back) {
            owner.finish();
        }
    }
}
