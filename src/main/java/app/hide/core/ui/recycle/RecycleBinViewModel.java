/*
 * Holds two LiveData values for the recycle-bin screen, both filled by loadTrash from a listing of
 * the trash directory.
 */
package app.hide.core.ui.recycle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.List;

import app.files.FileUtils;
import app.files.HideConfig;
import app.model.FileRecord;

/**
 * The files in the recycle bin (HideConfig.trashDir), newest first, and how many there are.
 */
public class RecycleBinViewModel extends ViewModel {
    public final MutableLiveData<List<FileRecord>> trashItems = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectionCount = new MutableLiveData<>();

    public void loadTrash() {
        // setValue is LiveData's main-thread setter, so loadTrash must run on the main thread. The
        // list is published before its size, so list observers update first.
        List<FileRecord> list = FileUtils.listRecords(new File(HideConfig.trashDir));
        trashItems.setValue(list);
        selectionCount.setValue(list.size());
    }
}
