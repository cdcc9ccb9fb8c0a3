/*
 * Row kinds for the tag list; UgcTagAdapter uses each constant's ordinal as its view type.
 */
package net.prireno.hrmestv;

enum UgcTagViewType
{
    UGC_TAG,
    LOAD_MORE_END
}
