/*
 * Wires the folder-action dialog. Cancel closes it, and OK runs the action in target.action on the
 * folder held by the FolderActionCallback in target.options. Rename and move open a follow-up
 * dialog. Delete removes the hidden folder, its records and its info file, then reloads the list.
 * Unhide moves each file back on an io thread while a progress dialog shows. Set cover hands the
 * folder to the activity and navigates. Each branch reaches the fragment through
 * callback.owner.fragment and closes the dialog through the fragment's editFolderDialog field.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.util.Pair;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.VaultFragment;

import app.files.FileUtils;
import app.files.HideConfig;
import app.files.RelocateFilesTask;
import app.model.FolderItem;
import app.ui.base.BaseFragment;
import app.hidefile.core.ui.vault.FolderActionCallback;
import app.hidefile.core.ui.vault.MoveFileCallback;
import app.hidefile.core.ui.vault.RelocateObserver;
import app.hidefile.core.ui.vault.RenameFolderListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class EditFolderDialog_ViewBinding implements Unbinder {
    public EditFolderDialog_ViewBinding(final EditFolderDialog target, View source) {
        target.rdGR = Utils.castView(
                Utils.findRequiredView(source, R.id.rd_gr, "field 'rdGR'"), R.id.rd_gr, "field 'rdGR'", RadioGroup.class);
        target.tvTitle = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rdUnhide = Utils.castView(
                Utils.findRequiredView(source, R.id.rd_unhie, "field 'rdUnhide'"), R.id.rd_unhie, "field 'rdUnhide'", RadioButton.class);
        target.rdMove = Utils.castView(
                Utils.findRequiredView(source, R.id.rd_move, "field 'rdMove'"), R.id.rd_move, "field 'rdMove'", RadioButton.class);
        this.cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    // options must be a FolderActionCallback or the cast throws; the dialog that closes is the one
    // the fragment holds in editFolderDialog.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          ((FolderActionCallback) target.options).owner.fragment.editFolderDialog.dismiss();
      }
    });
    this.okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // Any action outside 0 to 4 does nothing and leaves the dialog open.
          switch (target.action) {
              // rename
              case 0: {
                  FolderActionCallback callback = (FolderActionCallback) target.options;
                  // The edit dialog closes before the rename dialog opens, so only one of them
                  // shows at a time.
                  callback.owner.fragment.editFolderDialog.dismiss();
                  VaultFragment fragment = callback.owner.fragment;
                  String folderName = callback.folder.name;
                  CreateFolderDialog.CreateFolderOptions createOptions = new CreateFolderDialog.CreateFolderOptions();
                  createOptions.title = fragment.getString(R.string.rename);
                  // The field is prefilled with the current name, RenameFolderListener gets that
                  // old name, and the new dialog is kept in the fragment's createFolderDialog.
                  createOptions.text = folderName;
                  createOptions.listener = new RenameFolderListener(fragment, folderName);
                  (fragment.createFolderDialog = createOptions.create(fragment.getActivity())).show();
                  break;
              }
              // delete
              case 1: {
                  FolderActionCallback callback = (FolderActionCallback) target.options;
                  // The hidden folder is the entry named after the folder under
                  // HideConfig.hiddenPath.
                  File folder = new File(HideConfig.hiddenPath, callback.folder.name);
                  if (folder.exists()) {
                      // For a directory, the record loop runs first, while the folder can still be
                      // listed to give each file's name; deleteDir is called after it.
                      if (folder.isDirectory()) {
                          // The files go for good, so their original-path records go too.
                          for (File file : folder.listFiles()) {
                              FileUtils.recordFile(file.getName()).delete();
                          }
                          FileUtils.deleteDir(folder);
                      } else {
                          folder.delete();
                      }
                      // For a folder named Photos, this is Photos.txt under HideConfig.infoPath; a
                      // missing info file is skipped.
                      File infoFile = new File(HideConfig.infoPath,
                              callback.folder.name + ".txt");
                      if (infoFile.exists()) {
                          infoFile.delete();
                      }
                      // Reached only when the folder existed; otherwise nothing is deleted, the
                      // list is not reloaded and the dialog stays open.
                      callback.owner.fragment.editFolderDialog.dismiss();
                      callback.owner.fragment.viewModel.loadFolders();
                  }
                  break;
              }
              // unhide: move every file of the folder back to its original location
              case 2: {
                  FolderActionCallback callback = (FolderActionCallback) target.options;
                  FileUtils fileUtils = new FileUtils(callback.owner.fragment.getContext());
                  ArrayList<Pair<File, File>> pairs = new ArrayList<>();
                  File folder = new File(HideConfig.hiddenPath, callback.folder.name);
                  // If the folder is missing, pairs stays empty and the task below still runs with
                  // nothing to move.
                  if (folder.exists()) {
                      for (int i = 0; i < Arrays.asList(folder.listFiles()).size(); i++) {
                          // Each pair joins a hidden file with the location that getRestorePath
                          // gives for its name.
                          File original = new File(fileUtils.getRestorePath(Arrays.asList(folder.listFiles()).get(i).getName()));
                          pairs.add(new Pair<>(Arrays.asList(folder.listFiles()).get(i), original));
                          // When this file is the folder's cover, the saved cover text is cleared,
                          // because the file is leaving the folder.
                          if (Arrays.asList(folder.listFiles()).get(i).getAbsolutePath()
                                  .equals(FileUtils.readCoverText(callback.folder.name))) {
                              FileUtils.saveText(callback.folder.name, "");
                          }
                      }
                  }
                  BaseFragment baseFragment = callback.owner.fragment;
                  // Sets the processed count to zero before the task receives this FileUtils.
                  fileUtils.processedCount = 0;
                  RelocateFilesTask task = new RelocateFilesTask(fileUtils, pairs);
                  RelocateObserver observer = new RelocateObserver(callback.owner.fragment);
                  // The task runs on the io scheduler, and the observer gets its events on the
                  // main thread.
                  Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                  // Kept in the fragment's disposables, so it can be disposed along with them.
                  baseFragment.disposables.add(observer);
                  callback.owner.fragment.editFolderDialog.dismiss();
                  // The progress dialog shows right after subscribing, while the move goes on in
                  // the background.
                  callback.owner.fragment.progressDialog.show();
                  break;
              }
              // move
              case 3: {
                  FolderActionCallback callback = (FolderActionCallback) target.options;
                  ArrayList<String> folderNames = new ArrayList<>();
                  // Every other vault folder becomes a choice.
                  for (FolderItem item : callback.owner.fragment.folders) {
                      // With folders A, B and C and B being edited, the choices are A and C.
                      if (!item.name.equals(callback.folder.name))
                          folderNames.add(item.name);
                  }
                  VaultFragment fragment = callback.owner.fragment;
                  FolderItem folder = callback.folder;
                  MoveFileDialog moveDialog = new MoveFileDialog(fragment.getContext(), R.style.Theme_Dialog);
                  // show comes first because it runs onCreate, which binds the list that setFiles
                  // fills.
                  moveDialog.show();
                  // Set after show but before any tap can reach the buttons, since clicks are
                  // handled later on this same thread.
                  moveDialog.listener = new MoveFileCallback(fragment, moveDialog, folder);
                  moveDialog.setFiles(folderNames);
                  callback.owner.fragment.editFolderDialog.dismiss();
                  break;
              }
              // set cover
              case 4: {
                  FolderActionCallback callback = (FolderActionCallback) target.options;
                  // After closing, the folder is stored on the activity, which must be a
                  // MainActivity, and then the set-cover screen opens.
                  callback.owner.fragment.editFolderDialog.dismiss();
                  ((MainActivity) callback.owner.fragment.getActivity()).toolbarConfig = callback.folder;
                  callback.owner.fragment.navigateTo(R.id.action_nav_vault_to_setCoverFragment);
                  break;
              }
          }



      }
    });
    }

    @Override
    public void unbind() {
    }

    public View cancelView;
    public View okView;
}
