/*
 * Bottom sheet dialog that shows a grid of action items chosen by the caller. The caller passes
 * item ids from the ITEM_ constants in showItemList. setupView turns each known id into an
 * ItemMenuView with an icon and label, in list order, and hands them to MenuItemAdapter. A tap on
 * an entry is translated back from its adapter position to the item id and passed to
 * onItemClickListener. Only the four-argument constructor supplies ids and a listener; the others
 * build the same sheet with no items.
 */
package tw.com.ralderio.onehr1.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager;
import tw.com.ralderio.onehr1.view.resume.ItemMenuView;
import tw.com.ralderio.onehr1.view.resume.MenuItemAdapter;

public class ItemOptionSheet extends BottomSheetDialog {

    /**
     * 轉寄
     * 寄給員工
     * 收藏
     * 讀取狀態
     * 複製
     * 下載Excel
     * 資料刪除
     * 資料移除
     * 更新日期
     * */
    public static final int ITEM_FORWARD = 0x01;
    /**
     * The ids run from 1 to 9 and are both the input values in showItemList and the values
     * reported on tap.
     */
    public static final int ITEM_SEND = 0x02;
    public static final int ITEM_COLLECT = 0x03;
    public static final int ITEM_COPY = 0x04;
    public static final int ITEM_READED = 0x05;
    public static final int ITEM_DOWNLOAD = 0x06;
    public static final int ITEM_DELETE = 0x07;
    public static final int ITEM_REMOVE = 0x08;
    public static final int ITEM_UPDATE = 0x09;

    /**
     * Kept so setupView can load the transparent colour; every constructor assigns it before
     * calling setupView.
     */
    private Context mContext;
    protected LinearLayout mCustomLayoutCtrl;
    private ImageView bottomsheetCancel;
    private RecyclerView listMenuOption;

    /**
     * Stays empty unless the four-argument constructor replaces it, and that constructor keeps the
     * caller's list object itself.
     */
    private ArrayList<Integer> showItemList = new ArrayList<>();
    /**
     * Built once by checkShowIteminBottomSheet; adapter positions index into this list, not into
     * showItemList.
     */
    private ArrayList<ItemMenuView> itemList = new ArrayList<>();

    /**
     * Null in the first three constructors, whose empty item list leaves nothing to tap.
     */
    private OnItemClickListener onItemClickListener;

    public ItemOptionSheet(@NonNull Context context) {
        super(context);
        mContext = context;
        setupView();
    }

    public ItemOptionSheet(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
        setupView();
    }

    public ItemOptionSheet(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        setupView();
    }

    public ItemOptionSheet(@NonNull Context context, ArrayList<Integer> showItemList, OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        // Both fields must be set before setupView, which builds the entries and the click mapping
        // from them.
        this.showItemList = showItemList;
        this.onItemClickListener = onItemClickListener;
        setupView();
    }

    /**
     * Appends to itemList, so it relies on running once per sheet. Duplicate ids give duplicate
     * entries.
     */
    private void checkShowIteminBottomSheet() {
        for (Integer itemId : showItemList) {
            ItemMenuView itemMenuView = new ItemMenuView();
            itemMenuView.setItemId(itemId);
            switch (itemId) {
                case ITEM_FORWARD:
                    itemMenuView.setItemImageId(R.drawable.menuitem_forward);
                    itemMenuView.setItemName(getContext().getString(R.string.forward));
                    itemList.add(itemMenuView);
                    break;

                case ITEM_SEND:
                    itemMenuView.setItemImageId(R.drawable.menuitem_sendmail);
                    itemMenuView.setItemName(getContext().getString(R.string.send_mail));
                    itemList.add(itemMenuView);
                    break;

                case ITEM_COLLECT:
                    itemMenuView.setItemImageId(R.drawable.menuitem_collect);
                    itemMenuView.setItemName(getContext().getString(R.string.track));
                    itemList.add(itemMenuView);
                    break;

                case ITEM_COPY:
                    itemMenuView.setItemImageId(R.drawable.menuitem_copy);
                    itemMenuView.setItemName(getContext().getString(R.string.copy));
                    itemList.add(itemMenuView);
                    break;

                case ITEM_READED:
                    itemMenuView.setItemImageId(R.drawable.menuitem_hread);
                    itemMenuView.setItemName(getContext().getString(R.string.readed));
                    itemList.add(itemMenuView);
                    break;

                case ITEM_DOWNLOAD:
                    itemMenuView.setItemImageId(R.drawable.menuitem_download);
                    itemMenuView.setItemName(getContext().getString(R.string.download));
                    itemList.add(itemMenuView);
                    break;

                case ITEM_DELETE:
                    itemMenuView.setItemImageId(R.drawable.menuitem_delete);
                    itemMenuView.setItemName(getContext().getString(R.string.delete));
                    itemList.add(itemMenuView);
                    break;

                case ITEM_REMOVE:
                    itemMenuView.setItemImageId(R.drawable.menuitem_remove);
                    itemMenuView.setItemName(getContext().getString(R.string.remove));
                    itemList.add(itemMenuView);
                    break;

                case ITEM_UPDATE:
                    itemMenuView.setItemImageId(R.drawable.menuitem_renew);
                    itemMenuView.setItemName(getContext().getString(R.string.update));
                    itemList.add(itemMenuView);
                    break;

                // Unknown ids are dropped, so positions can shift: showItemList [1, 42, 7] yields
                // two entries, and tapping position 1 reports 7.
                default:
                    break;
            }
        }
    }

    private void setupView() {
        setContentView(R.layout.view_resumelist_menuoption);
        // Makes the framework's bottom sheet container transparent so only the inflated layout's
        // own background shows.
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        bottomsheetCancel = findViewById(R.id.bottomsheet_cancel);
        bottomsheetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; no listener call is made.
                dismiss();
            }
        });

        listMenuOption = findViewById(R.id.list_menuoption);
        // Entries must exist before the adapter below is created with itemList.
        checkShowIteminBottomSheet();
        RecyclerView.Adapter mAdapter = new MenuItemAdapter(getContext(), itemList, new OnItemClickListener() {
            @Override
            public void onClickHandle(int position) {
                // Maps the tapped position back to the item id the caller asked for.
                onItemClickListener.onClickHandle(itemList.get(position).getItemId());
            }

            @Override
            public void onUpdateNextPage() {

            }
        });

        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(getContext(), 3, false);
        customGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listMenuOption.setLayoutManager(customGridLayoutManager);
        listMenuOption.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

    }

}
