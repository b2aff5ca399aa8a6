/*
 * Holds the List<TaskComment2> type so Gson can build comment lists from JSON; the kept client is
 * unused here.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.smxs.model.TaskComment2;

final class TaskCommentsType extends TypeToken<List<TaskComment2>> {
	final ApiClient client;

	TaskCommentsType(ApiClient apiClient) {
		this.client = apiClient;
	}
}
