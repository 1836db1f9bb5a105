package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row holder type shared by the app's list adapters. */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
