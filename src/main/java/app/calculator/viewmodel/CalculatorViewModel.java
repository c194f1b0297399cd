/*
 * Keeps the calculator screen's selected entry and the repository taken from AppPreferences at
 * creation, surviving configuration changes.
 */
package app.calculator.viewmodel;

import androidx.lifecycle.ViewModel;

import app.data.entity.CalculatorEntry;
import app.data.repository.Repository;
import common.prefs.AppPreferences;

public class CalculatorViewModel extends ViewModel {
    public Repository repository = AppPreferences.getRepository();
    public CalculatorEntry selectedItem;
}
