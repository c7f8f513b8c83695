package app.match.ui;

import G.E_2;

import kotlin.jvm.functions.Function0;

public final class DelegateGetter implements Function0 {
    public final int caseIndex;
    public final E_2 source;

    public DelegateGetter(E_2 cardsState, int i) {
        this.caseIndex = i;
        this.source = cardsState;
    }

    @Override
    public final Object invoke() {
        E_2 cardsState = source;

        // Every index returns source.h(), so caseIndex has no effect on the result.
        switch (this.caseIndex) {
            case 0:
                return cardsState.h();
            default:
                return cardsState.h();
        }
    }
}
