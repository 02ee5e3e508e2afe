/*
 * When run, obtains message 3 from the ScreenTLMN's handler and sends it through that handler,
 * moving the work onto the handler's thread.
 */
package unnamed;

import android.os.Message;

import com.quanetor.danhbai.activity.ScreenTLMN;

/**
 * Posts message 3, which TlmnHandler handles by settling the round and hiding card group A.
 */
public class TlmnSettleRunnable implements Runnable {
    final ScreenTLMN screen;

    public TlmnSettleRunnable(ScreenTLMN screenTLMN) {
        this.screen = screenTLMN;
    }

    @Override
    public void run() {
        Message msg = ScreenTLMN.getHandler(this.screen).obtainMessage(3);
        ScreenTLMN.getHandler(this.screen).sendMessage(msg);
    }
}
