/*
 * Maps four animation names to resource ids 2130968576 to 2130968579, entries 0 to 3 under the
 * type prefix 0x7F04.
 */
package com.quanetor.danhbai;

public final class R$anim {
    public static final int animation_money = 2130968576;
    public static final int animation_poker = 2130968577;
    public static final int from_middle = 2130968578;
    public static final int to_middle = 2130968579;
}
