package unnamed;

import com.quanetor.danhbai.activity.ScreenMauBinh;

/**
 * Sends message 3, which MauBinhScreenHandler handles by starting a new game.
 */
public class MauBinhNewGameRunnable implements Runnable {
    final ScreenMauBinh screen;

    public MauBinhNewGameRunnable(ScreenMauBinh screenMauBinh) {
        this.screen = screenMauBinh;
    }

    @Override
    public void run() {
        ScreenMauBinh.getHandler(this.screen).sendEmptyMessage(3);
    }
}
