package app.picker;

import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.LayoutParams {
  public final int rowSpan;
  public final int columnSpan;

  /**
   * Zero width and height, with both spans fixed at one cell because the fields are final.
   */
  public GridLayoutParams() {
    super(0, 0);
    rowSpan = 1;
    columnSpan = 1;
  }
}
