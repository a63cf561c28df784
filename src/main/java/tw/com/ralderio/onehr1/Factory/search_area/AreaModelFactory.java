/*
 * Turns the area category tree from the search API into three layers of area models, with every
 * node starting unselected. generateAreaModel finds the oversea id once from the top layer, then
 * walks the first, second and third layers, passing that id down so each second layer knows
 * whether its first layer counts as oversea. Oversea first layers get an extra leading entry in
 * their second layer, and every non-empty third layer gets one too. Those two builders read the
 * shared Context that generateAreaModel holds only for the duration of its call.
 */
package tw.com.ralderio.onehr1.Factory.search_area;

import android.content.Context;
import android.text.TextUtils;

import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;
import tw.com.ralderio.onehr1.data.search.search_area.FirstAreaLayerModel;
import tw.com.ralderio.onehr1.data.search.search_area.SecondAreaLayerModel;
import tw.com.ralderio.onehr1.data.search.search_area.ThirdAreaLayerModel;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;

public class AreaModelFactory {
    /**
     * Set during every generateAreaModel call, cleared when it returns, and read by the "all"
     * builders. Those builders must only run while it is set.
     */
    private static Context mContext;

    /**
     * If the output, its code output or its first-layer list is null, this returns an AreaModel
     * whose first-layer list was never set, so callers must handle that.
     */
    public static AreaModel generateAreaModel(Context context, CategoryOutput api_city_model) {
        mContext = context;
        try {
            AreaModel model = new AreaModel();
            if (api_city_model != null && api_city_model.getCategoryTCodeOutput() != null && api_city_model.getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
                List<FirstCategoryOutput> firstAreaOutputList = api_city_model.getCategoryTCodeOutput().getFirstCategoryOutputList();
                // Computed before any layer is built because every second layer compares its
                // first-layer id against it.
                String overseaId = getOverseaIdString(context, firstAreaOutputList);
                model.setFirstAreaLayerModelList(generateFirstLayerModelList(firstAreaOutputList, overseaId));
            }
            return model;
        } finally {
            mContext = null;
        }
    }

    /**
     * Maps one top-layer entry: its description becomes the name, its getNo() value the id, and
     * its second layer is built with the same oversea id.
     */
    private static FirstAreaLayerModel generateFirstAreaLayerModel(FirstCategoryOutput firstAreaOutput, String overseaId) {
        FirstAreaLayerModel firstAreaLayerModel = new FirstAreaLayerModel();
        firstAreaLayerModel.setLocationName(firstAreaOutput.getDescription());
        firstAreaLayerModel.setLocationId(firstAreaOutput.getNo());
        firstAreaLayerModel.setLayerSelected(false);
        firstAreaLayerModel.setSecondAreaLayerModelList(generateSecondLayerModelList(firstAreaOutput, overseaId));
        return firstAreaLayerModel;
    }

    private static List<FirstAreaLayerModel> generateFirstLayerModelList(List<FirstCategoryOutput> firstAreaOutputs, String overseaId) {
        List<FirstAreaLayerModel> modelList = new ArrayList<>();
        for (FirstCategoryOutput firstAreaOutput : firstAreaOutputs) {
            FirstAreaLayerModel model = generateFirstAreaLayerModel(firstAreaOutput, overseaId);
            modelList.add(model);
        }
        return modelList;
    }

    /**
     * The display name joins the parent and own descriptions, so parent A and child B give A-B.
     * The third layer is built, and hasThirdLayerList set true, only when the child list is
     * non-null and non-empty; otherwise the third list stays unset.
     */
    private static SecondAreaLayerModel generateSecondAreaLayerModel(FirstCategoryOutput firstAreaOutput, SecondCategoryOutput secondAreaOutput, boolean isOverseaCountry) {
        boolean isThirdAreaEmpty;
        if (secondAreaOutput.getThirdCategoryOutputList() == null || secondAreaOutput.getThirdCategoryOutputList().isEmpty()) {
            isThirdAreaEmpty = true;
        } else {
            isThirdAreaEmpty = false;
        }

        SecondAreaLayerModel secondAreaLayerModel = new SecondAreaLayerModel();
        secondAreaLayerModel.setDisplayName(firstAreaOutput.getDescription() + "-" + secondAreaOutput.getDescription());
        secondAreaLayerModel.setLocationName(secondAreaOutput.getDescription());
        secondAreaLayerModel.setLocationId(secondAreaOutput.getNo());
        secondAreaLayerModel.setLayerSelected(false);
        secondAreaLayerModel.setOverseaCountry(isOverseaCountry);
        secondAreaLayerModel.setHasThirdLayerList(!isThirdAreaEmpty);
        secondAreaLayerModel.setFirstLayerId(firstAreaOutput.getNo());

        if (!isThirdAreaEmpty) {
            secondAreaLayerModel.setThirdAreaLayerModelList(generateThirdLayerModelList(firstAreaOutput, secondAreaOutput));
        }
        return secondAreaLayerModel;
    }

    /**
     * Builds the leading entry for an oversea first layer: its id is the first layer's own id, it
     * has no third layer and it is marked oversea. With description D and the all string S, the
     * name is DS and the display name D-DS. Reads mContext, so it only works inside
     * generateAreaModel.
     */
    private static SecondAreaLayerModel generateSecondFirstItemModel(FirstCategoryOutput firstAreaOutput) {
        SecondAreaLayerModel secondGlobalAreaLayerModel = new SecondAreaLayerModel();
        String allName = firstAreaOutput.getDescription() + mContext.getString(R.string.all);
        secondGlobalAreaLayerModel.setDisplayName(firstAreaOutput.getDescription() + "-" + allName);
        secondGlobalAreaLayerModel.setLocationName(allName);
        secondGlobalAreaLayerModel.setLocationId(firstAreaOutput.getNo());
        secondGlobalAreaLayerModel.setFirstLayerId(firstAreaOutput.getNo());
        secondGlobalAreaLayerModel.setLayerSelected(false);
        secondGlobalAreaLayerModel.setHasThirdLayerList(false);
        secondGlobalAreaLayerModel.setOverseaCountry(true);
        return secondGlobalAreaLayerModel;
    }

