/*
 * Input filter that accepts every edit unchanged: filter returns null for each mode value, which
 * keeps the inserted text as typed.
 */
package app.picker;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 不做任何过滤的输入过滤器
 */
public final class PassthroughInputFilter implements InputFilter {
  public final int mode;

  public PassthroughInputFilter(int mode) {
    this.mode = mode;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
    switch (mode) {
      case 0:
        return null;
      default:
        return null;
    }
  }
}
