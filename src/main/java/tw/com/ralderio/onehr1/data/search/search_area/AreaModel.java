/*
 * Keeps a three-level area tree (first, second and third layer) and the list of areas the user has
 * picked, capped at three entries, and updates both together as items are toggled. Callers must
 * pass the tree to setFirstAreaLayerModelList before any toggle, because each check method walks
 * it by index. A toggle adds or removes the item in selectedModelList, matching by location id. It
 * then sets or clears the selected flags on the item and the layer flags on its parents. In each
 * second layer, third-layer index 0 acts as an "all" entry that stands in for its siblings. When
 * an add would go past three entries, the caller's OnCanNotAddItemListener is called and nothing
 * changes.
 */
package tw.com.ralderio.onehr1.data.search.search_area;

import android.content.Context;

import com.lorderel.function.utils.LogInfo;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;

public class AreaModel {

    private String TAG = AreaModel.class.getName();
    /**
     * Null until setFirstAreaLayerModelList runs; the check methods and removeAllSelectedItem
     * dereference it.
     */
    private List<FirstAreaLayerModel> firstAreaLayerModelList;
    /**
     * Each entry is one picked area of any layer; adds that would grow the list go through
     * isCanAddId first.
     */
    private List<AreaBaseModel> selectedModelList = new ArrayList<>();

    /**
     * No duplicate check is made here; callers only add items whose selected flag was false.
     */
    private void addAreaBaseModelToList(AreaBaseModel areaBaseModel) {
        selectedModelList.add(areaBaseModel);
        LogInfo.i(TAG, "add id = " + areaBaseModel.getLocationId());
        printId();
    }

    /**
     * Used after a third-layer item is deselected. If no third item under the second layer is
     * still selected, both parents lose their layer flag. The first layer's flag is then restored
     * if any of its second-layer entries is still flagged. Example: first layer with seconds A
     * (flagged) and B; deselecting the last third item under B clears B and the first layer, then
     * the loop finds A and sets the first layer back to true.
     */
    private void checkUpLayerSelectLayoutWhenRemove(FirstAreaLayerModel firstAreaLayerModel, SecondAreaLayerModel secondAreaLayerModel) {
        boolean isSecondHasThirdHasSelectedItem = false;
        List<ThirdAreaLayerModel> thirdAreaLayerModelList = secondAreaLayerModel.getThirdAreaLayerModelList();
        for (ThirdAreaLayerModel thirdAreaLayerModel : thirdAreaLayerModelList) {
            if (thirdAreaLayerModel.isSelected())
                isSecondHasThirdHasSelectedItem = true;
        }

        if (!isSecondHasThirdHasSelectedItem) {
            secondAreaLayerModel.setLayerSelected(false);
            firstAreaLayerModel.setLayerSelected(false);
        }

        List<SecondAreaLayerModel> thirdAreaLayerModels = firstAreaLayerModel.getSecondAreaLayerModelList();
        for (SecondAreaLayerModel mSecondAreaLayerModel : thirdAreaLayerModels) {
            if (mSecondAreaLayerModel.isLayerSelected()) {
                firstAreaLayerModel.setLayerSelected(true);
                break;
            }
        }
    }

    /**
     * The cap is three: sizes 0 to 2 allow an add, and 3 or more refuse it.
     */
    private boolean isCanAddId() {
        if (getSelectedModelList().size() >= 3) {
            return false;
        }
        return true;
    }

    /**
     * Logs the current ids, for example "now = 101, 205, ".
     */
    private void printId() {
        String tmp = "";
        for (AreaBaseModel mAreaBaseModel : getSelectedModelList()) {
            tmp = tmp + mAreaBaseModel.getLocationId() + ", ";
        }
        LogInfo.i(TAG, "now = " + tmp);
    }

