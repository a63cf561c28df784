/*
 * Before the base list setup runs, loads the shared advanced-resume search post from DataManager
 * into post for subclasses, and removes any stored single-option save. Both happen before
 * super.initData, so the base setup runs with that state in place.
 */
package tw.com.ralderio.onehr1.view.search.list;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentPost.SearchAdvResumePost;

import tw.com.ralderio.onehr1.basepage.FragmentSmallbaseSelectList;
import tw.com.ralderio.onehr1.data.DataManagerKey;

public class SearchSmallOptionBaseFragment extends FragmentSmallbaseSelectList {
    protected SearchAdvResumePost post;

    @Override
    protected void initData() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_DATA) != null) {
            post = (SearchAdvResumePost) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_DATA);
        }
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE);
        super.initData();
    }
}
