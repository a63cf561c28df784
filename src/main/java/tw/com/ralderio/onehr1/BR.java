/*
 * Declares the binding variable id table, which holds only id 0.
 */
package tw.com.ralderio.onehr1;

public class BR {
  public static final int _all = 0;
}
