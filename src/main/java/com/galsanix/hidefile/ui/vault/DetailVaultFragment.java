/*
 * Shows the files of one vault folder and runs the actions on them: a list or grid of its records,
 * a floating button that opens a panel of add-file shortcuts, and an options menu that puts the
 * list into select mode for delete, move, share or unhide. The view model is created in initData,
 * and its files, folders and loading LiveData feed observers tied to the view lifecycle; initViews
 * points it at the current folder and schedules a refresh. Menu items set action and show the
 * action bar, and a tap on that bar in onClick reads action to open a dialog, ask the view model
 * or start a background task. Imports and unhides run on the io scheduler and report to
 * main-thread observers kept in disposables, with a DialogProgress shown meanwhile.
 */
package com.galsanix.hidefile.ui.vault;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.BaseActivity;
import com.galsanix.hidefile.ui.vault.adapter.FileAdapter;
import com.galsanix.hidefile.ui.vault.dialog.CreateFolderDialog;
import com.galsanix.hidefile.ui.vault.dialog.NewConfirmDeleteDialog;

import common.prefs.AppPreferences;
import app.model.FileRecord;
import app.ui.base.BaseFragment;
import app.ui.vault.viewmodel.FileViewModel;
import app.ui.vault.listener.DetailVaultDialogListener;
import app.ui.vault.listener.DetailVaultFinishListener;
import app.ui.vault.listener.CaptureImageCallable;
import app.ui.vault.listener.VaultFileClickListener;
import app.ui.vault.listener.HideLnOptionsAnimatorCallback;
import app.ui.vault.listener.ShowLnOptionsAnimatorCallback;
import app.ui.vault.listener.ViewFadeStartListener;
import app.ui.vault.listener.ViewOptionsAnimatorCallback;
import app.ui.vault.listener.DeleteConfirmListener;
import app.ui.vault.listener.RenameFolderListener;
import app.ui.vault.listener.NavigateToFolderCallable;
import app.ui.vault.listener.ProgressFinishListener;
import app.ui.vault.listener.RefreshRunnable;
import app.ui.vault.listener.LoadingObserver;
import app.ui.vault.listener.MoveDialogObserver;
import app.ui.vault.listener.VaultListObserver;
import app.ui.vault.listener.HideFileObserver;
import app.ui.vault.listener.UnhideFileObserver;
import app.files.ImportFilesTask;
import app.files.RelocateFilesTask;
import app.files.HideConfig;
import app.files.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Views are injected by DetailVaultFragment_ViewBinding, which also routes every bound click to
 * onClick.
 */
