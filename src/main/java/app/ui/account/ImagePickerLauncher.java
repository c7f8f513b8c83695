package app.ui.account;

import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;

public final class ImagePickerLauncher implements Function0 {
    public final int kind;
    public final ActivityResultLauncher<String> launcher;

    public ImagePickerLauncher(ActivityResultLauncher<String> resultLauncher, int i) {
        this.kind = i;
        this.launcher = resultLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant opens the same image picker.
        this.launcher.launch("image/*");
        // Returns before any image is picked. The result comes later through the callback
        // registered with the launcher.
        return Unit.INSTANCE;
    }
}
