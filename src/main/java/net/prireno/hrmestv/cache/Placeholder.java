/*
 * An empty package-private class with no members.
 */
package net.prireno.hrmestv.cache;

class Placeholder {
}
