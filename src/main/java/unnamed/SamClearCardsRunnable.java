/*
 * When run, obtains message 5 from the ScreenSam's handler and sends it through that handler, so
 * the work takes place on the handler's thread rather than the caller's.
 */
package unnamed;

import android.os.Message;

import com.quanetor.danhbai.activity.ScreenSam;

/**
 * Posts message 5, which SamHandler handles by clearing card group B and running the settle task one
 * second later.
 */
public class SamClearCardsRunnable implements Runnable {
    final ScreenSam screen;

    public SamClearCardsRunnable(ScreenSam screenSam) {
        this.screen = screenSam;
    }

    @Override
    public void run() {
        Message msg = ScreenSam.getHandler(this.screen).obtainMessage(5);
        ScreenSam.getHandler(this.screen).sendMessage(msg);
    }
}
