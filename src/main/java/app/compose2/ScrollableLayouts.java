/*
 * Two composables that show a vertical or horizontal lazy list by resolving default arguments and
 * forwarding to ListLayout.lazyList. Each builds a mask recording per parameter whether its value
 * changed, skips its body when nothing changed and the composer allows skipping, and otherwise
 * computes defaults such as modifier, scroll state, padding, arrangement and fling behavior. Both
 * finish by storing a restart object with the resolved arguments.
 */
package app.compose2;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import animation.DecaySpecs;

import gestures.DecayFlingBehavior;

import kotlin.jvm.functions.Function1;

import runtimeimpl.ComposerEmpty;

public abstract class ScrollableLayouts {

  public static final void ScrollableColumn(Modifier modifier, ListState scrollState, PaddingValues padding, Arrangement.Vertical verticalArrangement, androidx.compose.ui.Alignment.Horizontal alignment, FlingBehavior flingBehavior, boolean enabled, Function1 content, Composer composer, int changed, int defaults) {
    Composer composer2 = composer.startRestartGroup(-740714857);
    // bit flags recording which parameters changed or use their defaults
    int modifierDefault = defaults & 1;
    // Parameter n owns the three-bit slot at bits 3n+1 to 3n+3, and all values here are given as
    // slot 0 would hold them: 0 means the caller gave no information, 2 unchanged, 4 changed, 6
    // what a defaulted parameter gets.
    int dirty;
    Modifier modifier2;
    if (modifierDefault != 0) {
      dirty = changed | 6;
      modifier2 = modifier;
    } else if ((changed & 6) == 0) {
      modifier2 = modifier;
      dirty = (composer2.changed(modifier) ? 4 : 2) | changed;
    } else {
      modifier2 = modifier;
      dirty = changed;
    }

    ListState scrollState2;
    // The scroll state uses slot 1: 32 when composer.changed reports a new value, otherwise 16,
    // and 16 too when it is defaulted; a slot the caller already filled is kept.
    if ((changed & 0x30) == 0) {
      int stateBits;
      if ((defaults & 2) == 0) {
        scrollState2 = scrollState;
        if (composer2.changed(scrollState)) {
          stateBits = 32;
        } else {
          stateBits = 16;
        }
      } else {
        scrollState2 = scrollState;
        stateBits = 16;
      }
      dirty |= stateBits;
    } else {
      scrollState2 = scrollState;
    }

    // 0xd80 puts 6 into slots 2 and 3 for padding and arrangement; slot 4 (0xe000) gets 0x2000,
    // the unchanged pattern, only when the caller left it empty.
    int dirty2 = dirty | 0xd80;
    if ((changed & 0x6000) == 0) {
      dirty2 = dirty | 0x2d80;
    }

    int alignmentDefault = defaults & 0x20;
    androidx.compose.ui.Alignment.Horizontal alignment2;
    if (alignmentDefault != 0) {
      dirty2 |= 0x30000;
      alignment2 = alignment;
    } else if ((0x30000 & changed) == 0) {
      alignment2 = alignment;
      dirty2 |= composer2.changed(alignment) ? 131072 : 65536;
    } else {
      alignment2 = alignment;
    }

    FlingBehavior flingBehavior2;
    if ((0x180000 & changed) == 0) {
      int flingBits;
      if ((defaults & 0x40) == 0) {
        flingBehavior2 = flingBehavior;
        if (composer2.changed(flingBehavior)) {
          flingBits = 1048576;
        } else {
          flingBits = 524288;
        }
      } else {
        flingBehavior2 = flingBehavior;
        flingBits = 524288;
      }
      dirty2 |= flingBits;
    } else {
      flingBehavior2 = flingBehavior;
    }

    int enabledDefault = defaults & 0x80;
    if (enabledDefault != 0) {
      dirty2 |= 0xc00000;
    } else if ((0xc00000 & changed) == 0) {
      dirty2 |= composer2.changed(enabled) ? 8388608 : 4194304;
    }

    if ((0x6000000 & changed) == 0) {
      dirty2 |= composer2.changedInstance(content) ? 67108864 : 33554432;
    }

    PaddingValues padding2;
    Arrangement.Vertical verticalArrangement2;
    // 0x2492493 keeps bit 0 and the lowest bit of each slot; matching 0x2492492 means bit 0 is
    // clear and no slot holds the changed pattern, which lacks that bit. E.g. a new modifier puts
    // 4 in slot 0, clearing bit 1, so the body runs.
    if ((0x2492493 & dirty2) == 38347922 && composer2.getSkipping()) {
      composer2.skipToGroupEnd();
      padding2 = padding;
      verticalArrangement2 = verticalArrangement;
    } else {
      composer2.startDefaults();
      int dirty3;
      // With bit 0 of changed set and defaults still valid, the defaults group is skipped and the
      // incoming values are kept; the mask passed on loses the state slot (0x70) when defaulted,
      // slot 4, and the fling slot (0x380000) when defaulted.
      if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
        composer2.skipToGroupEnd();
        if ((defaults & 2) != 0) {
          dirty2 &= ~0x70;
        }
        dirty3 = dirty2 & ~0xe000;
        if ((defaults & 0x40) != 0) {
          dirty3 = dirty2 & ~0x38e000;
        }
        padding2 = padding;
        verticalArrangement2 = verticalArrangement;
      } else {
        if (modifierDefault != 0) {
          modifier2 = androidx.compose.ui.k_2.V;
        }
        if ((defaults & 2) != 0) {
          // Mask 3 makes rememberLazyState ignore its index and start at item 0.
          scrollState2 = LazyDefaults.rememberLazyState(0, 3, composer2);
          dirty2 &= ~0x70;
        }
        float zero = 0;
        padding2 = androidx.compose.foundation.layout.SKt.S(zero, zero, zero, zero);
        Arrangement.Vertical defaultArrangement = androidx.compose.foundation.layout.k_2.c;
        dirty3 = ~0xe000 & dirty2;
        if (alignmentDefault != 0) {
          alignment2 = androidx.compose.ui.b_2.m;
        }
        if ((defaults & 0x40) != 0) {
          // The default fling behavior is remembered and rebuilt only when the decay spec reports
          // a change or nothing is stored yet.
          DecayAnimationSpec decay = DecaySpecs.rememberDecay(composer2);
          boolean decayChanged = composer2.changed(decay);
          Object it = composer2.rememberedValue();
          if (decayChanged || it == ComposerEmpty.VALUE) {
            it = new DecayFlingBehavior(decay);
            composer2.updateRememberedValue(it);
          }
          DecayFlingBehavior fling = (DecayFlingBehavior) it;
          dirty3 = dirty2 & ~0x38e000;
          flingBehavior2 = fling;
        }
        if (enabledDefault != 0) {
          enabled = true;
          verticalArrangement2 = defaultArrangement;
        } else {
          verticalArrangement2 = defaultArrangement;
        }
      }

      composer2.endDefaults();
      // Slots 0 to 3 of dirty3 pass through in place, while the later slots are shifted into the
      // positions lazyList reads, with a second mask for its later arguments.
      int shifted = dirty3 >> 3;
      ListLayout.lazyList(modifier2, scrollState2, padding2, true, flingBehavior2, enabled, alignment2, verticalArrangement2, null, null, content, composer2,
          dirty3 & 0xe | 0x6000 | dirty3 & 0x70 | dirty3 & 0x380 | dirty3 & 0x1c00 | 0x70000 & shifted | shifted & 0x380000
          | dirty3 << 9 & 0xe000000, dirty3 >> 18 & 0x380, 3200);
    }

