/*
 * Supplies the content for the signup form's labels and blank placeholders as Compose functions
 * that take a composer and a change mask. One class serves all fourteen shared instances, and the
 * index fixed at construction picks a branch in invoke. Each branch either skips to the end of its
 * group or calls G5_2.b. That call gets either a string resource looked up through the composer,
 * or an empty string with a style from J_2Kt.J_2. SignupComposables and SignupFieldComposables
 * wrap these instances with composableLambdaInstance, so the objects are shared and hold no state
 * beyond the index.
 */
package app.ui.account;

import androidx.compose.material3.G5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.J_2Kt;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import base.VoidResult;

import nl.lanlano.whistle.R;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.font.FontStyle;

import kotlin.jvm.functions.Function2;

public final class SignupContent implements Function2 {
    /**
     * Each constant's number is the branch it selects in invoke. 0 is the forgot-password email
     * text, 4 to 9 are the signup field labels, 11 is the no-countries text, and 1, 2, 3, 10, 12
     * and 13 all take the same empty-string branch.
     */
    public static final SignupContent ForgotPasswordEmailLabel = new SignupContent(0);
    public static final SignupContent BlankInputOne = new SignupContent(1);
    public static final SignupContent BlankInputTwo = new SignupContent(2);
    public static final SignupContent BlankInputThree = new SignupContent(3);
    public static final SignupContent SignupEmailAddressLabel = new SignupContent(4);
    public static final SignupContent SignupCountryLabel = new SignupContent(5);
    public static final SignupContent SignupPasswordRepeatLabel = new SignupContent(6);
    public static final SignupContent SignupLastNameLabel = new SignupContent(7);
    public static final SignupContent SignupFirstNameLabel = new SignupContent(8);
    public static final SignupContent SignupPasswordLabel = new SignupContent(9);
    /**
     * The word in a BlankInput name does not follow its number: BlankInputFour is 10,
     * BlankInputFive is 12 and BlankInputSix is 13, so select by the constant, not by counting.
     */
    public static final SignupContent BlankInputFour = new SignupContent(10);
    public static final SignupContent NoCountriesLabel = new SignupContent(11);
    public static final SignupContent BlankInputFive = new SignupContent(12);
    public static final SignupContent BlankInputSix = new SignupContent(13);

    /**
     * Read only in invoke and never changed after construction, so each shared instance always
     * takes the same branch.
     */
    public final int index;

    public SignupContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each case skips drawing when the composer reports nothing changed.
        switch (index) {
            // Case 0 looks up the forgot-password email string through the composer on each call
            // that is not skipped. It passes that string with the remaining arguments null, zero
            // or false, apart from the trailing ints.
            case 0:
                Composer composer = (Composer) composerObj;
                // The change mask arrives boxed, so a non-numeric argument fails here with a
                // ClassCastException.
                int intValue = ((Number) changedObj).intValue();
                // The branch is skipped only when the lowest two bits of the mask equal 2 and the
                // composer is skipping. A mask of 2 or 6 can skip, while 0, 1 or 3 always calls
                // G5_2.b.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    // This jumps past the whole group, so nothing further in the branch runs for
                    // this invocation.
                    composer.skipToGroupEnd();
                } else G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_signin_troubleshooter_password_forgot_email, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                // Every branch returns the shared unit value, whether it skipped or not.
                return VoidResult.INSTANCE;
            // This is the empty-string branch, with a 16 sp size handed to J_2Kt.J_2. Cases 2, 3,
            // 10, 12 and default repeat it unchanged, so editing only one of them splits instances
            // that are now interchangeable.
            case 1:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer2, 6, 1572864, 65534);
                return VoidResult.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer3, 6, 1572864, 65534);
                return VoidResult.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                int intValue4 = ((Number) changedObj).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer4, 6, 1572864, 65534);
                return VoidResult.INSTANCE;
            // Cases 4 to 9 differ from case 0 only in the resource id passed to stringResource, so
            // a new field label can copy this shape with its own id.
            case 4:
                Composer composer5 = (Composer) composerObj;
                int intValue5 = ((Number) changedObj).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_signup_email_address, composer5, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                return VoidResult.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerObj;
                int intValue6 = ((Number) changedObj).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_signup_country, composer6, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                return VoidResult.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerObj;
                int intValue7 = ((Number) changedObj).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_signup_password_repeat, composer7, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                return VoidResult.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerObj;
                int intValue8 = ((Number) changedObj).intValue();
                if ((intValue8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_signup_last_name, composer8, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                return VoidResult.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerObj;
                int intValue9 = ((Number) changedObj).intValue();
                if ((intValue9 & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_signup_first_name, composer9, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                return VoidResult.INSTANCE;
            case 9:
                Composer composer10 = (Composer) composerObj;
                int intValue10 = ((Number) changedObj).intValue();
                if ((intValue10 & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_signup_password, composer10, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                return VoidResult.INSTANCE;
            case 10:
                Composer composer11 = (Composer) composerObj;
                int intValue11 = ((Number) changedObj).intValue();
                if ((intValue11 & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer11, 6, 1572864, 65534);
                return VoidResult.INSTANCE;
            // Unlike the other branches, this one passes the second FontStyle value and a 20 sp
            // size to J_2Kt.J_2, with different trailing int arguments. Do not fold it into the
            // label branches.
            case 11:
                Composer composer12 = (Composer) composerObj;
                int intValue12 = ((Number) changedObj).intValue();
                if ((intValue12 & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_signup_country_no_countries_available, composer12, 0), null, 0L, 0L, FontStyle.Companion.values().get(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer12, 0, 1572864, 65518);
                return VoidResult.INSTANCE;
            case 12:
                Composer composer13 = (Composer) composerObj;
                int intValue13 = ((Number) changedObj).intValue();
                if ((intValue13 & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer13, 6, 1572864, 65534);
                return VoidResult.INSTANCE;
            // Also reached by BlankInputSix, the only constant whose index has no explicit case.
            default:
                Composer composer14 = (Composer) composerObj;
                int intValue14 = ((Number) changedObj).intValue();
                if ((intValue14 & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer14, 6, 1572864, 65534);
                return VoidResult.INSTANCE;
        }
    }
}
