package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

/** Stand-in for the Pangle drama SDK's widget (com.bytedance.sdk.djx): the fragment a page shows. */
public interface IDJXWidget {
    Fragment getFragment();
}