    /**
     * Every entry with the same id is collected first and removed afterwards, because removing
     * while iterating the list would throw ConcurrentModificationException. String.matches treats
     * the given id as a regular expression, so for ids without regex metacharacters this is a
     * whole-string equality test.
     */
    private void removeAreaBaseModelFromList(AreaBaseModel areaBaseModel) {
        if (selectedModelList.size() <= 0) {
            return;
        }

        List<AreaBaseModel> removeList = new ArrayList<>();
        for (AreaBaseModel mAreaBaseModel : selectedModelList) {
            if (mAreaBaseModel.getLocationId().matches(areaBaseModel.getLocationId())) {
                removeList.add(mAreaBaseModel);
                LogInfo.i(TAG, "remove id = " + mAreaBaseModel.getLocationId());
            }
        }
        selectedModelList.removeAll(removeList);
        printId();
    }

    /**
     * Drops from the selection every second-layer entry under this first layer, and every
     * third-layer entry below those. It clears their flags and the first layer's flag. The third
     * list is only walked when hasThirdLayerList is true, so that list may be null otherwise.
     * Matches are collected and removed in one step at the end.
     */
    private void removeSecondAndThirdSelectedArea(FirstAreaLayerModel firstAreaLayerModel) {
        if (getSelectedModelList().size() <= 0) {
            return;
        }

        List<AreaBaseModel> removeList = new ArrayList<>();

        for (SecondAreaLayerModel secondAreaLayerModel : firstAreaLayerModel.getSecondAreaLayerModelList()) {
            String secondId = secondAreaLayerModel.getLocationId();
            for (AreaBaseModel mAreaBaseModel : getSelectedModelList()) {
                if (secondId.matches(mAreaBaseModel.getLocationId())) {
                    LogInfo.i(TAG, "remove:" + secondAreaLayerModel.getLocationName());
                    secondAreaLayerModel.setLayerSelected(false);
                    secondAreaLayerModel.setSelected(false);
                    firstAreaLayerModel.setLayerSelected(false);
                    removeList.add(mAreaBaseModel);
                }
            }

            if (!secondAreaLayerModel.isHasThirdLayerList()) {
                continue;
            }

            List<ThirdAreaLayerModel> thirdAreaLayerModelList = secondAreaLayerModel.getThirdAreaLayerModelList();
            for (ThirdAreaLayerModel thirdAreaLayerModel : thirdAreaLayerModelList) {
                String thirdId = thirdAreaLayerModel.getLocationId();
                for (AreaBaseModel mAreaBaseModel : getSelectedModelList()) {
                    if (thirdId.matches(mAreaBaseModel.getLocationId())) {
                        LogInfo.i(TAG, "remove:" + thirdAreaLayerModel.getDisplayName());
                        removeList.add(mAreaBaseModel);
                        thirdAreaLayerModel.setSelected(false);
                        secondAreaLayerModel.setLayerSelected(false);
                        firstAreaLayerModel.setLayerSelected(false);
                    }
                }
            }
        }
        getSelectedModelList().removeAll(removeList);

    }

    /**
     * Toggles a second-layer item. If it is already selected, it is removed and its flags cleared,
     * and the first layer keeps its flag only if a sibling is still flagged. If it is not
     * selected, it is added subject to the three-entry cap.
     */
    public void checkSecondLayerItem(int FirstLayerIndex, int SecondLayerIndex, OnCanNotAddItemListener onCanNotAddItemListener) {
        FirstAreaLayerModel firstAreaLayerModel = getFirstAreaLayerModelList().get(FirstLayerIndex);
        SecondAreaLayerModel secondAreaLayerModel = firstAreaLayerModel.getSecondAreaLayerModelList().get(SecondLayerIndex);
        // other is 1 only when SecondLayerIndex is 0. For example, index 0 gives other 1 and
        // clears the siblings, while index 2 gives other 0 and keeps them.
        int other = (SecondLayerIndex == 0) ? 1 : 0;

        if (secondAreaLayerModel.isSelected()) {
            LogInfo.i(TAG, "remove: " + secondAreaLayerModel.getLocationName());
            removeAreaBaseModelFromList(secondAreaLayerModel);
            secondAreaLayerModel.setLayerSelected(false);
            secondAreaLayerModel.setSelected(false);
            firstAreaLayerModel.setLayerSelected(false);

            List<SecondAreaLayerModel> secondAreaLayerModelList = firstAreaLayerModel.getSecondAreaLayerModelList();
            for (SecondAreaLayerModel mSecondAreaLayerModel : secondAreaLayerModelList) {
                if (mSecondAreaLayerModel.isLayerSelected()) {
                    firstAreaLayerModel.setLayerSelected(true);
                    break;
                }
            }
        } else {

            if (other != 0) { // 選取第一項時，先移除同層其他已選取項目
                // The clearing runs before the cap check, so with three picks under this first
                // layer, choosing index 0 frees room and then succeeds.
                removeSecondAndThirdSelectedArea(firstAreaLayerModel);
            }

            // When the cap is reached, the listener must be non-null, and the tree and selection
            // are left unchanged.
            if (!isCanAddId()) {
                onCanNotAddItemListener.onCanNotAddItemListener();
                LogInfo.i(TAG, "can't add");
                return;
            }

            LogInfo.i(TAG, "add: " + secondAreaLayerModel.getLocationName());
            addAreaBaseModelToList(secondAreaLayerModel);
            secondAreaLayerModel.setSelected(true);
            secondAreaLayerModel.setLayerSelected(true);
            firstAreaLayerModel.setLayerSelected(true);
        }
    }

