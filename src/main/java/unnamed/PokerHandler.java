/*
 * Runs poker screen steps on the handler's thread, chosen by message code. Code 5 moves to the
 * next turn, 21 chooses between continuing the round, moving to the next stage or ending the hand,
 * and 22 shows the waiting layout and the first group's cards, then posts blinds. The screen is
 * held weakly, so messages that arrive after it has been collected do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quanetor.danhbai.activity.ScreenPoker;

import java.lang.ref.WeakReference;

public class PokerHandler extends Handler {
    private final WeakReference<ScreenPoker> pokerReference;

    public PokerHandler(ScreenPoker screenPoker) {
        this.pokerReference = new WeakReference<ScreenPoker>(screenPoker);
    }

    @Override
    public void handleMessage(Message msg) {
        ScreenPoker poker = this.pokerReference.get();
        if (poker != null) {
            switch (msg.what) {
                case 5:
                    poker.nextTurn();
                    return;
                case 21:
                    // While the last aggressor is not the next player, betting continues in this
                    // round: the view refreshes and the position moves back.
                    if (ScreenPoker.getLastAggressor(poker) != poker.nextIndex) {
                        ScreenPoker.refreshRoundView(poker);
                        ScreenPoker.movePositionBack(poker);
                        return;
                    } else if (ScreenPoker.isBettingOver(poker)) {
                        ScreenPoker.endHand(poker);
                        return;
                    } else if (ScreenPoker.getStage(poker) < 4) {
                        ScreenPoker.advanceRoundStep(poker);
                        return;
                    } else {
                        ScreenPoker.endHand(poker);
                        return;
                    }
                case 22:
                    poker.waitingLayout.setVisibility(View.VISIBLE);
                    poker.groupCards[0].showCard();
                    ScreenPoker.postBlindsAction(poker);
                    return;
                // Any other code is ignored.
                default:
                    return;
            }
        }
    }
}
