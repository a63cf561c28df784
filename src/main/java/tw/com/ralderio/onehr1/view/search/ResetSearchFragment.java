/*
 * Reuses the inherited search screen as a "reset conditions" page. It empties the options menu,
 * hides the title area and shows a reset button. The search button no longer runs a search: it
 * checks and stores the chosen conditions in DataManager under SEARCHADV_POST and returns to the
 * previous screen. It shares state with other screens only through the DataManager keys
 * SEARCHADV_LAYOUT_STATUS, SEARCHMODE, SEARCHLAYOUT and SEARCHADV_POST. The DataManager steps run
 * before super.onCreateView, and the binding is used only after that call returns.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.OptModel;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.search.SearchNoRecord;
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

public class ResetSearchFragment extends SearchFragment
{
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Clears every menu entry and handles no item, so this page shows no options menu of its
		// own.
		menuProvider = new MenuProvider()
		{
			@Override
			public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater)
			{
				menu.clear();
			}
			
			@Override
			public boolean onMenuItemSelected(@NonNull MenuItem menuItem)
			{
				return false;
			}
		};
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		// When no advanced-layout status has been stored yet, the switch is set on and stored
		// before the inherited view setup runs.
		if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHADV_LAYOUT_STATUS) == null)
		{
			advLayoutShowStatus.setSwitchAdvLayout(true);
			DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHADV_LAYOUT_STATUS, advLayoutShowStatus);
		}
		// Removes any stored SEARCHMODE value before the inherited setup runs.
		DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCHMODE);
		super.onCreateView(inflater, container, savedInstanceState);
		getBinding().activitySearchConditionTitleLayout.setVisibility(View.GONE);
		getBinding().activityResetCodnitionButton.setVisibility(View.VISIBLE);
		getBinding().activitySearchButton.setOnClickListener(v ->
		{   // 儲存搜尋條件
			// When tabSwitch is true, only the keyword code and the info generated from it are
			// saved as a SearchNoRecord. The city check, role default and search-record saving
			// below are skipped.
			if (tabSwitch)
			{
				SearchNoRecord searchNoRecord = new SearchNoRecord(getSearchCodeKeyword(), generateSearchNoInfo(getSearchCodeKeyword()));
				DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHADV_POST, searchNoRecord);
			}
			else
			{
				// A stored SEARCHLAYOUT is used when present. A layout whose getNoCity() equals 1
				// lifts the city requirement. Without any stored layout, a city is always
				// required.
				SearchAdvLayoutOutput searchAdvLayoutOutput = null;
				if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT)!=null){
					searchAdvLayoutOutput=(SearchAdvLayoutOutput)DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
				}
				if (searchAdvLayoutOutput != null)
				{
					if (searchAdvLayoutOutput.getNoCity() != 1)
					{
						if (getSearchPost().getCity().isEmpty())
						{
							showTipDialog(getBaseActivity().getString(R.string.search_need_set_value));
							// Returning here keeps the page open and saves nothing, so the user
							// can pick a city after the tip dialog.
							return;
						}
					}
				}
				else
				{
					if (getSearchPost().getCity().isEmpty())
					{
						showTipDialog(getBaseActivity().getString(R.string.search_need_set_value));
						return;
					}
				}
				// Copies the free-text field into the post before it is stored, so the stored
				// conditions include the typed keywords.
				getSearchPost().setKeyWords(customSearch.getEditText());
				// A role value of 0 is replaced by the sum of all option numbers. For example,
				// options numbered 1, 2 and 4 give 7. The numbers come from the stored layout if
				// there is one, otherwise from the saved general type categories. If neither
				// exists, the value stays 0.
				if (getSearchPost().getTRole() == 0)
				{
					int roleTotal = 0;
					if (searchAdvLayoutOutput != null)
					{
						for (OptModel optModel : searchAdvLayoutOutput.getTRole())
						{
							roleTotal += optModel.getOptNo();
						}
					}
					else
					{
						TypeOutput typeOutput = SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(getContext());
						if (typeOutput != null)
						{
							for (TypeCategory category : typeOutput.getTypeCategoryList())
							{
								roleTotal += category.getValue();
							}
						}
					}
					getSearchPost().setTRole(roleTotal);
				}
				// The conditions are added to the search records only for a logged-in user, but
				// they are stored for the previous screen in either case.
				if (Utils.isLogin(getContext()))
				{
					addSearchRecord(getSearchPost());
				}
				DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHADV_POST, getSearchPost());
			}
			// Runs after both branches. The early returns above are the only paths that stay on
			// this page.
			gotoBack();
		});
		getBinding().activityResetCodnitionButton.setOnClickListener(v ->
		{   // 將搜尋條件還原成預設並重新設定畫面
			// Restores the default conditions in the view model, then rebuilds the widgets so they
			// show those defaults.
			viewModel.resetSearchPost();
			setupViewComponent();
		});
		return view;
	}
	
	@Override
	public void onResume()
	{
		// Cleared before the inherited onResume runs, so that call sees false.
		bFirstEnter=false;
		super.onResume();
		// Set after super.onResume, so this title is the last one applied.
		getBaseActivity().setTitleText(getBaseActivity().getString(R.string.reset_condition));
		setActionBarBackIcon(false);
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}
}
