/*
 * Function called with a Composer that runs MatchDialogs.showTemplateDialog again with the saved
 * dialog state, title, label, description, model, view model, template handler and check action.
 */
package app.match.ui;

import app.sharing.RunCheckAction;
import app.sharing.TemplateSelectHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.auth2.MatchViewModel;
import app.card.Match2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowContent implements Function2 {
    public final MutableState state;
    public final String title;
    public final String label;
    public final String description;
    public final Match2 model;
    /**
     * Go by the types, not the names: style holds a MatchViewModel, colors a TemplateSelectHandler
     * and shape a RunCheckAction.
     */
    public final MatchViewModel style;
    public final TemplateSelectHandler colors;
    public final RunCheckAction shape;
    public final int changedBits;
    public TextRowContent(MutableState state, String title, String label, String description, Match2 model, MatchViewModel style, TemplateSelectHandler colors, RunCheckAction shape, int changedBits) {
        this.state = state;
        this.title = title;
        this.label = label;
        this.description = description;
        this.model = model;
        this.style = style;
        this.colors = colors;
        this.shape = shape;
        this.changedBits = changedBits;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The lowest bit is set before updateChangedFlags, for example changedBits 0 becomes 1.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        MutableState dialogState = this.state;
        String dialogTitle = this.title;
        String dialogDescription = this.description;
        RunCheckAction checkAction = this.shape;
        TemplateSelectHandler selectHandler = this.colors;
        // The handler is passed before the check action, the reverse of the field order, and the
        // title, label and description keep their stored order.
        MatchDialogs.showTemplateDialog(dialogState, dialogTitle, label, dialogDescription, model, style, selectHandler, checkAction, composer, i);
        return Unit.INSTANCE;
    }
}