    /**
     * Toggles a third-layer item, where index 0 is the "all" entry of its second layer. Picking
     * "all" replaces any picked siblings, and picking a sibling while "all" is picked swaps them.
     * Otherwise it is a plain add or remove under the three-entry cap, and parent layer flags are
     * updated to match.
     */
    public void checkThirdLayerItem(int FirstLayerIndex, int SecondLayerIndex, int ThirdLayerIndex, OnCanNotAddItemListener onCanNotAddItemListener) {
        FirstAreaLayerModel firstAreaLayerModel = getFirstAreaLayerModelList().get(FirstLayerIndex);
        SecondAreaLayerModel secondAreaLayerModel = firstAreaLayerModel.getSecondAreaLayerModelList().get(SecondLayerIndex);
        ThirdAreaLayerModel thirdAreaLayerModel = secondAreaLayerModel.getThirdAreaLayerModelList().get(ThirdLayerIndex);

        if (ThirdLayerIndex == 0) { // all

            if (thirdAreaLayerModel.isSelected()) { // 先前有被選取 all,取消all
                removeAreaBaseModelFromList(thirdAreaLayerModel);
                thirdAreaLayerModel.setSelected(false);

                checkUpLayerSelectLayoutWhenRemove(firstAreaLayerModel, secondAreaLayerModel);

            } else { // 先前沒有被選取 all, 選取all,取消其他
                List<ThirdAreaLayerModel> thirdAreaLayerModelList = secondAreaLayerModel.getThirdAreaLayerModelList();
                List<ThirdAreaLayerModel> tmpList = new ArrayList<>();

                // Collects the third-layer items of this second layer that are already in the
                // selection; a sibling can be added twice if the list holds its id twice.
                for (AreaBaseModel selectedId : getSelectedModelList()) {
                    for (ThirdAreaLayerModel thirdAreaLayerModel2 : thirdAreaLayerModelList) {
                        if (selectedId.getLocationId().matches(thirdAreaLayerModel2.getLocationId())) {
                            tmpList.add(thirdAreaLayerModel2);
                        }
                    }
                }

                // At least one sibling is removed before "all" is added, so no cap check is
                // needed. Example: selection [A1, A2, X] with A1 and A2 under this second layer
                // becomes [X, all].
                if (tmpList.size() > 0) {

                    for (ThirdAreaLayerModel tmpThirdAreaLayerModel : tmpList) {
                        removeAreaBaseModelFromList(tmpThirdAreaLayerModel);
                        tmpThirdAreaLayerModel.setSelected(false);
                    }

                    addAreaBaseModelToList(thirdAreaLayerModel);
                    thirdAreaLayerModel.setSelected(true);

                    secondAreaLayerModel.setLayerSelected(true);
                    firstAreaLayerModel.setLayerSelected(true);
                } else {
                    // No sibling is picked, so "all" is a net new entry and must respect the cap.
                    if (!isCanAddId()) {
                        onCanNotAddItemListener.onCanNotAddItemListener();
                        return;
                    }
                    addAreaBaseModelToList(thirdAreaLayerModel);
                    thirdAreaLayerModel.setSelected(true);

                    secondAreaLayerModel.setLayerSelected(true);
                    firstAreaLayerModel.setLayerSelected(true);
                }
            }
            return;
        }

        if (thirdAreaLayerModel.isSelected()) { // 先前有被選取
            removeAreaBaseModelFromList(thirdAreaLayerModel);
            thirdAreaLayerModel.setSelected(false);
            checkUpLayerSelectLayoutWhenRemove(firstAreaLayerModel, secondAreaLayerModel);
        } else { // 先前沒有被選取
            List<ThirdAreaLayerModel> thirdAreaLayerModelList = secondAreaLayerModel.getThirdAreaLayerModelList();
            ThirdAreaLayerModel allAreaLayerModel = (ThirdAreaLayerModel) thirdAreaLayerModelList.get(0);


            // The swap removes "all" before adding the sibling, so the selection size stays the
            // same and no cap check is made.
            if (allAreaLayerModel.isSelected()) { // all 有被選取, 則 all 與其他交換
                removeAreaBaseModelFromList(allAreaLayerModel);
                allAreaLayerModel.setSelected(false);

                addAreaBaseModelToList(thirdAreaLayerModel);
                thirdAreaLayerModel.setSelected(true);

                secondAreaLayerModel.setLayerSelected(true);
                firstAreaLayerModel.setLayerSelected(true);
            } else { // all 沒有被選取

                // Here the add grows the list, so the cap applies.
                if (!isCanAddId()) {
                    onCanNotAddItemListener.onCanNotAddItemListener();
                    return;
                }

                addAreaBaseModelToList(thirdAreaLayerModel);
                thirdAreaLayerModel.setSelected(true);

                secondAreaLayerModel.setLayerSelected(true);
                firstAreaLayerModel.setLayerSelected(true);
            }
        }
    }

