/*
 * Input filter that lets a character through when it is in allowedChars or when the owning
 * CustomInputView has allowCjk set and the character belongs to one of three CJK ideograph blocks.
 * One rejected character rejects the whole inserted range.
 */
package app.picker;

import android.text.InputFilter;
import android.text.Spanned;

import com.midero.newmobileselect.ui.common.CustomInputView;

public final class CharacterFilter implements InputFilter {
  public final CustomInputView inputView;
  public final String allowedChars;

  public CharacterFilter(CustomInputView inputView, String allowedChars) {
    this.inputView = inputView;
    this.allowedChars = allowedChars;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
    int i = start;
    while (i < end) {
      char input = source.charAt(i);
      boolean isAllowed = false;
      int index = 0;
      String allowed = allowedChars;
      int length = allowed.length();

      while (index < length) {
        if (allowed.charAt(index) == input) {
          isAllowed = true;
          break;
        }

        ++index;
      }

      boolean allowCjk = false;
      // The flag is read from the view on every character, so changing it affects the next edit
      // without building a new filter.
      if (inputView.allowCjk) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(input);
        allowCjk = Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS.equals(block)
            || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS.equals(block)
            || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A.equals(block);
      }

      if (!isAllowed && !allowCjk) {
        // An empty result drops the whole inserted range, not only this character; with
        // allowedChars "abc" and CJK off, typing "ab1" inserts nothing.
        return "";
      }

      ++i;
    }

    // Null keeps the source text unchanged.
    return null;
  }
}
