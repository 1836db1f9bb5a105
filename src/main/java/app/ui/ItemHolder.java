package app.ui;

import app.event.ui.ItemLayout;

import android.view.View;

import v0.Y_2;

public final class ItemHolder extends Y_2 {
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public ItemLayout binding;

    public ItemHolder(View view) {
        super(view);
    }
}
