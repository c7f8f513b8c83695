package app.ui.account;

import android.view.View;

import activity.ActivityResultHolder;
import activity.ComponentOwner;
import activity.ResultRegistry;

import androidx.compose.runtime.DisposableEffectResult;

import items.ItemAdapter;
import items.ItemHolder;
import items.ViewHolderState;

import window.DialogWindow;
import window.PopupOverlay;

import kotlin.Unit;

/**
 * DisposeAction's kinds 1-3, 5, 7-13 and its default, split off from DisposeAction.java: R8 merged
 * into that one DisposableEffectResult the onDispose bodies of the served libraries' own effects,
 * built on their private or internal members: by their shape, foundation's lazy layout (LazyLayout's
 * prefetch handle provider, a cached item content, LazyLayoutPinnableItem's pins: the items classes),
 * SelectionContainer's SelectionManager.onRelease (text.selection.L_2), material3's
 * SoftKeyboardListener (G1_2) and ModalBottomSheetDialogWrapper (v2_2), ui's
 * DisposableSaveableStateRegistry (ui.platform s0_2), activity-compose's ActivityResultLauncherHolder
 * and back callbacks (the activity classes), ui.window's DialogWrapper and PopupLayout (the window
 * classes). Nothing in the tree builds them. Kinds 0, 4 and 6 stay there.
 */
public final class DisposeActionRest implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeActionRest(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 1: {
                ((ItemHolder) this.target).listener = null;
                return;
            }
            case 2: {
                ((ViewHolderState) this.target).listener = null;
                return;
            }
            case 3: {
                ItemAdapter itemAdapter = (ItemAdapter) this.target;
                // The size is read once, and pop runs that many times even if entries changes
                // meanwhile. An adapter with no entries is left untouched.
                int count = itemAdapter.entries.size();
                for (int i = 0; i < count; i++) {
                    itemAdapter.pop();
                }
                return;
            }
            case 5: {
                ((androidx.compose.foundation.text.selection.L_2) this.target).k();
                return;
            }
            case 7: {
                androidx.compose.material3.G1_2 observer = (androidx.compose.material3.G1_2) this.target;
                boolean attached = observer.V;
                View view = observer.W;
                // The layout listener is removed only while V is true, and V is cleared
                // afterwards, so a second dispose skips it. The attach-state listener is removed
                // every time.
                if (attached) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(observer);
                    observer.V = false;
                }
                view.removeOnAttachStateChangeListener(observer);
                return;
            }
            case 8: {
                androidx.compose.material3.v2_2 popupWindow = (androidx.compose.material3.v2_2) this.target;
                popupWindow.dismiss();
                popupWindow.b0.d();
                return;
            }
            case 9: {
                ((androidx.compose.ui.platform.s0_2) this.target).a.invoke();
                return;
            }
            case 10: {
                androidx.activity.result.ActivityResultLauncher launcher = ((ActivityResultHolder) this.target).launcher;
                Unit unit;
                // A null launcher throws IllegalStateException instead of returning without
                // action.
                if (launcher != null) {
                    launcher.unregister();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                return;
            }
            case 11: {
                ((ResultRegistry) this.target).unregister();
                return;
            }
            case 12: {
                ((ComponentOwner) this.target).unregister();
                return;
            }
            case 13: {
                DialogWindow dialog = (DialogWindow) this.target;
                // The dialog is dismissed before its content is disposed.
                dialog.dismiss();
                dialog.content.dispose();
                return;
            }
            default: {
                PopupOverlay overlay = (PopupOverlay) this.target;
                overlay.dispose();
                overlay.getClass();
                androidx.lifecycle.ViewTreeLifecycleOwner.set(overlay, null);
                // removeViewImmediate detaches the view synchronously, after dispose and the
                // ViewTreeLifecycleOwner.set call have run.
                overlay.windowManager.removeViewImmediate(overlay);
                return;
            }
        }
    }
}
