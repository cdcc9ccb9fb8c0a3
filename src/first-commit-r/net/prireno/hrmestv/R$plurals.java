/*
 * Resource IDs for three plural string entries, type byte 0x0b, used with
 * Resources.getQuantityString.
 */
package net.prireno.hrmestv;

public final class R$plurals {
    public static final int tw__time_hours = 0x7f0b0000;
    public static final int tw__time_mins = 0x7f0b0001;
    public static final int tw__time_secs = 0x7f0b0002;
}
