/*
 * Adapts a no-argument callback to a one-argument function. invoke ignores its argument, runs
 * onInvoke once through a switch on caseId, and returns K4.y_2.a. Every instance built here
 * behaves the same way whatever caseId it holds.
 */
package app.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements Function1 {
   /**
    * Chooses the switch branch in invoke. Any int is accepted, and values outside 0 to 28 reach
    * the default branch.
    */
   public final int caseId;
   /**
    * The constructor does not check this, so a null callback fails with a NullPointerException
    * only when invoke runs.
    */
   public final Function0 onInvoke;

   public CallbackDispatcher(Function0 onInvoke, int caseId) {
      this.caseId = caseId;
      this.onInvoke = onInvoke;
   }

   @Override
   public final Object invoke(Object value) {
      Function0 callback = this.onInvoke;

      // Each branch, cases 0 through 28 and default alike, makes one identical callback.invoke()
      // call, so the outcome is the same for every caseId.
      switch(this.caseId) {
      case 0:
         callback.invoke();
         break;
      case 1:
         callback.invoke();
         break;
      case 2:
         callback.invoke();
         break;
      case 3:
         callback.invoke();
         break;
      case 4:
         callback.invoke();
         break;
      case 5:
         callback.invoke();
         break;
      case 6:
         callback.invoke();
         break;
      case 7:
         callback.invoke();
         break;
      case 8:
         callback.invoke();
         break;
      case 9:
         callback.invoke();
         break;
      case 10:
         callback.invoke();
         break;
      case 11:
         callback.invoke();
         break;
      case 12:
         callback.invoke();
         break;
      case 13:
         callback.invoke();
         break;
      case 14:
         callback.invoke();
         break;
      case 15:
         callback.invoke();
         break;
      case 16:
         callback.invoke();
         break;
      case 17:
         callback.invoke();
         break;
      case 18:
         callback.invoke();
         break;
      case 19:
         callback.invoke();
         break;
      case 20:
         callback.invoke();
         break;
      case 21:
         callback.invoke();
         break;
      case 22:
         callback.invoke();
         break;
      case 23:
         callback.invoke();
         break;
      case 24:
         callback.invoke();
         break;
      case 25:
         callback.invoke();
         break;
      case 26:
         callback.invoke();
         break;
      case 27:
         callback.invoke();
         break;
      case 28:
         callback.invoke();
         break;
      default:
         callback.invoke();
      }

      // The value passed to invoke is never read. The return is K4.y_2.a on every path that does
      // not throw.
      return K4.y_2.a;
   }
}
