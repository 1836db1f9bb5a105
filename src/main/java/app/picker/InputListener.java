package app.picker;

/** Callback of an input row's action link (CustomInputView), run when the link is tapped. */
public interface InputListener {
  void onInput();
}
