/*
 * Input filter that accepts an edit only when every inserted character appears in allowedChars;
 * one character outside that set drops the whole insertion.
 */
package app.picker;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许指定字符的输入过滤器
 */
public final class AllowedCharsFilter implements InputFilter {
  public final String allowedChars;

  public AllowedCharsFilter(String allowedChars) {
    this.allowedChars = allowedChars;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
    int i = start;
    while (i < end) {
      char c = source.charAt(i);

      int index = 0;
      String allowed = allowedChars;
      int length = allowed.length();

      while (index < length) {
        if (allowed.charAt(index) == c) {
          // The index moves on only after a match, so the outer loop ends once every character has
          // been found.
          ++i;
          break;
        }

        ++index;
      }

      // 出现不允许的字符时拒绝整段输入
      if (index >= length) {
        // The inner scan found no match; an empty result cancels the entire insertion. For
        // example, with allowedChars "0123456789", pasting "12a" inserts nothing, and an empty
        // allowedChars rejects any non-empty input.
        return "";
      }
    }

    // Null keeps the source text as typed.
    return null;
  }
}
