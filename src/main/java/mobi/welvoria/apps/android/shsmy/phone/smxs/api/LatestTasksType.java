/*
 * Captures the generic type List<Task2> so Gson can parse a JSON array into tasks; the stored
 * client is never read here.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;

final class LatestTasksType extends TypeToken<List<Task2>> {
	final ApiClient client;

	LatestTasksType(ApiClient apiClient) {
		this.client = apiClient;
	}
}
