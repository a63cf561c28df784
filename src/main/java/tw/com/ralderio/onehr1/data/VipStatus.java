/*
 * String codes for VIP states; comparisons against them are exact, so case matters, as in
 * "normalORexpire".
 */
package tw.com.ralderio.onehr1.data;

public class VipStatus {
    public static final String YES = "yesVip";
    public static final String NO = "noVip";
    public static final String CLOSED = "closedVip";
    public static final String FREEVIP = "freeVip";
    public static final String EXPIRE = "expire";
    public static final String EXPIREANDRENEW = "expireandrenew";
    public static final String NORMALOREXPIRE="normalORexpire";
}
