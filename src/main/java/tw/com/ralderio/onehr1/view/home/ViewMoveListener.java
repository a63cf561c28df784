package tw.com.ralderio.onehr1.view.home;

//監聽Drag代理
public interface ViewMoveListener
{
    //改變頂部空白布局顯示狀態
    void setEmptyListTop(boolean opened);

    //改變底部空白布局顯示狀態
    void setEmptyListBottom(boolean opened);
}
