/*
 * Finds images added to the media store since the activity recorded imageCount. It imports them
 * into a "From Camera" folder under HideConfig.hideDir on an IO thread, while CameraCopyObserver
 * reports progress on the main thread. When no rows are new, the activity just finishes.
 */
package app.garderen.task;

import android.database.Cursor;
import android.provider.MediaStore;

import app.files.FileUtils;
import app.files.HideConfig;
import app.files.ImportFilesTask;
import com.galsanix.hidefile.ui.garderen.GardeRenActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public final class CopyCameraPhotosRunnable
	implements  Runnable {
	public final GardeRenActivity activity;
	
	@Override
	public final void run() {
		GardeRenActivity a  = activity;
		// hide the images that were added beyond imageCount
		Cursor cursor = a.queryImages();
		// Rows past the saved count are treated as new; for example, imageCount 10 with 13 rows
		// gives newSize 3, and positions 10 to 12 fill slots 0 to 2.
		int newSize = cursor.getCount() - a.imageCount;
		String[] curImagePaths = null;
		// With no new rows, nothing is copied and the activity finishes.
		if (newSize > 0) {
			curImagePaths = new String[newSize];
			int columnIndex = cursor
				.getColumnIndex(
					MediaStore.Images.Media.DATA);
			for (int i = a.imageCount;
				 i < cursor.getCount();
				 ++i) {
				cursor.moveToPosition(i);
				curImagePaths[i - a.imageCount] =
					cursor.getString(columnIndex);
			}
		}
		
		if (curImagePaths != null) {
			FileUtils fUtils = new FileUtils(
				a);
			String fromCameraDirPath =
				HideConfig.hideDir
					+ File.separator
					+ "From Camera";
			File fromCameraDir = new File(
				fromCameraDirPath);
			if (!fromCameraDir.exists()) {
				fromCameraDir.mkdir();
			}
			ArrayList<File> files =
				new ArrayList<>();
			for (int i = 0; i < curImagePaths.length; ++i) {
				File file = new File(
					curImagePaths[i]);
				long fileSize = file.length();
				files.add(file);
			}
			File targetDir = new File(
				fromCameraDirPath);
			// The counter is reset to zero before the import task receives fUtils.
			fUtils.processedCount = 0;
			Observable observable =
				Observable.create(
				new ImportFilesTask(
					fUtils,
					files,
					targetDir)).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
			CameraCopyObserver observer =
				new CameraCopyObserver(
					a);
			observable.subscribe(observer);
			// The observer joins the activity's disposables2 so it can be disposed with them, and
			// the dialog is shown only after subscribing.
			a.disposables2.add(observer);
			a.progressDialog.show();
		} else {
			// Nothing new was shot, so there is nothing to hide.
			a.finish();
		}
		// The cursor is closed on both branches, after the paths have been copied out of it.
		cursor.close();
	}
	
	public CopyCameraPhotosRunnable(
		final GardeRenActivity activity
	) {
		this.activity = activity;
	}
}
