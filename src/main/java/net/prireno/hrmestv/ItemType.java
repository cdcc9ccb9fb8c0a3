/*
 * Three item kinds; their ordinals index the switch table in DbTypeMap.
 */
package net.prireno.hrmestv;

enum ItemType {
  THREAD,
  REPLY,
  LOAD_MORE_END,
}
