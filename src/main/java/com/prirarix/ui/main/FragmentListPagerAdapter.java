/*
 * Serves a list of BaseFragment pages to a ViewPager and lets a page be replaced in place.
 * setFragment records the replaced fragment's hash in destroyedIds. getItemPosition consumes that
 * hash when asked about the old fragment and answers POSITION_NONE, so the pager discards it and
 * calls getItem again. getItemId folds each fragment's hash into the page id.
 */
package com.prirarix.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prirarix.ui.base.BaseFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    /**
     * Holds hashes of replaced fragments. Each hash is removed by the first getItemPosition call
     * for that fragment, so it takes effect once.
     */
    private final Set<Integer> destroyedIds = new HashSet<>();

    public FragmentListPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public BaseFragment getFragment(int position) {
        // An out-of-range position returns null instead of throwing.
        if (fragments != null && fragments.size() > position) {
            return fragments.get(position);
        }
        return null;
    }

    public void setFragment(int position, BaseFragment fragment) {
        if (fragments != null && fragments.size() > position) {
            BaseFragment prevFragment = fragments.get(position);
            // equals is called on the old fragment, so passing a null replacement still counts as
            // a change.
            if (!prevFragment.equals(fragment)) {
                // 对旧的fragment进行标记，销毁重建
                destroyedIds.add(prevFragment.hashCode());
                fragments.set(position, fragment);
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(final int position) {
        Fragment fragment = getFragment(position);
        if (null != fragment) {// id与fragment挂钩
            // Example: a fragment hash of 0x10 at position 3 gives the id 0x10 | 3 = 0x13.
            return fragment.hashCode() | position;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // 对fragment进行了变化就刷新
        if (destroyedIds.remove(object.hashCode())) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }
}
