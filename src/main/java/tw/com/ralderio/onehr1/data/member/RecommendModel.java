/*
 * A plain holder with one getter and one setter per field and no other logic. Strings that are
 * never set stay null, and imageResourceId stays 0.
 */
package tw.com.ralderio.onehr1.data.member;

/**
 * One recommended app of the member page: its kind, title, description, icon and the store link.
 */
public class RecommendModel {
    private String type;
    private String title;
    private String description;
    /**
     * An Android resource id. Since 0 is never a valid resource id, it means no image was set.
     */
    private int imageResourceId;
    /**
     * Kept as a plain string; nothing here checks that it is a well-formed link.
     */
    private String goToGooglePlay;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public String getGoToGooglePlay() {
        return goToGooglePlay;
    }

    public void setGoToGooglePlay(String goToGooglePlay) {
        this.goToGooglePlay = goToGooglePlay;
    }
}
