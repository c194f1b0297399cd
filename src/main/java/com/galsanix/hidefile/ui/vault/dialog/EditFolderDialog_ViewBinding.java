package com.galsanix.hidefile.ui.vault.dialog;

import android.util.Pair;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.VaultFragment;

import app.common.text.util.StringConcat;
import app.files.FileUtils;
import app.files.HideConfig;
import app.files.RelocateFilesTask;
import app.model.FolderItem;
import app.ui.base.BaseFragment;
import app.hidefile.core.ui.vault.FolderActionCallback;
import app.hidefile.core.ui.vault.MoveFileCallback;
import app.hidefile.core.ui.vault.RelocateObserver;
import app.hidefile.core.ui.vault.RenameFolderListener;

import h.a.a.b.g_2;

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
          // Any action outside 0 to 3 does nothing and leaves the dialog open.
          switch (target.action) {
              // rename
              case 0: {
                  FolderActionCallback callback = (FolderActionCallback) target.options;
                  // The chooser closes before the rename dialog opens, so only one dialog shows.
                  callback.owner.fragment.editFolderDialog.dismiss();
                  VaultFragment fragment = callback.owner.fragment;
                  String folderName = callback.folder.name;
                  CreateFolderDialog.CreateFolderOptions createOptions = new CreateFolderDialog.CreateFolderOptions();
                  createOptions.title = fragment.getString(R.string.rename);
                  createOptions.text = folderName;
                  // The old name goes to the listener, and the new one arrives in onConfirm. The
                  // dialog is kept on the fragment because its own binding never dismisses it.
                  createOptions.listener = new RenameFolderListener(fragment, folderName);
                  (fragment.createFolderDialog = createOptions.create(fragment.getActivity())).show();
                  break;
              }
              // delete
              case 1: {
                  FolderActionCallback callback = (FolderActionCallback) target.options;
                  // The folder is found under hiddenPath by its name. A plain file at that path is
                  // deleted as well.
                  File folder = new File(HideConfig.hiddenPath, callback.folder.name);
                  if (folder.exists()) {
                      if (folder.isDirectory()) {
                          FileUtils.deleteDir(folder);
                      } else {
                          folder.delete();
                      }
                      // The info file name is the folder name plus ".txt": "Photos" gives
                      // "Photos.txt" under infoPath.
                      File infoFile = new File(HideConfig.infoPath,
                              StringConcat.concat(new StringBuilder(), callback.folder.name, ".txt"));
                      if (infoFile.exists()) {
                          infoFile.delete();
                      }
                      // Only when the folder existed does the dialog close and the list reload;
                      // otherwise the dialog stays open.
                      callback.owner.fragment.editFolderDialog.dismiss();
                      callback.owner.fragment.presenter.loadFolders();
                  }
                  break;
              }
              // unhide: move every file of the folder back to its original location
              case 2: {
                  FolderActionCallback callback = (FolderActionCallback) target.options;
                  FileUtils fileUtils = new FileUtils(callback.owner.fragment.getContext());
                  ArrayList pairs = new ArrayList();
                  File folder = new File(HideConfig.hiddenPath, callback.folder.name);
                  if (folder.exists()) {
                      for (int i = 0; i < Arrays.asList(folder.listFiles()).size(); i++) {
                          // The original location comes from the hidden file's name alone. Each
                          // pair maps a hidden file to its target.
                          File original = new File(fileUtils.getOriginalPath(Arrays.asList(folder.listFiles()).get(i).getName()));
                          pairs.add(new Pair(Arrays.asList(folder.listFiles()).get(i), original));
                          // When the leaving file is the folder thumbnail, the thumbnail is
                          // cleared.
                          if (Arrays.asList(folder.listFiles()).get(i).getAbsolutePath()
                                  .equals(FileUtils.getFolderThumb(callback.folder.name))) {
                              FileUtils.setFolderThumb(callback.folder.name, "");
                          }
                      }
                  }
                  BaseFragment baseFragment = callback.owner.fragment;
                  h.a.a.c.a_2 disposables = baseFragment.disposables;
                  // Reset before the task is built, so the count covers only this run.
                  fileUtils.processedCount = 0;
                  RelocateFilesTask task = new RelocateFilesTask(fileUtils, pairs);
                  g_2 single = new h.a.a.f.e.c.b_2<>(task).d(h.a.a.h.a_2.b).a(h.a.a.a.a.b_2.a());
                  RelocateObserver observer = new RelocateObserver(callback.owner.fragment);
                  single.b(observer);
                  disposables.c(observer);
                  // When the folder is missing, pairs stay empty, yet the task still runs and the
                  // progress dialog still shows.
                  callback.owner.fragment.editFolderDialog.dismiss();
                  callback.owner.fragment.progressDialog.show();
                  break;
              }
              // move
              case 3: {
                  FolderActionCallback callback = (FolderActionCallback) target.options;
                  ArrayList<String> folderNames = new ArrayList<>();
                  // Every vault folder becomes a choice, the source folder included.
                  for (FolderItem item : callback.owner.fragment.folders) {
                      folderNames.add(item.name);
                  }
                  VaultFragment fragment = callback.owner.fragment;
                  FolderItem folder = callback.folder;
                  MoveFileDialog moveDialog = new MoveFileDialog(fragment.getContext(), R.style.Theme_Dialog);
                  // show() runs onCreate, which binds rcv. Calling setFiles before show() would
                  // find rcv null.
                  moveDialog.show();
                  moveDialog.listener = new MoveFileCallback(fragment, moveDialog, folder);
                  moveDialog.setFiles(folderNames);
                  callback.owner.fragment.editFolderDialog.dismiss();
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
