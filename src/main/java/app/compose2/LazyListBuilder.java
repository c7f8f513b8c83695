/*
 * Collects lazy-list content as intervals: the constructor runs the caller's block on this builder
 * at once, each a() or items() call appends one ListInterval to itemsList, and getItems() returns
 * that list.
 */
package app.compose2;

import androidx.compose.foundation.lazy.LazyListScope;

import composables.ComposableLambda;

import intervals.IntervalList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import loaders.FontLoader;

public final class LazyListBuilder extends FontLoader implements LazyListScope {

  public final IntervalList itemsList = new IntervalList(1, (byte) 0);

  public LazyListBuilder(Function1 function1) {
    // Field initialisers run before this body, so itemsList exists when the block adds items.
    function1.invoke(this);
  }

  @Override
  public final void a(Function3 function) {
    ContentTypeLambda defaultContentType = new ContentTypeLambda(1, 3);
    ItemContentLambda content = new ItemContentLambda(0, function);
    ComposableLambda lambda = new ComposableLambda(-1010194746, content, true);

    // a() adds exactly one item with no key and a default content type.
    itemsList.add(1, new ListInterval(null, defaultContentType, lambda));
  }

  @Override
  public final void items(int i, Function1 key, Function1 contentType, ComposableLambda itemContent) {
    itemsList.add(i, new ListInterval(key, contentType, itemContent));
  }

  @Override
  public final IntervalList getItems() {
    return itemsList;
  }
}