    private static List<SecondAreaLayerModel> generateSecondLayerModelList(FirstCategoryOutput firstAreaOutput, String overseaId) {
        List<SecondCategoryOutput> secondAreaOutputList = firstAreaOutput.getSecondCategoryOutputList();
        List<SecondAreaLayerModel> secondAreaLayerModelList = new ArrayList<>();

        // Decided once per first layer and applied to all of its second-layer nodes.
        boolean isOverseaCountry = isOverseaCountry(firstAreaOutput.getNo(), overseaId);
        //在海外的時候增加第一個全部選項
        if (isOverseaCountry) {
            SecondAreaLayerModel model = generateSecondFirstItemModel(firstAreaOutput);
            secondAreaLayerModelList.add(model);
        }

        // A null child list still yields the leading entry for oversea layers, or an empty list
        // otherwise.
        if (secondAreaOutputList == null) {
            return secondAreaLayerModelList;
        }

        for (SecondCategoryOutput secondAreaOutput : secondAreaOutputList) {
            SecondAreaLayerModel secondAreaLayerModel = generateSecondAreaLayerModel(firstAreaOutput, secondAreaOutput, isOverseaCountry);
            secondAreaLayerModelList.add(secondAreaLayerModel);
        }

        return secondAreaLayerModelList;
    }

    /**
     * The display name joins the second and third descriptions, so B and C give B-C; both parent
     * ids are stored with the node.
     */
    private static ThirdAreaLayerModel generateThirdAreaModel(FirstCategoryOutput firstAreaOutput, SecondCategoryOutput secondAreaOutput, ThirdCategoryOutput thirdAreaOutput) {
        ThirdAreaLayerModel model = new ThirdAreaLayerModel();
        model.setDisplayName(secondAreaOutput.getDescription() + "-" + thirdAreaOutput.getDescription());
        model.setLocationName(thirdAreaOutput.getDescription());
        model.setLocationId(thirdAreaOutput.getNo());
        model.setFirstLayerId(firstAreaOutput.getNo());
        model.setSecondLayerId(secondAreaOutput.getNo());
        model.setSelected(false);
        return model;
    }

    /**
     * Leading entry of a third layer: it takes the second layer's id as its own location id, and
     * with description B and all string S its name is BS and its display name B-BS. Reads mContext
     * like the second-layer variant.
     */
    private static ThirdAreaLayerModel generateThirdFirstItemModel(FirstCategoryOutput firstAreaOutput, SecondCategoryOutput secondAreaOutput) {
        ThirdAreaLayerModel model = new ThirdAreaLayerModel();
        String allName = secondAreaOutput.getDescription() + mContext.getString(R.string.all);
        model.setDisplayName(secondAreaOutput.getDescription() + "-" + allName);
        model.setLocationName(allName);
        model.setLocationId(secondAreaOutput.getNo());
        model.setFirstLayerId(firstAreaOutput.getNo());
        model.setSecondLayerId(secondAreaOutput.getNo());
        model.setSelected(false);
        return model;
    }

    /**
     * The leading entry is added before the null check, so the result always has at least one
     * element.
     */
    private static List<ThirdAreaLayerModel> generateThirdLayerModelList(FirstCategoryOutput firstAreaOutput, SecondCategoryOutput secondAreaOutput) {
        List<ThirdCategoryOutput> thirdAreaOutputs = secondAreaOutput.getThirdCategoryOutputList();
        List<ThirdAreaLayerModel> thirdLayerModelList = new ArrayList<>();

        //增加第一個全部選項
        ThirdAreaLayerModel model = generateThirdFirstItemModel(firstAreaOutput, secondAreaOutput);
        thirdLayerModelList.add(model);


        if (thirdAreaOutputs == null) {
            return thirdLayerModelList;
        }

        for (ThirdCategoryOutput thirdAreaOutput : thirdAreaOutputs) {
            ThirdAreaLayerModel thirdAreaLayerModel = generateThirdAreaModel(firstAreaOutput, secondAreaOutput, thirdAreaOutput);
            thirdLayerModelList.add(thirdAreaLayerModel);
        }
        return thirdLayerModelList;
    }

    /**
     * Returns the getNo() value of the first top-layer entry whose description contains the
     * model_chain string, or an empty id when none does, which isOverseaCountry treats as no
     * oversea layer.
     */
    private static String getOverseaIdString(Context context, List<FirstCategoryOutput> firstAreaOutputs) {
        for (FirstCategoryOutput model : firstAreaOutputs) {
            if (model.getDescription().contains(context.getString(R.string.model_chain))) {
                return model.getNo();
            }
        }

        return "";
    }

    /**
     * True only when both ids are non-empty numeric strings and the layer id is numerically at
     * least the oversea id: with oversea id 10, layer 12 is oversea and layer 9 is not. Comparing
     * as numbers, not strings, keeps 9 below 10.
     */
    private static boolean isOverseaCountry(String firstLayerId, String overseaId) {
        return !TextUtils.isEmpty(firstLayerId)
                && !TextUtils.isEmpty(overseaId)
                && Utils.isNumeric(firstLayerId)
                && Utils.isNumeric(overseaId)
                && Integer.valueOf(firstLayerId) >= Integer.valueOf(overseaId);
    }
}
