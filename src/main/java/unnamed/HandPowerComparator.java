/*
 * Orders hand strengths by calling HandPower's own compareTo, so a sort with this comparator
 * follows that natural order.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenPoker;
import com.quanetor.danhbai.poker.HandPower;

import java.util.Comparator;

public class HandPowerComparator implements Comparator {
    final ScreenPoker screen;

    public HandPowerComparator(ScreenPoker screenPoker) {
        this.screen = screenPoker;
    }

    @Override
    public int compare(Object hand1, Object hand2) {
        // The Comparator is raw, so any element that is not a HandPower throws ClassCastException
        // at this cast.
        return compareHands((HandPower) hand1, (HandPower) hand2);
    }

    public int compareHands(HandPower one, HandPower two) {
        return one.compareTo(two);
    }
}
