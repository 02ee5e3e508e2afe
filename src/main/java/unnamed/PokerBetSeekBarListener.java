/*
 * Turns the raise seek bar's percentage into a raise amount on the poker screen and shows it as
 * the bar's hint. At full scale it switches the max hint to the all-in label.
 */
package unnamed;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.activity.ScreenPoker;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.widget.VerticalProgressSeekBar;

public class PokerBetSeekBarListener implements VerticalProgressSeekBar.VerticalProgressSeekBarListener {
    final ScreenPoker screen;

    public PokerBetSeekBarListener(ScreenPoker screenPoker) {
        this.screen = screenPoker;
    }

    @Override
    public void onProgressChanged(int pro) {
        // progress scales the raise between the minimum bet and the player's whole balance
        ScreenPoker.setRaiseAmount(this.screen, (this.screen.players[0].getBalance() - (this.screen.betAmount + ScreenPoker.getMaxBetOf(this.screen))) * pro / 100L + (this.screen.betAmount + ScreenPoker.getMaxBetOf(this.screen)));
        // For example, a balance of 1000, betAmount 50 and a max bet of 50 give a floor of 100.
        // Progress 40 then gives 900*40/100+100 = 460, and progress 100 gives the whole balance.
        // The division is integer, so results round down.
        ScreenPoker.getRaiseSeekBar(this.screen).setHintText(Utils.formatMoneyNormal(ScreenPoker.getRaiseAmount(this.screen)) + "$");
        // Only exactly 100 sets the all-in text; lower values do not reset it here.
        if (pro == 100) {
            ScreenPoker.getRaiseSeekBar(this.screen).setMaxHintText(this.screen.getString(R.string.tvtext_allin));
        }
    }
}
