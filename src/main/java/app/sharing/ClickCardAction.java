/*
 * Puts fifteen click behaviours behind one no-argument callback, chosen by an integer mode. Every
 * behaviour uses the same toggle state, ScrollState and coroutine scope. The branches differ only
 * in which job class they build around that ScrollState before passing it to
 * CoroutineLauncher.launch. Modes 0 to 13 each name their own job, and any other value falls to
 * the last. Nothing here cancels earlier jobs, so each click that qualifies starts another one.
 */
package app.sharing;

import androidx.compose.runtime.MutableState;

import app.animation.AnimationUtils;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import launch.CoroutineLauncher;

import kotlin.Unit;

/**
 * Keeps only the four constructor values; invoke writes nothing but the shared toggle.
 */
public final class ClickCardAction implements Function0 {
   /**
    * Values 0 to 13 each select a dedicated job; any other value, including negatives, selects
    * ScrollOffsetHalfContinuation.
    */
   public final int mode;
   /**
    * Must hold a non-null Boolean, because invoke casts and unboxes it before flipping.
    */
   public final MutableState toggleState;
   /**
    * Passed unchanged to whichever job is built; invoke itself never reads its value.
    */
   public final ScrollState listHost;
   public final CoroutineScope scope;

   public ClickCardAction(CoroutineScope scope, MutableState toggleState, ScrollState listHost, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.toggleState = toggleState;
      this.listHost = listHost;
   }

   // Each mode flips the toggle and, when it was switched off, starts its own job.
   @Override
   public final Object invoke() {
      Unit result;
      switch (this.mode) {
         case 0: {
            MutableState state = this.toggleState;
            // Jobs start only on the true-to-false change: if the toggle is true, a click sets it
            // false and launches; if it is false, a click sets it true and launches nothing.
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedTemplateIndexUpdate job = new DelayedTemplateIndexUpdate(this.listHost, null);
               // The launch call is the same in every branch, so only the job type differs.
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedTimeUpdateCoroutine job = new DelayedTimeUpdateCoroutine(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedRefreshCoroutine job = new DelayedRefreshCoroutine(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedRefresh job = new DelayedRefresh(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         // Cases 1 to 12 repeat case 0's flip-then-check shape exactly; a new mode needs its own
         // case here.
         case 4: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedTimeRefresh job = new DelayedTimeRefresh(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 5: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedIndexUpdate job = new DelayedIndexUpdate(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 6: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               RetryAfterDelay job = new RetryAfterDelay(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 7: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedStateRefresh job = new DelayedStateRefresh(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 8: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedStateRefreshSecond job = new DelayedStateRefreshSecond(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 9: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedRefreshCoroutine2 job = new DelayedRefreshCoroutine2(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 10: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               RecalculateOffsetCoroutine job = new RecalculateOffsetCoroutine(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 11: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedScrollJob job = new DelayedScrollJob(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 12: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               DelayedScrollContinuation job = new DelayedScrollContinuation(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         // Case 13 and the default build the two scroll-offset jobs, and because the default takes
         // every unlisted value, a mode without an explicit case runs
         // ScrollOffsetHalfContinuation.
         case 13: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               ScrollOffsetThreeEighthsContinuation job = new ScrollOffsetThreeEighthsContinuation(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         default: {
            MutableState state = this.toggleState;
            if (!(Boolean) AnimationUtils.setAndReadState(state, !(Boolean) state.getValue())) {
               ScrollOffsetHalfContinuation job = new ScrollOffsetHalfContinuation(this.listHost, null);
               CoroutineLauncher.launch(this.scope, null, job, 3);
            }

            result = Unit.INSTANCE;
         }
      }

      // Unit in every mode, whether or not a job was launched.
      return result;
   }
}
