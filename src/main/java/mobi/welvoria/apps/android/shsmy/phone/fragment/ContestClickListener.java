/*
 * Opens the contest page in AppActivity, using the url that AdHandler stored in fragment.query.
 * Nothing happens while that url is null or empty.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppActivity;

final class ContestClickListener
  implements View.OnClickListener
{
  final AppStoreFragment fragment;

  ContestClickListener(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    if ((this.fragment.query != null) && (this.fragment.query.length() > 0))
    {
      Intent intent = new Intent(this.fragment.getActivity(), AppActivity.class);
      String str;
      // Picks the separator so appended parameters extend any existing query string; for example,
      // "a?x=1" becomes "a?x=1&" and "a" becomes "a?".
      if (this.fragment.query.indexOf("?") >= 0)
        str = this.fragment.query + "&";
      else
        str = this.fragment.query + "?";
      // With a stored user, the name is UTF-8 encoded and the mobile is appended as is. If
      // encoding throws, the name is skipped but the mobile is still added.
      UserInfo userInfo = UserSession.getInstance().loadUserInfo();
      if (userInfo != null)
      {
        try
        {
          str = str + "&name=" + URLEncoder.encode(userInfo.getName(), "utf-8");
        }
        catch (UnsupportedEncodingException e)
        {
          e.printStackTrace();
        }
        str = str + "&mobile=" + userInfo.getMobile();
      }
      intent.putExtra("title", "APP大赛");
      intent.putExtra("webURL", str);
      intent.putExtra("urlFlag", false);
      this.fragment.startActivity(intent);
    }
  }
}
