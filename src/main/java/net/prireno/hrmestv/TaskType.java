/*
 * Enumerates two constants, DUEL and LOAD_MORE_END.
 */
package net.prireno.hrmestv;

enum TaskType {
	DUEL, LOAD_MORE_END
}
