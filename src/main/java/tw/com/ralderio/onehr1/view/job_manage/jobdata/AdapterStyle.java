/*
 * Pairs a text colour with a background colour as two public int fields, both set once by the
 * constructor.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata;

public class AdapterStyle {

    public int textColor;
    public int backgroundColor;

    public AdapterStyle(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

}
