/*
 * Serves ViewPager2 pages from a pre-built list of fragments: the page count is the list size, and
 * each position returns the fragment at that index.
 */
package com.lms.ledtool.homefragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 主页面 ViewPager2 的四个标签页。
 */
public class MyFragmentAdapter extends FragmentStateAdapter {

    /**
     * Kept as given; createFragment hands back these same instances rather than new ones.
     */
    private final List<? extends Fragment> fragments;

    public MyFragmentAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
