/*
 * Declares an empty final class with no members or behavior.
 */
package tw.com.ralderio.onehr1.view.customerservice;

public final class EmptyCustomerServiceMarker {

}
