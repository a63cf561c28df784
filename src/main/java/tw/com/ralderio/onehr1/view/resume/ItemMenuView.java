/*
 * Holds one menu entry: a numeric id, a display name and an image resource id, which
 * MenuItemAdapter reads when it binds a row.
 */
package tw.com.ralderio.onehr1.view.resume;

public class ItemMenuView {
    private int itemId;
    private String itemName;
    private int itemImageId;

    /**
     * Starts with zero ids and an empty name, so an entry built this way has a non-null name until
     * setItemName is called.
     */
    public ItemMenuView() {
        itemId = 0;
        itemName = "";
        itemImageId = 0;
    }

    public ItemMenuView(int itemId, String itemName, int itemImageId) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemImageId = itemImageId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemImageId() {
        return itemImageId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemImageId(int itemImageId) {
        this.itemImageId = itemImageId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
