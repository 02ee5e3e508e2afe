/*
 * Wraps one handler message as a Runnable so it can be scheduled; the post-round work itself runs
 * in the screen's handler, not here.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenMauBinh;

/**
 * Sends message 12, which MauBinhScreenHandler handles by calling postRound.
 */
public class MauBinhPostRoundRunnable implements Runnable {
    final ScreenMauBinh screen;

    public MauBinhPostRoundRunnable(ScreenMauBinh screenMauBinh) {
        this.screen = screenMauBinh;
    }

    @Override
    public void run() {
        ScreenMauBinh.getHandler(this.screen).sendEmptyMessage(12);
    }
}
