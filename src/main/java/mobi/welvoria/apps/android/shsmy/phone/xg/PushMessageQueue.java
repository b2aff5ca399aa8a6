/*
 * Keeps two in-memory lists of push messages, pending and shown, with every method synchronized on
 * the instance. addPending appends to pending. addShown appends to shown and then removes the
 * first pending entry with the same id, which moves a message from one list to the other.
 * pollShown takes the oldest shown message, and removeShownById drops a shown one by id. The lists
 * accept duplicates, and each removal by id takes only the first match.
 */
package mobi.welvoria.apps.android.shsmy.phone.xg;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.xg.push.PushMessage;

public final class PushMessageQueue {

    public PushMessageQueue() {
        pendingMessages = new ArrayList<PushMessage>();
        shownMessages = new ArrayList<PushMessage>();
    }

    /**
     * Linear scan for the first pending message whose id equals l; it removes and returns that
     * message, or returns null when the list is empty or no id matches. Example: ids [7, 9, 7]
     * with l = 7 removes index 0 and leaves [9, 7].
     */
    private synchronized PushMessage removePendingById(long l) {
        PushMessage pushmessage;
        int i;
        int j;
        pushmessage = null;
        i = pendingMessages.size();
        if(i <= 0)
        	return pushmessage;
        j = 0;
        do {
            if(j >= i)
            	return pushmessage;
            // getMsgId is unboxed here, so every queued message needs a non-null id.
            if(pendingMessages.get(j).getMsgId().longValue() == l) {
                break;
            }
            j++;
        } while(true);
        pushmessage = pendingMessages.get(j);
        pendingMessages.remove(j);
        return pushmessage;
    }

    /**
     * Oldest first: removes index 0 and returns it, or returns null when the shown list is empty.
     */
    public final synchronized PushMessage pollShown() {
        PushMessage pushmessage;
        if(shownMessages.size() > 0) {
            pushmessage = shownMessages.get(0);
            shownMessages.remove(0);
        } else {
            pushmessage = null;
        }
        return pushmessage;
    }

    /**
     * Same first-match scan as removePendingById, but over the shown list; returns null when the
     * list is empty or nothing matches.
     */
    public final synchronized PushMessage removeShownById(long l) {
        PushMessage pushmessage = null;
        int i = shownMessages.size();
        if(i > 0) {
            int j = 0;
            do {
                if (j >= i) {
                    break;
                }

                if (shownMessages.get(j).getMsgId().longValue() == l) {
                    pushmessage = shownMessages.get(j);
                    shownMessages.remove(j);
                    break;
                }
                j++;
            } while(true);
        }
        return pushmessage;
    }

    public final synchronized void addPending(PushMessage pushmessage) {
        pendingMessages.add(pushmessage);
    }

    public final synchronized void addShown(PushMessage pushmessage) {
        shownMessages.add(pushmessage);
        // removePendingById takes the same lock, which a Java monitor lets the holding thread
        // re-enter. Its return value is dropped, and pending stays unchanged when no id matches.
        removePendingById(pushmessage.getMsgId().longValue());
    }

    private List<PushMessage> pendingMessages;
    private List<PushMessage> shownMessages;
}
