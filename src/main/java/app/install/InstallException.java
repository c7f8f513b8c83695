/*
 * Exception for install error codes that builds a Status whose message holds the code and, when
 * known, a description with a reference anchor taken from InstallErrorNames; a ready Status can
 * also be wrapped directly.
 */
package app.install;

import api.StatusException;

import com.google.android.gms.common.api.Status;

import installerrors.InstallErrorNames;

import java.util.Locale;

public final class InstallException extends StatusException {

  public InstallException(int i) {
    super(new Status(i, message(i), null, null));
    // super must come first, so message(i) runs before a zero code is rejected with
    // IllegalArgumentException.
    if (i == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  private static String message(int i) {
    String empty = "";
    // Details appear only when both maps hold the code; otherwise the text ends after the colon,
    // e.g. "Install Error(7): ".
    String details = InstallErrorNames.descriptions.containsKey(i) && InstallErrorNames.constantNames.containsKey(i)
        ? (String) InstallErrorNames.descriptions.get(i) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + (String) InstallErrorNames.constantNames.get(i) + ")"
        : empty;
    return String.format(Locale.getDefault(), "Install Error(%d): %s", i, details);
  }

  public InstallException(Status status) {
    super(status);
  }
}
