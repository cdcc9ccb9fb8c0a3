/*
 * Lists the card layouts; each card's getType returns one of these constants.
 */
package net.prireno.hrmestv.card;

public enum CardType {
    TEXT, CENTER_TITLE, VOTE, VOTE_CHEER, GUESS, GUESS_ANSWER, FULL_IMAGE,
    HALF_IMAGE_LEFT, HALF_IMAGE_RIGHT, TITLE_SMALL_IMAGE, DISCUSSION,
    IMAGE_TOP_TITLE_BOTTOM, GUESS_MIX, VOTE_MIX
}
