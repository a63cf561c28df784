/*
 * Moves home-screen items between a shown list and a hidden list by drag and drop. On a drop,
 * onDrag works out the target RecyclerView, and an insert index if the drop lands on an item. It
 * then takes the item out of the source adapter's list and adds it to the target adapter's list.
 * Items whose id is in fixateItemList cannot leave the shown list. After each drop it tells the
 * ViewMoveListener to hide the top empty layout.
 */
package tw.com.ralderio.onehr1.view.home;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.TalentBaseFragment;

//實作OnDragListener介面
public class DragListener implements
        View.OnDragListener
{

    private ViewMoveListener viewMoveListener;
    /**
     * Set on the first handled drop and never cleared here; it decides whether the visibility
     * restore at the end of onDrag runs.
     */
    private boolean isDropped = false;
    /**
     * Item ids that may only be reordered inside the shown list, filled once in the constructor.
     */
    private ArrayList<Integer> fixateItemList = new ArrayList<>();

    //建構式:初始化功能
    public DragListener(ViewMoveListener viewMoveListener)
    {
        this.viewMoveListener = viewMoveListener;
        //新增三個item到固定清單中
        fixateItemList.add(TalentBaseFragment.MEMBER);
        fixateItemList.add(TalentBaseFragment.RECRUIT);
        fixateItemList.add(TalentBaseFragment.NOTICE);
    }

    //檢查item是否在固定清單中(不可移動)
    private boolean checkCannotMoveItem(int item_id)
    {
        // Linear scan of the three fixed ids; it returns false for any id not among them.
        boolean b = false;
        for (int i : fixateItemList)
        {
            if (item_id == i)
            {
                b = true;
                break;
            }
        }
        return b;
    }

    //drag是否放下
    @Override
    public boolean onDrag(View view, DragEvent event)
    {
        if (event.getAction() == DragEvent.ACTION_DROP)
        {
            //標記已放下
            isDropped = true;
            //getLocalState取回被拖曳的view
            View dropped = (View) event.getLocalState();
            // A negative insertIndex means append to the end of the target list.
            ArrayList<ItemHomeView> array = null;
            int insertIndex = -1;
            RecyclerView newParent = null;
            switch (view.getId())
            {
                // A drop on the hidden list or on its title both target the hidden RecyclerView,
                // so the item is appended there.
                case R.id.recyclerview_hide:
                case R.id.tv_hideoption_title:
                    //得到設定時的隠藏RecyclerView
                    newParent = view.getRootView().findViewById(R.id.recyclerview_hide);
                    break;
                case R.id.homeActivity_RecyclerView_show:
                    //得到首页时的显示RecyclerView
                    newParent = view.getRootView().findViewById(R.id.homeActivity_RecyclerView_show);
                    break;
                case R.id.item_layout:
                    //得到item所在的RecyclerView和item的位置
                    newParent = (RecyclerView) view.getParent();
                    // The item view's tag is read as its index in its adapter's list, so the
                    // dragged item is inserted before the item it was dropped on.
                    insertIndex = (int) view.getTag();
                    break;
                // This return skips the visibility restore at the end of onDrag.
                default:
                    //放在其他view上時不做任何移動
                    return true;
            }

            //拿出RecycV 和 adapter
            if (dropped != null)
            {
                // The casts require the dragged view's parent to be a RecyclerView backed by an
                // EditHomeItemAdapter.
                RecyclerView oldParent = (RecyclerView) dropped.getParent();
                EditHomeItemAdapter oldAdapter = (EditHomeItemAdapter) oldParent.getAdapter();
                int oldIndex = (int) dropped.getTag();
                int oldParentId = oldParent.getId();
                //取出drag的item
                ItemHomeView homeItemView = oldAdapter.getArrayList().get(oldIndex);
                array = oldAdapter.getArrayList();
                EditHomeItemAdapter newAdapter = null;
                //得到目標RecyclerView的adapter
                newAdapter = (EditHomeItemAdapter) newParent.getAdapter();

                //從显示RecyclerView拖到其他清單時，固定的item不可移動
                if (oldParentId != R.id.homeActivity_RecyclerView_show || newAdapter == oldAdapter
                        || checkCannotMoveItem(homeItemView.getItemId()) != true)
                {
                    // Within one adapter the removal shifts later items down first. Moving index 1
                    // onto the item tagged 3 puts it at index 3, after that item, which is now at
                    // 2.
                    array.remove(oldIndex);
                    //oldadapter送吶array的值
                    oldAdapter.updateList(array);
                    oldAdapter.notifyDataSetChanged();
                    ArrayList<ItemHomeView> newArray = newAdapter.getArrayList();
                    //佣有指定index時，插在index的前面
                    if (insertIndex >= 0)
                    {
                        newArray.add(insertIndex, homeItemView);
                    }
                    else
                    {
                        newArray.add(homeItemView);
                    }
                    newAdapter.updateList(newArray);
                    newAdapter.notifyDataSetChanged();
                }
                //把空白布局设成不可看
                viewMoveListener.setEmptyListTop(false);
            }
        }
        // Shows the dragged view again on any event while no drop has yet been handled by this
        // listener.
        if (!isDropped && ((View) event.getLocalState()) != null)
        {
            ((View) event.getLocalState()).setVisibility(View.VISIBLE);
        }
        return true;
    }
}
