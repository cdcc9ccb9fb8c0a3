/*
 * Three states of a scratch cover: can be scratched, cannot be scratched, or already scratched.
 */
package net.prireno.hrmestv.view;

public enum ScratchState {
    SCRATCHABLE,
    NON_SCRATCHABLE,
    SCRATCHED;
}
