/*
 * Runs a four-tab bottom bar of TextViews that switches one shared container, sub_content, between
 * four screens. onCreateView builds the screens and adds all of them under fixed tags, or fetches
 * them by tag when HomeFragment is already registered. It then wires the tab clicks and shows the
 * home screen. A click checks the stored tab index, restyles the tabs, moves the current screen
 * into the "last" slot and calls switchContent, which hides the old screen and shows or adds the
 * new one. Tab indexes 0 to 3 stand for home, formula check, custom formula and data manage.
 */
package com.sydara.autopaint.phone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydara.autopaint.phone.ui.yatu.R;

public class TabFragment extends Fragment implements View.OnClickListener {

    private TextView mTHome;
    private TextView mTFormula;
    private TextView mTCustomized;
    private TextView mTDataManage;
    /**
     * Index of the selected tab, from 0 to 3; onClick compares against it to ignore taps on the
     * tab that is already selected.
     */
    private int mCurrentTabPositon = 0;
    private HomeFragment mHomeFragment;
    private FormulaCheckFragment mFormulaCheckFragment;
    private CustomFormulaFragment mCustomFormulaFragment;
    private DataManageFragment mDataManageFragment;

    /**
     * Screen that was visible before the latest switch; switchContent hides it.
     */
    private Fragment mLastCheckFragment;
    private Fragment mCurrentFragment;

    public TabFragment() {
        // The screen fields are still null at construction, so both of these start as null;
        // onCreateView gives them real values.
        mCurrentFragment = mLastCheckFragment = mHomeFragment;
    }

    /**
     * Stores param1 under the "args" key of the arguments bundle; nothing in this class reads it
     * back.
     */
    public static TabFragment newInstance(String param1) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putString("args", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab, container, false);

        mTHome = view.findViewById(R.id.tv_home);
        mTFormula = view.findViewById(R.id.tv_formula_check);
        mTCustomized = view.findViewById(R.id.tv_formula_custom);
        mTDataManage = view.findViewById(R.id.tv_data_manage);

        // New instances are built on every view creation; when the tagged screens already exist,
        // the else branch below swaps them for the registered ones.
        mHomeFragment = HomeFragment.newInstance(getString(R.string.item_home));
        mFormulaCheckFragment = FormulaCheckFragment.newInstance(getString(R.string.item_formula_check));
        mCustomFormulaFragment = CustomFormulaFragment.newInstance(getString(R.string.item_formula_custom));
        mDataManageFragment = DataManageFragment.newInstance(getString(R.string.item_data_manage));

        mCurrentFragment = mHomeFragment;
        mLastCheckFragment = mCurrentFragment;

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The HomeFragment tag alone decides the branch: absent means all four are added, present
        // means all four are looked up. The tag strings must match those passed to switchContent
        // in onClick.
        if (fm.findFragmentByTag("HomeFragment") == null) {
            transaction.add(R.id.sub_content, mHomeFragment, "HomeFragment");
            transaction.add(R.id.sub_content, mFormulaCheckFragment, "FormulaCheckFragment");
            transaction.add(R.id.sub_content, mCustomFormulaFragment, "CustomFormulaFragment");
            transaction.add(R.id.sub_content, mDataManageFragment, "DataManageFragment");
        } else {
            mHomeFragment = (HomeFragment) fm.findFragmentByTag("HomeFragment");
            mFormulaCheckFragment = (FormulaCheckFragment) fm.findFragmentByTag("FormulaCheckFragment");
            mCustomFormulaFragment = (CustomFormulaFragment) fm.findFragmentByTag("CustomFormulaFragment");
            mDataManageFragment = (DataManageFragment) fm.findFragmentByTag("DataManageFragment");
            mCurrentFragment = mHomeFragment;
            mLastCheckFragment = mCurrentFragment;
        }
        // One commit adds all four screens, so all of them live in sub_content together and a tab
        // change only toggles their visibility.
        transaction.commit();

