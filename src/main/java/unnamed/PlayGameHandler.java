/*
 * Runs PlayGame's queued messages on the handler's thread: 6 shows a string as a toast and sets
 * the running flag, and 7 passes a TBEvent to dispatchEvent. Other codes are ignored, as is every
 * message once the game is collected.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.quanetor.danhbai.activity.PlayGame;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.Utils;

import java.lang.ref.WeakReference;

public class PlayGameHandler extends Handler
{
    private final WeakReference<PlayGame> gameRef;

    public PlayGameHandler(PlayGame game)
    {
        gameRef = new WeakReference<PlayGame>(game);
    }

    @Override
    public void handleMessage(Message msg)
    {
        PlayGame pgame = gameRef.get();
        if(pgame == null)
            return;
        if(msg.what == 6)
        {
            String toast = (String)msg.obj;
            // A null string shows nothing and leaves the running flag unchanged.
            if(toast != null)
            {
                Utils.showToast(pgame, toast);
                PlayGame.setRunning(pgame, true);
            }
        }
        if(msg.what == 7) {
            pgame.dispatchEvent((TBEvent)msg.obj);
        }
    }
}
