/*
 * Declares one callback that takes a position and a count for that position.
 */
package tw.com.ralderio.onehr1.callback;

public interface TabLayoutListener {
    void upDateUnReadNumber(int position, int num);
}
