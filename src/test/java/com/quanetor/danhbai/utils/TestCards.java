/*
 * Converts readable card names to the integer codes the game helpers take. c gives suit * 13 +
 * face index, with faces ordered 3 up to 2 and suits ordered s c d h. v splits a space-separated
 * string into such codes, poker reads two-character names in the 2-to-A order, and codes boxes raw
 * ints.
 */
package com.quanetor.danhbai.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/** Card names for the tests: "10h", "2s", "As" in TLMN/Sam faces (3..10 J Q K A 2), suits s c d h. */
public final class TestCards {
    private static final List<String> FACES =
            Arrays.asList("3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2");

    public static int c(String name) {
        int last = name.length() - 1;
        // For example, "10h" is 3 * 13 + 7 = 46. An unknown face or suit letter makes indexOf
        // return -1, so the result is a wrong code rather than an error.
        return "scdh".indexOf(name.charAt(last)) * 13 + FACES.indexOf(name.substring(0, last));
    }

    /** "3s 4c 5d" as a Vector of codes; "" is the empty play. */
    public static Vector v(String names) {
        Vector v = new Vector();
        // After trim, "" splits to a single empty token, which is skipped, so the empty play
        // becomes an empty Vector.
        for (String n : names.trim().split(" +")) if (!n.isEmpty()) v.add(c(n));
        return v;
    }

    /** "2c 9d Th As" as Poker codes: faces 2..9 T J Q K A are the ranks 0..12, suits s c d h. */
    public static Vector poker(String names) {
        Vector v = new Vector();
        // Only the first and second characters are read, so ten must be written T here, unlike v.
        for (String n : names.split(" ")) v.add("scdh".indexOf(n.charAt(1)) * 13 + "23456789TJQKA".indexOf(n.charAt(0)));
        return v;
    }

    /** Raw codes (Poker, Mau Binh, Ba Cay). */
    public static Vector codes(int... codes) {
        Vector v = new Vector();
        // Each int is autoboxed to an Integer.
        for (int code : codes) v.add(code);
        return v;
    }
}
