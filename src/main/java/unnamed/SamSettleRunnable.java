/*
 * When run, obtains message 3 from the ScreenSam's handler and sends it through that handler,
 * moving the work onto the handler's thread.
 */
package unnamed;

import android.os.Message;

import com.quanetor.danhbai.activity.ScreenSam;

/**
 * Posts message 3, which SamHandler handles by settling the round and hiding card group A.
 */
public class SamSettleRunnable implements Runnable {
    final ScreenSam screen;

    public SamSettleRunnable(ScreenSam screenSam) {
        this.screen = screenSam;
    }

    @Override
    public void run() {
        Message msg = ScreenSam.getHandler(this.screen).obtainMessage(3);
        ScreenSam.getHandler(this.screen).sendMessage(msg);
    }
}
