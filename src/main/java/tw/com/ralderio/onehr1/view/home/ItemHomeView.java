/*
 * Holds one home option: label and icon resource ids, whether it can be clicked, an unread count
 * for the badge, and a visibility value that HomeItemAdapter passes to setVisibility.
 */
package tw.com.ralderio.onehr1.view.home;

public class ItemHomeView {
    private int textId;
    private int imageId;
    /**
     * The false initializer is always replaced by the constructor's argument.
     */
    private boolean canClick = false;
    private int circleCount;

    /**
     * 0 equals View.VISIBLE, so new entries show unless set otherwise; circleCount also starts at
     * 0, which hides the badge.
     */
    private int visible = 0;

    public ItemHomeView(int textId, int imageId, boolean canClick) {
        this.textId = textId;
        this.imageId = imageId;
        this.canClick = canClick;
    }

    public int getCircleCount() {
        return circleCount;
    }

    public int getImageId() {
        return imageId;
    }

    public int getTextId() {
        return textId;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
