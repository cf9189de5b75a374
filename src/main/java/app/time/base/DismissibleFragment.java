package app.time.base;

import androidx.fragment.app.Fragment;

public abstract class DismissibleFragment extends Fragment {

    @Override
    public void Q() {
        this.C = true;
        onDismissRequest();
    }

    public void onDismissRequest() {
    }
}
