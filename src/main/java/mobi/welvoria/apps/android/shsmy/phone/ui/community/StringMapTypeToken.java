/*
 * Gson TypeToken that captures Map of String to String, for parsing a JSON object into that map.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapTypeToken extends TypeToken<Map<String, String>>
{

	StringMapTypeToken(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}

	final CommunitySelectActivity activity;
}
