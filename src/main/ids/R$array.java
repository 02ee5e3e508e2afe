/*
 * Maps four array names to resource ids 2131296256 to 2131296259, entries 0 to 3 under the type
 * prefix 0x7F09.
 */
package com.quanetor.danhbai;

public final class R$array {
    public static final int colors = 2131296256;
    public static final int gplus_colors = 2131296257;
    public static final int pocket_background_colors = 2131296258;
    public static final int pocket_bar_colors = 2131296259;
}
