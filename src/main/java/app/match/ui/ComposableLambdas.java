/*
 * Builds a fixed set of ComposableLambda instances once, during class initialization. Each
 * instance wraps a content block taken from StringResourceLambda, ButtonLabel2,
 * DialogButtonLambda, LabelContent or ResetMatchContent, under an integer key, with the tracked
 * flag false. Callers such as ActionButtonLambda read the public static final fields and pass them
 * on as button or label content, so every use shares one instance. The first read of any field
 * creates all 90 field instances, plus one more in the static block.
 */
package app.match.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and never instantiated; it is only a holder whose static fields are reached by class
 * name.
 */
public abstract class ComposableLambdas {
    /**
     * Fields are assigned top to bottom. The first entry that reads a member of
     * StringResourceLambda, ButtonLabel2, DialogButtonLambda or LabelContent forces that class
     * to initialize at that point. If such a class reads fields of this one during its own
     * initialization, it will see null for any field below the one currently being assigned.
     */
    public static final ComposableLambda iconSlotSecond = ComposableLambdaKt.composableLambdaInstance(-355369851, false, StringResourceLambda.iconSlotSecond);
    /**
     * ButtonLabel2 initializes here, when iconSlotSecond is the only field of this class already
     * assigned.
     */
    public static final ComposableLambda cancelButtonB = ComposableLambdaKt.composableLambdaInstance(2011025820, false, ButtonLabel2.CancelButtonB);
    /**
     * DialogButtonLambda initializes here, with only iconSlotSecond and cancelButtonB set. It
     * supplies more of the entries below than any other source class.
     */
    public static final ComposableLambda textButtonConfirm = ComposableLambdaKt.composableLambdaInstance(-1138979963, false, DialogButtonLambda.textButtonConfirm);
    /**
     * Each field is static and final, so every reader gets the same instance while the class is
     * loaded. A Composer that compares it through changed() therefore sees no change from one pass
     * to the next.
     */
    public static final ComposableLambda textButtonSave = ComposableLambdaKt.composableLambdaInstance(-1782244599, false, DialogButtonLambda.textButtonSave);
    public static final ComposableLambda textButtonCancelLabel = ComposableLambdaKt.composableLambdaInstance(148881035, false, DialogButtonLambda.textButtonCancelLabel);
    /**
     * LabelContent initializes here. Only the five fields above are assigned at that point, so any
     * read it makes of a later field would return null.
     */
    public static final ComposableLambda templateNameLabelText = ComposableLambdaKt.composableLambdaInstance(787843281, false, LabelContent.templateNameLabelText);
    public static final ComposableLambda templateNameHintText = ComposableLambdaKt.composableLambdaInstance(670206512, false, LabelContent.templateNameHintText);
    public static final ComposableLambda textButtonYes = ComposableLambdaKt.composableLambdaInstance(-1229818472, false, DialogButtonLambda.textButtonYes);
    public static final ComposableLambda textButtonNo = ComposableLambdaKt.composableLambdaInstance(-758462122, false, DialogButtonLambda.textButtonNo);
    public static final ComposableLambda resetMatchTitleText = ComposableLambdaKt.composableLambdaInstance(781164081, false, LabelContent.resetMatchTitleText);
    /**
     * ResetMatchContent is reached through its INSTANCE field rather than through a named member,
     * and its class initializes at this point as well. The same ordering rule as for the four
     * classes named above applies to it.
     */
    public static final ComposableLambda resetMatchContent = ComposableLambdaKt.composableLambdaInstance(1016842256, false, ResetMatchContent.INSTANCE);
    /**
     * Moving a line changes only when its source class is first touched. The key stays with its
     * entry, so reordering alters initialization order and not the keys.
     */
    public static final ComposableLambda scoreTypeLabel = ComposableLambdaKt.composableLambdaInstance(-39969494, false, StringResourceLambda.scoreTypeLabel);
    public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(835438106, false, LabelContent.iconContent);
    public static final ComposableLambda playerLabelText = ComposableLambdaKt.composableLambdaInstance(957630359, false, LabelContent.playerLabelText);
    public static final ComposableLambda scorePlayerHint = ComposableLambdaKt.composableLambdaInstance(1858698294, false, StringResourceLambda.scorePlayerHint);
    public static final ComposableLambda confirmButtonB = ComposableLambdaKt.composableLambdaInstance(831250237, false, ButtonLabel2.ConfirmButtonB);
    public static final ComposableLambda textButtonCancelBare = ComposableLambdaKt.composableLambdaInstance(1329807039, false, DialogButtonLambda.textButtonCancelBare);
    public static final ComposableLambda scoreTitle = ComposableLambdaKt.composableLambdaInstance(-584975868, false, StringResourceLambda.scoreTitle);
    public static final ComposableLambda playerOutLabel = ComposableLambdaKt.composableLambdaInstance(-2106112681, false, StringResourceLambda.playerOutLabel);
    public static final ComposableLambda playerOutHint = ComposableLambdaKt.composableLambdaInstance(12938294, false, StringResourceLambda.playerOutHint);
    public static final ComposableLambda playerInLabel = ComposableLambdaKt.composableLambdaInstance(1166614948, false, StringResourceLambda.playerInLabel);
    public static final ComposableLambda playerInHint = ComposableLambdaKt.composableLambdaInstance(-981785883, false, StringResourceLambda.playerInHint);
    public static final ComposableLambda textButtonConfirmWide = ComposableLambdaKt.composableLambdaInstance(1345789561, false, DialogButtonLambda.textButtonConfirmWide);
    public static final ComposableLambda cancelButtonD = ComposableLambdaKt.composableLambdaInstance(22610615, false, ButtonLabel2.CancelButtonD);
    public static final ComposableLambda substituteTitle = ComposableLambdaKt.composableLambdaInstance(-430645038, false, StringResourceLambda.substituteTitle);
    public static final ComposableLambda foulLabelText = ComposableLambdaKt.composableLambdaInstance(2105968882, false, LabelContent.foulLabelText);
    public static final ComposableLambda cardPlayerLabel = ComposableLambdaKt.composableLambdaInstance(-593534775, false, StringResourceLambda.cardPlayerLabel);
    public static final ComposableLambda cardPlayerLabelHint = ComposableLambdaKt.composableLambdaInstance(-515413686, false, StringResourceLambda.cardPlayerLabelHint);
    public static final ComposableLambda textButtonConfirmAlt = ComposableLambdaKt.composableLambdaInstance(-1567584669, false, DialogButtonLambda.textButtonConfirmAlt);
    public static final ComposableLambda textButtonCancelPlain = ComposableLambdaKt.composableLambdaInstance(-1815552863, false, DialogButtonLambda.textButtonCancelPlain);
    public static final ComposableLambda iconSlot = ComposableLambdaKt.composableLambdaInstance(-200866844, false, StringResourceLambda.iconSlot);
    public static final ComposableLambda buttonOkBold = ComposableLambdaKt.composableLambdaInstance(1441964755, false, DialogButtonLambda.buttonOkBold);
    public static final ComposableLambda iconSlotThird = ComposableLambdaKt.composableLambdaInstance(-899963640, false, StringResourceLambda.iconSlotThird);
    public static final ComposableLambda buttonOkAlt = ComposableLambdaKt.composableLambdaInstance(-1716749897, false, DialogButtonLambda.buttonOkAlt);
    public static final ComposableLambda buttonOk = ComposableLambdaKt.composableLambdaInstance(-1122837208, false, DialogButtonLambda.buttonOk);
    public static final ComposableLambda confirmButton = ComposableLambdaKt.composableLambdaInstance(574770858, false, ButtonLabel2.ConfirmButton);
    public static final ComposableLambda cancelButtonE = ComposableLambdaKt.composableLambdaInstance(242127720, false, ButtonLabel2.CancelButtonE);
    public static final ComposableLambda linkTvEnterPinTitle = ComposableLambdaKt.composableLambdaInstance(-1615363389, false, StringResourceLambda.linkTvEnterPinTitle);
    public static final ComposableLambda linkTvEnterPinLabel = ComposableLambdaKt.composableLambdaInstance(-1568803568, false, StringResourceLambda.linkTvEnterPinLabel);
    public static final ComposableLambda linkShareHintText = ComposableLambdaKt.composableLambdaInstance(643612369, false, LabelContent.linkShareHintText);
    public static final ComposableLambda textButtonOkLabel = ComposableLambdaKt.composableLambdaInstance(1455573646, false, DialogButtonLambda.textButtonOkLabel);
    public static final ComposableLambda cancelButtonF = ComposableLambdaKt.composableLambdaInstance(507521680, false, ButtonLabel2.CancelButtonF);
    public static final ComposableLambda matchCodeTitleText = ComposableLambdaKt.composableLambdaInstance(990529301, false, LabelContent.matchCodeTitleText);
    public static final ComposableLambda matchCodeLabelText = ComposableLambdaKt.composableLambdaInstance(495106536, false, LabelContent.matchCodeLabelText);
    public static final ComposableLambda matchcodeHint = ComposableLambdaKt.composableLambdaInstance(-1108897337, false, StringResourceLambda.matchcodeHint);
    public static final ComposableLambda textButtonMatchLink = ComposableLambdaKt.composableLambdaInstance(-306782620, false, DialogButtonLambda.textButtonMatchLink);
    public static final ComposableLambda buttonOkStyled = ComposableLambdaKt.composableLambdaInstance(-513868695, false, DialogButtonLambda.buttonOkStyled);
    public static final ComposableLambda buttonCancelStyled = ComposableLambdaKt.composableLambdaInstance(1382498294, false, DialogButtonLambda.buttonCancelStyled);
    public static final ComposableLambda buttonOkFilled = ComposableLambdaKt.composableLambdaInstance(1493104173, false, DialogButtonLambda.buttonOkFilled);
    public static final ComposableLambda textButtonOkWide = ComposableLambdaKt.composableLambdaInstance(1121031345, false, DialogButtonLambda.textButtonOkWide);
    public static final ComposableLambda textButtonCancelAlt = ComposableLambdaKt.composableLambdaInstance(-161140941, false, DialogButtonLambda.textButtonCancelAlt);
    public static final ComposableLambda iconSlotFourth = ComposableLambdaKt.composableLambdaInstance(-91409510, false, StringResourceLambda.iconSlotFourth);
    public static final ComposableLambda noButton = ComposableLambdaKt.composableLambdaInstance(209795803, false, ButtonLabel2.NoButton);
    public static final ComposableLambda buttonYes = ComposableLambdaKt.composableLambdaInstance(-1854985262, false, DialogButtonLambda.buttonYes);
    public static final ComposableLambda iconSlotFifth = ComposableLambdaKt.composableLambdaInstance(133370686, false, StringResourceLambda.iconSlotFifth);
    public static final ComposableLambda buttonNo = ComposableLambdaKt.composableLambdaInstance(-101281601, false, DialogButtonLambda.buttonNo);
    public static final ComposableLambda buttonYesStyled = ComposableLambdaKt.composableLambdaInstance(-992253578, false, DialogButtonLambda.buttonYesStyled);
    public static final ComposableLambda passwordLabel = ComposableLambdaKt.composableLambdaInstance(-1725386354, false, StringResourceLambda.passwordLabel);
    public static final ComposableLambda emptyText = ComposableLambdaKt.composableLambdaInstance(334536143, false, LabelContent.emptyText);
    public static final ComposableLambda passwordRepeatLabel = ComposableLambdaKt.composableLambdaInstance(-1658052553, false, StringResourceLambda.passwordRepeatLabel);
    public static final ComposableLambda emptyStyledText = ComposableLambdaKt.composableLambdaInstance(-2052456392, false, StringResourceLambda.emptyStyledText);
    public static final ComposableLambda confirmButtonC = ComposableLambdaKt.composableLambdaInstance(9993911, false, ButtonLabel2.ConfirmButtonC);
    /**
     * Read by ActionButtonLambda variant 0 as its button content. If no other field has been read
     * before, that first read runs this entire initializer.
     */
    public static final ComposableLambda textButtonCancelStyled = ComposableLambdaKt.composableLambdaInstance(-534878663, false, DialogButtonLambda.textButtonCancelStyled);
    public static final ComposableLambda newPinDialogTitle = ComposableLambdaKt.composableLambdaInstance(-221022850, false, StringResourceLambda.newPinDialogTitle);
    public static final ComposableLambda pin1LabelText = ComposableLambdaKt.composableLambdaInstance(419069841, false, LabelContent.pin1LabelText);
    public static final ComposableLambda pin1HintText = ComposableLambdaKt.composableLambdaInstance(864607152, false, LabelContent.pin1HintText);
    public static final ComposableLambda newPinSecondLabel = ComposableLambdaKt.composableLambdaInstance(-869416888, false, StringResourceLambda.newPinSecondLabel);
    public static final ComposableLambda pin2HintText = ComposableLambdaKt.composableLambdaInstance(2090176679, false, LabelContent.pin2HintText);
    public static final ComposableLambda saveButton = ComposableLambdaKt.composableLambdaInstance(490597482, false, ButtonLabel2.SaveButton);
    public static final ComposableLambda cancelButtonC = ComposableLambdaKt.composableLambdaInstance(225949992, false, ButtonLabel2.CancelButtonC);
    public static final ComposableLambda textButtonSelect = ComposableLambdaKt.composableLambdaInstance(1142666445, false, DialogButtonLambda.textButtonSelect);
    public static final ComposableLambda cancelButton = ComposableLambdaKt.composableLambdaInstance(1810048335, false, ButtonLabel2.CancelButton);
    public static final ComposableLambda noTemplatesText = ComposableLambdaKt.composableLambdaInstance(-1426611347, false, StringResourceLambda.noTemplatesText);
    public static final ComposableLambda clearSelectionButton = ComposableLambdaKt.composableLambdaInstance(918475171, false, ButtonLabel2.ClearSelectionButton);
    public static final ComposableLambda textButtonChange = ComposableLambdaKt.composableLambdaInstance(166256569, false, DialogButtonLambda.textButtonChange);
    public static final ComposableLambda textButtonDeviatesIgnore = ComposableLambdaKt.composableLambdaInstance(-649790661, false, DialogButtonLambda.textButtonDeviatesIgnore);
    public static final ComposableLambda noTemplatesSecond = ComposableLambdaKt.composableLambdaInstance(1648235197, false, StringResourceLambda.noTemplatesSecond);
    public static final ComposableLambda shareButton = ComposableLambdaKt.composableLambdaInstance(2136071027, false, ButtonLabel2.ShareButton);
    /**
     * Read by ActionButtonLambda variant 1 as its button content.
     */
    public static final ComposableLambda textButtonOk = ComposableLambdaKt.composableLambdaInstance(-1150477989, false, DialogButtonLambda.textButtonOk);
    public static final ComposableLambda textButtonCancelWide = ComposableLambdaKt.composableLambdaInstance(-662430883, false, DialogButtonLambda.textButtonCancelWide);
    public static final ComposableLambda genericWarning = ComposableLambdaKt.composableLambdaInstance(1170312418, false, StringResourceLambda.genericWarning);
    public static final ComposableLambda textButtonOkPlain = ComposableLambdaKt.composableLambdaInstance(-1798480922, false, DialogButtonLambda.textButtonOkPlain);
    public static final ComposableLambda textButtonCancel = ComposableLambdaKt.composableLambdaInstance(-1326141276, false, DialogButtonLambda.textButtonCancel);
    public static final ComposableLambda shareDialogSelectTitle = ComposableLambdaKt.composableLambdaInstance(1716865023, false, StringResourceLambda.shareDialogSelectTitle);
    public static final ComposableLambda selectDialogLabel = ComposableLambdaKt.composableLambdaInstance(-1000182692, false, StringResourceLambda.selectDialogLabel);
    /**
     * The last of the named-content entries. Every field above is assigned before the four
     * close-button fields below are built.
     */
    public static final ComposableLambda templateNotAvailable = ComposableLambdaKt.composableLambdaInstance(-68759226, false, StringResourceLambda.templateNotAvailable);

    // The contents of the close text buttons of IconSlotContent kinds 0, 1, 3 and 4, whose click
    // only sets the shown flag false. No file held them; the keys are new.
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1398100301, false, DialogButtonLambda.textButtonClose);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1398100302, false, DialogButtonLambda.textButtonClose);
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(1398100303, false, DialogButtonLambda.textButtonClose);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1398100304, false, DialogButtonLambda.textButtonClose);

    static {
        // Created during class initialization but not kept in a field.
        ComposableLambdaKt.composableLambdaInstance(-1569496111, false, StringResourceLambda.watchPinDialog);
    }
}
