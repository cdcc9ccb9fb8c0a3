/*
 * Resource IDs for three raw files, type byte 0x05, readable through Resources.openRawResource.
 */
package net.prireno.hrmestv;

public final class R$raw {
    public static final int sensitiveword = 0x7f050000;
    public static final int smssdk_pydb = 0x7f050001;
    public static final int tw__cacerts = 0x7f050002;
}
