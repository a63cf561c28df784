/*
 * Leaf node of the area tree: besides the location id and name inherited from AreaBaseModel, it
 * records the ids of its first- and second-layer parents, which AreaModelFactory fills in when it
 * builds the node.
 */
package tw.com.ralderio.onehr1.data.search.search_area;

public class ThirdAreaLayerModel extends AreaBaseModel {
    private String firstLayerId;
    private String secondLayerId;

    public String getFirstLayerId() {
        return firstLayerId;
    }

    /**
     * The overrides only read and write the inherited fields.
     */
    @Override
    public String getLocationId() {
        return locationId;
    }

    @Override
    public String getLocationName() {
        return locationName;
    }

    public String getSecondLayerId() {
        return secondLayerId;
    }

    public void setFirstLayerId(String firstLayerId) {
        this.firstLayerId = firstLayerId;
    }

    @Override
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setSecondLayerId(String secondLayerId) {
        this.secondLayerId = secondLayerId;
    }
}
