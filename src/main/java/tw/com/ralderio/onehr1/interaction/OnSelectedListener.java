package tw.com.ralderio.onehr1.interaction;

import tw.com.ralderio.onehr1.data.Value;

/**
 * Returns the option a user picked from the option list of a given type.
 */
public interface OnSelectedListener {

    /**
     * 代表 Value 是此 <code>type</code> 的其中一個選項
     *
     * @param type  選項清單的種類
     * @param value 被使用者選到的項目
     */
    void onSelectedInviteTypeResult(int type, Value value);

}
