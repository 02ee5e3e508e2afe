/*
 * Handler that sends message codes on to ScreenMauBinh actions, looking the screen up on each
 * message so that nothing runs once it is gone. Each case returns at once, so no code falls
 * through into the next.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quanetor.danhbai.activity.ScreenMauBinh;

import java.lang.ref.WeakReference;

/**
 * Holds the screen weakly, so queued messages do not keep it alive. Messages arriving after it is
 * collected are dropped.
 */
public class MauBinhScreenHandler extends Handler {
    private final WeakReference<ScreenMauBinh> screenReference;

    public MauBinhScreenHandler(ScreenMauBinh screenMauBinh) {
        // The no-argument Handler constructor ties these messages to the looper of the creating
        // thread.
        this.screenReference = new WeakReference<ScreenMauBinh>(screenMauBinh);
    }

    @Override
    public void handleMessage(Message msg) {
        ScreenMauBinh screen = this.screenReference.get();
        if (screen != null) {
            // Message 3 starts a new game and 4 shows the score from arg1 and arg2. Message 5
            // shows the panel, 12 runs post-round, and any other code is ignored.
            switch (msg.what) {
                case 3:
                    screen.startNewGame(true);
                    return;
                case 4:
                    ScreenMauBinh.showScore(screen, msg.arg1, msg.arg2);
                    return;
                case 5:
                    ScreenMauBinh.getPanel(screen).setVisibility(View.VISIBLE);
                    return;
                case 12:
                    ScreenMauBinh.postRound(screen);
                    return;
                default:
                    return;
            }
        }
    }
}
