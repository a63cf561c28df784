/*
 * Integer result codes numbered one after another from 10001 to 10013, each distinct. None is 0,
 * so an int left at its default matches no code, and results must be compared against these exact
 * values.
 */
package tw.com.ralderio.onehr1.data;

public class ApiResultCode {
    public static final int IsSuccess = 10001;
    public static final int IsFailed = 10002;
    public static final int IsNeedLogout = 10003;
    public static final int IsNoPermission = 10004;
    public static final int IsNetError = 10005;
    public static final int IsDataNull = 10006;
    public static final int IsDataEmpty = 10007;
    public static final int IsDataError = 10008;
    public static final int defaultDataError = 10009;
    public static final int CustomFailed = 10010;
    public static final int TimeOut = 10011;
    public static final int ContextNull = 10012;
    public static final int ParserFail = 10013;
}
