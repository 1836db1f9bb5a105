package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The list adapter type shared by the app's lists; its rows are ViewHolderBase holders. */
public abstract class LayoutHelper extends RecyclerView.Adapter<ViewHolderBase> {
}
