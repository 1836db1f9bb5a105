/*
 * Receives the text that MultiModeDialog hands over when input is confirmed.
 */
package app.picker;

/**
 * 文本提交监听器
 */
public interface TextSubmitListener {
  void onTextSubmitted(String text);
}
