/*
 * Middle level of the category tree; its third-layer list is indexed by click position, and
 * CategoryModel handles index 0 specially.
 */
package tw.com.ralderio.onehr1.data.search.search_category;

import java.util.List;

public class SecondCategoryModel extends CategoryBaseModel {
    private List<ThirdCategoryModel> thirdCategoryModelList;

    public List<ThirdCategoryModel> getThirdCategoryModelList() {
        return thirdCategoryModelList;
    }

    public void setThirdCategoryModelList(List<ThirdCategoryModel> thirdCategoryModelList) {
        this.thirdCategoryModelList = thirdCategoryModelList;
    }
}
