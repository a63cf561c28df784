package tw.com.ralderio.onehr1.Factory.search_area;

import android.content.Context;
import android.text.TextUtils;

import com.lorderel.api.data.TalentData.search_area.FirstAreaOutput;
import com.lorderel.api.data.TalentData.search_area.SecondAreaOutput;
import com.lorderel.api.data.TalentData.search_area.ThirdAreaOutput;
import com.lorderel.api.data.TalentData.search_area.tCodeCityOutput;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;
import tw.com.ralderio.onehr1.data.search.search_area.FirstAreaLayerModel;
import tw.com.ralderio.onehr1.data.search.search_area.SecondAreaLayerModel;
import tw.com.ralderio.onehr1.data.search.search_area.ThirdAreaLayerModel;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;

/**
 * Turns the area API response into the three-layer selection tree, inserting synthetic "all"
 * entries.
 */
public class AreaModelFactory {
    /**
     * Set on every generateAreaModel call and read by the "all" builders. Those builders must not
     * run before it is set.
     */
    private static Context mContext;

    /**
     * Returns an empty model, with no first-layer list set, when the response or any nested part
     * is null.
     */
    public static AreaModel generateAreaModel(Context context, tCodeCityOutput api_city_model) {
        mContext = context;
        AreaModel model = new AreaModel();
        if (api_city_model != null && api_city_model.getTCode() != null && api_city_model.getTCode().getFirstAreaOutputList() != null) {
            List<FirstAreaOutput> firstAreaOutputList = api_city_model.getTCode().getFirstAreaOutputList();
            String overseaId = getOverseaIdString(context, firstAreaOutputList);
            model.setFirstAreaLayerModelList(generateFirstLayerModelList(firstAreaOutputList, overseaId));
        }
        return model;
    }

    private static FirstAreaLayerModel generateFirstAreaLayerModel(FirstAreaOutput firstAreaOutput, String overseaId) {
        FirstAreaLayerModel firstAreaLayerModel = new FirstAreaLayerModel();
        firstAreaLayerModel.setLocationName(firstAreaOutput.getName());
        firstAreaLayerModel.setLocationId(firstAreaOutput.getId());
        firstAreaLayerModel.setLayerSelected(false);
        firstAreaLayerModel.setSecondAreaLayerModelList(generateSecondLayerModelList(firstAreaOutput, overseaId));
        return firstAreaLayerModel;
    }

    private static List<FirstAreaLayerModel> generateFirstLayerModelList(List<FirstAreaOutput> firstAreaOutputs, String overseaId) {
        List<FirstAreaLayerModel> modelList = new ArrayList<>();
        for (FirstAreaOutput firstAreaOutput : firstAreaOutputs) {
            FirstAreaLayerModel model = generateFirstAreaLayerModel(firstAreaOutput, overseaId);
            modelList.add(model);
        }
        return modelList;
    }

    /**
     * The third-layer list is built only when the source list is non-empty. Otherwise it stays
     * unset and hasThirdLayerList is false.
     */
    private static SecondAreaLayerModel generateSecondAreaLayerModel(FirstAreaOutput firstAreaOutput, SecondAreaOutput secondAreaOutput, boolean isOverseaCountry) {
        boolean isThirdAreaEmpty;
        if (secondAreaOutput.getThirdAreaOutputList() == null || secondAreaOutput.getThirdAreaOutputList().isEmpty()) {
            isThirdAreaEmpty = true;
        } else {
            isThirdAreaEmpty = false;
        }

        SecondAreaLayerModel secondAreaLayerModel = new SecondAreaLayerModel();
        // Display name joins parent and own name, e.g. "A" and "B" give "A-B".
        secondAreaLayerModel.setDisplayName(firstAreaOutput.getName() + "-" + secondAreaOutput.getName());
        secondAreaLayerModel.setLocationName(secondAreaOutput.getName());
        secondAreaLayerModel.setLocationId(secondAreaOutput.getId());
        secondAreaLayerModel.setLayerSelected(false);
        secondAreaLayerModel.setOverseaCountry(isOverseaCountry);
        secondAreaLayerModel.setHasThirdLayerList(!isThirdAreaEmpty);
        secondAreaLayerModel.setFirstLayerId(firstAreaOutput.getId());

        if (!isThirdAreaEmpty) {
            secondAreaLayerModel.setThirdAreaLayerModelList(generateThirdLayerModelList(firstAreaOutput, secondAreaOutput));
        }
        return secondAreaLayerModel;
    }

    /**
     * Synthetic "all" entry whose location id is the top-layer id, so choosing it selects the
     * whole first-layer area.
     */
    private static SecondAreaLayerModel generateSecondFirstItemModel(FirstAreaOutput firstAreaOutput) {
        SecondAreaLayerModel secondGlobalAreaLayerModel = new SecondAreaLayerModel();
        String allName = firstAreaOutput.getName() + mContext.getString(R.string.all);
        secondGlobalAreaLayerModel.setDisplayName(firstAreaOutput.getName() + "-" + allName);
        secondGlobalAreaLayerModel.setLocationName(allName);
        secondGlobalAreaLayerModel.setLocationId(firstAreaOutput.getId());
        secondGlobalAreaLayerModel.setFirstLayerId(firstAreaOutput.getId());
        secondGlobalAreaLayerModel.setLayerSelected(false);
        secondGlobalAreaLayerModel.setHasThirdLayerList(false);
        secondGlobalAreaLayerModel.setOverseaCountry(true);
        return secondGlobalAreaLayerModel;
    }

