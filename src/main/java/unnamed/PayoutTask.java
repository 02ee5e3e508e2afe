/*
 * Posts one code 18 message to AnimationBaCay's handler for each user, in the order given by
 * initIndexUser, and paces them so the run takes about 5000 ms. With 4 users it sleeps 1250 ms
 * before each message. winnings must be indexed the same way as users. An empty users array throws
 * ArithmeticException at the division, and an interrupt only cuts that one delay short.
 */
package unnamed;

import android.os.Message;

import com.quanetor.danhbai.animation.AnimationBaCay;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.utils.CardsUtils;

public class PayoutTask implements Runnable {
    final AnimationBaCay animation;
    final User[] users;
    final int  dealerPos;
    final long[] winnings;

    public PayoutTask(AnimationBaCay animation, User[] users, int dealerPos, long[] winnings) {
        this.animation = animation;
        this.users = users;
        this.dealerPos = dealerPos;
        this.winnings = winnings;
    }

    @Override
    public void run() {
        int[] index = CardsUtils.initIndexUser(users.length);
        long animTimer = 5000 / users.length;
        Message msg;
        for (int i = 0; i < users.length; i++) {
            try {
                Thread.sleep(animTimer);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // arg1 carries the user's position and arg2 the dealer, and the handler compares the
            // two; obj holds the boxed long winnings.
            msg = AnimationBaCay.getHandler(animation).obtainMessage(18,
                    users[index[i]].getPos(), dealerPos, winnings[index[i]]);
            AnimationBaCay.getHandler(animation).sendMessage(msg);
        }
    }
}
