/*
 * When run, obtains message 5 from the ScreenTLMN's handler and sends it through that handler, so
 * the work takes place on the handler's thread rather than the caller's.
 */
package unnamed;

import android.os.Message;

import com.quanetor.danhbai.activity.ScreenTLMN;

/**
 * Posts message 5, which TlmnHandler handles by clearing card group B and running the settle
 * task one second later.
 */
public class TlmnClearCardsRunnable implements Runnable {
    final ScreenTLMN screen;

    public TlmnClearCardsRunnable(ScreenTLMN screenTLMN) {
        this.screen = screenTLMN;
    }

    @Override
    public void run() {
        Message msg = ScreenTLMN.getHandler(this.screen).obtainMessage(5);
        ScreenTLMN.getHandler(this.screen).sendMessage(msg);
    }
}
