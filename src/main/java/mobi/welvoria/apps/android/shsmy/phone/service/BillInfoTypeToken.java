/*
 * Subclasses Gson's TypeToken so that the generic type List<BillInfo> survives erasure and Gson
 * can build a typed list from a JSON array; it also holds a BillingService.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;

final class BillInfoTypeToken extends TypeToken<List<BillInfo>> {
    final BillingService owner;

    BillInfoTypeToken(BillingService billingService) {
        super();
        owner = billingService;
    }
}
