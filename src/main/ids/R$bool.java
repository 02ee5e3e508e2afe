/*
 * Holds one boolean resource id, 0x7F0A0000 (2131361792), which is entry 0 of its type.
 */
package com.quanetor.danhbai;

public final class R$bool {
    public static final int isTablet = 2131361792;
}