    // If a restart scope is returned, its d field gets a ColumnRestart holding the resolved
    // arguments and the caller's original changed and defaults, not the dirty masks.
    androidx.compose.runtime.e endRestartGroup = composer2.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.d = new ColumnRestart(modifier2, scrollState2, padding2, verticalArrangement2, alignment2, flingBehavior2, enabled, content, changed, defaults);
    }

  }

  /**
   * Horizontal counterpart of ScrollableColumn; unlike it, the modifier, scroll state and fling
   * behavior are compared even when the caller already filled their slots, and the remaining slots
   * get fixed values with no comparison.
   */
  public static final void ScrollableRow(Modifier modifier, ListState scrollState, PaddingValues padding, Arrangement.Horizontal horizontalArrangement, androidx.compose.ui.Alignment.Vertical alignment, FlingBehavior flingBehavior, boolean enabled, Function1 content, Composer composer, int changed, int defaults) {
    Composer composer2 = composer.startRestartGroup(-1724297413);
    // bit flags recording which parameters changed or use their defaults
    int modifierDefault = defaults & 1;
    int dirty;
    Modifier modifier2;
    if (modifierDefault != 0) {
      dirty = changed | 6;
      modifier2 = modifier;
    } else {
      modifier2 = modifier;
      dirty = changed | (composer2.changed(modifier) ? 4 : 2);
    }

    int stateBits;
    ListState scrollState2;
    if ((defaults & 2) == 0) {
      scrollState2 = scrollState;
      if (composer2.changed(scrollState)) {
        stateBits = 32;
      } else {
        stateBits = 16;
      }
    } else {
      scrollState2 = scrollState;
      stateBits = 16;
    }

    // 0x32d80 puts 6 into slots 2, 3 and 5 and 2 into slot 4; 0xc00000 below puts 6 into slot 7.
    int dirty2 = dirty | stateBits | 0x32d80;
    int flingBits;
    FlingBehavior flingBehavior2;
    if ((defaults & 0x40) == 0) {
      flingBehavior2 = flingBehavior;
      if (composer2.changed(flingBehavior)) {
        flingBits = 1048576;
      } else {
        flingBits = 524288;
      }
    } else {
      flingBehavior2 = flingBehavior;
      flingBits = 524288;
    }

    int dirty3 = dirty2 | flingBits | 0xc00000 | (composer2.changedInstance(content) ? 67108864 : 33554432);
    PaddingValues padding2;
    Arrangement.Horizontal horizontalArrangement2;
    androidx.compose.ui.Alignment.Vertical alignment2;
    // Same skip test as the column: bit 0 must be clear and no slot may hold the changed pattern.
    if ((0x2492493 & dirty3) == 38347922 && composer2.getSkipping()) {
      composer2.skipToGroupEnd();
      padding2 = padding;
      horizontalArrangement2 = horizontalArrangement;
      alignment2 = alignment;
    } else {
      composer2.startDefaults();
      int dirty4;
      if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
        composer2.skipToGroupEnd();
        if ((defaults & 2) != 0) {
          dirty3 &= ~0x70;
        }
        dirty4 = dirty3 & ~0xe000;
        if ((defaults & 0x40) != 0) {
          dirty4 = dirty3 & ~0x38e000;
        }
        horizontalArrangement2 = horizontalArrangement;
        alignment2 = alignment;
        padding2 = padding;
      } else {
        // Defaults follow the column's, using arrangement k_2.a and alignment b_2.j where the
        // column uses k_2.c and b_2.m.
        modifier2 = modifierDefault != 0 ? androidx.compose.ui.k_2.V : modifier2;
        if ((defaults & 2) != 0) {
          scrollState2 = LazyDefaults.rememberLazyState(0, 3, composer2);
          dirty3 &= ~0x70;
        }
        float zero = 0;
        padding2 = androidx.compose.foundation.layout.SKt.S(zero, zero, zero, zero);
        Arrangement.Horizontal defaultArrangement = androidx.compose.foundation.layout.k_2.a;
        dirty4 = ~0xe000 & dirty3;
        alignment2 = androidx.compose.ui.b_2.j;
        if ((defaults & 0x40) != 0) {
          DecayAnimationSpec decay = DecaySpecs.rememberDecay(composer2);
          boolean decayChanged = composer2.changed(decay);
          Object it = composer2.rememberedValue();
          if (decayChanged || it == ComposerEmpty.VALUE) {
            it = new DecayFlingBehavior(decay);
            composer2.updateRememberedValue(it);
          }
          flingBehavior2 = (DecayFlingBehavior) it;
          dirty4 = dirty3 & ~0x38e000;
        }
        enabled = true;
        horizontalArrangement2 = defaultArrangement;
      }

      composer2.endDefaults();
      // Passes false where the column passes true, and puts the alignment and arrangement in the
      // two argument positions the column fills with null.
      ListLayout.lazyList(modifier2, scrollState2, padding2, false, flingBehavior2, enabled, null, null, alignment2, horizontalArrangement2, content, composer2,
          dirty4 & 0xe | 0x6000 | dirty4 & 0x70 | 0xd80 | dirty4 >> 3 & 0x70000 | 0x180000, 6 | dirty4 >> 18 & 0x380, 896);
    }

    // As in the column, a returned restart scope gets a RowRestart with the resolved arguments and
    // the original changed and defaults.
    androidx.compose.runtime.e endRestartGroup2 = composer2.endRestartGroup();
    if (endRestartGroup2 != null) {
      endRestartGroup2.d = new RowRestart(modifier2, scrollState2, padding2, horizontalArrangement2, alignment2, flingBehavior2, enabled, content, changed, defaults);
    }

  }
}
