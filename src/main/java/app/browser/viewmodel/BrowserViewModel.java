/*
 * Keeps the browser list screen's items in memory across configuration changes, alongside the
 * repository taken from AppPreferences at creation.
 */
package app.browser.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.BrowserData;
import app.data.repository.Repository;
import common.prefs.AppPreferences;

public class BrowserViewModel extends ViewModel {
    public Repository repository = AppPreferences.getRepository();
    public List<BrowserData> items = new ArrayList<>();
}
