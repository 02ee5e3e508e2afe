/*
 * Checks which drawable each card view is built with, for every game's code scheme, and that the
 * lookup tables hold no face twice. It also lays out the two-column hand views through places()
 * and counts the distinct positions their children get. Code 0 for the main view is the 3 of
 * spades, following TestCards. Code 0 for CardMB is the 2.
 */
package com.quanetor.danhbai.utils;

import static com.quanetor.danhbai.utils.TestCards.c;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.activity.PlayGame;
import com.quanetor.danhbai.object.view.GroupCardsPool;
import com.quanetor.danhbai.view.CardMB;
import com.quanetor.danhbai.view.CardView;
import com.quanetor.danhbai.view.CardsView;
import com.quanetor.danhbai.view.GroupCards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/** The face each card view shows (faces cardDRR: D suit 1 bich .. 4 co, RR 01 ace .. 13 king). */
@RunWith(RobolectricTestRunner.class)
public class CardFacesTest {

    private static int face(View view) {
        // Robolectric's shadow of the background drawable records the resource id it was created
        // from, so this returns the face drawable the view chose.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void everyGameShowsTheFaceOfItsCard() {
        // Tien Len and Sam: code 0 is the 3 of spades, the 2 of hearts is the highest card
        assertEquals(R.drawable.card103, face(new CardView(RuntimeEnvironment.getApplication(), c("3s"), null, null)));
        // "2h" is code 3 * 13 + 12 = 51, the last code, and its face has suit digit 4 and rank 02.
        assertEquals(R.drawable.card402, face(new CardView(RuntimeEnvironment.getApplication(), c("2h"), null, null)));
        // "Jd" is code 2 * 13 + 8 = 34, which maps to suit digit 3, rank 11.
        assertEquals(R.drawable.card311, face(new CardView(RuntimeEnvironment.getApplication(), c("Jd"), null, null)));
        // Mau Binh and Poker: rank 0 is the 2, rank 12 the ace
        assertEquals(R.drawable.card102, face(new CardMB(RuntimeEnvironment.getApplication(), 0, null, null)));
        assertEquals(R.drawable.card101, face(new CardMB(RuntimeEnvironment.getApplication(), 12, null, null)));
        // 24 = 13 + 11 is suit 1, rank 11 in the 2-based ranking, a king, so its face is suit
        // digit 2, rank 13.
        assertEquals(R.drawable.card213, face(new CardMB(RuntimeEnvironment.getApplication(), 24, null, null)));
        // Ba Cay: ace to 9 of each suit
        assertEquals(R.drawable.card101, (int) Cards.cards_bc[0]);
        // Index 35 = 3 * 9 + 8 is the last Ba Cay code, the 9 of the fourth suit.
        assertEquals(R.drawable.card409, (int) Cards.cards_bc[35]);
        for (Integer[] table : Arrays.asList(Cards.cards, Cards.cards_mb, Cards.cards_bc)) { // no face twice
            // Loading a table into a HashSet drops repeats, so an equal size proves every entry is
            // a different drawable.
            assertEquals(table.length, new HashSet<Integer>(Arrays.asList(table)).size());
        }
    }

    /** Lays the view out at 400 x 600 (twice: the size change re-adds the cards) and returns each card's place. */
    private static Set<String> places(ViewGroup view) {
        Set<String> places = new HashSet<String>();
        for (int pass = 0; pass < 2; pass++) {
            // forceLayout makes the second measure pass run again, even though the size specs are
            // unchanged.
            view.forceLayout();
            view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 400, 600);
        }
        // The positions are kept as "left,top" strings in a set, so cards stacked on the same spot
        // count once. The size is therefore the number of separate places.
        for (int i = 0; i < view.getChildCount(); i++) {
            places.add(view.getChildAt(i).getLeft() + "," + view.getChildAt(i).getTop());
        }
        return places;
    }

    @Test
    public void twoColumnHandsGiveEveryCardItsOwnPlace() {
        // This is a static field, so the value stays set for any later test in the same JVM.
        PlayGame.height = 600; // cards of 89 x 116
        Context app = RuntimeEnvironment.getApplication();
        Vector<Integer> three = new Vector<Integer>(Arrays.asList(0, 1, 2));
        Vector<Integer> eight = new Vector<Integer>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7));
        // Laid out before the deal, then with three cards and with eight (six and two)
        GroupCards group = new GroupCards(app);
        group.setOrientation(2);
        // Before any cards are set the view has no children, so no places are found.
        assertEquals(0, places(group).size());
        group.setCardVector(three);
        assertEquals(3, places(group).size());
        group.setCardVector(eight);
        // The second setCardVector replaces the three cards. All eight must end up at different
        // positions.
        assertEquals(8, places(group).size());
        GroupCardsPool pool = new GroupCardsPool(app);
        pool.setOrientation(2);
        assertEquals(0, places(pool).size());
        pool.setCardVector(three);
        assertEquals(3, places(pool).size());
        pool.setCardVector(eight);
        assertEquals(8, places(pool).size());
        // Mau Binh's hand view with three cards
        CardsView hand = new CardsView(app);
        hand.setOrientation(2);
        for (int id : three) {
            // CardsView is filled through its public cardList rather than through setCardVector,
            // as the other two views are.
            hand.cardList.add(new CardMB(app, id, null, null));
        }
        assertEquals(3, places(hand).size());
    }
}
