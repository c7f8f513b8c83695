/*
 * Local value map backed by one provider. It answers only for the provider's own key, compared by
 * identity, and fails a precondition for any other key. The provider field must be set before
 * either method runs.
 */
package modifierlocal;

import androidx.compose.ui.modifier.ModifierLocalProvider;

import checks.Preconditions;

import localmap.LocalValueMap;

public final class ModifierLocalProviderHolder extends LocalValueMap {
   public ModifierLocalProvider provider;

   @Override
   public final boolean providesModifierLocal(LocalKey key) {
      return key == this.provider.getKey();
   }

   @Override
   public final Object getModifierLocalValue(LocalKey key) {
      if (key == this.provider.getKey()) {
         return this.provider.getValue();
      }

      Preconditions.fail("Check failed.");
      throw null;
   }
}
