/*
 * Empty package-private class with no members or behavior.
 */
package net.prireno.hrmestv.account;

class CacheUtils {
}
