/*
 * Subclasses Gson's TypeToken so that the full generic type List<BillHistoryInfo> is kept at
 * runtime for Gson to deserialize a JSON array into; it also holds a BillingService.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillHistoryInfo;

final class BillHistoryTypeToken extends TypeToken<List<BillHistoryInfo>> {
    final BillingService owner;

    BillHistoryTypeToken(BillingService billingService) {
        super();
        owner = billingService;
    }
}
