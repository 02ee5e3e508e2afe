/*
 * Asks the robot for the current seat to choose cards from the table's card count and sends them
 * as that player's play. gameState is used as an index into both the robot list and players.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenTLMN;
import com.quanetor.danhbai.android.RobotTLMN;
import com.quanetor.danhbai.server.SessionManager;

import java.util.Vector;

public class TlmnCardPlayRunnable implements Runnable {
    final ScreenTLMN screen;

    public TlmnCardPlayRunnable(ScreenTLMN screenTLMN) {
        this.screen = screenTLMN;
    }

    @Override
    public void run() {
        Vector<Integer> result = ((RobotTLMN) ScreenTLMN.getRobots(this.screen).get(this.screen.gameState)).getCardPlay(this.screen.tableCards.getCardID().size());
        // When the robot chooses nothing, no play is sent.
        if (!result.isEmpty()) {
            Integer[] cards = result.toArray(new Integer[result.size()]);
            SessionManager.getInstance().playCard(this.screen.players[this.screen.gameState].getUsername(), this.screen.players[this.screen.gameState].getPos(), cards);
        }
    }
}
