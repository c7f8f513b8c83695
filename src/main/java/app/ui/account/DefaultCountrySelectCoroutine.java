/*
 * Coroutine body that pre-selects a country: it scans ClubUtils.countries and writes into
 * selectedCountry each entry whose code equals the country of the current platform locale.
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.card.Country;
import app.match.ui.ClubUtils;

public final class DefaultCountrySelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState selectedCountry;

    public DefaultCountrySelectCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.selectedCountry = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DefaultCountrySelectCoroutine(this.selectedCountry, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The loop does not stop at the first match, so if several entries share the code, the
        // last one wins. With no match, selectedCountry keeps its earlier value.
        for (Country country : (List<Country>) ClubUtils.countries) {
            // Every Country must have a non-null code, since equals is called on it. The current
            // locale is read again for each entry.
            if (country.getCountryCode().equals(androidx.compose.ui.text.intl.Locale.Companion.getCurrent().getPlatformLocale().getCountry())) {
                this.selectedCountry.setValue(country);
            }
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy to the end at once, because the body never suspends.
        return ((DefaultCountrySelectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
