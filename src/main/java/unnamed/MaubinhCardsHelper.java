/*
 * Lets CompareThread post from its own thread while every view change still happens on the UI
 * thread. A row message takes a fixed slice of the card list in obj, resets each card's alpha and
 * redraws it, and builds the row's id list to pick the label text; DONE skips all of this.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.quanetor.danhbai.interfaces.OnCompareDoneListener;
import com.quanetor.danhbai.utils.CardsCompare;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.view.CardMB;
import com.quanetor.danhbai.view.MaubinhCardsView;

import java.util.List;
import java.util.Vector;

/**
 * Brings CompareThread's steps to the UI thread. A row message (top, middle, bottom; obj = the
 * hand's cards) lifts the dimming of that row and shows the row's name in its label; DONE tells
 * the view's OnCompareDoneListener.
 */
public class MaubinhCardsHelper extends Handler {
    public static final int ROW_TOP = 0;
    public static final int ROW_MIDDLE = 1;
    public static final int ROW_BOTTOM = 2;
    public static final int DONE = 3;

    private final MaubinhCardsView view;

    public MaubinhCardsHelper(MaubinhCardsView view) {
        // Bound to the main looper whatever thread builds the helper, so handleMessage always runs
        // on the UI thread.
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Cast before the switch; a DONE message's obj is never read, and an unknown what returns
        // without touching any view.
        List cards = (List) msg.obj;
        if (msg.what == DONE) {
            OnCompareDoneListener listener = MaubinhCardsView.getListenerOf(view);
            if (listener != null) {
                listener.onCompareDone(view);
            }
            return;
        }
        int from;
        int to;
        TextView label;
        switch (msg.what) {
            // Slices are half-open: top takes cards 0 to 2, middle 3 to 7 and bottom 8 to 12, so a
            // row message needs a list of at least 13 cards.
            case ROW_TOP:
                from = 0;
                to = 3;
                label = MaubinhCardsView.getTopLabel(view);
                break;
            case ROW_MIDDLE:
                from = 3;
                to = 8;
                label = MaubinhCardsView.getMiddleLabel(view);
                break;
            case ROW_BOTTOM:
                from = 8;
                to = 13;
                label = MaubinhCardsView.getBottomLabel(view);
                break;
            default:
                return;
        }
        Vector row = new Vector();
        for (int i = from; i < to; i++) {
            CardMB card = (CardMB) cards.get(i);
            // invalidate follows so the card is redrawn with the new alpha.
            card.setAlphaMB(0);
            card.invalidate();
            row.add(card.getCardId());
        }
        // The row's ids go to CardsCompare.getChiType and that type to Utils.getNameWin for the
        // text; the label is made visible only after its text is set.
        label.setText(Utils.getNameWin(view.getContext(), CardsCompare.getChiType(row)));
        label.setVisibility(View.VISIBLE);
    }
}
