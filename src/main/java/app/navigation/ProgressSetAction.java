/*
 * Callbacks that report a fixed value to onProgress and then call onNext. Kind 0 reports 7, kind 1
 * reports 8, kind 2 reports 9, and any other kind reports 10.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProgressSetAction implements Function0 {
    public final int kind;
    public final Function1 onProgress;
    public final Function0 onNext;

    public ProgressSetAction(Function1 function1, Function0 function0, int i) {
        this.kind = i;
        this.onProgress = function1;
        this.onNext = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer num;
        switch (this.kind) {
            case 0:
                // The int is boxed to Integer for Function1. onProgress runs before onNext, so the
                // value is recorded before whatever onNext triggers.
                this.onProgress.invoke(7);
                this.onNext.invoke();
                return Unit.INSTANCE;
            case 1:
                this.onProgress.invoke(8);
                this.onNext.invoke();
                return Unit.INSTANCE;
            case 2:
                this.onProgress.invoke(9);
                this.onNext.invoke();
                return Unit.INSTANCE;
            default:
                num = 10;
                this.onProgress.invoke(num);
                this.onNext.invoke();
                return Unit.INSTANCE;
        }
    }
}
