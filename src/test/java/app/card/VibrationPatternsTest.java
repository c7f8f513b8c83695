/*
 * Checks the two regular expressions the sign-up and sign-in forms use. Each test holds one
 * accepted input and inputs that each break a single rule, so a failing assert points at that
 * rule.
 */
package app.card;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-up and sign-in forms check e-mail addresses and passwords with these rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VibrationPatternsTest {
    /**
     * "Referee1!" has upper and lower case, a digit, a symbol and nine characters; each rejected
     * value drops one of these.
     */
    @Test
    public void passwordRuleNeedsEveryKindOfCharacterAndEightOfThem() {
        assertTrue(VibrationPatterns.passwordPattern.matches("Referee1!"));
        // Seven characters, one short of eight, though every kind of character is present.
        assertFalse(VibrationPatterns.passwordPattern.matches("Ref1!ab"));
        assertFalse(VibrationPatterns.passwordPattern.matches("referee1!"));
        assertFalse(VibrationPatterns.passwordPattern.matches("REFEREE1!"));
        assertFalse(VibrationPatterns.passwordPattern.matches("Referees!"));
        assertFalse(VibrationPatterns.passwordPattern.matches("Referee11"));
        // A trailing space is rejected, so the space is not among the allowed characters.
        assertFalse(VibrationPatterns.passwordPattern.matches("Referee1! "));
    }

    /**
     * A local part, an @ and a domain with a dot pass; dropping the dotted part, adding a space or
     * leaving out the local part fails.
     */
    @Test
    public void emailRuleNeedsADomainWithATopLevelPart() {
        assertTrue(VibrationPatterns.emailPattern.matches("ref.one@club.example"));
        assertFalse(VibrationPatterns.emailPattern.matches("ref.one@club"));
        assertFalse(VibrationPatterns.emailPattern.matches("ref one@club.example"));
        assertFalse(VibrationPatterns.emailPattern.matches("@club.example"));
    }
}
