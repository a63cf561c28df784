/*
 * Binds a list of DataInfo rows to item views for a ListView, inflating the normal item layout
 * only when spType is TYPE_NORMAL. getView reuses recycled rows through a ViewHoler kept in the
 * view's tag, and every bind resets each field. Where an item leaves a color or icon null, it
 * falls back to values captured from the freshly inflated layout, so a recycled row never keeps an
 * earlier item's styling. updateItem swaps the backing list without notifying; the caller triggers
 * the refresh.
 */
package com.lorderel.CustomLib.view.CustomList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderel.CustomLib.R;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter
{
	//各個項目資訊
	private ArrayList<DataInfo> mItems;
	//LayoutInflater
	private LayoutInflater mInflater = null;
	private Context mCtx;
	/**
	 * Layout type; only TYPE_NORMAL has an item layout to inflate.
	 */
	private int spType = ListType.TYPE_NORMAL;

	public CustomAdapter(ArrayList<DataInfo> mItems, int spType, Context mCtx) {
		this.mItems = mItems;
		this.spType = spType;
		this.mCtx = mCtx;
		this.mInflater = LayoutInflater.from(mCtx);
	}

	@Override
	public int getCount()
	{
		return this.mItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.mItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids follow the row's index rather than the item.
		return position;
	}

	@SuppressLint("CutPasteId")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHoler viewHoler;

		// A null convertView means the ListView has no recycled row to offer, so the layout is
		// inflated and its child views are looked up once and cached.
		if(convertView == null)
		{
			if(spType==ListType.TYPE_NORMAL){
				convertView = this.mInflater.inflate(R.layout.list_item_normal, null);
			}
			viewHoler = new ViewHoler();
			viewHoler.tvText = (TextView) convertView.findViewById(R.id.titleText);
			viewHoler.tvTextContent =  convertView.findViewById(R.id.contentText);
			viewHoler.IvIcon =  convertView.findViewById(R.id.right_arrow);
			// These are captured before any item is bound, so they hold the layout's own defaults
			// for restoring rows on later reuse.
			viewHoler.defTitleColors = viewHoler.tvText.getTextColors();
			viewHoler.defContentColors = viewHoler.tvTextContent.getTextColors();
			viewHoler.defIcon = viewHoler.IvIcon.getDrawable();

			convertView.setTag(viewHoler);
		}
		else
		{
			viewHoler = (ViewHoler) convertView.getTag();
		}

		if(mItems != null) {
			viewHoler.tvText.setText(mItems.get(position).TitleName);
			// A null color restores the layout's default text color.
			if(mItems.get(position).TitleColor!=null){
				viewHoler.tvText.setTextColor(mItems.get(position).TitleColor);
			}else {
				viewHoler.tvText.setTextColor(viewHoler.defTitleColors);
			}

			viewHoler.tvTextContent.setText(mItems.get(position).Content);
			if(mItems.get(position).ContentColor!=null){
				viewHoler.tvTextContent.setTextColor(mItems.get(position).ContentColor);
			}else {
				viewHoler.tvTextContent.setTextColor(viewHoler.defContentColors);
			}

			// GONE collapses the content line, while the arrow below uses INVISIBLE so it keeps
			// its space and rows stay aligned.
			if(!mItems.get(position).ContentShow){
				viewHoler.tvTextContent.setVisibility(View.GONE);
			}else {
				viewHoler.tvTextContent.setVisibility(View.VISIBLE);
			}

			// RightImg is a drawable resource id; null restores the icon the layout started with.
			if(mItems.get(position).RightImg!=null){
				viewHoler.IvIcon.setImageResource(mItems.get(position).RightImg);
			}else {
				viewHoler.IvIcon.setImageDrawable(viewHoler.defIcon);
			}
			if(mItems.get(position).RightArrow){
				viewHoler.IvIcon.setVisibility(View.VISIBLE);
			}else {
				viewHoler.IvIcon.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

	static class ViewHoler{
		TextView tvText,tvTextContent;
		ImageView IvIcon;
		ColorStateList defTitleColors,defContentColors;
		Drawable defIcon;
	}

	//更新ListView的資訊
	public void updateItem(ArrayList<DataInfo> mItems)
	{
		// This only replaces the reference; notifyDataSetChanged must follow for the ListView to
		// redraw, as CustomListView.updateData does.
		this.mItems = mItems;
	}
}