public class DetailVaultFragment extends BaseFragment {
    @BindView(R.id.rcv_file)
    public RecyclerView rcvFile;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.loading)
    public ProgressBar loading;
    @BindView(R.id.imv_list)
    public ImageView imvList;
    @BindView(R.id.imv_grid)
    public ImageView imvGrid;
    @BindView(R.id.ln_options)
    public LinearLayout lnOptions;
    @BindView(R.id.view_options)
    public View viewOptions;
    @BindView(R.id.action_button)
    public ConstraintLayout buttonAction;
    @BindView(R.id.tv_move)
    public TextView tvMove;
    @BindView(R.id.tv_sl)
    public TextView tvSL;
    public List<FileRecord> selectedFiles = new ArrayList<>();
    /**
     * Set by the delete, move, share and unlock menu items and read when the action bar is tapped;
     * it keeps its last value after select mode ends.
     */
    public HideConfig.FileAction action;
    /**
     * Path of the camera photo, read only by the request-code-1 branch of onActivityResult, so it
     * must hold the photo's path before that result arrives.
     */
    public String photoPath;
    /**
     * Replaced by a new dialog at each import or unhide, each time with its own finish listener.
     */
    public DialogProgress progressDialog;
    /**
     * Created in initData; its folder field is set in initViews and also names the target
     * directory for imports.
     */
    public FileViewModel viewModel;
    /**
     * Created in initListeners; its selectMode, selectedItems and layoutType fields are read and
     * written directly from this class.
     */
    public FileAdapter adapter;

    /**
     * Leaves select mode and reloads the folder: the fab comes back, the action bar is hidden, and
     * loadData is called before the selection is cleared.
     */
    public static void resetSelection(DetailVaultFragment vault) {
        vault.fab.setVisibility(View.VISIBLE);
        vault.buttonAction.setVisibility(View.GONE);
        vault.adapter.setSelectMode(false);
        vault.viewModel.loadData();
        vault.adapter.clearSelection();
    }

    /**
     * true picks a three-column grid and false a single-column list; the choice is stored under
     * grid_vault as 0 for grid and 1 for list, and the chosen icon is tinted color_FE792D while
     * the other gets color_828282.
     */
    public final void updateLayoutMode(Boolean flag) {
        if (flag) {
            AppPreferences.putInt("grid_vault", 0);
            rcvFile.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvList.setColorFilter(getResources().getColor(R.color.color_828282));
        } else {
            AppPreferences.putInt("grid_vault", 1);
            imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));
            rcvFile.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // layoutType follows the stored key, so it is 0 after a grid switch and 1 after a list
        // switch; notifyDataSetChanged rebinds the rows so existing holders pick up the new type.
        adapter.layoutType = AppPreferences.preferences.getInt("grid_vault", 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens or closes the add-file panel with three 200 ms animations started together: the panel
     * slides, the backdrop fades and the fab turns. Each YoYo callback receives the same open
     * flag, so the show and hide handling lives in those callback classes.
     */
    public final void animateOptions(boolean open) {
        YoYo.with(open ? Techniques.SlideInUp : Techniques.SlideOutDown)
                .duration(200)
                .onStart(new ShowLnOptionsAnimatorCallback(this, open))
                .onEnd(new HideLnOptionsAnimatorCallback(this, open))
                .playOn(lnOptions);

        YoYo.with(open ? Techniques.FadeIn : Techniques.FadeOut)
                .duration(200)
                .onStart(new ViewFadeStartListener(this, open))
                .onEnd(new ViewOptionsAnimatorCallback(this, open))
                .playOn(viewOptions);

        // Rotation starts from 0 in both cases and ends at 180 when opening or -180 when closing,
        // so the icon makes a half turn either way.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(fab, "rotation", 0, open ? 180 : -180);
        rotate.setDuration(200);
        rotate.start();
        // Open gives a white background with a color_333333 icon; closed gives a color_FE792D
        // background with a white icon.
        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(open ? R.color.white : R.color.color_FE792D)));
        fab.setColorFilter(getResources().getColor(open ? R.color.color_333333 : R.color.white));
    }

    /**
     * Handles back in priority order: an open panel is closed first, otherwise select mode is
     * left. It returns false in both handled cases and true only when neither applies.
     */
    @Override
    public boolean interceptsBack() {
        // isShown is true only when the panel and all of its ancestors are visible.
        if (lnOptions.isShown()) {
            animateOptions(false);
            return false;
        }
        if (adapter.selectMode) {
            adapter.clearSelection();
            adapter.setSelectMode(false);
            fab.setVisibility(View.VISIBLE);
            buttonAction.setVisibility(View.GONE);
            // Restores the folder name that the select-mode menu items replaced with an action
            // title.
            showTitle(getCurrentFolder().name);
            return false;
        }

        return true;
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this::interceptsBack);
    }

    /**
     * The title is blanked first so it stays empty when there is no current folder. With a folder,
     * the view model is pointed at it and a RefreshRunnable is posted to run 400 ms later on this
     * thread's looper.
     */
    @Override
    public void initViews() {
        showTitle("");
        if (getCurrentFolder() != null) {
            showTitle(getCurrentFolder().name);
            viewModel.folder = getCurrentFolder();
            new Handler().postDelayed(new RefreshRunnable(this), 400);
        }
    }

    @Override
    public void initListeners() {
        // The adapter must exist before updateLayoutMode runs, because that method writes its
        // layoutType.
        adapter = new FileAdapter(this.getContext(), true, new VaultFileClickListener(this));

        // A missing grid_vault key reads as 0, so the first launch shows the grid.
        updateLayoutMode(AppPreferences.getInt("grid_vault", 0) == 0);
        rcvFile.setAdapter(this.adapter);

        setHasOptionsMenu(true);

        // Inflate the platform "move" transition for the shared element
        Context context = getContext();
        Transition transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move);
        setSharedElementEnterTransition(transition);
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the same instance comes
     * back when the view is recreated. The observers are tied to getViewLifecycleOwner, so they
     * stop when the view is destroyed, and a fresh set is attached each time this runs.
     */
    @Override
    public void initData() {
        this.viewModel = new ViewModelProvider(this).get(FileViewModel.class);

        this.viewModel.files
                .observe(getViewLifecycleOwner(), new VaultListObserver(this));

        this.viewModel.folders
                .observe(getViewLifecycleOwner(), new MoveDialogObserver(this));

        this.viewModel.loading
                .observe(getViewLifecycleOwner(), new LoadingObserver(this));

    }

    /**
     * Handles the camera result (request code 1) and the picker result (request code 2). Both
     * import one file into hideDir/<folder name> with ImportFilesTask and show a progress dialog.
     * They differ only in where the input path comes from and in the dialog's finish listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs the fab case of onClick, which toggles the add-file panel, whatever the result
        // code.
        fab.performClick();
        if (resultCode == Activity.RESULT_OK) {
            FileUtils fu = new FileUtils(this.getContext());
            // Without a folder both branches below return before importing, so no name is read.
            File toDir = this.viewModel.folder == null ? null : new File(HideConfig.hideDir + File.separator + this.viewModel.folder.name);
            ArrayList<File> inputFiles = new ArrayList<>();
            if (requestCode == 1) {
                this.progressDialog = new DialogProgress(this.getContext(), new DetailVaultFinishListener(this));
                BitmapFactory.decodeFile(this.photoPath);
                // The photo goes straight into the vault, so no media scan announces it.
                // Without a folder this returns. Nothing is imported and the
                // progress dialog is never shown.
                if (this.viewModel.folder == null)
                    return;
                // This branch does not read the intent; the file comes from photoPath.
                File input = new File(this.photoPath);
                inputFiles.add(input);
                input.length();
                fu.processedCount = 0;
                HideFileObserver hideObserver = new HideFileObserver(this);
                // The import runs on the io scheduler and reports to hideObserver on the main
                // thread. The observer is kept in disposables with the fragment's other
                // subscriptions, and the dialog is shown only after subscribing.
                Observable.create(new ImportFilesTask(fu, inputFiles, toDir))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(hideObserver);
                this.disposables.add(hideObserver);

                this.progressDialog.show();
            } else if (requestCode == 2) {
                this.progressDialog = new DialogProgress(this.getContext(), new ProgressFinishListener(this));
                try {
                    // The picked item's Uri is turned into a file path. An exception thrown before
                    // the dialog is shown is printed and ends the branch with nothing imported.
                    Uri uri = data.getData();
                    String picturePath = FileUtils.getPathFromUri(getActivity(), uri);
                    File input = new File(picturePath);
                    if (this.viewModel.folder == null)
                        return;
                    inputFiles.add(input);
                    input.length();
                    fu.processedCount = 0;
                    HideFileObserver hideObserver = new HideFileObserver(this);
                    Observable.create(new ImportFilesTask(fu, inputFiles, toDir))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(hideObserver);
                    this.disposables.add(hideObserver);
                    this.progressDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One handler for every bound click, chosen by view id; bundle starts empty and only the
     * navigation cases fill it.
     */
    @OnClick
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.action_button:
                FileUtils fu = new FileUtils(this.getContext());
                // action holds whatever the last select-mode menu item stored.
                switch (action) {
                    case DELETE:
                        NewConfirmDeleteDialog.NewConfirmDeleteOptions newConfirmDeleteOptions = new NewConfirmDeleteDialog.NewConfirmDeleteOptions();
                        newConfirmDeleteOptions.message = getResources().getString(R.string.text_confirm_delete_new);
                        // Nothing is deleted here; the confirm dialog's listener receives this
                        // fragment and fu.
                        newConfirmDeleteOptions.listener = new DeleteConfirmListener(this, fu);
                        new NewConfirmDeleteDialog(getActivity(), R.style.Theme_Dialog, newConfirmDeleteOptions).show();
                        break;

                    case REMOVE:
                        // Only sends a request to the view model; its folders LiveData is the one
                        // observed by MoveDialogObserver in initData.
                        this.viewModel.requestMove();
                        break;
                    case UNHIDE:
                        this.progressDialog = new DialogProgress(this.getContext(), new DetailVaultDialogListener(this));
                        // Each selected item becomes a (vault file, restore file) pair, with the
                        // restore path built from the file name by getRestorePath. For example,
                        // three selected items give three pairs that move in a single task.
                        ArrayList<Pair<File, File>> in = new ArrayList<>();

                        for (int i = 0; i < adapter.selectedItems.size(); i++) {
                            File input = new File(adapter.selectedItems.get(i).path);

                            File output = new File(fu.getRestorePath(input.getName()));
                            in.add(new Pair<>(input, output));
                            // When the item being restored is the path saved as the folder's cover
                            // text, that text is overwritten so the folder no longer points at it.
                            if (adapter.selectedItems.get(i).path.equals(FileUtils.readCoverText(getCurrentFolder().name))) {
                                FileUtils.saveText(getCurrentFolder().name, "");
                            }
                        }
                        fu.processedCount = 0;
                        UnhideFileObserver unhideObserver = new UnhideFileObserver(this);
                        // RelocateFilesTask runs on the io scheduler and reports on the main
                        // thread to unhideObserver, which is kept in disposables.
                        Observable.create(new RelocateFilesTask(fu, in))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(unhideObserver);
                        this.disposables.add(unhideObserver);

                        this.progressDialog.show();
                        break;
                    case SHARE:
                        // Share works on exactly one item; with zero or several selected it only
                        // shows a toast.
                        if (adapter.selectedItems.size() == 1) {
                            FileRecord recordChild = adapter.selectedItems.get(0);
                            // getActivity() must be a MainActivity here or the cast throws
                            // ClassCastException; its resetOnRestart flag is set before shareFile
                            // is called.
                            File file = new File(recordChild.path);
                            ((MainActivity) getActivity()).resetOnRestart = true;
                            try {
                                FileUtils.shareFile(getActivity(), file);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else
                            showToast(getContext().getResources().getString(R.string.please_chosse_one));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.view_options:
                animateOptions(false);
                break;
            case R.id.fab:
                // Opens the panel when it is not shown and closes it when it is.
                animateOptions(!lnOptions.isShown());
                break;
            case R.id.imv_list:
                updateLayoutMode(false);
                break;
            case R.id.imv_grid:
                updateLayoutMode(true);
                break;
            // The host must be a BaseActivity; CaptureImageCallable, holding this fragment, is
            // handed to the camera permission request, and any exception, a failed cast included,
            // is caught and printed.
            case R.id.center_item:
                try {
                    ((BaseActivity) getActivity()).requestCameraPermission(new CaptureImageCallable(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Pictures and videos open the same gallery destination and are told apart by GALLERY
            // 0 or 1; audios and documents share the list destination with AUDIO true or false.
            case R.id.arc_pictures:
                bundle.putInt("GALLERY", 0);
                navigateWithArgs(R.id.action_detailVaultFragment_to_addGalleryFragment, bundle);
                break;
            case R.id.arc_videos:
                bundle.putInt("GALLERY", 1);
                navigateWithArgs(R.id.action_detailVaultFragment_to_addGalleryFragment, bundle);

                break;
            case R.id.arc_audios:
                bundle.putBoolean("AUDIO", true);
                navigateWithArgs(R.id.action_detailVaultFragment_to_listFileFragment, bundle);

                break;
            case R.id.arc_document:
                bundle.putBoolean("AUDIO", false);
                navigateWithArgs(R.id.action_detailVaultFragment_to_listFileFragment, bundle);

                break;
            // The still empty bundle is wrapped in NavigateToFolderCallable and handed to the
            // storage permission request.
            case R.id.arc_allfiles:
                try {
                    ((BaseActivity) getActivity()).requestStoragePermission(new NavigateToFolderCallable(this, bundle));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Delete, move, share and unlock all enter the same select mode and differ only in the title,
     * the action-bar label and the stored action. The count shown is the selection size at that
     * moment, passed as a string to item_slected. The result always comes from
     * super.onOptionsItemSelected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_delete:
                buttonAction.setVisibility(View.VISIBLE);
                adapter.setSelectMode(true);
                fab.setVisibility(View.GONE);
                showTitle(getResources().getString(R.string.delete));
                tvMove.setText(getResources().getString(R.string.delete));
                tvSL.setText(getResources().getString(R.string.item_slected, adapter.selectedItems.size() + ""));
                action = HideConfig.FileAction.DELETE;
                break;
            case R.id.action_move:
                buttonAction.setVisibility(View.VISIBLE);
                adapter.setSelectMode(true);
                fab.setVisibility(View.GONE);
                showTitle(getResources().getString(R.string.move));
                tvMove.setText(getResources().getString(R.string.move));
                tvSL.setText(getResources().getString(R.string.item_slected, adapter.selectedItems.size() + ""));

                action = HideConfig.FileAction.REMOVE;
                break;
            case R.id.action_share:
                buttonAction.setVisibility(View.VISIBLE);
                fab.setVisibility(View.GONE);
                adapter.setSelectMode(true);
                showTitle(getResources().getString(R.string.share));
                tvMove.setText(getResources().getString(R.string.share));
                tvSL.setText(getResources().getString(R.string.item_slected, adapter.selectedItems.size() + ""));
                action = HideConfig.FileAction.SHARE;

                break;
            case R.id.action_open_with:
                // Open with needs exactly one selected item; any other count only shows a toast.
                if (adapter.selectedItems.size() == 1) {
                    FileRecord recordChild = adapter.selectedItems.get(0);
                    File file = new File(recordChild.path);
                    ((MainActivity) getActivity()).resetOnRestart = true;
                    try {
                        FileUtils.openFile(getContext(), file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else
                    showToast(getContext().getResources().getString(R.string.please_chosse_one));
                break;
            case R.id.action_rename:
                if (adapter.selectedItems.size() == 1) {
                    String fileName = adapter.selectedItems.get(0).name;
                    // The name is split at its last dot, and i >= 1 keeps a name with no dot, or
                    // only a leading dot, whole. For example photo.jpg gives (photo, .jpg),
                    // archive.tar.gz gives (archive.tar, .gz) and .nomedia gives (.nomedia) with
                    // an empty extension.
                    int i = fileName.lastIndexOf(".");
                    Pair<String, String> pair;
                    if (i >= 1) {
                        pair = new Pair<>(fileName.substring(0, i), fileName.substring(i));
                    } else {
                        pair = new Pair<>(fileName, "");
                    }

                    CreateFolderDialog.CreateFolderOptions options = new CreateFolderDialog.CreateFolderOptions();
                    options.title = getString(R.string.edit_name);
                    // Only the base name is offered for editing; the whole pair, extension
                    // included, goes to RenameFolderListener.
                    options.text = pair.first;
                    options.listener = new RenameFolderListener(this, pair);

                    options.create(getActivity()).show();

                } else {
                    showToast(getContext().getResources().getString(R.string.please_chosse_one));

                }
                break;
            case R.id.action_unlock:
                buttonAction.setVisibility(View.VISIBLE);
                adapter.setSelectMode(true);
                fab.setVisibility(View.GONE);
                showTitle(getResources().getString(R.string.unhide));
                tvMove.setText(getResources().getString(R.string.unhide));
                tvSL.setText(getResources().getString(R.string.item_slected, adapter.selectedItems.size() + ""));
                action = HideConfig.FileAction.UNHIDE;
                break;
            case android.R.id.home:
                // Up leaves select mode and restores the folder title as back does, but outside
                // select mode it calls goBack without checking whether the add-file panel is open.
                if (adapter.selectMode) {
                    adapter.clearSelection();
                    adapter.clearSelection();
                    adapter.setSelectMode(false);
                    fab.setVisibility(View.VISIBLE);
                    buttonAction.setVisibility(View.GONE);
                    showTitle(getCurrentFolder().name);
                } else {
                    goBack();
                }
                break;
            default:
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_vault;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_detail_vault_more_option, menu);
        MenuItem delete = menu.findItem(R.id.action_delete);
        SpannableString spannable = new SpannableString(getResources().getString(R.string.delete));
        // The span covers the whole title, so the delete item's title is drawn in red.
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, spannable.length(), 0);
        delete.setTitle(spannable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each time the fragment starts, the loading state is switched on and the drawer is locked.
     */
    @Override
    public void onStart() {
        super.onStart();
        setLoading(true);
        setDrawerLocked(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first, so setupView gets the view after the base class has handled it.
        super.onViewCreated(view, savedInstanceState);
        FileUtils.setupView(view, getActivity());
    }
}
