/*
 * First level of the three-level area tree: an area entry that owns its list of second-level
 * entries. Its layer flag is stored as the base class's selected flag, so isLayerSelected and
 * isSelected read the same state. The id and name overrides only delegate to the base class.
 */
package tw.com.ralderio.onehr1.data.search.search_area;

import java.util.List;

public class FirstAreaLayerModel extends AreaBaseModel {
    /**
     * Null until the setter runs; AreaModel iterates it without a null check.
     */
    private List<SecondAreaLayerModel> secondAreaLayerModelList;

    @Override
    public String getLocationId() {
        return super.getLocationId();
    }

    @Override
    public String getLocationName() {
        return super.getLocationName();
    }

    public List<SecondAreaLayerModel> getSecondAreaLayerModelList() {
        return secondAreaLayerModelList;
    }

    public boolean isLayerSelected() {
        return super.isSelected();
    }

    public void setLayerSelected(boolean layerSelected) {
        super.setSelected(layerSelected);
    }

    @Override
    public void setLocationId(String locationId) {
        super.setLocationId(locationId);
    }

    @Override
    public void setLocationName(String locationName) {
        super.setLocationName(locationName);
    }

    public void setSecondAreaLayerModelList(List<SecondAreaLayerModel> secondAreaLayerModelList) {
        this.secondAreaLayerModelList = secondAreaLayerModelList;
    }
}
