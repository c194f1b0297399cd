/*
 * Receives the stored calculator entry from the load and keeps it in savedPassword. Before this
 * runs, the field has not been set by the load.
 */
package app.hide.core.ui.setting;

import com.galsanix.hidefile.ui.setting.ChangeUnlockPinFragment;

import app.data.entity.CalculatorEntry;

import io.reactivex.rxjava3.functions.Consumer;

/** Keeps the stored PIN on the screen, where the current-PIN field is checked against it. */
public final class PasswordLoadCallback implements Consumer<CalculatorEntry> {
    public final ChangeUnlockPinFragment fragment;

    public PasswordLoadCallback(ChangeUnlockPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CalculatorEntry entry) {
        fragment.savedPassword = entry;
    }
}
