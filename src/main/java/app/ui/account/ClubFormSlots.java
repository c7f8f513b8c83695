/*
 * Supplies fixed composable bodies, each picked by an integer index held in a shared static
 * instance: text taken from string resources, empty text with a fixed style, a search placeholder,
 * and image calls built from drawables or a vector icon. Compose calls invoke with a Composer and
 * an Integer of change flags. The index selects one switch branch, which first checks whether it
 * may skip and otherwise makes a single call into the composer. No branch reads anything but the
 * composer and resources, so one static instance per index can be handed to any number of callers,
 * and every branch returns Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.foundation.layout.Y_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.G5_2;
import androidx.compose.material3.a2_2;
import androidx.compose.material3.d0_2;
import androidx.compose.material3.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.k_2;
import androidx.compose.ui.text.J_2Kt;
import androidx.compose.ui.text.TextStyle;


import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import nl.lanlano.whistle.R;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Each instance is one fixed composable body, chosen by index. The constants below cover indexes 0
 * to 29. Any index not matched by a case, including 29 and any negative or larger value, runs the
 * default branch, which draws empty text.
 * Indexes 0 to 2 (the insets slots), which nothing reads, moved to ClubFormSlotsRest.java.
 */
public final class ClubFormSlots implements Function2 {
    /**
     * Set once by the constructor and read on every invoke. It is the only state, so two instances
     * with the same index behave alike.
     */
    public final int index;
    /**
     * The constants are built once when the class loads. The label slots (3, 4, 7, 10, 11, 15, 17,
     * 18, 19) look up their text with stringResource at composition time, not when the constant is
     * built.
     */
    public static final ClubFormSlots labelStreet = new ClubFormSlots(3);
    public static final ClubFormSlots labelState = new ClubFormSlots(4);
    /**
     * Empty-text slots (the emptyField constants, 23 included) all draw "" with a TextStyle style built
     * from TextUnitKt.getSp(16). Keeping the text empty while fixing the size keeps these slots
     * consistent with one another.
     */
    public static final ClubFormSlots emptyFieldA = new ClubFormSlots(5);
    /**
     * Constants are matched to cases only by their integer. Changing a number here without moving
     * the matching case makes that constant run another slot's body; for example, labelName set to
     * 11 would show the email text.
     */
    public static final ClubFormSlots emptyFieldB = new ClubFormSlots(6);
    public static final ClubFormSlots labelWebsite = new ClubFormSlots(7);
    public static final ClubFormSlots emptyFieldC = new ClubFormSlots(8);
    public static final ClubFormSlots emptyFieldD = new ClubFormSlots(9);
    public static final ClubFormSlots labelName = new ClubFormSlots(10);
    public static final ClubFormSlots labelEmail = new ClubFormSlots(11);
    public static final ClubFormSlots emptyFieldE = new ClubFormSlots(12);
    public static final ClubFormSlots emptyFieldF = new ClubFormSlots(13);
    public static final ClubFormSlots emptyFieldG = new ClubFormSlots(14);
    public static final ClubFormSlots labelFounded = new ClubFormSlots(15);
    public static final ClubFormSlots emptyFieldH = new ClubFormSlots(16);
    public static final ClubFormSlots labelCity = new ClubFormSlots(17);
    public static final ClubFormSlots labelPhone = new ClubFormSlots(18);
    public static final ClubFormSlots labelZipcode = new ClubFormSlots(19);
    /**
     * Indexes 20, 21 and 27 make the same androidx.compose.material3.J_2.a.a call with identical
     * arguments, so these three constants give the same result. Editing one of those cases leaves
     * the other two unchanged.
     */
    public static final ClubFormSlots iconSwitchA = new ClubFormSlots(20);
    public static final ClubFormSlots iconSwitchB = new ClubFormSlots(21);
    /**
     * Index 22 is the only text slot that passes a modifier (k_2.V) and a colour read from the
     * ColorScheme; see its case.
     */
    public static final ClubFormSlots searchBarPlaceholder = new ClubFormSlots(22);
    public static final ClubFormSlots emptyFieldI = new ClubFormSlots(23);
    /**
     * Indexes 24 to 26 call a2_2 with a painter or vector icon instead of text, each with a colour
     * argument derived from the ColorScheme consumed at composition time.
     */
    public static final ClubFormSlots iconTv = new ClubFormSlots(24);
    public static final ClubFormSlots iconTvText = new ClubFormSlots(25);
    public static final ClubFormSlots iconClock = new ClubFormSlots(26);
    public static final ClubFormSlots iconSwitchC = new ClubFormSlots(27);
    public static final ClubFormSlots emptyFieldJ = new ClubFormSlots(28);
    /**
     * An instance built with 0, 1 or 2 through the public constructor also lands in the default
     * branch, since no case matches those values.
     */
    public static final ClubFormSlots emptyFieldK = new ClubFormSlots(29);

