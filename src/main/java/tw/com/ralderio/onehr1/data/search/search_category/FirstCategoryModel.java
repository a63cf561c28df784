/*
 * First level of the category tree; CategoryModel iterates its second-layer list without a null
 * check when it clears or updates selection.
 */
package tw.com.ralderio.onehr1.data.search.search_category;

import java.util.List;

public class FirstCategoryModel extends CategoryBaseModel {
    private List<SecondCategoryModel> secondCategoryModelList;

    public List<SecondCategoryModel> getSecondCategoryModelList() {
        return secondCategoryModelList;
    }

    public void setSecondCategoryModelList(List<SecondCategoryModel> secondCategoryModelList) {
        this.secondCategoryModelList = secondCategoryModelList;
    }
}
