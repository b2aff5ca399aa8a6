/*
 * Opens CSProviderListActivity for a tapped top-agency item. The agency and community code go
 * through static fields of that activity. The agency name, community name and flag true go as
 * extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.apps.android.shsmy.phone.ui.community.CSProviderListActivity;

final class ProviderItemClickListener
        implements AdapterView.OnItemClickListener {
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), CSProviderListActivity.class);
        // These static fields are shared across the process, so each launch overwrites what an
        // earlier one left there.
        CSProviderListActivity.selectedAgency = fragment.topAgencyAdapter.getAgency(position);
        CSProviderListActivity.pendingSocietyCode = fragment.communityCode;
        // getAgency must return non-null for this position, because its name is read right away.
        intent.putExtra("initSelected", CSProviderListActivity.selectedAgency.getName());
        intent.putExtra("communityName", fragment.communityNameText.getText().toString());
        intent.putExtra("flag", true);
        fragment.startActivity(intent);
    }

    ProviderItemClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    private final CommunityFragment fragment;
}
