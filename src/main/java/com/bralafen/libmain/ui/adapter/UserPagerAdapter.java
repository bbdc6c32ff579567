/*
 * Serves a fixed list of fragments to a ViewPager, with titles taken position by position from
 * names, which updateTitles can swap.
 */
package com.bralafen.libmain.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class UserPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] names;

    public UserPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] names) {
        super(fm);
        this.fragments = fragments;
        this.names = names;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // names must have at least as many entries as fragments; when it is null every title is
        // empty.
        return names != null ? names[position] : "";
    }

    // Pages are kept; nothing is destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void updateTitles(String[] names) {
        this.names = names;
        // notifyDataSetChanged makes the pager ask for the page titles again.
        notifyDataSetChanged();
    }

}
