/*
 * Holds a three-level category tree plus the list of currently selected third-level items, and
 * updates the select flags on all three levels as items are clicked. onThirdItemClick is the entry
 * point: it toggles one leaf, enforces the per-type selection limit from SearchCategoryHandler,
 * treats index 0 of a leaf list as an entry that excludes its siblings unless job verification is
 * required, and switches to single selection for work experience. Deselecting recomputes the
 * parent flags from the children that are still selected.
 */
package tw.com.ralderio.onehr1.data.search.search_category;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.view.search.advanced_condition.SearchCategoryHandler;

public class CategoryModel {
    private List<FirstCategoryModel> firstCategoryModelList;
    /**
     * Selected leaves in click order; handed out by reference through getSelectedModelList, so
     * outside changes alter this state.
     */
    private List<CategoryBaseModel> selectedModelList = new ArrayList<>();

    private void addModelToSelectedList(CategoryBaseModel model) {
        selectedModelList.add(model);
    }

    /**
     * Runs after a leaf is deselected: if none of this second layer's leaves is still selected,
     * clears the second and first flags, then sets the first flag again if any sibling second
     * layer is still selected. Example: clearing the last leaf under B1 while B2 stays selected
     * leaves A selected and B1 not.
     */
    private void checkUpLayerSelectLayoutWhenRemove(FirstCategoryModel firstCategoryModel, SecondCategoryModel secondCategoryModel) {
        int selectedCount = 0;
        for (ThirdCategoryModel item : secondCategoryModel.getThirdCategoryModelList()) {
            if (item.isSelect()) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            secondCategoryModel.setSelect(false);
            firstCategoryModel.setSelect(false);
        }

        //假如沒有任何選擇，要與上一層相關的選取取消
        for (SecondCategoryModel item : firstCategoryModel.getSecondCategoryModelList()) {
            if (item.isSelect()) {
                firstCategoryModel.setSelect(true);
                break;
            }
        }
    }

    private void clearAllSelectedList() {
        selectedModelList.clear();
    }

    private void clearWorkExperience() {
        SearchDataManager.saveSelectedWorkExperienceModel(null);
    }

    /**
     * With a limit of 3 and three items already selected this returns false, and the caller
     * reports through the listener instead of adding.
     */
    private boolean isCanAddModel(int searchConditionType) {
        int maxSelectedCount = SearchCategoryHandler.getMaxSelected(searchConditionType);
        return (selectedModelList.size() < maxSelectedCount);
    }

    /**
     * Clears the existing selection and the saved work experience before selecting this leaf and
     * its parents.
     */
    private void onExperienceItemClick(FirstCategoryModel firstCategoryModel, SecondCategoryModel secondCategoryModel, ThirdCategoryModel thirdCategoryModel) {
        removeAllSelectedItemInModel();
        clearWorkExperience();
        addModelToSelectedList(thirdCategoryModel);

        firstCategoryModel.setSelect(true);
        secondCategoryModel.setSelect(true);
        thirdCategoryModel.setSelect(true);
    }

    /**
     * Ids are compared with String.matches, so targetId is applied as a pattern to each whole id;
     * when several entries match, only the last one found is removed.
     */
    private void removeModelFromSelectedList(CategoryBaseModel inputModel) {
        if (selectedModelList.size() <= 0) {
            return;
        }

        CategoryBaseModel model = null;
        String targetId = inputModel.getId();
        for (CategoryBaseModel item : selectedModelList) {
            if (item.getId().matches(targetId)) {
                model = item;
            }
        }

        if (model != null) {
            selectedModelList.remove(model);
        }
    }

    public List<FirstCategoryModel> getFirstCategoryModelList() {
        return firstCategoryModelList;
    }

    public List<CategoryBaseModel> getSelectedModelList() {
        return selectedModelList;
    }

