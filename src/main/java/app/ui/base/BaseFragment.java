/*
 * Gives each screen a fixed lifecycle and shared helpers that act on the host activity.
 * onCreateView inflates the layout id from the subclass, binds its views and takes the activity's
 * CompositeDisposable. onViewCreated then runs the subclass hooks and makes the fragment the
 * activity's back handler. The remaining methods cast the host activity to change window flags,
 * the action bar, the drawer lock and navigation, and most of them do nothing when the fragment is
 * detached.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.files.FileUtils;
import app.model.FolderItem;

import butterknife.ButterKnife;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.ui.BaseActivity;

/**
 * Base for screens that binds views and shares the activity's disposables. The host must be a
 * BaseActivity; getCurrentFolder and setDrawerLocked need a MainActivity.
 */
public abstract class BaseFragment extends Fragment implements BackHandler {

    /**
     * The same CompositeDisposable instance as the host activity's, set in onCreateView; it stays
     * null when no activity is attached at that point.
     */
    public CompositeDisposable disposables;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the hooks in onViewCreated, so bound fields are ready for them.
        ButterKnife.bind(this, v);
        FileUtils.hideKeyboard(getActivity());
        FileUtils.setupView(v, getActivity());
        if (getActivity() != null) {
            // Assigned here, before onViewCreated, so initData and the other hooks can already add
            // subscriptions.
            this.disposables = ((BaseActivity) getActivity()).disposables;
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initViews, so views can be filled from data loaded in the first
        // hook; registering the back handler last replaces whatever handler the previous screen
        // left on the activity.
        initData();
        initListeners();
        initViews();
        registerBackHandler();
    }

    @Override
    public boolean interceptsBack() {
        // By default every screen takes the back press; subclasses override this to let it
        // through.
        return true;
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initViews();

    public void navigateTo(int destinationId) {
        // Uses getView(), so call it only while the view exists.
        Navigation.findNavController(getView()).navigate(destinationId);
    }

    public void navigateWithTitle(int destinationId, String link, String title) {
        Bundle bundle = new Bundle();
        // The link goes under the key "link data" and the title under "title"; a receiving screen
        // must read the same keys.
        bundle.putString("link data", link);
        bundle.putString("title", title);
        Navigation.findNavController(getView()).navigate(destinationId, bundle);
    }

    public void goBack() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onBackPressed();
        }
    }

    public FolderItem getCurrentFolder() {
        // Casts without a null check, unlike most helpers here, so it needs an attached
        // MainActivity.
        return ((MainActivity) getActivity()).toolbarConfig;
    }

    public void setFullscreen(boolean isFullscreen) {
        if (getActivity() != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (isFullscreen) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Overwrites the single handler slot on the activity; passing null clears it, as
     * ExitConfirmListener does before leaving.
     */
    public void setBackHandler(BackHandler backHandler) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).backHandler = backHandler;
        }
    }

    public void registerBackHandler() {
        setBackHandler(this);
    }

    public void setSecureFlag(boolean isEnabled) {
        if (getActivity() != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (isEnabled) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    public void navigateWithArgs(int destinationId, Bundle bundle) {
        Navigation.findNavController(getView()).navigate(destinationId, bundle);
    }

    public void setDrawerLocked(boolean shouldLock) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).mDrawerLayout.setDrawerLockMode(shouldLock ?
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED :
                    DrawerLayout.LOCK_MODE_UNLOCKED
            );
        }
    }

    public void showMessage(String message) {
        if (getActivity() != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            // Goes through the activity's own showTitle, not the fragment's showTitle below.
            activity.showTitle(message);
        }
    }

    public void showTitle(String string) {
        if (getActivity() != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity.getTitleView() != null) {
                // The custom title view is hidden whether or not the action bar title changes.
                activity.getTitleView().setVisibility(View.GONE);
            }
            // A null or empty string keeps the previous action bar title.
            if (activity.getSupportActionBar() != null &&
                    !TextUtils.isEmpty(string)) {
                activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
                activity.getSupportActionBar().setTitle(string);
            }
        }
    }

    public void setLoading(boolean isEnabled) {
        if (getActivity() != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            // Does nothing when detached or when there is no action bar.
            if (activity.getSupportActionBar() != null) {
                if (isEnabled) {
                    activity.getSupportActionBar().show();
                } else {
                    activity.getSupportActionBar().hide();
                }
            }
        }
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            // Null or empty messages are skipped, so no blank toast appears.
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
