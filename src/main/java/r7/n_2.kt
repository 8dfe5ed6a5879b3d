package r7

/**
 * An R8 value class that no caller of this tree identifies; StateSetter kind 5 stores it into its
 * state as it comes.
 */
