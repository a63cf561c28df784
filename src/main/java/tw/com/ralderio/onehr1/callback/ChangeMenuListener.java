/*
 * Single callback fired when a menu changes, with no arguments.
 */
package tw.com.ralderio.onehr1.callback;

public interface ChangeMenuListener {
  void onChange();
}
