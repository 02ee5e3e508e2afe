/*
 * Holds a single raw resource id, 0x7F060000 (2131099648), entry 0 of its type.
 */
package com.quanetor.danhbai;

public final class R$raw {
    public static final int gtm_analytics = 2131099648;
}
