/*
 * Holds one XML resource id, 0x7F050000 (2131034112), which is entry 0 of its type.
 */
package com.quanetor.danhbai;

public final class R$xml {
    public static final int global_tracker = 2131034112;
}
