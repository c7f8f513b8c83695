/*
 * Shared empty local map: it provides no key, and every value lookup throws IllegalStateException.
 */
package modifierlocal;

import localmap.LocalValueMap;

public final class NoModifierLocal extends LocalValueMap {
   public static final NoModifierLocal INSTANCE = new NoModifierLocal();

   @Override
   public final boolean providesModifierLocal(LocalKey key) {
      return false;
   }

   @Override
   public final Object getModifierLocalValue(LocalKey key) {
      throw new IllegalStateException("");
   }
}
