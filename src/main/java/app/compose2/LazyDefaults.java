/*
 * Supplies a shared default ListMeasureResult with empty items and zero sizes, and a composable
 * helper that creates a ListState kept across recompositions through rememberSaveable with
 * ListState.SAVER. The helper memoises a StateFactory as the init function.
 */
package app.compose2;

import app.holder.TaggedHolder;

import androidx.compose.runtime.Composer;

import effects.SideEffectHost;

import gestures.Axis;

import kotlin.jvm.functions.Function0;

import loaders.FontLoader;

import runtimeimpl.ComposerEmpty;

import saveablestate.RememberSaveable;

import scopes.CoroutineScopeFactory;

public abstract class LazyDefaults {

  public static final float DefaultSpacing = 1;
  public static final ListMeasureResult DefaultFlingSpec = new ListMeasureResult(null, 0, false, 0.0f, new EmptyMeasureResult(), 0.0f, false, CoroutineScopeFactory.create(kotlin.coroutines.EmptyCoroutineContext.INSTANCE), FontLoader.densityOf(DefaultSpacing), SideEffectHost.defaultConstraints(0, 0, 15), kotlin.collections.CollectionsKt.emptyList(), 0, 0, 0, Axis.Vertical, 0, 0);

  public LazyDefaults() {
  }

  public static final ListState rememberLazyState(int index, int mask, Composer composer) {
    // Bit 0 of mask marks index as defaulted, so mask 3, as ScrollableLayouts passes, forces index
    // 0 whatever value arrived.
    if ((mask & 1) != 0) {
      index = 0;
    }
    Object[] array = new Object[0];
    TaggedHolder saver = ListState.SAVER;
    boolean changed = composer.changed(index) | composer.changed(0);
    Object remembered = composer.rememberedValue();
    // A new StateFactory is stored when the index changed or nothing was remembered yet
    // (ComposerEmpty.VALUE), so the init function always carries the latest index.
    if (changed || remembered == ComposerEmpty.VALUE) {
      Object factory = new StateFactory(index, 0);
      composer.updateRememberedValue(factory);
      remembered = factory;
    }
    return (ListState) RememberSaveable.rememberSaveable(array, saver, (Function0) remembered, composer, 0, 4);
  }
}
