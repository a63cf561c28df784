/*
 * Builds the fixed list of recommended apps for the member screen: each entry's texts and package
 * name come from string resources, and the package name becomes a store link.
 */
package tw.com.ralderio.onehr1.Factory.member;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.data.member.RecommendModel;
import tw.com.ralderio.onehr1.R;

public class RecommendFactory {
    private static RecommendModel generateFindJobApp(Context context) {
        return generateRecommendModel(context.getString(R.string.type_business), context.getString(R.string.app_find_job_title)
                , context.getString(R.string.app_find_job_description)
                , R.mipmap.icon_find_job
                , context.getString(R.string.app_find_job_packageName));
    }

    /**
     * Returns a new mutable list holding one entry, the find-job app; add more generate calls here
     * to recommend more apps.
     */
    public static List<RecommendModel> generateRecommendList(Context context) {
        RecommendModel findJobRecommendModel = generateFindJobApp(context);

        List<RecommendModel> modelList = new ArrayList<>();
        modelList.add(findJobRecommendModel);

        return modelList;
    }

    private static RecommendModel generateRecommendModel(String type, String title, String description, int imageResourceId, String packageName) {
        RecommendModel model = new RecommendModel();
        model.setType(type);
        model.setTitle(title);
        model.setDescription(description);
        model.setImageResourceId(imageResourceId);
        model.setGoToGooglePlay("market://details?id=" + packageName);
        return model;
    }
}
