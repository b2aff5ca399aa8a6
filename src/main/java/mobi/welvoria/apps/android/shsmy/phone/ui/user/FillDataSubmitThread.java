package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * Saves the entered card numbers and identity data off the UI thread, for the account held in the
 * activity's mobile field, and posts the map under what 0.
 */
final class FillDataSubmitThread extends Thread {
    final UserFillDataActivity activity;
    private final String sbCard;
    private final String ybCard;
    private final String gjjCard;
    private final String driveCard;
    private final String carCard;
    private final String nameCard;
    private final String idCard;
    private final Handler handler;

    FillDataSubmitThread(UserFillDataActivity activity, String sbCard, String ybCard, String gjjCard,
            String driveCard, String carCard, String nameCard, String idCard, Handler handler) {
        this.activity = activity;
        this.sbCard = sbCard;
        this.ybCard = ybCard;
        this.gjjCard = gjjCard;
        this.driveCard = driveCard;
        this.carCard = carCard;
        this.nameCard = nameCard;
        this.idCard = idCard;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A null result is shown by the save handler as a server error.
        Map<String, Object> result = AccountService.getInstance().addProfile(sbCard, ybCard, gjjCard,
                driveCard, carCard, nameCard, idCard, activity.mobile);

        // The handler delivers the message on its own looper's thread, so the result is handled
        // there, not here. The map may be null.
        Message message = new Message();
        message.what = 0;
        message.obj = result;
        this.handler.sendMessage(message);
    }
}
