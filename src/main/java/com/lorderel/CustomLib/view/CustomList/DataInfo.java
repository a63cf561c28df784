/*
 * A plain holder for one list row; null colors or a null image mean the layout's defaults are
 * used.
 */
package com.lorderel.CustomLib.view.CustomList;

//各個項目的資訊，利用其他的bean類別代替也可以
public class DataInfo
{
	public String TitleName;
	public Integer TitleColor;
	public String Content;
	public Integer ContentColor;
	public Integer RightImg;
	public boolean ContentShow=true;
	public boolean RightArrow=false;
}
