/*
 * Holds state for a single browser item: the repository taken from AppPreferences at creation,
 * observable data for the item, and the currently selected item.
 */
package app.browser.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.entity.BrowserData;
import app.data.repository.Repository;
import common.prefs.AppPreferences;

public class BrowserItemViewModel extends ViewModel {
    public Repository repository = AppPreferences.getRepository();
    public MutableLiveData<BrowserData> itemLiveData = new MutableLiveData<>();
    public BrowserData selectedItem;
}
