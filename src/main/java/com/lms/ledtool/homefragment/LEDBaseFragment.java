/*
 * Tracks whether the fragment is on screen and calls the overridable onFragmentVisible hook when
 * it becomes visible. The flag is set on attach or when the fragment is shown again, and cleared
 * on pause or hide.
 */
package com.lms.ledtool.homefragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lms.ledtool.base.WatchTheMotivationalVideoFragment;
import com.zenviria.base.LogUtils;

public class LEDBaseFragment extends WatchTheMotivationalVideoFragment {
    private boolean isFragmentVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        isFragmentVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentVisible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isFragmentVisible = false;
            return;
        }
        // 再 show
        isFragmentVisible = true;
        // Shown again after a hide: the hook fires here at once, without waiting for a resume.
        onFragmentVisible();
    }

    protected void onFragmentVisible() {
        LogUtils.Sming(" onFragmentVisible  " + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.Sming(" onResume  " + getClass().getSimpleName());
        // Trace: attach sets the flag and the first resume fires the hook; pause clears it, so a
        // later resume stays silent until onHiddenChanged(false) sets it again.
        if (isFragmentVisible)
            onFragmentVisible();
    }
}
