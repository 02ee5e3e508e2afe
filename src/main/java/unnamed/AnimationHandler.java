/*
 * Turns messages into card, bet and reveal updates on an AnimationBaCay held only weakly, so a
 * queued message never keeps it alive; once it has been collected, messages are dropped. Code 18
 * messages are posted by PayoutTask and code 19 messages by ShowCardsTask. Code 8 animates one
 * card. arg1 and arg2 carry two indexes whose meaning depends on the code. obj carries an Integer
 * for code 8 and a Long for code 18.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quanetor.danhbai.animation.AnimationBaCay;
import com.quanetor.danhbai.utils.CardsCal;
import com.quanetor.danhbai.utils.Utils;

import java.lang.ref.WeakReference;

public class AnimationHandler extends Handler {
    private final WeakReference<AnimationBaCay> animationRef;

    public AnimationHandler(AnimationBaCay animation) {
        animationRef = new WeakReference<AnimationBaCay>(animation);
    }

    @Override
    public void handleMessage(Message msg) {
        AnimationBaCay animation = animationRef.get();
        if (animation != null) {
            int index = msg.arg1;
            int player = msg.arg2;
            int x = 0;
            int y = 0;
            int start_x = 0;
            int start_y = 0;
            // Reused output buffer for getLocationInWindow, which writes the view's window x into
            // slot 0 and its y into slot 1.
            int[] location = new int[2];
            switch (msg.what) {
                case 8:
                    // The target centres one card in the container: a 1000 px wide container with
                    // 100 px cards gives x = (1000 - 100) / 2 = 450, and y is worked out the same
                    // way from the heights.
                    x = (AnimationBaCay.getContainer(animation).getWidth() - AnimationBaCay.getFirstGroup(animation).getwCard()) / 2;
                    y = (AnimationBaCay.getContainer(animation).getHeight() - AnimationBaCay.getFirstGroup(animation).gethCard()) / 2;
                    // obj must be a non-null Integer here, or the unboxing cast throws. It picks
                    // the group the start position is read from: 0 uses getFirstGroup, 1 to 8 use
                    // that slot of getGroups, and any other value leaves the start at 0, 0.
                    int stt = (Integer) msg.obj;
                    switch (stt) {
                        case 0:
                            AnimationBaCay.getFirstGroup(animation).getCards().get(index).getLocationInWindow(location);
                            start_x = location[0];
                            start_y = location[1];
                            break;
                        case 1:
                            AnimationBaCay.getGroups(animation)[1].getCards().get(index).getLocationInWindow(location);
                            start_x = location[0];
                            start_y = location[1];
                            break;
                        case 2:
                            AnimationBaCay.getGroups(animation)[2].getCards().get(index).getLocationInWindow(location);
                            start_x = location[0];
                            start_y = location[1];
                            break;
                        case 3:
                            AnimationBaCay.getGroups(animation)[3].getCards().get(index).getLocationInWindow(location);
                            start_x = location[0];
                            start_y = location[1];
                            break;
                        case 4:
                            AnimationBaCay.getGroups(animation)[4].getCards().get(index).getLocationInWindow(location);
                            start_x = location[0];
                            start_y = location[1];
                            break;
                        case 5:
                            AnimationBaCay.getGroups(animation)[5].getCards().get(index).getLocationInWindow(location);
                            start_x = location[0];
                            start_y = location[1];
                            break;
                        case 6:
                            AnimationBaCay.getGroups(animation)[6].getCards().get(index).getLocationInWindow(location);
                            start_x = location[0];
                            start_y = location[1];
                            break;
                        case 7:
                            AnimationBaCay.getGroups(animation)[7].getCards().get(index).getLocationInWindow(location);
                            start_x = location[0];
                            start_y = location[1];
                            break;
                        case 8:
                            AnimationBaCay.getGroups(animation)[8].getCards().get(index).getLocationInWindow(location);
                            start_x = location[0];
                            start_y = location[1];
                            break;
                    }
                    // The card handed over always comes from group arg2 at position arg1, so the
                    // start point can be read from a different group than the card being animated.
                    AnimationBaCay.animateCardFor(animation, x, y, start_x, start_y,
                            AnimationBaCay.getGroups(animation)[player].getCards().get(index), index, player);
                    break;
                case 18:
                    // The boxed Long from PayoutTask is added to the running bet time, so payouts
                    // of 200 and then -50 leave the shown total 150 higher than before.
                    long yield = (Long) msg.obj;
                    AnimationBaCay.setBetTime(animation, AnimationBaCay.getBetTime(animation) + yield);
                    AnimationBaCay.getPanel(animation).setVisibility(View.VISIBLE);
                    AnimationBaCay.getTitle(animation).setText(Utils.formatMoneyNormal(AnimationBaCay.getBetTime(animation)));
                    // arg2 is the dealer from PayoutTask; when it equals the position in arg1,
                    // the total still updates but no per-player change is shown.
                    if (index != player) {
                        AnimationBaCay.showBetFor(animation, index, yield);
                    }
                    break;
                case 19:
                    // Group 0 is skipped, so this message never reveals or scores its cards.
                    if (index != 0) {
                        AnimationBaCay.getGroups(animation)[index].showCard();
                        // The score is computed from the group's card list with
                        // CardsCal.calScoreBaCay after showCard has run.
                        AnimationBaCay.showScoreFor(animation, index, CardsCal.calScoreBaCay(AnimationBaCay.getGroups(animation)[index].getListCards()));
                    }
                    break;
            }
        }
    }
}