    /**
     * Accepts any int without checking. What a value does is fixed only by the switch in invoke,
     * so a new slot needs both a constant and a matching case.
     */
    public ClubFormSlots(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns this same Unit, whether it skipped or made its call.
        Unit unit = Unit.INSTANCE;
        // Each case casts obj to Composer and obj2 to Number. A caller passing anything else gets
        // a ClassCastException before the composer is touched.
        switch (this.index) {
            case 3:
                Composer $composer4 = (Composer) obj;
                // The low two bits of the flags decide skipping. With flags 2, or 6 since 6 & 3 =
                // 2, and a composer that reports getSkipping(), skipToGroupEnd keeps what the
                // previous composition emitted and the call below is not made. With flags 0, 1 or
                // 3 the body always runs. Every case repeats this guard before its call.
                if ((((Number) obj2).intValue() & 3) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return unit;
                }
                // Label slots pass the resolved string with a null style and the trailing ints 0,
                // 0 and 131070. They differ from one another only in the string resource key, here
                // the street one.
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_club_visit_street, $composer4, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer4, 0, 0, 131070);
                return unit;
            case 4:
                Composer $composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer5.getSkipping()) {
                    $composer5.skipToGroupEnd();
                    return unit;
                }
                // Same label pattern as case 3, with the state resource key.
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_club_visit_state, $composer5, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer5, 0, 0, 131070);
                return unit;
            case 5:
                Composer $composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer6.getSkipping()) {
                    $composer6.skipToGroupEnd();
                    return unit;
                }
                // Unlike the label slots, empty-text slots pass a TextStyle style and the trailing ints
                // 6, 1572864 and 65534. Change them together with the argument list they
                // accompany.
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer6, 6, 1572864, 65534);
                return unit;
            case 6:
                Composer $composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer7.getSkipping()) {
                    $composer7.skipToGroupEnd();
                    return unit;
                }
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer7, 6, 1572864, 65534);
                return unit;
            case 7:
                Composer $composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer8.getSkipping()) {
                    $composer8.skipToGroupEnd();
                    return unit;
                }
                // Website label. Keep the argument lists of the label cases in step, because they
                // are meant to stay uniform and only the key should differ.
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_club_website, $composer8, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer8, 0, 0, 131070);
                return unit;
            case 8:
                Composer $composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer9.getSkipping()) {
                    $composer9.skipToGroupEnd();
                    return unit;
                }
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer9, 6, 1572864, 65534);
                return unit;
            case 9:
                Composer $composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer10.getSkipping()) {
                    $composer10.skipToGroupEnd();
                    return unit;
                }
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer10, 6, 1572864, 65534);
                return unit;
            case 10:
                Composer $composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer11.getSkipping()) {
                    $composer11.skipToGroupEnd();
                    return unit;
                }
                // Index 10 reads the club name key. The same shape follows for email (11), founded
                // (15), city (17), phone (18) and zipcode (19).
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_club_name, $composer11, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer11, 0, 0, 131070);
                return unit;
            case 11:
                Composer $composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer12.getSkipping()) {
                    $composer12.skipToGroupEnd();
                    return unit;
                }
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_club_email, $composer12, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer12, 0, 0, 131070);
                return unit;
            case 12:
                Composer $composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer13.getSkipping()) {
                    $composer13.skipToGroupEnd();
                    return unit;
                }
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer13, 6, 1572864, 65534);
                return unit;
            case 13:
                Composer $composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer14.getSkipping()) {
                    $composer14.skipToGroupEnd();
                    return unit;
                }
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer14, 6, 1572864, 65534);
                return unit;
            case 14:
                Composer $composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer15.getSkipping()) {
                    $composer15.skipToGroupEnd();
                    return unit;
                }
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer15, 6, 1572864, 65534);
                return unit;
            case 15:
                Composer $composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer16.getSkipping()) {
                    $composer16.skipToGroupEnd();
                    return unit;
                }
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_club_founded, $composer16, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer16, 0, 0, 131070);
                return unit;
            case 16:
                Composer $composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer17.getSkipping()) {
                    $composer17.skipToGroupEnd();
                    return unit;
                }
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer17, 6, 1572864, 65534);
                return unit;
            case 17:
                Composer $composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer18.getSkipping()) {
                    $composer18.skipToGroupEnd();
                    return unit;
                }
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_club_visit_city, $composer18, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer18, 0, 0, 131070);
                return unit;
            case 18:
                Composer $composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer19.getSkipping()) {
                    $composer19.skipToGroupEnd();
                    return unit;
                }
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_club_phonenumber, $composer19, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer19, 0, 0, 131070);
                return unit;
            case 19:
                Composer $composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer20.getSkipping()) {
                    $composer20.skipToGroupEnd();
                    return unit;
                }
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_club_visit_zipcode, $composer20, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer20, 0, 0, 131070);
                return unit;
            case 20:
                Composer $composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer21.getSkipping()) {
                    $composer21.skipToGroupEnd();
                    return unit;
                }
                // Slots 20, 21 and 27 pass only defaults and the fixed flag 196608, so they read
                // nothing from the composer's theme.
                androidx.compose.material3.J_2.a.a(null, 0.0f, 0.0f, null, 0L, $composer21, 196608);
                return unit;
            case 21:
                Composer $composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer22.getSkipping()) {
                    $composer22.skipToGroupEnd();
                    return unit;
                }
                // Identical to case 20.
                androidx.compose.material3.J_2.a.a(null, 0.0f, 0.0f, null, 0L, $composer22, 196608);
                return unit;
            case 22:
                Composer $composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer23.getSkipping()) {
                    $composer23.skipToGroupEnd();
                    return unit;
                }
                // Unlike the empty-text slots, this style takes a colour from d0_2.q applied to
                // the ColorScheme consumed from f0_2.a, and a size of 20 sp instead of 16. The
                // last J_2 argument is 16777212, not 16777213, and the call ends with 48, 0 and
                // 65532. These values go with the non-null k_2.V modifier and the extra colour
                // argument, so change them as a set.
                G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_account_club_search_searchbar_placeholder, $composer23, 0), k_2.V, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(d0_2.q((ColorScheme) $composer23.consume(f0_2.a)), TextUnitKt.getSp(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), $composer23, 48, 0, 65532);
                return unit;
            case 23:
                Composer $composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer24.getSkipping()) {
                    $composer24.skipToGroupEnd();
                    return unit;
                }
                // Index 23 sits between the placeholder and the image slots yet makes the same
                // empty-text call as cases 5, 6, 8, 9, 12, 13, 14, 16 and 28.
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer24, 6, 1572864, 65534);
                return unit;
            case 24:
                Composer $composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer25.getSkipping()) {
                    $composer25.skipToGroupEnd();
                    return unit;
                }
                // Painter loaded from R.drawable.ic_tv with flag 6. The fourth argument is d0_2.d
                // of the ColorScheme consumed at this composition, so it follows the theme in use
                // when the slot is composed. No modifier is given here, unlike case 26, and the
                // trailing ints are 48 and 4.
                a2_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_tv, $composer25, 6), "", null, d0_2.d((ColorScheme) $composer25.consume(f0_2.a)), $composer25, 48, 4);
                return unit;
            case 25:
                Composer $composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer26.getSkipping()) {
                    $composer26.skipToGroupEnd();
                    return unit;
                }
                // Uses a2_2.b with a vector icon instead of a painter built from a
                // drawable resource as in cases 24 and 26.
                // StringResources.defaultIcon() names no known icon: the add icon stands in (this slot is
                // TextKeys.textKeyE, beside the devices panel's TV and watch icons and its add button).
                a2_2.b(AddKt.getAdd(Icons.Filled.INSTANCE), "", null, d0_2.d((ColorScheme) $composer26.consume(f0_2.a)), $composer26, 48, 4);
                return unit;
            case 26:
                Composer $composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer27.getSkipping()) {
                    $composer27.skipToGroupEnd();
                    return unit;
                }
                // The only image slot with an explicit size: Y_2.r(k_2.V, 24, 24) is the third
                // argument, and the trailing ints become 432 and 0 instead of the 48 and 4 used by
                // cases 24 and 25. Keep the modifier and those ints together.
                a2_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_horloge, $composer27, 6), "", Y_2.r(k_2.V, 24, 24), d0_2.d((ColorScheme) $composer27.consume(f0_2.a)), $composer27, 432, 0);
                return unit;
            case 27:
                Composer $composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer28.getSkipping()) {
                    $composer28.skipToGroupEnd();
                    return unit;
                }
                // Third copy of the case 20 call; it is not shared code, so each copy must be
                // edited on its own.
                androidx.compose.material3.J_2.a.a(null, 0.0f, 0.0f, null, 0L, $composer28, 196608);
                return unit;
            case 28:
                Composer $composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer29.getSkipping()) {
                    $composer29.skipToGroupEnd();
                    return unit;
                }
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer29, 6, 1572864, 65534);
                return unit;
            // Reached by index 29 and by every unmatched value. Its body copies the empty-text
            // call of cases 5, 6, 8, 9, 12, 13, 14, 16, 23 and 28, so changing the empty-text
            // style means editing each of those cases and this one.
            default:
                Composer $composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer30.getSkipping()) {
                    $composer30.skipToGroupEnd();
                    return unit;
                }
                G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), $composer30, 6, 1572864, 65534);
                return unit;
        }
    }
}
