/*
 * Coroutine body that writes the negation of a captured boolean into a MutableState. g copies the
 * captured value and state into a new instance, and invoke runs that instance immediately. The
 * written value depends only on the captured boolean, not on what the state currently holds.
 */
package app.card;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleHandler extends Q4.g_2 implements Function2<Object, Object, Object> {
   public final boolean value;
   public final MutableState state;

   public ToggleHandler(boolean value, MutableState state, Continuation continuation) {
      super(2, continuation);
      this.value = value;
      this.state = state;
   }

   @Override
   public final Continuation g(Object scope, Continuation continuation) {
      return (Continuation)(new ToggleHandler(this.value, this.state, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ToggleHandler)this.g((CoroutineScope)scope, (Continuation)continuation)).j(K4.y_2.a);
   }

   @Override
   public final Object j(Object result) {
      K4.a_2.e(result);
      // Running it again writes the same value each time. For example, a captured false always
      // writes true.
      Boolean toggled = !this.value;
      this.state.setValue(toggled);
      return K4.y_2.a;
   }
}
