/*
 * Asks the robot for the current seat to choose cards, using the table's card count and the
 * one-card-left flag, and sends them as that player's play through the session manager. gameState
 * is used as an index into both the robot list and players.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenSam;
import com.quanetor.danhbai.android.RobotSam;
import com.quanetor.danhbai.server.SessionManager;

import java.util.Vector;

public class SamCardPlayRunnable implements Runnable {
    final ScreenSam screen;

    public SamCardPlayRunnable(ScreenSam screenSam) {
        this.screen = screenSam;
    }

    @Override
    public void run() {
        Vector<Integer> result = ((RobotSam) ScreenSam.getRobots(this.screen).get(this.screen.gameState)).getCardPlay(this.screen.tableCards.getCardID().size(), ScreenSam.isOneCardLeft(this.screen));
        // When the robot chooses nothing, no play is sent.
        if (!result.isEmpty()) {
            Integer[] cards = result.toArray(new Integer[result.size()]);
            SessionManager.getInstance().playCard(this.screen.players[this.screen.gameState].getUsername(), this.screen.players[this.screen.gameState].getPos(), cards);
        }
    }
}
