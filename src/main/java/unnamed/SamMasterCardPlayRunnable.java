/*
 * Lets the current seat's robot answer the received cards, given the table's card count. A
 * non-empty choice is sent as a play. Otherwise the player is marked as skipped and the received
 * card IDs are sent as the play.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenSam;
import com.quanetor.danhbai.android.RobotSam;
import com.quanetor.danhbai.server.SessionManager;

import java.util.Vector;

public class SamMasterCardPlayRunnable implements Runnable {
    final ScreenSam screen;

    public SamMasterCardPlayRunnable(ScreenSam screenSam) {
        this.screen = screenSam;
    }

    @Override
    public void run() {
        Vector<Integer> result = ((RobotSam) ScreenSam.getRobots(this.screen).get(this.screen.gameState)).masterCardPlay(this.screen.cardReceiver.cardID, this.screen.tableCards.getCardID().size());
        // A non-empty choice returns right after sending, so only an empty choice sets the skip
        // flag.
        if (!result.isEmpty()) {
            Integer[] cards = result.toArray(new Integer[result.size()]);
            SessionManager.getInstance().playCard(this.screen.players[this.screen.gameState].getUsername(), this.screen.players[this.screen.gameState].getPos(), cards);
            return;
        }
        // The skip flag is set before the call, so it is already true when the session manager
        // handles this play.
        this.screen.players[this.screen.gameState].setIsSkip(true);
        SessionManager.getInstance().playCard(this.screen.players[this.screen.gameState].getUsername(), this.screen.players[this.screen.gameState].getPos(), this.screen.cardReceiver.cardID);
    }
}