    /**
     * The positions index directly into the lists, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public void onThirdItemClick(int searchConditionType, int firstPosition, int secondPosition, int thirdPosition, final OnCanNotAddItemListener listener) {
        FirstCategoryModel firstCategoryModel = getFirstCategoryModelList().get(firstPosition);
        SecondCategoryModel secondCategoryModel = firstCategoryModel.getSecondCategoryModelList().get(secondPosition);
        ThirdCategoryModel thirdCategoryModel = secondCategoryModel.getThirdCategoryModelList().get(thirdPosition);

        // work experience allows a single selection only
        if (searchConditionType == SearchCategoryHandler.TYPE_EXPERIENCE) {
            onExperienceItemClick(firstCategoryModel, secondCategoryModel, thirdCategoryModel);
            return;
        }

        // Index 0 gets exclusive handling only when job verification is not required; otherwise it
        // falls through to the ordinary toggle below.
        if (thirdPosition == 0 && (!HROnePermissionsManager.getInstance().isJobNeedVerify())) {
            if (thirdCategoryModel.isSelect()) {
                //有選選全部->直接過
                removeModelFromSelectedList(thirdCategoryModel);
                thirdCategoryModel.setSelect(false);
                secondCategoryModel.setSelect(false);
                firstCategoryModel.setSelect(false);

                //假如沒有任何選擇，要與上一層相關的選取取消
                for (SecondCategoryModel item : firstCategoryModel.getSecondCategoryModelList()) {
                    if (item.isSelect()) {
                        firstCategoryModel.setSelect(true);
                        break;
                    }
                }
            } else {
                //加入第一個subItem
                List<ThirdCategoryModel> tempNextList = secondCategoryModel.getThirdCategoryModelList();

                // Collects the already selected leaves of this second layer by matching their ids
                // against the selected list.
                List<ThirdCategoryModel> tempList = new ArrayList<>();
                for (CategoryBaseModel item : getSelectedModelList()) {
                    for (ThirdCategoryModel third_item : tempNextList) {
                        if (item.getId().matches(third_item.getId())) {
                            tempList.add(third_item);
                        }
                    }
                }

                // Replacing one or more selected siblings with index 0 never grows the list, so no
                // limit check is needed; with siblings 2 and 3 selected, both are removed and
                // index 0 is added, a net change of minus one.
                if (tempList.size() > 0) {
                    for (ThirdCategoryModel item : tempList) {
                        removeModelFromSelectedList(item);
                        item.setSelect(false);
                    }

                    addModelToSelectedList(thirdCategoryModel);
                    thirdCategoryModel.setSelect(true);
                    secondCategoryModel.setSelect(true);
                    firstCategoryModel.setSelect(true);
                } else {
                    if (!isCanAddModel(searchConditionType)) {
                        listener.onCanNotAddItemListener();
                        return;
                    }

                    addModelToSelectedList(thirdCategoryModel);
                    thirdCategoryModel.setSelect(true);
                    secondCategoryModel.setSelect(true);
                    firstCategoryModel.setSelect(true);
                }
            }

        } else {
            if (thirdCategoryModel.isSelect()) {
                removeModelFromSelectedList(thirdCategoryModel);
                thirdCategoryModel.setSelect(false);

                checkUpLayerSelectLayoutWhenRemove(firstCategoryModel, secondCategoryModel);
            } else {
                // Selecting any leaf while index 0 is selected swaps index 0 out and keeps the
                // count unchanged, so this path also skips the limit check.
                ThirdCategoryModel tempFirstIndexModel = secondCategoryModel.getThirdCategoryModelList().get(0);

                if (tempFirstIndexModel.isSelect() && (!HROnePermissionsManager.getInstance().isJobNeedVerify())) {
                    removeModelFromSelectedList(tempFirstIndexModel);
                    tempFirstIndexModel.setSelect(false);

                    addModelToSelectedList(thirdCategoryModel);
                    thirdCategoryModel.setSelect(true);
                    secondCategoryModel.setSelect(true);
                    firstCategoryModel.setSelect(true);
                } else {
                    if (!isCanAddModel(searchConditionType)) {
                        listener.onCanNotAddItemListener();
                        return;
                    }

                    addModelToSelectedList(thirdCategoryModel);
                    thirdCategoryModel.setSelect(true);
                    secondCategoryModel.setSelect(true);
                    firstCategoryModel.setSelect(true);
                }
            }
        }
    }

    /**
     * Returns without touching any flags when the selected list is empty. Iterates every first
     * layer's second list without a null check, while null third lists are skipped.
     */
    public void removeAllSelectedItemInModel() {
        if (getSelectedModelList().size() <= 0) {
            return;
        }

        for (FirstCategoryModel firstItem : getFirstCategoryModelList()) {
            firstItem.setSelect(false);

            for (SecondCategoryModel secondItem : firstItem.getSecondCategoryModelList()) {
                secondItem.setSelect(false);

                if (secondItem.getThirdCategoryModelList() != null) {
                    for (ThirdCategoryModel thirdItem : secondItem.getThirdCategoryModelList()) {
                        thirdItem.setSelect(false);
                    }
                }
            }
        }

        getSelectedModelList().clear();
    }

    public void setFirstCategoryModelList(List<FirstCategoryModel> firstCategoryModelList) {
        this.firstCategoryModelList = firstCategoryModelList;
    }

    /**
     * Called when a click would exceed the selection limit; nothing is changed in that case.
     */
    public interface OnCanNotAddItemListener {
        void onCanNotAddItemListener();
    }
}
