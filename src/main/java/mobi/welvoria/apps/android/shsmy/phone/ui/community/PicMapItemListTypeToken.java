/*
 * Gson TypeToken subclass that captures List of PicMapItemInfo as a runtime type, so JSON arrays
 * can be parsed into that list.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.PicMapItemInfo;

final class PicMapItemListTypeToken extends TypeToken<List<PicMapItemInfo>>
{

	PicMapItemListTypeToken(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}

	final CommunitySelectActivity activity;
}
