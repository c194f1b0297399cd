/*
 * Shows the current folder's images as a swipeable slideshow with a toolbar of actions. initViews
 * reads a start index and a path list from the arguments and wraps each path as a (path, rotation)
 * pair starting at 0 degrees. It then sets up the slider from saved preferences. currentIndex
 * marks the visible page and is the index every toolbar action uses. Delete and unhide remove the
 * slide at once and run a background task whose subscriber reports on the main thread. Auto-play
 * fades the toolbar out and goes fullscreen; when the toolbar is hidden, interceptsBack stops
 * auto-play.
 */
package com.galsanix.hidefile.ui.vault;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogFileInfor;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.adapter.SlideImageAdapter;
import com.smarteist.autoimageslider.SliderView;

import app.ui.base.BaseFragment;
import app.ui.vault.listener.EmptyProgressListener;
import app.ui.vault.listener.HideToolbarAnimatorCallback;
import app.ui.vault.listener.SlideShowAnimatorListener;
import app.ui.vault.SlideShowBackHandler;
import app.ui.vault.listener.SlideShowClickListener;
import app.ui.vault.listener.SlideShowDeleteSubscriber;
import app.ui.vault.listener.SlideShowImageListener;
import app.ui.vault.listener.SlideShowMoveObserver;
import app.ui.vault.listener.SlideShowNoOpProgressListener;
import app.ui.vault.listener.SlideShowSliderListener;
import app.ui.vault.listener.SlideShowUnhideSubscriber;
import app.ui.vault.viewmodel.FileViewModel;
import app.files.HideConfig;
import app.files.FileUtils;
import app.files.DeleteFilesTask;
import app.files.RelocateFilesTask;

