/*
 * Static helpers turn stored search-condition values into the label text shown for a search.
 * Category lookups convert each selected integer code to a string and match it against the No of
 * second- and third-level categories. Option lookups test each option's number against the stored
 * value with Utils.checkNumberHasValue, or compare it for equality in the Single variants.
 * Multi-value labels are joined by " | ", or by a newline when isMittleSegment is true. The short
 * overloads pass false. The NoMatter variants return the no_matter string when nothing matches,
 * and the other methods return an empty string in that case.
 */
package tw.com.ralderio.onehr1.view.search;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.api.data.TalentData.OptModel;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;

public class SearchPostShowData
{
	// 擷取搜尋結果的搜尋條件名稱
	public static String postBigListConvert(BaseActivity baseActivity, ArrayList<Integer> postSelectBigList, List<FirstCategoryOutput> categoryList){
		return postBigListConvert(baseActivity,postSelectBigList,categoryList,false);
	}
	//擷取搜尋結果搜尋條件(第二層類別附註'全部')
	public static String postConvertStringIncludeAllandEmpty(BaseActivity activity, ArrayList<Integer> list, List<FirstCategoryOutput> categoryList)
	{
		return postConvertStringIncludeAllandEmpty(activity,list,categoryList,false);
	}
	// 擷取選擇的學歷內容。
	public static String postSelectTransformStringForEducation(BaseActivity baseActivity, int edu, int desedu, ArrayList<OptModel> EduSelectList)
	{
		return postSelectTransformStringForEducation(baseActivity,edu,desedu,EduSelectList,false);
	}
	public static String postSmallListConvert(BaseActivity baseActivity, Integer postSelectSmall, ArrayList<OptModel> postList)
	{
		return postSmallListConvert(baseActivity,postSelectSmall,postList,false);
	}
	public static String postSmallListConvertNoMatter(BaseActivity baseActivity, Integer postSelectSmall, ArrayList<OptModel> postList)
	{
		return postSmallListConvertNoMatter(baseActivity,postSelectSmall,postList,false);
	}
	
	/**
	 * 擷取搜尋結果的搜尋條件名稱
	 *
	 * @param isMittleSegment 多個名部分是否拆行顯示
	 */
	public static String postBigListConvert(BaseActivity activity, ArrayList<Integer> list, List<FirstCategoryOutput> categoryList, boolean isMittleSegment){
		// A null categoryList gives an empty string. For each selected code, every first-level
		// category is scanned. A second-level match appends its description and skips that
		// first-level category's remaining second-level entries. A third-level match ends only the
		// third-level loop, and scanning continues with the next second-level category. Labels
		// come out in the order of the selected codes. For example, codes 5 and 12 labelled "A"
		// and "B" give "A | B".
		StringBuilder stringBuilder = new StringBuilder();
		if (categoryList != null)
		{
			for (Integer integer : list)
			{
				for (FirstCategoryOutput firstCategoryOutput : categoryList)
				{
					for (SecondCategoryOutput secondCategoryOutput : firstCategoryOutput.getSecondCategoryOutputList())
					{
						if (secondCategoryOutput.getNo().equals(String.valueOf(integer)))
						{
							checkStringBuilderisMultiple(stringBuilder, secondCategoryOutput.getDescription(),isMittleSegment);
							break;
						}
						for (ThirdCategoryOutput thirdCategoryOutput : secondCategoryOutput.getThirdCategoryOutputList())
						{
							if (thirdCategoryOutput.getNo().equals(String.valueOf(integer)))
							{
								checkStringBuilderisMultiple(stringBuilder, thirdCategoryOutput.getDescription(),isMittleSegment);
								break;
							}
						}
					}
				}
			}
			
		}
		return stringBuilder.toString();
	}
	public static String postConvertStringIncludeAllandEmpty(BaseActivity activity, ArrayList<Integer> list, List<FirstCategoryOutput> categoryList,boolean isMittleSegment)
	{
		StringBuilder stringBuilder = new StringBuilder();
		if (categoryList != null)
		{
			for (Integer integer : list)
			{
				for (FirstCategoryOutput firstCategoryOutput : categoryList)
				{
					for (SecondCategoryOutput secondCategoryOutput : firstCategoryOutput.getSecondCategoryOutputList())
					{
						// Same lookup as postBigListConvert, except that a second-level match
						// appends the R.string.all text directly after its description.
						// Third-level matches stay plain.
						if (secondCategoryOutput.getNo().equals(String.valueOf(integer)))
						{
							checkStringBuilderisMultiple(stringBuilder, secondCategoryOutput.getDescription() + activity.getString(R.string.all),isMittleSegment);
							break;
						}
						for (ThirdCategoryOutput thirdCategoryOutput : secondCategoryOutput.getThirdCategoryOutputList())
						{
							if (thirdCategoryOutput.getNo().equals(String.valueOf(integer)))
							{
								checkStringBuilderisMultiple(stringBuilder, thirdCategoryOutput.getDescription(),isMittleSegment);
								break;
							}
						}
					}
				}
			}
			
		}
		return stringBuilder.toString();
	}
	public static String postSelectTransformStringForEducation(BaseActivity activity, int edu, int desedu, ArrayList<OptModel> EduSelectList,boolean isMittleSegment)
	{
		StringBuilder stringBuilder = new StringBuilder();
		// Each option whose number is contained in edu is listed. If the same number is also
		// contained in desedu, the only_grade text follows in parentheses. For example, options A
		// and B with B also in desedu give "A | B(only_grade text)".
		if (EduSelectList != null)
		{
			for (OptModel optModel : EduSelectList)
			{
				if (Utils.checkNumberHasValue(edu, optModel.getOptNo()))
				{
					if (stringBuilder.length() > 0)
					{
						if (isMittleSegment){
							stringBuilder.append("\n");
						} else{
							stringBuilder.append(" | ");
						}
					}
					stringBuilder.append(optModel.getOptText());
					if (Utils.checkNumberHasValue(desedu, optModel.getOptNo()))
					{
						stringBuilder.append("(");
						stringBuilder.append(activity.getString(R.string.only_grade));
						stringBuilder.append(")");
					}
				}
			}
		}
		return stringBuilder.toString();
	}
	public static String postSmallListConvert(BaseActivity activity, Integer integer, ArrayList<OptModel> arrayList,boolean isMittleSegment){
		StringBuilder stringBuilder = new StringBuilder();
		if (arrayList != null)
		{
			for (OptModel optModel : arrayList)
			{
				// Options numbered 0 are never listed, whatever the stored value is.
				if (optModel.getOptNo() != 0)     //略過值為 0 的選項
				{
					if (Utils.checkNumberHasValue(integer, optModel.getOptNo()))
					{
						checkStringBuilderisMultiple(stringBuilder, optModel.getOptText(),isMittleSegment);
					}
				}
			}
		}
		return stringBuilder.toString();
	}
	
