package unnamed;

import android.os.Handler;
import android.os.Message;

import com.quanetor.danhbai.activity.ScreenBaCay;

import java.lang.ref.WeakReference;

/**
 * Runs BaCay card steps; drops messages once the screen has been collected.
 */
public class BaCayHandler extends Handler
{
    private final WeakReference<ScreenBaCay> cayRef;

    public BaCayHandler(ScreenBaCay cay)
    {
        cayRef = new WeakReference<ScreenBaCay>(cay);
    }

    @Override
    public void handleMessage(Message msg)
    {
        ScreenBaCay scblackjack = cayRef.get();
        if(scblackjack == null)
            return;
        switch(msg.what)
        {

        // In the first round, cards are revealed and settlement (20) is queued right away; later
        // rounds wait for the show-card button.
        case 16:
            if(ScreenBaCay.isOpenCar(scblackjack)) {
                ScreenBaCay.showCard(scblackjack);
                sendEmptyMessage(20);
            } else
            {
                ScreenBaCay.getActionShowCar(scblackjack).setEnabled(true);
                scblackjack.cardAnimation.showCard();
            }
            break;

        case 20:
            ScreenBaCay.estimateResult(scblackjack);
            break;

        // Shows the result and queues the clear-table task 2 s later on this same handler.
        case 17:
            scblackjack.finishGame();
            postDelayed(ScreenBaCay.getClear17Task(scblackjack), 2000L);
            break;

        // When the local player deals, the confirm button stays disabled after the refresh.
        case 5:
            scblackjack.refreshNames();
            if(scblackjack.currentTurn == 0)
                ScreenBaCay.getActionCommit(scblackjack).setEnabled(false);
            break;
        }
    }
}
