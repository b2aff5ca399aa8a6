/*
 * Second Gson TypeToken for Map of String to String, with the same type as StringMapTypeToken.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapTypeTokenAlt extends TypeToken<Map<String, String>>
{

	StringMapTypeTokenAlt(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}

	final CommunitySelectActivity activity;
}