	public static String postSmallListConvertNoMatter(BaseActivity activity, Integer integer, ArrayList<OptModel> arrayList,boolean isMittleSegment){
		StringBuilder stringBuilder = new StringBuilder();
		if (arrayList != null)
		{
			for (OptModel optModel : arrayList)
			{
				if (optModel.getOptNo() != 0)     //略過值為 0 的選項
				{
					if (Utils.checkNumberHasValue(integer, optModel.getOptNo()))
					{
						checkStringBuilderisMultiple(stringBuilder, optModel.getOptText(),isMittleSegment);
					}
				}
			}
		}
		// Falls back to the no_matter text only when no option matched, or when arrayList is null.
		if (stringBuilder.length() == 0)
		{
			stringBuilder.append(activity.getString(R.string.no_matter));
		}
		return stringBuilder.toString();
	}
	private static void checkStringBuilderisMultiple(StringBuilder stringBuilder, String text,boolean isMittleSegment)
	{
		// The separator goes only between entries, so the result never starts with one.
		if (stringBuilder.length() != 0){
			if (isMittleSegment){
				stringBuilder.append("\n");
			}  else {
				stringBuilder.append(" | ");
			}
		}
		stringBuilder.append(text);
	}
	// 擷取單選明細的搜尋條件名稱
	public static String postSmallListConvertSingle(BaseActivity activity, Integer integer, ArrayList<OptModel> arrayList)
	{
		StringBuilder stringBuilder = new StringBuilder();
		if (arrayList != null)
		{
			for (OptModel optModel : arrayList)
			{
				// Uses an equality test, not checkNumberHasValue, and stops at the first option
				// whose number equals the value. At most one label is returned.
				if (integer == optModel.getOptNo())
				{
					stringBuilder.append(optModel.getOptText());
					break;
				}
			}
		}
		return stringBuilder.toString();
	}
	
	// 擷取單選明細的搜尋條件名稱(無符合項目時顯示 no_matter 字串)
	public static String postSmallListConvertSingleNoMatter(BaseActivity activity, Integer integer, ArrayList<OptModel> arrayList)
	{
		StringBuilder stringBuilder = new StringBuilder();
		if (arrayList != null)
		{
			for (OptModel optModel : arrayList)
			{
				if (integer == optModel.getOptNo())
				{
					stringBuilder.append(optModel.getOptText());
					break;
				}
			}
		}
		// An empty result, from no match or a null list, is replaced by the no_matter text.
		if (stringBuilder.length() == 0)
		{
			stringBuilder.append(activity.getString(R.string.no_matter));
		}
		return stringBuilder.toString();
	}

}
