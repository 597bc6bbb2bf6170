/*
 * Supplies a view pager with six news fragments and their tab titles, built once in the
 * constructor. Page i shows fragments[i] under titles[i], so the two arrays must stay in the same
 * order and length.
 */
package com.garnonia.mycity.interaction.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.garnonia.mycity.interaction.fragment.NewsFragment;

public class InteractionPagerAdapter extends FragmentStatePagerAdapter{
    private Fragment[] fragments;
    private String[] titles = {"今日要闻","时政","社会","民生","国内","在线访谈"};

    public InteractionPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    /**
     * Each fragment is created with a different integer argument. The order of these fragments
     * must match the order of the titles array.
     */
    private void initFragments() {
        fragments = new Fragment[]{
                NewsFragment.newInstance(3),
                NewsFragment.newInstance(4),
                NewsFragment.newInstance(5),
                NewsFragment.newInstance(6),
                NewsFragment.newInstance(7),
                NewsFragment.newInstance(2)
        };
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    /**
     * The page count comes from the titles array, so adding a title without adding a matching
     * fragment would make getItem index past the fragments array.
     */
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
