package com.quanetor.danhbai.utils;

import static com.quanetor.danhbai.utils.TestCards.c;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.view.CardMB;
import com.quanetor.danhbai.view.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/** The face each card view shows (faces cardDRR: D suit 1 bich .. 4 co, RR 01 ace .. 13 king). */
@RunWith(RobolectricTestRunner.class)
public class CardFacesTest {

    private static int face(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void everyGameShowsTheFaceOfItsCard() {
        // Tien Len and Sam: code 0 is the 3 of spades, the 2 of hearts is the highest card
        assertEquals(R.drawable.card103, face(new CardView(RuntimeEnvironment.getApplication(), c("3s"), null, null)));
        assertEquals(R.drawable.card402, face(new CardView(RuntimeEnvironment.getApplication(), c("2h"), null, null)));
        assertEquals(R.drawable.card311, face(new CardView(RuntimeEnvironment.getApplication(), c("Jd"), null, null)));
        // Mau Binh and Poker: rank 0 is the 2, rank 12 the ace
        assertEquals(R.drawable.card102, face(new CardMB(RuntimeEnvironment.getApplication(), 0, null, null)));
        assertEquals(R.drawable.card101, face(new CardMB(RuntimeEnvironment.getApplication(), 12, null, null)));
        assertEquals(R.drawable.card213, face(new CardMB(RuntimeEnvironment.getApplication(), 24, null, null)));
        // Ba Cay: ace to 9 of each suit
        assertEquals(R.drawable.card101, (int) Cards.cards_bc[0]);
        assertEquals(R.drawable.card409, (int) Cards.cards_bc[35]);
        for (Integer[] table : Arrays.asList(Cards.cards, Cards.cards_mb, Cards.cards_bc)) { // no face twice
            assertEquals(table.length, new HashSet<Integer>(Arrays.asList(table)).size());
        }
    }
}
