/*
 * Lets the user pick which of three launcher entries the app shows, by presenting one check list
 * and switching which activity components are enabled when an item is checked. initViews fills the
 * list with three fixed titles. initListeners installs the item view class, the centre gravity,
 * this fragment as the check listener, and a RecyclerView with its adapter inside the list view.
 * onCheck maps the checked position to one enabled component through PackageManager with
 * DONT_KILL_APP, so the running process survives the switch.
 */
package com.galsanix.hidefile.ui.setting;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.check.KylinCheckListView;

import app.ui.base.BaseFragment;

import app.check.CheckItem;
import app.check.CheckItemView;
import app.check.KylinCheckListener;

import java.util.ArrayList;

public class FragmentChangeAppName extends BaseFragment implements KylinCheckListener {

    @BindView(R.id.changeappname_content)
    public KylinCheckListView checkListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_changeappname;
    }

    @Override
    public void initViews() {
        final ArrayList<CheckItem> arrayList = new ArrayList<>();
        // Builds exactly three items in list order. The index here is the position later passed to
        // onCheck, so reordering these titles changes which component each title enables.
        for (int i = 0; i < 3; ++i) {
            CheckItem checkItem = new CheckItem();
            if (i == 0) {
                checkItem.title = "计算器";
            } else if (i == 1) {
                checkItem.title = "科学计算器";
            } else if (i == 2) {
                checkItem.title = "sbox隐藏照片视频";
            }
            arrayList.add(checkItem);
        }
        // Only the data is handed over here; the RecyclerView and adapter that display it are
        // attached in initListeners.
        checkListView.setDataToView(arrayList);
    }

    @Override
    public void initListeners() {
        showMessage(getString(R.string.menu_changeappname));
        checkListView.setItemClass(CheckItemView.class);
        checkListView.setItemGravity(Gravity.CENTER);
        // Registering this fragment routes every check event to onCheck with the item's position.
        checkListView.setKylinOnCheckListener(this);
        // Host the check list in a full-size RecyclerView
        RecyclerView recyclerView = new RecyclerView(checkListView.getContext(), null);
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(checkListView.getContext()));
        // The list view is given both the RecyclerView it hosts and a fresh adapter. CheckAdapter
        // is created through the checkListView instance because it is an inner class of that view.
        checkListView.recyclerView = recyclerView;
        checkListView.addView(recyclerView);
        checkListView.checkAdapter = checkListView.new CheckAdapter();
    }

    @Override
    public void initData() {
    }

    // Enables the launcher alias that matches the chosen app name and disables the others
    public void onCheck(int position, boolean checked) {
        // The toast is shown on every call, whatever the position or the checked flag; the checked
        // flag is not read anywhere in this method.
        Toast.makeText(getActivity(), "应用名称已切换，大概10秒后生效", Toast.LENGTH_SHORT).show();
        // Each branch sets all three components, CalculatorActivity_0, _1 and _10, with one
        // enabled and two disabled, so one entry remains enabled after any of positions 0 to 2.
        // Position 0 enables _1, position 1 enables _10, and position 2 enables _0.
        if (position == 0) {
            PackageManager packageManager = getActivity().getPackageManager();
            // Component names are the app's own package name plus a fixed suffix, so they resolve
            // inside this app.
            packageManager.setComponentEnabledSetting(new ComponentName(getActivity(), new StringBuilder().append(getActivity().getPackageName()).append(".ui.calculator.CalculatorActivity_0").toString()), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(getActivity(), new StringBuilder().append(getActivity().getPackageName()).append(".ui.calculator.CalculatorActivity_1").toString()), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(getActivity(), new StringBuilder().append(getActivity().getPackageName()).append(".ui.calculator.CalculatorActivity_10").toString()), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } else if (position != 1) {
            if (position == 2) {
                PackageManager packageManager = getActivity().getPackageManager();
                packageManager.setComponentEnabledSetting(new ComponentName(getActivity(), new StringBuilder().append(getActivity().getPackageName()).append(".ui.calculator.CalculatorActivity_0").toString()), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                packageManager.setComponentEnabledSetting(new ComponentName(getActivity(), new StringBuilder().append(getActivity().getPackageName()).append(".ui.calculator.CalculatorActivity_1").toString()), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                packageManager.setComponentEnabledSetting(new ComponentName(getActivity(), new StringBuilder().append(getActivity().getPackageName()).append(".ui.calculator.CalculatorActivity_10").toString()), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        } else {
            // Reached only for position 1.
            PackageManager packageManager = getActivity().getPackageManager();
            packageManager.setComponentEnabledSetting(new ComponentName(getActivity(), new StringBuilder().append(getActivity().getPackageName()).append(".ui.calculator.CalculatorActivity_0").toString()), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(getActivity(), new StringBuilder().append(getActivity().getPackageName()).append(".ui.calculator.CalculatorActivity_1").toString()), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(getActivity(), new StringBuilder().append(getActivity().getPackageName()).append(".ui.calculator.CalculatorActivity_10").toString()), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
