/*
 * Callbacks for adding, deleting and editing job benefit items by position.
 */
package tw.com.ralderio.onehr1.callback;

public interface AddJobBenefitsCallback {
    void AddJobBenefitsItem(int position);
    void AddJobBenefitsDelete(int position);
    void AddCallback();
    void onBenefitsTextChanged(int index, String input);
}
