/*
 * Holds a single static Logger created with the tag PhoneskyVerificationUtils and the argument 1.
 */
package app.inappreview;

import app.playcore.Logger;

public abstract class VerificationUtils {

    public static final Logger logger = new Logger("PhoneskyVerificationUtils", 1);
}