    private static List<SecondAreaLayerModel> generateSecondLayerModelList(FirstAreaOutput firstAreaOutput, String overseaId) {
        List<SecondAreaOutput> secondAreaOutputList = firstAreaOutput.getSecondAreaOutputList();
        List<SecondAreaLayerModel> secondAreaLayerModelList = new ArrayList<>();

        boolean isOverseaCountry = isOverseaCountry(firstAreaOutput.getId(), overseaId);
        //在海外的時候增加第一個全部選項
        if (isOverseaCountry) {
            SecondAreaLayerModel model = generateSecondFirstItemModel(firstAreaOutput);
            secondAreaLayerModelList.add(model);
        }

        if (secondAreaOutputList == null) {
            return secondAreaLayerModelList;
        }

        for (SecondAreaOutput secondAreaOutput : secondAreaOutputList) {
            SecondAreaLayerModel secondAreaLayerModel = generateSecondAreaLayerModel(firstAreaOutput, secondAreaOutput, isOverseaCountry);
            secondAreaLayerModelList.add(secondAreaLayerModel);
        }

        return secondAreaLayerModelList;
    }

    private static ThirdAreaLayerModel generateThirdAreaModel(FirstAreaOutput firstAreaOutput, SecondAreaOutput secondAreaOutput, ThirdAreaOutput thirdAreaOutput) {
        ThirdAreaLayerModel model = new ThirdAreaLayerModel();
        model.setDisplayName(secondAreaOutput.getName() + "-" + thirdAreaOutput.getName());
        model.setLocationName(thirdAreaOutput.getName());
        model.setLocationId(thirdAreaOutput.getId());
        model.setFirstLayerId(firstAreaOutput.getId());
        model.setSecondLayerId(secondAreaOutput.getId());
        model.setSelected(false);
        return model;
    }

    private static ThirdAreaLayerModel generateThirdFirstItemModel(FirstAreaOutput firstAreaOutput, SecondAreaOutput secondAreaOutput) {
        ThirdAreaLayerModel model = new ThirdAreaLayerModel();
        String allName = secondAreaOutput.getName() + mContext.getString(R.string.all);
        model.setDisplayName(secondAreaOutput.getName() + "-" + allName);
        model.setLocationName(allName);
        // The "all" entry reuses the second-layer id, so selecting it stands for the whole
        // second-layer area.
        model.setLocationId(secondAreaOutput.getId());
        model.setFirstLayerId(firstAreaOutput.getId());
        model.setSecondLayerId(secondAreaOutput.getId());
        model.setSelected(false);
        return model;
    }

    /**
     * Only reached with a non-empty source list. The result always starts with the "all" entry, so
     * specific areas begin at index 1.
     */
    private static List<ThirdAreaLayerModel> generateThirdLayerModelList(FirstAreaOutput firstAreaOutput, SecondAreaOutput secondAreaOutput) {
        List<ThirdAreaOutput> thirdAreaOutputs = secondAreaOutput.getThirdAreaOutputList();
        List<ThirdAreaLayerModel> thirdLayerModelList = new ArrayList<>();

        //增加第一個全部選項
        ThirdAreaLayerModel model = generateThirdFirstItemModel(firstAreaOutput, secondAreaOutput);
        thirdLayerModelList.add(model);


        if (thirdAreaOutputs == null) {
            return thirdLayerModelList;
        }

        for (ThirdAreaOutput thirdAreaOutput : thirdAreaOutputs) {
            ThirdAreaLayerModel thirdAreaLayerModel = generateThirdAreaModel(firstAreaOutput, secondAreaOutput, thirdAreaOutput);
            thirdLayerModelList.add(thirdAreaLayerModel);
        }
        return thirdLayerModelList;
    }

    /**
     * Uses the first top-layer area whose name contains the resource text. Returns "" when none
     * does, which makes no area count as oversea.
     */
    private static String getOverseaIdString(Context context, List<FirstAreaOutput> firstAreaOutputs) {
        for (FirstAreaOutput model : firstAreaOutputs) {
            if (model.getName().contains(context.getString(R.string.model_chain))) {
                return model.getId();
            }
        }

        return "";
    }

    /**
     * Ids are compared as integers, so every area from the matched id onward counts as oversea,
     * e.g. with "10" both "10" and "12" qualify but "9" does not. Empty or non-numeric ids give
     * false.
     */
    private static boolean isOverseaCountry(String firstLayerId, String overseaId) {
        return !TextUtils.isEmpty(firstLayerId)
                && !TextUtils.isEmpty(overseaId)
                && Utils.isNumeric(firstLayerId)
                && Utils.isNumeric(overseaId)
                && Integer.valueOf(firstLayerId) >= Integer.valueOf(overseaId);
    }
}
