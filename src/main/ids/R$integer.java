/*
 * Holds three integer resource ids, entries 0 to 2 of type 0x0C (2131492864 is 0x7F0C0000).
 */
package com.quanetor.danhbai;

public final class R$integer {
    public static final int cpb_default_max_sweep_angle = 2131492864;
    public static final int cpb_default_min_sweep_angle = 2131492865;
    public static final int google_play_services_version = 2131492866;
}
