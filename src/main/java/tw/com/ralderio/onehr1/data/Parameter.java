/*
 * Central list of string keys. Each constant's value is the literal key text, so the code that
 * stores an entry and the code that reads it must both use the same constant. Changing a value
 * here changes the key on both sides. The nested Type annotation has no elements and SOURCE
 * retention, so the compiler discards it: it marks which keys a read may receive, but nothing
 * checks it at runtime.
 */
package tw.com.ralderio.onehr1.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Parameter {

	//放入 intent extra Data 中需要 parameter key。


	public static final String ChangeEmpInfo = "ChangeEmpInfo";
	/**
	 * The value is all lowercase while the name is mixed case; key lookups compare exactly, so a
	 * hand-typed "ChangeVisitEmpInfo" would not match this key.
	 */
	public static final String ChangeVisitEmpInfo = "changevisitempinfo";
	public static final String CollectPost = "CollectPost";
	public static final String NoticePost = "NoticePost";
	public static final String NoticeSendPost = "NoticeSendPost";
	public static final String ComeFormChatLog = "ComeFormChatLog";
	public static final String ChatLogData = "ChatLogData";
	public static final String EmpInfo = "EmpInfo";
	public static final String Opened = "Opened";
	public static final String FCMRegisterID = "FCMRegisterID";
	public static final String FCMRegisterSuccess = "FCMRegisterSuccess";
	public static final String MailNo = "MailNo";
	public static final String Position = "Position";
	public static final String MailInfo = "MailInfo";
	public static final String TabIndex = "TabIndex";
	public static final String RoleCode = "RoleCode";
	public static final String StateCode = "StateCode";
	public static final String JobName = "JobName";
	public static final String NoticeJobName = "NoticeJobName";
	public static final String isReFreshJobList = "isReFreshJobList";
	/**
	 * The value is "refresh", lowercase, and differs from isReFreshJobList above, so the two keys
	 * never collide.
	 */
	public static final String reFresh = "refresh";
	public static final String JobModel = "JobModel";
	public static final String NoticeValue = "NoticeValue";
	public static final String TypeValue = "TypeValue";
	public static final String NotifyAction = "NotifyAction";
	public static final String NotifyDetail = "NotifyDetail";
	public static final String NotifyInfo = "NotifyInfo";
	public static final String NoticeMailFirstPage = "NoticeMailFirstPage";
	public static final String NoticeMailOutput = "NoticeMailOutput";
	public static final String State = "State";

	public static final String TagInfo = "TagInfo";
	public static final String SearchInfo = "SearchInfo";
	public static final String SearchFirstPage = "SearchFirstPage";
	public static final String SearchDetail = "SearchDetail";
	public static final String SearchDetailPost = "SearchDetailPost";

	//getIntent getExtra 取得 Data 時 要用 ＠Type來圈出可能的資料類型。減少不必要的判斷。
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type { }
}