    public List<FirstAreaLayerModel> getFirstAreaLayerModelList() {
        return firstAreaLayerModelList;
    }

    public List<AreaBaseModel> getSelectedModelList() {
        return selectedModelList;
    }

    /**
     * Resolves the localized R.string.all text through the Context and reports whether the
     * second-layer item's name contains it; a name that merely includes that text also returns
     * true.
     */
    public boolean isContainAllStringItem(Context context, int firstLayerIndex, int secondLayerIndex) {
        FirstAreaLayerModel mFirstAreaLayerModel = getFirstAreaLayerModelList().get(firstLayerIndex);
        SecondAreaLayerModel mSecondAreaLayerModel = mFirstAreaLayerModel.getSecondAreaLayerModelList().get(secondLayerIndex);
        String locationName = mSecondAreaLayerModel.getLocationName();
        if (locationName.contains(context.getString(R.string.all))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the first- and second-layer flags and each third item's selected flag across the
     * whole tree, then empties the selection. If the selection is already empty, it returns at
     * once and touches no flags.
     */
    public void removeAllSelectedItem() {
        if (getSelectedModelList().size() <= 0) {
            return;
        }

        for (FirstAreaLayerModel mFirstAreaLayerModel : firstAreaLayerModelList) {
            mFirstAreaLayerModel.setLayerSelected(false);
            for (SecondAreaLayerModel mSecondAreaLayerModel : mFirstAreaLayerModel.getSecondAreaLayerModelList()) {
                mSecondAreaLayerModel.setLayerSelected(false);
                if (mSecondAreaLayerModel.getThirdAreaLayerModelList() != null) {
                    for (ThirdAreaLayerModel mThirdAreaLayerModel : mSecondAreaLayerModel.getThirdAreaLayerModelList()) {
                        mThirdAreaLayerModel.setSelected(false);
                    }
                }
            }
        }
        getSelectedModelList().clear();
    }

    /**
     * Replaces the tree without touching selectedModelList, so existing picks stay in the list as
     * they are.
     */
    public void setFirstAreaLayerModelList(List<FirstAreaLayerModel> firstAreaLayerModelList) {
        this.firstAreaLayerModelList = firstAreaLayerModelList;
    }

    /**
     * Called when an add is refused because three areas are already selected.
     */
    public interface OnCanNotAddItemListener {
        void onCanNotAddItemListener();
    }
}
