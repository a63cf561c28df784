package tw.com.ralderio.onehr1.view.filter;

// 頁面分流
public enum FilterSwitchView {
    //新版 recruit
    FILTER_RECRUIT(0),

    //找工作 & 招人 MATCH
    FILTER_MATCH(1),

    //菁英搜尋器
    FILTER_SEARCH(3),

    //探索
    FILTER_FOLDER(4),

    //文件順批隨約
    FILTER_VISIT(5),

    //人選
    FILTER_AIMATCH(6);

    /**
     * Codes skip 2, so from FILTER_SEARCH on, value no longer equals ordinal().
     */
    private final int value;

    private FilterSwitchView(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
