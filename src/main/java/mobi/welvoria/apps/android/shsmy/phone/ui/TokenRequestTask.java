/*
 * Requests an access token from the server's /api/cop/token endpoint on a worker thread, using the
 * parameters AuthorizationClickListener collected, and acts on the JSON reply. A null reply shows
 * an authorization-failed toast. Success with an access_token opens the activity named by the
 * packageName and className extras, passing token, user and expiry as a JSON string in the data
 * extra. A false success shows the server message and relaunches the packageName app. Each
 * navigating path finishes AuthorizationActivity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

final class TokenRequestTask implements Runnable
{
	final AuthorizationClickListener parent;
	private final Map params;

	TokenRequestTask(AuthorizationClickListener parent, Map params)
	{
		this.parent = parent;
		this.params = params;
	}

	public final void run()
	{
		String resultData = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/cop/token", this.params);
		if (resultData == null)
		{
			// runs on a worker thread, so the toast is posted to the UI thread
			this.parent.activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					Toast.makeText(TokenRequestTask.this.parent.activity, "授权失败", Toast.LENGTH_LONG).show();
				}
			});
		}
		else
		{
			try
			{
				JSONObject jsonData = new JSONObject(resultData);
				// getBoolean throws JSONException when success is missing or not a boolean; the
				// exception is only printed, so the user stays here without feedback.
				if (jsonData.getBoolean("success"))
				{
					// An empty token string passes this test; a missing user or expires_in makes
					// getString throw before any intent is built.
					if ((jsonData.has("access_token")) && (!jsonData.getString("access_token").equals(null)))
					{
						String accessToken = jsonData.getString("access_token");
						String user = jsonData.getString("user");
						String expiresIn = jsonData.getString("expires_in");
						JSONObject j = new JSONObject();
						j.put("access_token", accessToken);
						j.put("user", user);
						j.put("expires_in", expiresIn);
						j.put("success", true);
						String jsonSuccess = j.toString();

						Intent intent = new Intent();
						// The ComponentName only carries the two extras into setClassName.
						ComponentName comp = new ComponentName(this.parent.activity.extras.getString("packageName"), this.parent.activity.extras.getString("className"));
						intent.setClassName(comp.getPackageName(), comp.getClassName());
						intent.putExtra("data", jsonSuccess);
						this.parent.activity.startActivity(intent);

						this.parent.activity.finish();
					}
				}
				else
				{
					// msg is read into a final local because the posted Runnable needs it; a
					// missing msg throws and skips the relaunch.
					final String msg = jsonData.getString("msg");
					this.parent.activity.runOnUiThread(new Runnable()
					{
						public void run()
						{
							Toast.makeText(TokenRequestTask.this.parent.activity, msg, Toast.LENGTH_LONG).show();
						}
					});

					Intent mIntent = this.parent.activity.getPackageManager().getLaunchIntentForPackage(this.parent.activity.extras.getString("packageName"));
					this.parent.activity.startActivity(mIntent);
					this.parent.activity.finish();
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
