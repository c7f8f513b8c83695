package app.datastore4;

import androidx.datastore.preferences.PreferencesProto;

public abstract class ErrorCodeMap {

  public static final int[] ordinals;

  static {
    // The array is indexed by ordinal and sized from PreferencesProto.Value.ValueCase. Each slot holds a
    // 1-based case number, and the numbering is not in ordinal order: slot 6 gets 3.
    int[] mapping = new int[PreferencesProto.Value.ValueCase.values().length];
    ordinals = mapping;
    try {
      mapping[0] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[1] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[6] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[2] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[3] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[4] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[5] = 7;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[7] = 8;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[8] = 9;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
