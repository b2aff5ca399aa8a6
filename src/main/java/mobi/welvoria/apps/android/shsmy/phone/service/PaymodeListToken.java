package mobi.welvoria.apps.android.shsmy.phone.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.PaymodeInfo;

/**
 * Subclasses Gson's TypeToken so that the generic type List<PaymodeInfo> stays available at
 * runtime for deserializing JSON arrays; it also holds a BillingService.
 */
final class PaymodeListToken extends TypeToken<List<PaymodeInfo>> {

    final BillingService owner;

    PaymodeListToken(BillingService billingService) {
        super();
        owner = billingService;
    }
}
