/*
 * Lists the stored intruder selfies and lets the user delete all of them or choose how many
 * incorrect password entries are counted. initViews loads the files from SelfieFilesSource on an
 * io thread. The subscribe-start, finish and result callbacks are three helper objects built with
 * this fragment and observed on the main thread. The options menu's clear action works only on the
 * shared selfieFiles list, and the incorrect-password choice is stored as an int in
 * AppPreferences.
 */
package com.galsanix.hidefile.ui.setting;

import android.app.Dialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogSelectItem;
import com.galsanix.hidefile.ui.setting.adapter.SelfieAdapter;
import com.galsanix.hidefile.ui.vault.dialog.ConfirmClearCacheDialog;

import app.ui.base.BaseFragment;
import app.ui.base.setting.IntruderSelfieLoadEnd;
import app.ui.base.setting.IntruderSelfieLoadResult;
import app.ui.base.setting.IntruderSelfieLoadStart;
import app.ui.base.setting.SelfieFilesSource;
import app.files.HideConfig;
import common.prefs.AppPreferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntruderSelfieFragment extends BaseFragment {
    @BindView(R.id.prg_loading)
    public ProgressBar prgLoading;

    @BindView(R.id.tv_nodata)
    public TextView tvNoData;

    @BindView(R.id.rcv_data)
    public RecyclerView rcvData;

    /**
     * The clear action deletes exactly the files in this list, so files that are not in it stay on
     * disk.
     */
    public List<File> selfieFiles = new ArrayList<>();
    public SelfieAdapter adapter;
    public static final int DEFAULT_SELECTION = 0;

    @Override
    public void initViews() {
        // Load the stored selfies off the main thread and show them on the main thread
        disposables.add(Single.fromCallable(SelfieFilesSource.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new IntruderSelfieLoadStart(this))
                .doFinally(new IntruderSelfieLoadEnd(this))
                .subscribe(new IntruderSelfieLoadResult(this))
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intruder_selfie;
    }

    @Override
    public void initListeners() {
        // Required for the system to call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        showMessage(getResources().getString(R.string.intruder_selfie));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_setting_selfie, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_empty:
                ConfirmClearCacheDialog.ConfirmClearCacheOptions options = new ConfirmClearCacheDialog.ConfirmClearCacheOptions();
                options.message = getString(R.string.empty_selfie);
                // On confirm, each listed file is deleted, the list is emptied, the adapter is
                // refreshed and the RecyclerView is replaced by the no-data text. Cancel leaves
                // everything as it was.
                options.listener = new ConfirmClearCacheDialog.ConfirmClearCacheOptions.ConfirmClearCacheListener() {
                    @Override
                    public void onConfirm() {
                        for (File file : selfieFiles) {
                            file.delete();
                        }
                        selfieFiles.clear();
                        adapter.notifyDataSetChanged();
                        tvNoData.setVisibility(View.VISIBLE);
                        rcvData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                FragmentActivity activity = getActivity();
                ConfirmClearCacheDialog dialog = new ConfirmClearCacheDialog(activity, R.style.Theme_Dialog, options);
                dialog.show();
                break;
            case R.id.action_incorrect_password:
                DialogSelectItem.SelectItemConfig config = new DialogSelectItem.SelectItemConfig();
                config.title = getString(R.string.incorrect_password_entries);
                // Choices come from HideConfig.lockCounts. With nothing stored, the preselected
                // value is that of lockCounts[1].
                config.items = HideConfig.lockCounts;
                config.selectedIndex = AppPreferences.getInt("intruder selfie entries", HideConfig.lockCounts[1].value);
                // The picked result is stored unchanged under the same key that selectedIndex
                // reads above, so the next time the dialog opens it preselects that number.
                config.listener = result -> AppPreferences.putInt("intruder selfie entries", result);
                Dialog selectDialog = config.create(getContext());
                selectDialog.show();
                break;
            default:
                // Unhandled items go to the superclass. Handled items leave the switch and return
                // true to consume the event.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void initData() {
    }
}
