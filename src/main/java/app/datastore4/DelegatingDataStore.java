/*
 * Wraps another DataStore: getData passes straight through, while updateData wraps the caller's
 * transform in an UpdateTransform before handing it and the completion to the delegate.
 */
package app.datastore4;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class DelegatingDataStore<T> implements DataStore<T> {

  public final DataStore<T> delegate;

  public DelegatingDataStore(DataStore<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Flow<T> getData() {
    return delegate.getData();
  }

  @Override
  public final Object updateData(Function2<? super T, ? super Continuation<? super T>, ?> transform, Continuation<? super T> $completion) {
    return delegate.updateData(new UpdateTransform(transform, null), $completion);
  }
}
