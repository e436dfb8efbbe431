/*
 * Shows the graffiti_fragment_layout screen and adds no behaviour of its own; visibility tracking
 * comes from LEDBaseFragment, whose onViewCreated it still calls.
 */
package com.lms.ledtool.homefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lms.ledtool.R;

public class GraffitiFragment extends LEDBaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so nothing is attached here; the fragment manager adds the
        // returned view to the container.
        return inflater.inflate(R.layout.graffiti_fragment_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
