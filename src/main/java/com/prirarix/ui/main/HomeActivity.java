/*
 * Builds the home screen from a pager of four fragments whose order matches TAB_IDS, so tab i and
 * page i are the same slot. A tab click moves the pager. Any page selection, whether from a tab, a
 * swipe or the direct call in onCreate, hands the toolbar from the old page's fragment to the new
 * one and marks the matching tab. mCurrentPage remembers which fragment holds the toolbar, so it
 * can be cleaned up on the next switch.
 */
package com.prirarix.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.ui.base.BaseFragment;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.life.LifeCircleFragment;
import com.prirarix.ui.party.CreatePartyActivity;
import com.prirarix.ui.user.UserCenterFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home: four tabs (map, life circle, money package, user center) over a pager, and the create
 * button. The shown page owns the toolbar.
 */
public class HomeActivity extends BaseToolbarActivity implements ViewPager.OnPageChangeListener {
    /**
     * The order must match the fragment list in onCreate, because index i is both the tab id and
     * the pager position.
     */
    private static final int[] TAB_IDS = {R.id.home_tab_map, R.id.home_tab_life, R.id.home_tab_money, R.id.home_tab_user};

    @Bind(R.id.home_view_pager)
    ViewPager mViewPager;

    private FragmentListPagerAdapter mAdapter;
    /**
     * -1 means no page has configured the toolbar yet, so the first onPageSelected skips the
     * cleanup.
     */
    private int mCurrentPage = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), new ArrayList<BaseFragment>(Arrays.asList(
                new HomeFragment(), new LifeCircleFragment(), new MoneyPackageTitle(this), new UserCenterFragment())));
        // A limit of 3 keeps all four pages alive at once, so switching tabs does not tear down a
        // fragment.
        mViewPager.setOffscreenPageLimit(TAB_IDS.length - 1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        // The listener is not told about the first page, so page 0 is selected by hand to
        // configure the toolbar and mark the map tab.
        onPageSelected(0);
    }

    @OnClick({R.id.home_tab_map, R.id.home_tab_life, R.id.home_tab_money, R.id.home_tab_user})
    void onTabsClick(View tab) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == tab.getId()) {
                // false switches pages without the scroll animation. The pager then reports the
                // new position to onPageSelected.
                mViewPager.setCurrentItem(i, false);
            }
        }
    }

    @OnClick(R.id.home_create_btn)
    void onCreateClick() {
        startActivity(new Intent(this, CreatePartyActivity.class));
    }

    @Override
    public void onPageSelected(int position) {
        // Cleanup comes before configure, so the outgoing fragment undoes its toolbar setup before
        // the incoming one applies its own.
        if (mCurrentPage >= 0) {
            mAdapter.getFragment(mCurrentPage).cleanupToolbar(this);
        }
        mCurrentPage = position;
        mAdapter.getFragment(position).configureToolbar(this);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // For example, position 2 selects home_tab_money and deselects the other three tabs.
            findViewById(TAB_IDS[i]).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
