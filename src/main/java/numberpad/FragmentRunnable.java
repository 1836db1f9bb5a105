package numberpad;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A number-pad screen handed to TaskRunnable kinds 14 and 15, which refresh its summary and its
 * number grid.
 */
public class FragmentRunnable {
    public Screen fragment;

    public abstract static class Screen {
        public RecyclerView.Adapter numberAdapter;

        public abstract void updateSummary();

        public abstract void updateTotalAmount();
    }
}
