/*
 * Drives a tabbed screen made of a list of tab views with selected flags and three fragments that
 * share one container. The constructor paints the current tab selection and adds a HomeFragment.
 * getItemTeb moves the selection to one tab. showFragment hides every fragment created so far,
 * then shows or adds the chosen one in a new transaction. fragmentManager is set only in
 * selectFragment, so the show methods rely on the constructor having run it.
 */
package com.dorvavio.sybc.base;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.dorvavio.sybc.fragment.HomeFragment;
import com.dorvavio.sybc.fragment.MassreFragment;
import com.dorvavio.sybc.fragment.MeFragment;

import java.util.List;

public  class MainViewTabFragmentUtils {
    private List<MainEndTebView> mMainEndTebViews;
    private Activity mContext;
    /**
     * Replaced by every selectFragment and show call, each of which begins, fills and commits its
     * own transaction.
     */
    public FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;

    /**
     * Each main screen's own tab fragments, in its own fragment manager.
     */
    public HomeFragment fragmentHome = null;
    public MeFragment meFragment = null;
    public MassreFragment massreFragment = null;
    private int layoutContent;



    /**
     * Always creates and adds a new HomeFragment, overwriting the reference. It also sets
     * fragmentManager, which the show methods rely on.
     */
    public void selectFragment(int LayoutContent) {
        fragmentManager = mContext.getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentHome = new HomeFragment();
        fragmentTransaction.add(LayoutContent, fragmentHome);
        fragmentTransaction.commit();
    }


    /**
     * Ending with selectFragment is what sets fragmentManager, so showFragment can never see a
     * null manager on a constructed object.
     */
    public MainViewTabFragmentUtils(Activity mContext, List<MainEndTebView> mMainEndTebViews, int layoutContent) {
        this.mContext = mContext;
        this.mMainEndTebViews = mMainEndTebViews;
        this.layoutContent = layoutContent;
        UPDataUI();
        selectFragment(layoutContent);
    }

    public void UPDataUI() {
        int layout = mMainEndTebViews.size();
        // Each entry needs both views set; otherwise getmImag or getmText returns null and
        // setSelected throws.
        for (int i = 0; i < layout; i++) {
            mMainEndTebViews.get(i).getmImag().setSelected(mMainEndTebViews.get(i).isSelect());
            mMainEndTebViews.get(i).getmText().setSelected(mMainEndTebViews.get(i).isSelect());
        }

    }

    /**
     * Clears every flag, then sets only the one at position. For example, 3 tabs and position 1
     * give false, true, false. A position outside 0 to size-1 throws after the flags are cleared
     * and before UPDataUI runs, so the views keep the old selection.
     */
    public void getItemTeb(int position) {
        int sre = mMainEndTebViews.size();
        for (int i = 0; i < sre; i++) {
            mMainEndTebViews.get(i).setIsSelect(false);
        }

        mMainEndTebViews.get(position).setIsSelect(true);

        UPDataUI();

    }

    /**
     * fragment切换
     *
     * @param pos
     */
    public void showFragment(int pos) {
        // 0 shows HomeFragment, 1 MassreFragment and 2 MeFragment. Any other value begins no
        // transaction and leaves the screen as it is.
        switch (pos) {
            case 0:
                homeFragmentShow();
                break;
            case 1:
                massgerFragmentShow();
                break;
            case 2:
                meFragmentShow();
                break;
            default:
                break;
        }
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    public void hideFragments(FragmentTransaction transaction) {
        // The null checks skip fragments not created yet. For example, before tab 2 is first
        // picked, meFragment is null and only the others are hidden.
        if (fragmentHome != null) {
            transaction.hide(fragmentHome);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        if (massreFragment != null) {
            transaction.hide(massreFragment);
        }
    }

    /**
     * 显示主页
     */
    private void homeFragmentShow() {
        fragmentTransaction = fragmentManager
                .beginTransaction();
        // Hiding happens in the same transaction that shows the chosen fragment, so after commit
        // it is the only visible one of those created.
        hideFragments(fragmentTransaction);

        // The first visit adds a new instance to the container. Later visits show the same kept
        // instance again instead of creating another.
        if (fragmentHome == null) {
            fragmentHome = new HomeFragment();
            fragmentTransaction.add(layoutContent, fragmentHome);
        } else {
            fragmentTransaction.show(fragmentHome);
        }
        fragmentTransaction.commit();
    }

    private void massgerFragmentShow() {
        fragmentTransaction = fragmentManager
                .beginTransaction();
        hideFragments(fragmentTransaction);

        if (massreFragment == null) {
            massreFragment = new MassreFragment();
            fragmentTransaction.add(layoutContent, massreFragment);
        } else {
            fragmentTransaction.show(massreFragment);
        }
        fragmentTransaction.commit();
    }

    private void meFragmentShow() {
        fragmentTransaction = fragmentManager
                .beginTransaction();
        hideFragments(fragmentTransaction);

        if (meFragment == null) {
            meFragment = new MeFragment();
            fragmentTransaction.add(layoutContent, meFragment);
        } else {
            fragmentTransaction.show(meFragment);
        }
        fragmentTransaction.commit();
    }

}
