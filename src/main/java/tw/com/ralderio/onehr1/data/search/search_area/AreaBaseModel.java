/*
 * Mutable model of one area entry, holding an id, a name, a display text and a selection flag
 * behind plain getters and setters.
 */
package tw.com.ralderio.onehr1.data.search.search_area;

public class AreaBaseModel {
    /**
     * These fields have package access, so classes in this package can read or write them directly
     * without going through the accessors.
     */
    String locationId;
    String locationName;
    String displayName;
    boolean isSelected;

    public String getDisplayName() {
        return displayName;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
