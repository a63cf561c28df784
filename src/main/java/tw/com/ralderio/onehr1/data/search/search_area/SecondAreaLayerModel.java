/*
 * Second level of the area tree: an area entry with its parent's id, an oversea flag and an
 * optional list of third-level entries. hasThirdLayerList is stored separately from that list and
 * is not derived from it. Like the first level, its layer flag is the base class's selected flag,
 * so picking a third-level child also makes this entry report as selected.
 */
package tw.com.ralderio.onehr1.data.search.search_area;

import java.util.List;

public class SecondAreaLayerModel extends AreaBaseModel {
    private String firstLayerId;
    private boolean isOverseaCountry;
    private List<ThirdAreaLayerModel> thirdAreaLayerModelList;
    /**
     * Set on its own, separate from thirdAreaLayerModelList.
     * AreaModel.removeSecondAndThirdSelectedArea checks it before walking the list, while other
     * AreaModel methods read the list directly.
     */
    private boolean hasThirdLayerList;

    public String getFirstLayerId() {
        return firstLayerId;
    }

    @Override
    public String getLocationId() {
        return super.getLocationId();
    }

    @Override
    public String getLocationName() {
        return super.getLocationName();
    }

    public List<ThirdAreaLayerModel> getThirdAreaLayerModelList() {
        return thirdAreaLayerModelList;
    }

    public boolean isHasThirdLayerList() {
        return hasThirdLayerList;
    }

    /**
     * Reads the same base-class flag as isSelected, because this class does not override
     * isSelected.
     */
    public boolean isLayerSelected() {
        return super.isSelected();
    }

    public boolean isOverseaCountry() {
        return isOverseaCountry;
    }

    public void setFirstLayerId(String firstLayerId) {
        this.firstLayerId = firstLayerId;
    }

    public void setHasThirdLayerList(boolean hasThirdLayerList) {
        this.hasThirdLayerList = hasThirdLayerList;
    }

    /**
     * Writes the base selected flag. After AreaModel sets this to true for a picked third-level
     * child, checkSecondLayerItem sees this entry as selected and takes its remove branch.
     */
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

    public void setOverseaCountry(boolean overseaCountry) {
        isOverseaCountry = overseaCountry;
    }

    public void setThirdAreaLayerModelList(List<ThirdAreaLayerModel> thirdAreaLayerModelList) {
        this.thirdAreaLayerModelList = thirdAreaLayerModelList;
    }
}
