/*
 * Row kinds of the home list: a program or an activities entry.
 */
package net.prireno.hrmestv;

enum HomeItemType {
    PROGRAM,
    ACTIVITIES
};