import common.prefs.AppPreferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SlideShowFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Page used when the arguments carry no start index.
     */
    public static final int START_INDEX = 0;
    @BindView(R.id.toolbar_frm) public Toolbar mToolbar;
    @BindView(R.id.imageSlider) public SliderView mSliderView;

    /**
     * Null when there are no arguments or no LIST_IMAGE list; in that case no adapter is created.
     */
    public ArrayList<String> imagePaths;
    public SlideImageAdapter adapter;
    public FileViewModel viewModel;

    public int currentIndex = START_INDEX;

    public DialogProgress progressDialog;

    /**
     * Each slide pairs a file path with a rotation in degrees; the adapter is built from this
     * list.
     */
    public ArrayList<Pair<String, Integer>> slides = new ArrayList<>();

    @Override
    public void registerBackHandler() {
        setBackHandler(this);
        setBackHandler(new SlideShowBackHandler(this));
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // e.g. index 2 with 5 paths opens the third slide and titles it 3/5.
            currentIndex = getArguments().getInt("data index start", START_INDEX);
            imagePaths = getArguments().getStringArrayList("LIST_IMAGE");

            // Returns before the adapter exists, so adapter stays null and the slider gets no
            // items.
            if (imagePaths == null) return;

            for (String s : imagePaths) {
                slides.add(new Pair<>(s, 0));
            }

            adapter = new SlideImageAdapter(slides, new SlideShowImageListener(this));
            updateTitle(currentIndex + 1);
            mSliderView.setSliderAdapter(adapter);
            // Animation and interval come from preferences; the defaults are the first slide
            // effect's position and 3 seconds.
            mSliderView.setSliderTransformAnimation(AppPreferences.getInt("slide show animation", HideConfig.slideEffects[0].position));
            mSliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
            mSliderView.setScrollTimeInSec(AppPreferences.getInt("slideshow time", 3));
            mSliderView.setCurrentPageListener(new SlideShowSliderListener(this));
            // Jumps to the start page after the adapter is set, so there are items to position on.
            mSliderView.setCurrentPagePosition(currentIndex);
        }
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        // Folder updates go to SlideShowMoveObserver; the move menu action only calls
        // viewModel.requestMove.
        viewModel.folders.observe(getViewLifecycleOwner(), new SlideShowMoveObserver(this));
    }

    public final void toggleAutoPlay(boolean state) {
        // Puts the slider back on currentIndex before changing auto-cycle, so playback starts or
        // stops on the visible slide.
        mSliderView.setCurrentPagePosition(currentIndex);
        mSliderView.setAutoCycle(state);

        // restart or stop the slider's auto-cycle runnable
        if (state) {
            mSliderView.startAutoCycle();
        } else mSliderView.stopAutoCycle();

        // Starting play fades the toolbar out and stopping fades it in, each over 300 ms.
        Techniques technique = state ? Techniques.FadeOut : Techniques.FadeIn;
        YoYo.with(technique)
                .duration(300)
                .onEnd(new HideToolbarAnimatorCallback(this, state))
                .onStart(new SlideShowAnimatorListener(this, state))
                .playOn(mToolbar);

        // Fullscreen changes after the same 300 ms that the fade takes, posted on the calling
        // thread's looper.
        new Handler().postDelayed(() -> setFullscreen(state), 300);
    }

    /**
     * index is 1-based: index 3 with 5 slides shows 3/5, and an empty list shows 0/0 whatever
     * index is passed.
     */
    public final void updateTitle(int index) {
        if (slides.size() > 0) mToolbar.setTitle(index + "/" + slides.size());
        else mToolbar.setTitle("0/0");
    }

    @Override
    public boolean interceptsBack() {
        // While the toolbar is hidden, back stops auto-play and returns false; with the toolbar
        // shown it returns true.
        if (!mToolbar.isShown()) {
            toggleAutoPlay(false);
            return false;
        } else return true;
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_slideshow; }

    @Override
    public void initListeners() {
        // The first dialog uses a no-op listener. The delete action replaces it with one using
        // EmptyProgressListener, and later unhides show that replacement.
        progressDialog = new DialogProgress(getContext(), SlideShowNoOpProgressListener.INSTANCE);
        setHasOptionsMenu(true);
        mToolbar.inflateMenu(R.menu.menu_slideshow);
        mToolbar.setNavigationOnClickListener(new SlideShowClickListener(this));
        mToolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // One FileUtils per menu click, shared by whichever task the chosen case starts.
        FileUtils utils = new FileUtils(getContext());
        switch (item.getItemId()) {
            case R.id.action_move:
                viewModel.requestMove();
                return true;
            case R.id.action_delete:
                progressDialog = new DialogProgress(getContext(), EmptyProgressListener.instance);
                // Recycle bin mode counts as on when the preference has never been set.
                boolean recycleBin = AppPreferences.getBoolean("recycle bin", true);
                // If the deleted slide is the folder cover, the saved cover is cleared so the
                // folder does not point at a removed file, in the recycle bin or deleted at once.
                if (slides.get(currentIndex).first.equals(FileUtils.readCoverText(getCurrentFolder().name)))
                    FileUtils.saveText(getCurrentFolder().name, "");
                // With the bin on, a background DeleteFilesTask moves the file to the trash
                // directory; otherwise File.delete removes it at once on the main thread.
                if (recycleBin) {
                    ArrayList<File> fileList = new ArrayList<>();
                    File destDir = new File(HideConfig.trashDir);
                    fileList.add(new File(slides.get(currentIndex).first));

                    // The counter is zeroed before the task is built.
                    utils.processedCount = 0;
                    DeleteFilesTask task = new DeleteFilesTask(utils, fileList, destDir);
                    SlideShowDeleteSubscriber observer = new SlideShowDeleteSubscriber(this);
                    Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                    // Tracked in the inherited disposables, so disposing them cancels the move to
                    // the trash.
                    disposables.add(observer);
                    progressDialog.show();
                } else new File(slides.get(currentIndex).first).delete();

                // The item is removed right away, before the task finishes. The title then counts
                // the slide that moved into currentIndex, or the new last one.
                adapter.removeItem(currentIndex);
                // Removing the last slide moves the index back onto the new last one.
                currentIndex = Math.max(0, Math.min(currentIndex, slides.size() - 1));
                updateTitle(currentIndex + 1);
                return true;
            case R.id.action_unhide:

                // Unhide moves one pair: the hidden file and the restore path built from its name.
                ArrayList<Pair<File, File>> fileList = new ArrayList<>();

                File sourceFile = new File(adapter.items.get(currentIndex).first);
                // getRestorePath receives only the file name, not the hidden folder's path.
                File destFile = new File(utils.getRestorePath(sourceFile.getName()));

                fileList.add(new Pair<>(sourceFile, destFile));

                // Clears the folder cover when it names the slide being unhidden, as delete does.
                if (adapter.items.get(currentIndex).first.equals(FileUtils.readCoverText(getCurrentFolder().name)))
                    FileUtils.saveText(getCurrentFolder().name, "");

                utils.processedCount = 0;
                RelocateFilesTask task = new RelocateFilesTask(utils, fileList);
                SlideShowUnhideSubscriber observer = new SlideShowUnhideSubscriber(this);
                // Runs on an IO thread; SlideShowUnhideSubscriber gets its events on the main
                // thread and is tracked in disposables.
                Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                disposables.add(observer);
                progressDialog.show();

                // Removed before the task finishes, as in delete.
                adapter.removeItem(currentIndex);
                // Removing the last slide moves the index back onto the new last one.
                currentIndex = Math.max(0, Math.min(currentIndex, slides.size() - 1));
                updateTitle(currentIndex + 1);
                return true;
            case R.id.action_detail:
                DialogFileInfor dialog = new DialogFileInfor(getContext(), R.style.Theme_Dialog);
                // The dialog gets only the path of the current slide.
                dialog.path = slides.get(currentIndex).first;
                dialog.show();
                return true;
            case R.id.action_play_slide:
                toggleAutoPlay(true);
                return true;
            case R.id.action_open_with:
                // Checks that the index is inside the list and the path is not empty before
                // opening.
                if (slides.size() > currentIndex && !TextUtils.isEmpty(slides.get(currentIndex).first)) {
                    ((MainActivity) getActivity()).resetOnRestart = true;
                    try {
                        File file = new File(slides.get(currentIndex).first);
                        FileUtils.openFile(getContext(), file);
                    } catch (IOException ex) {
                        // An IOException is only printed; the click still counts as handled.
                        ex.printStackTrace();
                    }
                }
                return true;
            case R.id.action_set_cover:
                String cover = slides.get(currentIndex).first;
                // Writes the same key that SetCoverFragment writes: the folder name maps to this
                // slide's path.
                FileUtils.saveText(getCurrentFolder().name, cover);
                return true;
            case R.id.action_rotate:
                // Adds 90 to the stored angle on each tap, e.g. 0 becomes 90 and two taps give
                // 180.
                adapter.items.set(currentIndex, new Pair<>(adapter.items.get(currentIndex).first, adapter.items.get(currentIndex).second + 90));
                // refresh the slider and stay on the current page
                mSliderView.getSliderAdapter().notifyDataSetChanged();
                mSliderView.setCurrentPagePosition(currentIndex);
                return true;
            case R.id.action_share:
                ((MainActivity) getActivity()).resetOnRestart = true;

                Context context = getActivity();
                String path = slides.get(currentIndex).first;
                // The authority is the package name plus .provider; getUriForFile throws unless a
                // FileProvider is declared with exactly that authority.
                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(path));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Sent as image/jpeg, with read permission on the URI granted to the app the user
                // picks.
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser shows the app picker titled with share_image on every share.
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_image)));
                return true;
        }
        // Items without a case return false, leaving them unhandled here.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Turns loading off on each start.
        setLoading(false);
    }
}
