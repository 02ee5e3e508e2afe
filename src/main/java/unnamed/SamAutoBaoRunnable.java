package unnamed;

import com.quanetor.danhbai.activity.ScreenSam;
import com.quanetor.danhbai.android.RobotSam;
import com.quanetor.danhbai.server.SessionManager;

/**
 * Sends the current robot's bao decision for its seat. gameState must be valid for both the
 * robot list and players.
 */
public class SamAutoBaoRunnable implements Runnable {
    final ScreenSam screen;

    public SamAutoBaoRunnable(ScreenSam screenSam) {
        this.screen = screenSam;
    }

    @Override
    public void run() {
        if (((RobotSam) ScreenSam.getRobots(this.screen).get(this.screen.gameState)).isBao()) {
            SessionManager.getInstance().samCard(this.screen.players[this.screen.gameState].getUsername(), this.screen.players[this.screen.gameState].getPos(), true);
        } else {
            SessionManager.getInstance().samCard(this.screen.players[this.screen.gameState].getUsername(), this.screen.players[this.screen.gameState].getPos(), false);
        }
    }
}
