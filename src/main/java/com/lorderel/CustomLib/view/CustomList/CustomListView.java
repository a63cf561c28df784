/*
 * Wraps a ListView in a RelativeLayout and feeds it DataInfo rows through a CustomAdapter. The
 * constructor only creates the list; init must run next to size it, attach the adapter and add it
 * as a child, and updateData then swaps in new rows and refreshes them.
 */
package com.lorderel.CustomLib.view.CustomList;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class CustomListView extends RelativeLayout{
    private ListView mListView;
    private ArrayList<DataInfo> mInfos;
    private CustomAdapter mAdapter;



    public void init(ArrayList<DataInfo> mInfos){
        init(mInfos , ListType.TYPE_NORMAL);
    }


    public void init(ArrayList<DataInfo> mInfos,int Type){

        LayoutParams params_listview = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mListView.setLayoutParams(params_listview);
        this.mInfos = mInfos;
        // Only TYPE_NORMAL builds an adapter; other types leave the list without one.
        if(Type==ListType.TYPE_NORMAL)
        {
           mAdapter = new CustomAdapter(mInfos, ListType.TYPE_NORMAL,this.getContext());
           mListView.setAdapter(mAdapter);
        }
        // addView throws if the list already has a parent, so init runs once per view.
        addView(mListView);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView=new ListView(context);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
    {
        mListView.setOnItemClickListener(listener);
    }

    public void updateData(ArrayList<DataInfo> data,int type){
        this.mInfos=data;
        mAdapter.updateItem(mInfos);
        mAdapter.notifyDataSetChanged();
    }

}
