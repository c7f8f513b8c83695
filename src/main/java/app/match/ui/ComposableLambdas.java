package app.match.ui;

import composable.ComposableLambda;

/**
 * Static holder for shared ComposableLambda instances. Each public static final field is built
 * once, when this class first initializes, and every reader then gets that same object. Each
 * constructor call takes an int key, a content lambda held by another class, and false as the
 * third argument in every entry here. The fields are public and are referenced by name from other
 * classes, such as ActionButtonLambda, so renaming one means updating those references too.
 */
public abstract class ComposableLambdas {
    /**
     * Fields are assigned top to bottom. The first entry that reads a member of
     * StringResourceLambda, ButtonLabel2, PickSelectionHandler or LabelContent forces that class
     * to initialize at that point. If such a class reads fields of this one during its own
     * initialization, it will see null for any field below the one currently being assigned.
     */
    public static final ComposableLambda iconSlotSecond = new ComposableLambda(-355369851, StringResourceLambda.iconSlotSecond, false);
    public static final ComposableLambda cancelButtonB = new ComposableLambda(2011025820, ButtonLabel2.CancelButtonB, false);
    public static final ComposableLambda textButtonConfirm = new ComposableLambda(-1138979963, PickSelectionHandler.textButtonConfirm, false);
    public static final ComposableLambda textButtonSave = new ComposableLambda(-1782244599, PickSelectionHandler.textButtonSave, false);
    public static final ComposableLambda textButtonCancelLabel = new ComposableLambda(148881035, PickSelectionHandler.textButtonCancelLabel, false);
    public static final ComposableLambda templateNameLabelText = new ComposableLambda(787843281, LabelContent.templateNameLabelText, false);
    public static final ComposableLambda templateNameHintText = new ComposableLambda(670206512, LabelContent.templateNameHintText, false);
    public static final ComposableLambda textButtonYes = new ComposableLambda(-1229818472, PickSelectionHandler.textButtonYes, false);
    public static final ComposableLambda textButtonNo = new ComposableLambda(-758462122, PickSelectionHandler.textButtonNo, false);
    public static final ComposableLambda resetMatchTitleText = new ComposableLambda(781164081, LabelContent.resetMatchTitleText, false);
    /**
     * Unlike the entries around it, this one wraps the INSTANCE singleton of its own class rather
     * than a member of a shared holder class.
     */
    public static final ComposableLambda resetMatchContent = new ComposableLambda(1016842256, ResetMatchContent.INSTANCE, false);
    public static final ComposableLambda scoreTypeLabel = new ComposableLambda(-39969494, StringResourceLambda.scoreTypeLabel, false);
    public static final ComposableLambda iconContent = new ComposableLambda(835438106, LabelContent.iconContent, false);
    public static final ComposableLambda playerLabelText = new ComposableLambda(957630359, LabelContent.playerLabelText, false);
    public static final ComposableLambda scorePlayerHint = new ComposableLambda(1858698294, StringResourceLambda.scorePlayerHint, false);
    public static final ComposableLambda confirmButtonB = new ComposableLambda(831250237, ButtonLabel2.ConfirmButtonB, false);
    public static final ComposableLambda textButtonCancelBare = new ComposableLambda(1329807039, PickSelectionHandler.textButtonCancelBare, false);
    public static final ComposableLambda scoreTitle = new ComposableLambda(-584975868, StringResourceLambda.scoreTitle, false);
    public static final ComposableLambda playerOutLabel = new ComposableLambda(-2106112681, StringResourceLambda.playerOutLabel, false);
    public static final ComposableLambda playerOutHint = new ComposableLambda(12938294, StringResourceLambda.playerOutHint, false);
    public static final ComposableLambda playerInLabel = new ComposableLambda(1166614948, StringResourceLambda.playerInLabel, false);
    public static final ComposableLambda playerInHint = new ComposableLambda(-981785883, StringResourceLambda.playerInHint, false);
    public static final ComposableLambda textButtonConfirmWide = new ComposableLambda(1345789561, PickSelectionHandler.textButtonConfirmWide, false);
    public static final ComposableLambda cancelButtonD = new ComposableLambda(22610615, ButtonLabel2.CancelButtonD, false);
    public static final ComposableLambda substituteTitle = new ComposableLambda(-430645038, StringResourceLambda.substituteTitle, false);
    public static final ComposableLambda foulLabelText = new ComposableLambda(2105968882, LabelContent.foulLabelText, false);
    public static final ComposableLambda cardPlayerLabel = new ComposableLambda(-593534775, StringResourceLambda.cardPlayerLabel, false);
    public static final ComposableLambda cardPlayerLabelHint = new ComposableLambda(-515413686, StringResourceLambda.cardPlayerLabelHint, false);
    public static final ComposableLambda textButtonConfirmAlt = new ComposableLambda(-1567584669, PickSelectionHandler.textButtonConfirmAlt, false);
    public static final ComposableLambda textButtonCancelPlain = new ComposableLambda(-1815552863, PickSelectionHandler.textButtonCancelPlain, false);
    public static final ComposableLambda iconSlot = new ComposableLambda(-200866844, StringResourceLambda.iconSlot, false);
    public static final ComposableLambda buttonOkBold = new ComposableLambda(1441964755, PickSelectionHandler.buttonOkBold, false);
    public static final ComposableLambda iconSlotThird = new ComposableLambda(-899963640, StringResourceLambda.iconSlotThird, false);
    public static final ComposableLambda buttonOkAlt = new ComposableLambda(-1716749897, PickSelectionHandler.buttonOkAlt, false);
    public static final ComposableLambda buttonOk = new ComposableLambda(-1122837208, PickSelectionHandler.buttonOk, false);
    public static final ComposableLambda confirmButton = new ComposableLambda(574770858, ButtonLabel2.ConfirmButton, false);
    public static final ComposableLambda cancelButtonE = new ComposableLambda(242127720, ButtonLabel2.CancelButtonE, false);
    public static final ComposableLambda linkTvEnterPinTitle = new ComposableLambda(-1615363389, StringResourceLambda.linkTvEnterPinTitle, false);
    public static final ComposableLambda linkTvEnterPinLabel = new ComposableLambda(-1568803568, StringResourceLambda.linkTvEnterPinLabel, false);
    public static final ComposableLambda linkShareHintText = new ComposableLambda(643612369, LabelContent.linkShareHintText, false);
    public static final ComposableLambda textButtonOkLabel = new ComposableLambda(1455573646, PickSelectionHandler.textButtonOkLabel, false);
    public static final ComposableLambda cancelButtonF = new ComposableLambda(507521680, ButtonLabel2.CancelButtonF, false);
    public static final ComposableLambda matchCodeTitleText = new ComposableLambda(990529301, LabelContent.matchCodeTitleText, false);
    public static final ComposableLambda matchCodeLabelText = new ComposableLambda(495106536, LabelContent.matchCodeLabelText, false);
    public static final ComposableLambda matchcodeHint = new ComposableLambda(-1108897337, StringResourceLambda.matchcodeHint, false);
    public static final ComposableLambda textButtonMatchLink = new ComposableLambda(-306782620, PickSelectionHandler.textButtonMatchLink, false);
    public static final ComposableLambda buttonOkStyled = new ComposableLambda(-513868695, PickSelectionHandler.buttonOkStyled, false);
    public static final ComposableLambda buttonCancelStyled = new ComposableLambda(1382498294, PickSelectionHandler.buttonCancelStyled, false);
    public static final ComposableLambda buttonOkFilled = new ComposableLambda(1493104173, PickSelectionHandler.buttonOkFilled, false);
    public static final ComposableLambda textButtonOkWide = new ComposableLambda(1121031345, PickSelectionHandler.textButtonOkWide, false);
    public static final ComposableLambda textButtonCancelAlt = new ComposableLambda(-161140941, PickSelectionHandler.textButtonCancelAlt, false);
    public static final ComposableLambda iconSlotFourth = new ComposableLambda(-91409510, StringResourceLambda.iconSlotFourth, false);
    public static final ComposableLambda noButton = new ComposableLambda(209795803, ButtonLabel2.NoButton, false);
    public static final ComposableLambda buttonYes = new ComposableLambda(-1854985262, PickSelectionHandler.buttonYes, false);
    public static final ComposableLambda iconSlotFifth = new ComposableLambda(133370686, StringResourceLambda.iconSlotFifth, false);
    public static final ComposableLambda buttonNo = new ComposableLambda(-101281601, PickSelectionHandler.buttonNo, false);
    public static final ComposableLambda buttonYesStyled = new ComposableLambda(-992253578, PickSelectionHandler.buttonYesStyled, false);
    public static final ComposableLambda passwordLabel = new ComposableLambda(-1725386354, StringResourceLambda.passwordLabel, false);
    public static final ComposableLambda emptyText = new ComposableLambda(334536143, LabelContent.emptyText, false);
    public static final ComposableLambda passwordRepeatLabel = new ComposableLambda(-1658052553, StringResourceLambda.passwordRepeatLabel, false);
    public static final ComposableLambda emptyStyledText = new ComposableLambda(-2052456392, StringResourceLambda.emptyStyledText, false);
    public static final ComposableLambda confirmButtonC = new ComposableLambda(9993911, ButtonLabel2.ConfirmButtonC, false);
    /**
     * ActionButtonLambda variant 0 uses this as the content of its button, so changing the wrapped
     * lambda changes that button's label.
     */
    public static final ComposableLambda textButtonCancelStyled = new ComposableLambda(-534878663, PickSelectionHandler.textButtonCancelStyled, false);
    public static final ComposableLambda newPinDialogTitle = new ComposableLambda(-221022850, StringResourceLambda.newPinDialogTitle, false);
    public static final ComposableLambda pin1LabelText = new ComposableLambda(419069841, LabelContent.pin1LabelText, false);
    public static final ComposableLambda pin1HintText = new ComposableLambda(864607152, LabelContent.pin1HintText, false);
    public static final ComposableLambda newPinSecondLabel = new ComposableLambda(-869416888, StringResourceLambda.newPinSecondLabel, false);
    public static final ComposableLambda pin2HintText = new ComposableLambda(2090176679, LabelContent.pin2HintText, false);
    public static final ComposableLambda saveButton = new ComposableLambda(490597482, ButtonLabel2.SaveButton, false);
    public static final ComposableLambda cancelButtonC = new ComposableLambda(225949992, ButtonLabel2.CancelButtonC, false);
    public static final ComposableLambda textButtonSelect = new ComposableLambda(1142666445, PickSelectionHandler.textButtonSelect, false);
    public static final ComposableLambda cancelButton = new ComposableLambda(1810048335, ButtonLabel2.CancelButton, false);
    public static final ComposableLambda noTemplatesText = new ComposableLambda(-1426611347, StringResourceLambda.noTemplatesText, false);
    public static final ComposableLambda clearSelectionButton = new ComposableLambda(918475171, ButtonLabel2.ClearSelectionButton, false);
    public static final ComposableLambda textButtonChange = new ComposableLambda(166256569, PickSelectionHandler.textButtonChange, false);
    public static final ComposableLambda textButtonDeviatesIgnore = new ComposableLambda(-649790661, PickSelectionHandler.textButtonDeviatesIgnore, false);
    public static final ComposableLambda noTemplatesSecond = new ComposableLambda(1648235197, StringResourceLambda.noTemplatesSecond, false);
    public static final ComposableLambda shareButton = new ComposableLambda(2136071027, ButtonLabel2.ShareButton, false);
    /**
     * ActionButtonLambda variant 1 uses this as the content of its button.
     */
    public static final ComposableLambda textButtonOk = new ComposableLambda(-1150477989, PickSelectionHandler.textButtonOk, false);
    public static final ComposableLambda textButtonCancelWide = new ComposableLambda(-662430883, PickSelectionHandler.textButtonCancelWide, false);
    public static final ComposableLambda genericWarning = new ComposableLambda(1170312418, StringResourceLambda.genericWarning, false);
    public static final ComposableLambda textButtonOkPlain = new ComposableLambda(-1798480922, PickSelectionHandler.textButtonOkPlain, false);
    public static final ComposableLambda textButtonCancel = new ComposableLambda(-1326141276, PickSelectionHandler.textButtonCancel, false);
    public static final ComposableLambda shareDialogSelectTitle = new ComposableLambda(1716865023, StringResourceLambda.shareDialogSelectTitle, false);
    public static final ComposableLambda selectDialogLabel = new ComposableLambda(-1000182692, StringResourceLambda.selectDialogLabel, false);
    public static final ComposableLambda templateNotAvailable = new ComposableLambda(-68759226, StringResourceLambda.templateNotAvailable, false);

    static {
        // Created during class initialization but not kept in a field.
        new ComposableLambda(-1569496111, StringResourceLambda.watchPinDialog, false);
    }
}
