package tw.com.ralderio.onehr1.interaction;

/**
 * Callbacks for an item click and for a request to load the next page.
 */
public interface OnItemClickListener {

    /**
     * Handle the action when user clicked the item at a specific position
     *
     * @param itemPosition
     */
    void onClickHandle(int itemPosition);

    /**
     * 觸發更新下一頁的資料
     *
     */
    void onUpdateNextPage();

}
