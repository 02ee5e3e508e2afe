/*
 * Routes numbered messages for a ScreenBaCay on the handler's thread: 16 either reveals the cards
 * and queues 20, or re-enables the show action and animates; 20 estimates the result; 17 finishes
 * the game and posts the clear-table task two seconds later; 5 refreshes the names.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.quanetor.danhbai.activity.ScreenBaCay;

import java.lang.ref.WeakReference;

public class BaCayHandler extends Handler
{
    /**
     * Held weakly, so queued messages do not keep a closed screen alive; messages that arrive
     * after it is collected are dropped.
     */
    private final WeakReference<ScreenBaCay> screenReference;

    public BaCayHandler(ScreenBaCay screen)
    {
        screenReference = new WeakReference<ScreenBaCay>(screen);
    }

    @Override
    public void handleMessage(Message msg)
    {
        ScreenBaCay screen = screenReference.get();
        if(screen == null)
            return;
        switch(msg.what)
        {

        case 16:
            if(ScreenBaCay.isOpenCar(screen)) {
                ScreenBaCay.showCard(screen);
                // Sent instead of called, so the result is estimated in a later pass of the queue,
                // after showCard has returned.
                sendEmptyMessage(20);
            } else
            {
                ScreenBaCay.getActionShowCar(screen).setEnabled(true);
                screen.cardAnimation.showCard();
            }
            break;

        case 20:
            ScreenBaCay.estimateResult(screen);
            break;

        case 17:
            screen.finishGame();
            postDelayed(ScreenBaCay.getClearTableTask(screen), 2000L);
            break;

        // When the local player deals, the confirm button stays disabled after the refresh.
        case 5:
            screen.refreshNames();
            if(screen.currentTurn == 0)
                ScreenBaCay.getActionCommit(screen).setEnabled(false);
            break;
        }
    }
}
