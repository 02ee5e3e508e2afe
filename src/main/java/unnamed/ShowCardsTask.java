/*
 * Posts one code 19 message for each group of AnimationBaCay, in initIndexUser order, sleeping
 * 5000 / group count ms before each one.
 */
package unnamed;

import android.os.Message;

import com.quanetor.danhbai.animation.AnimationBaCay;
import com.quanetor.danhbai.utils.CardsUtils;

public class ShowCardsTask implements Runnable {
    final AnimationBaCay animation;

    public ShowCardsTask(AnimationBaCay animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        int[] index = CardsUtils.initIndexUser(AnimationBaCay.getGroups(animation).length);
        long animTimer = 5000 / AnimationBaCay.getGroups(animation).length;
        Message msg;
        for (int i = 0; i < AnimationBaCay.getGroups(animation).length; i++) {
            try {
                Thread.sleep(animTimer);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            msg = AnimationBaCay.getHandler(animation)
                    .obtainMessage(19, index[i], 0);
            AnimationBaCay.getHandler(animation).sendMessage(msg);
            // endShowCard runs here on the task's own thread right after the last message is
            // queued, so it can run before the handler has processed that message.
            if (i + 1 == AnimationBaCay.getGroups(animation).length) {
                AnimationBaCay.getEndShowCard(animation).endShowCard(true);
            }
        }
    }
}
