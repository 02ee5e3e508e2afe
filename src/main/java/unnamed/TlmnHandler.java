/*
 * Runs TLMN screen updates on the handler's thread, chosen by message code. The weak reference
 * means that messages arriving after the screen is collected are ignored. Code 1 shows an empty
 * group A, 3 settles the round and hides group A, 4 shows a turn and schedules clearing, and 5
 * clears group B and schedules settling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quanetor.danhbai.activity.ScreenTLMN;

import java.lang.ref.WeakReference;
import java.util.Vector;

public class TlmnHandler extends Handler {
    private final WeakReference<ScreenTLMN> screenReference;

    public TlmnHandler(ScreenTLMN screenTLMN) {
        this.screenReference = new WeakReference<ScreenTLMN>(screenTLMN);
    }

    @Override
    public void handleMessage(Message msg) {
        ScreenTLMN screen = this.screenReference.get();
        if (screen != null) {
            switch (msg.what) {
                case 1:
                    // Only turn position 6 opens the bet panel when group A is reset.
                    if (screen.turnPosition == 6) {
                        screen.showBetPanel();
                    }
                    // A new empty Vector is used each time, so no cards carry over from the last
                    // round.
                    screen.cardsGroupA.setCardVector(new Vector());
                    screen.cardsGroupA.setVisibility(View.VISIBLE);
                    return;
                case 3:
                    ScreenTLMN.settleRound(screen);
                    screen.cardsGroupA.setVisibility(View.GONE);
                    return;
                case 4:
                    // msg.arg1 must be a valid index into players; that player's seat becomes the
                    // turn position, and that player's cards fill group B.
                    screen.turnPosition = screen.players[msg.arg1].getPos();
                    screen.showPositionIcon(screen.turnPosition);
                    screen.cardsGroupB.setCardVector(screen.players[msg.arg1].getCards());
                    screen.hideBetPanel();
                    // The clear-cards task runs two seconds after a turn is shown. Message 5 clears
                    // group B and runs the settle task after one second.
                    postDelayed(ScreenTLMN.getClearCardsTask(screen), 2000);
                    return;
                case 5:
                    screen.cardsGroupB.clearAllCard();
                    postDelayed(ScreenTLMN.getSettleTask(screen), 1000);
                    return;
                // Any other code, including ones the Sam handler uses, is ignored.
                default:
                    return;
            }
        }
    }
}
