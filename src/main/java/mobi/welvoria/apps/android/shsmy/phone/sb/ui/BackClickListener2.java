/*
 * Finishes the certificate screen, but only for clicks on the view whose id is R.id.back.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 返回键的Listener
 */
final class BackClickListener2 implements View.OnClickListener {
    final Sb_appoint_certificate certificate;

    BackClickListener2(Sb_appoint_certificate owner) {
        certificate = owner;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.back) {
            certificate.finish();
        }
    }
}
