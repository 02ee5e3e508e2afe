/*
 * Runs PlayPoker's queued messages on the handler's thread: 6 shows a non-null string as a toast,
 * 7 passes a TBEvent to dispatchEvent, and other codes do nothing. Unlike PlayGameHandler, a toast
 * here sets no running flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.quanetor.danhbai.activity.PlayPoker;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.Utils;

import java.lang.ref.WeakReference;

public class PlayPokerHandler extends Handler
{
    private final WeakReference<PlayPoker> pokerRef;

    public PlayPokerHandler(PlayPoker poker)
    {
        pokerRef = new WeakReference<PlayPoker>(poker);
    }

    @Override
    public void handleMessage(Message msg)
    {
        PlayPoker game = pokerRef.get();
        if(game == null)
            return;
        if(msg.what == 6)
        {
            String toast = (String)msg.obj;
            if(toast != null)
                Utils.showToast(game, toast);
        }
        if(msg.what == 7)
            game.dispatchEvent((TBEvent)msg.obj);
    }
}