        mTHome.setOnClickListener(this);
        mTFormula.setOnClickListener(this);
        mTCustomized.setOnClickListener(this);
        mTDataManage.setOnClickListener(this);
        // This second transaction is queued after the commit above, and queued commits run in
        // order, so show and hide act on screens that are already added.
        setDefaultFragment();
        return view;
    }

    public void setDefaultFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(mHomeFragment).hide(mDataManageFragment).hide(mFormulaCheckFragment).hide(mCustomFormulaFragment).commit();
        setTabState(mTHome, R.drawable.icon_tab_home_focus, getColor(R.color.icon_text));
    }

    @Override
    public void onClick(View v) {

        // Every case follows the same steps: return early if the tab is already selected, reset
        // all tab styles, highlight this tab, store its index, then switch screens.
        switch (v.getId()) {
            case R.id.tv_formula_check:
                // Returning here commits no transaction and leaves the tab styles untouched.
                if (getCurrentTabPosition() == 1) {
                    return;
                }
                resetTabState();
                setTabState(mTFormula, R.drawable.icon_tab_formula_focus, getColor(R.color.icon_text));
                setCurrentTabPositon(1);
                // The old current screen must be copied to "last" before it is overwritten. For
                // example, tapping formula check while on home gives from = mHomeFragment and to =
                // mFormulaCheckFragment.
                mLastCheckFragment = mCurrentFragment;
                mCurrentFragment = mFormulaCheckFragment;
                switchContent(mLastCheckFragment, mCurrentFragment, "FormulaCheckFragment");
                break;
            case R.id.tv_formula_custom:
                if (getCurrentTabPosition() == 2) {
                    return;
                }
                resetTabState();
                setTabState(mTCustomized, R.drawable.icon_tab_customized_formula_focus, getColor(R.color.icon_text));
                setCurrentTabPositon(2);
                mLastCheckFragment = mCurrentFragment;
                mCurrentFragment = mCustomFormulaFragment;
                switchContent(mLastCheckFragment, mCurrentFragment, "CustomFormulaFragment");
                break;
            case R.id.tv_data_manage:
                if (getCurrentTabPosition() == 3) {
                    return;
                }
                resetTabState();
                setTabState(mTDataManage, R.drawable.icon_tab_data_manager_focus, getColor(R.color.icon_text));
                setCurrentTabPositon(3);
                mLastCheckFragment = mCurrentFragment;
                mCurrentFragment = mDataManageFragment;
                switchContent(mLastCheckFragment, mCurrentFragment, "DataManageFragment");
                break;
            case R.id.tv_home:
                if (getCurrentTabPosition() == 0) {
                    return;
                }
                resetTabState();
                setTabState(mTHome, R.drawable.icon_tab_home_focus, getColor(R.color.icon_text));
                setCurrentTabPositon(0);
                mLastCheckFragment = mCurrentFragment;
                mCurrentFragment = mHomeFragment;
                switchContent(mLastCheckFragment, mCurrentFragment, "HomeFragment");
                break;
        }
    }

    public int getCurrentTabPosition() {
        return mCurrentTabPositon;
    }

    public void setCurrentTabPositon(int position) {
        mCurrentTabPositon = position;
    }

    /**
     * Adds the fragment to sub_content under the given tag in its own transaction.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.sub_content, fragment, tag);
        transaction.commit();
    }

    /**
     * Looks the fragment up by tag and removes it in a separate transaction.
     */
    private void removeFragmentByTag(String tag) {
        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    public void switchContent(Fragment from, Fragment to, String tag) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // When to is null, the chain below recreates whichever field also equals null, checking
        // home, formula check, custom formula and data manage in that order. It stores the new
        // instance in that field.
        if (to == null) {
            if (mHomeFragment == to) {
                to = HomeFragment.newInstance(getString(R.string.item_home));
                mHomeFragment = (HomeFragment) to;
            } else if (mFormulaCheckFragment == to) {
                to = FormulaCheckFragment.newInstance(getString(R.string.item_formula_check));
                mFormulaCheckFragment = (FormulaCheckFragment) to;
            } else if (mCustomFormulaFragment == to) {
                to = CustomFormulaFragment.newInstance(getString(R.string.item_formula_custom));
                mCustomFormulaFragment = (CustomFormulaFragment) to;
            } else if (mDataManageFragment == to) {
                to = DataManageFragment.newInstance(getString(R.string.item_data_manage));
                mDataManageFragment = (DataManageFragment) to;
            }
        }

        // A screen that is not yet added is added under the tag, and the old one is hidden unless
        // both are the same. An added screen only has its visibility changed.
        if (!to.isAdded()) {
            if (from == to) {
                transaction.add(R.id.sub_content, to, tag).show(to).commit();
            } else {
                transaction.hide(from).add(R.id.sub_content, to, tag).commit();
            }
        } else {
            if (from == to) {
                transaction.show(to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    /**
     * Uses the child fragment manager and replace instead of show and hide, creating each screen
     * lazily when its field is null. Positions outside 0 to 3 commit an empty transaction.
     */
    public void switchFrgment(int position) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (position) {
            case 0:
                if (null == mHomeFragment) {
                    mHomeFragment = HomeFragment.newInstance(getString(R.string.item_home));
                }
                transaction.replace(R.id.sub_content, mHomeFragment);
                break;
            case 1:
                if (null == mFormulaCheckFragment) {
                    mFormulaCheckFragment = FormulaCheckFragment.newInstance(getString(R.string.item_formula_check));
                }
                transaction.replace(R.id.sub_content, mFormulaCheckFragment);
                break;
            case 2:
                if (null == mCustomFormulaFragment) {
                    mCustomFormulaFragment = CustomFormulaFragment.newInstance(getString(R.string.item_formula_custom));
                }
                transaction.replace(R.id.sub_content, mCustomFormulaFragment);
                break;
            case 3:
                if (null == mDataManageFragment) {
                    mDataManageFragment = DataManageFragment.newInstance(getString(R.string.item_data_manage));
                }
                transaction.replace(R.id.sub_content, mDataManageFragment);
                break;

            default:
                break;
        }
        transaction.commit();
    }

    public void setTabState(TextView view, int drawableId, int color) {
        // The four ids are left, top, right and bottom, so only the top icon is set, at its
        // intrinsic size; 0 clears the other sides.
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
        view.setTextColor(color);
    }

    public void resetTabState() {
        // Puts every tab into its unselected icon and the black_1 color, so callers only need to
        // style the chosen tab afterwards.
        setTabState(mTHome, R.drawable.icon_tab_home, getColor(R.color.black_1));
        setTabState(mTFormula, R.drawable.icon_tab_formula, getColor(R.color.black_1));
        setTabState(mTCustomized, R.drawable.icon_tab_customized_formula, getColor(R.color.black_1));
        setTabState(mTDataManage, R.drawable.icon_tab_data_manager, getColor(R.color.black_1));
    }

    public void setCustomizedFragment() {
    }

    private int getColor(int id) {
        // Resolves the color through the host activity's context, so it needs the fragment to be
        // attached when it is called.
        return ContextCompat.getColor(getActivity(), id);
    }
}
