/*
 * Plain fragment base that calls the clearViewCache hook after its view is destroyed.
 */
package app.time.base;

import androidx.fragment.app.Fragment;

public abstract class DismissibleFragment extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
    }
}
