/*
 * Fragment base that runs the overridable onFragmentReleased hook each time its view is destroyed.
 */
package com.torritor.time.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        onFragmentReleased();
    }

    public void onFragmentReleased() {
    }
}
