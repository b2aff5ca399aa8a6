/*
 * Subclasses Gson's TypeToken so that the generic type List<PaymodeInfo> stays available at
 * runtime for deserializing JSON arrays; it also holds a BillingService.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.PaymodeInfo;

final class PaymodeTypeToken extends TypeToken<List<PaymodeInfo>> {
    final BillingService owner;

    PaymodeTypeToken(BillingService billingService) {
        super();
        owner = billingService;
    }
}
