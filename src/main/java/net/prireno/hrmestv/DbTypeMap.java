package net.prireno.hrmestv;

/**
 * Lookup table used by switch statements over {@link ItemType}.
 */
class DbTypeMap {

  /**
   * Indexed by ItemType ordinal. It holds 1 for THREAD, 2 for REPLY, 3 for LOAD_MORE_END and 0 for
   * any other constant.
   */
  static final int[] $SwitchMap$net$prireno$hrmestv$ItemType = new int[ItemType.values().length];

  static {
    // Each entry has its own try, so one absent constant leaves the others set.
    try {
      $SwitchMap$net$prireno$hrmestv$ItemType[ItemType.THREAD.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // Constant not present at runtime.
    }
    try {
      $SwitchMap$net$prireno$hrmestv$ItemType[ItemType.REPLY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      // Constant not present at runtime.
    }
    try {
      $SwitchMap$net$prireno$hrmestv$ItemType[ItemType.LOAD_MORE_END.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      // Constant not present at runtime.
    }
  }
}
