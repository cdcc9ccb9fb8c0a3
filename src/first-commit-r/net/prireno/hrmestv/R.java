package net.prireno.hrmestv;

public final class R {
}
