package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import androidx.compose.foundation.ImageKt;
import coil.compose.AsyncImagePainter;

import androidx.navigation.NavHostController;

import core.EmptyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One class for three different deferred calls. kind, set by the constructor used, decides which
 * call invoke makes and how the untyped first to fifth slots are cast back. A slot must always
 * hold the type its kind's branch expects.
 * Kind 1 (the match confirm dialog), which nothing builds, moved to ClubFormFieldContentRest.java.
 */
public final class ClubFormFieldContent implements Function2 {
    public final int changed;
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * kind 0: changed is forwarded as an ordinary argument to AccountTvSettingsContent and is not
     * used for the flags.
     */
    public ClubFormFieldContent(NavHostController navController, MutableIntState mutableIntState, AuthViewModel authViewModel, MatchViewModel matchViewModel, int i, Function1 function1, int i2) {
        this.kind = 0;
        this.first = navController;
        this.second = mutableIntState;
        this.third = authViewModel;
        this.fourth = matchViewModel;
        this.changed = i;
        this.fifth = function1;
    }

    /**
     * kind 2: all six arguments map in order to the slots first to fifth, plus changed.
     */
    public ClubFormFieldContent(Modifier modifier, AsyncImagePainter imageSource, String str, Alignment alignment, ContentScale contentScale, int i) {
        this.kind = 2;
        this.first = modifier;
        this.second = imageSource;
        this.third = str;
        this.fourth = alignment;
        this.fifth = contentScale;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer it = (Composer) obj;
                ((Integer) obj2).getClass();
                // kind 0 always passes flags derived from 1, whatever changed holds.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountTvSettingsScreenKtKt.AccountTvSettingsContent((NavHostController) this.first, (MutableIntState) this.second, (AuthViewModel) this.third, (MatchViewModel) this.fourth, this.changed, (Function1) this.fifth, it, $dirty);
                return EmptyResult.INSTANCE;
            // Any kind other than 0 or 1 lands here. Only the third constructor sets that, so the
            // casts below match its slots.
            default:
                Composer it2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Coil's private AsyncImageKt.Content (the decompiler's ClubLogoImage.render; R8 dropped
                // its alpha 1, null colour filter and clipping to bounds) lays the painter out with
                // its description, alignment and scale as foundation's public Image does. Its own
                // parameter order differs, so only the force bit of the flags goes on.
                ImageKt.Image((AsyncImagePainter) this.second, (String) this.third, (Modifier) this.first, (Alignment) this.fourth, (ContentScale) this.fifth, 1.0f, null, it2, $dirty3 & 1, 0);
                return EmptyResult.INSTANCE;
        }
    }
}
