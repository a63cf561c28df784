/*
 * Leaf of the category tree, adding nothing to CategoryBaseModel.
 */
package tw.com.ralderio.onehr1.data.search.search_category;

public class ThirdCategoryModel extends CategoryBaseModel {
}
