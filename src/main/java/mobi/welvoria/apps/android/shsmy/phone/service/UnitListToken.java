package mobi.welvoria.apps.android.shsmy.phone.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitList;

/**
 * Subclasses Gson's TypeToken so that the generic type List<UnitList> survives erasure and Gson
 * can build typed lists from JSON; it also holds a BillingService.
 */
final class UnitListToken extends TypeToken<List<UnitList>> {

    final BillingService owner;

    UnitListToken(BillingService billingService) {
        super();
        owner = billingService;
    }
}
