/*
 * Shows duty samples read from the shared DataManager as a checklist and lets the user tick cards
 * before returning. Each duty gets a grey header followed by its description cards, with dividers
 * between them. Each card's view id doubles as its index into two parallel lists:
 * selecteditemArrayList holds the selected flag and title, and selectedviewList holds the card
 * view. The click handler and both bottom-bar buttons share these lists. The lists are filled in
 * prepareListData, which needs linearLayout and mInflater from onCreateView first. Confirming
 * writes the ticked titles into the DataManager as one numbered string and leaves the screen.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.job.DutySample;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.Utils;

public class FragmentJobDutyExample extends BaseJobManageFragment {
    /**
     * Duty groups loaded from DataManagerKey.JOBDUTYSAMPLE; each supplies a header name and a list
     * of description lines.
     */
    private ArrayList<DutySample> dutySampleArrayList;
    private View view;
    /**
     * Container that receives headers, cards and dividers in display order; it is looked up in
     * onCreateView from the cached view.
     */
    private LinearLayout linearLayout;
    private LayoutInflater mInflater;
    private FragmentJobDutyExample.LayoutClick layoutClick = new FragmentJobDutyExample.LayoutClick();
    /**
     * Next card id; it starts at 0 and grows by one per card, so card id i matches index i in both
     * lists below.
     */
    private int layoutid = 0 ;
    private boolean listPrepared = false;
    /**
     * Selection state per card, in the same order as the cards were added to the screen.
     */
    private ArrayList<Selecteditem> selecteditemArrayList = new ArrayList();
    private ArrayList<RelativeLayout> selectedviewList = new ArrayList<>();
    /**
     * Pixel sizes for 20dp and 4dp, used as horizontal and vertical padding and margins.
     */
    int dp20 = Utils.dp2px(20);
    int dp4 = Utils.dp2px(4);
    /**
     * Holds one card's description text and whether it is ticked.
     */
    private class Selecteditem {
        boolean selected;
        String title;

        public Selecteditem(boolean selected,String title) {
            this.selected = selected;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Inflates one description card and tags it with the given id so LayoutClick can find its list
     * entry. The tick image starts INVISIBLE, which keeps its space, so the text does not shift
     * when the tick is shown.
     */
    private View childView(String val,int id){
        RelativeLayout itemcard = (RelativeLayout) mInflater.inflate(R.layout.item_jobmanage_dutyexample, null, false);
        itemcard.setId(id);
        itemcard.setOnClickListener(layoutClick);
        TextView examplename = (TextView) itemcard.findViewById(R.id.example_title);
        examplename.setText(val);
        ImageView imageView = (ImageView) itemcard.findViewById(R.id.example_imageview);
        imageView.setVisibility(View.INVISIBLE);
        return itemcard;
    }

    /**
     * Builds a full-width divider 2dp high, inset 20dp at the sides with 4dp above and below.
     */
    private View dividerView(){
        ImageView imageView = new ImageView(getContext());
        imageView.setBackground(getResources().getDrawable(R.drawable.expand_divider));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,Utils.dp2px(2));
        param.setMargins(dp20,dp4, dp20, dp4);
        imageView.setLayoutParams(param);
        return imageView;
    }
    /**
     * Builds a plain header row for a duty name with 16sp grey text on a grey background.
     */
    private View groupView(String val){
        TextView textView = new TextView(getContext());
        textView.setText(val);
        textView.setPadding(dp20, dp4, dp20, dp4);
        textView.setTextSize(16);
        textView.setBackground(getResources().getDrawable(R.color.Grey_400_Tertiary));
        textView.setTextColor(getResources().getColor(R.color.Grey_600_Secondary));
        return textView;
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // The cast expects an ArrayList of DutySample; the loop below calls size() on it, so the
        // stored value must be present.
        dutySampleArrayList = (ArrayList<DutySample>) DataManager.getInstance(getContext()).getData(DataManagerKey.JOBDUTYSAMPLE);
        for(int i=0;i<dutySampleArrayList.size();i++) {
            linearLayout.addView(groupView(dutySampleArrayList.get(i).getDutyName()));
            // Descriptions are copied into a new list, so the inner loop reads its own snapshot of
            // the strings.
            ArrayList<String> cloneDescription = new ArrayList<>();
            cloneDescription.addAll(dutySampleArrayList.get(i).getDescription());
            for (int j=0; j < cloneDescription.size(); j++) {
                // Example: with duties of 3 and 2 lines, the first duty's cards get ids 0, 1 and 2
                // and the second's get 3 and 4, matching the order in selecteditemArrayList.
                RelativeLayout itemview = (RelativeLayout) childView(cloneDescription.get(j),layoutid);
                selectedviewList.add(itemview);
                linearLayout.addView(itemview);
                layoutid++;
                selecteditemArrayList.add(new Selecteditem(false, cloneDescription.get(j)));
                // Dividers go only between cards of the same duty, so a duty's last card sits
                // directly above the next header.
                if (j != cloneDescription.size() - 1)
                    linearLayout.addView(dividerView());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, which sets linearLayout and mInflater. Both are needed here.
        // The cached view keeps its cards, so the list is built only once per instance.
        if (!listPrepared) {
            prepareListData();
            listPrepared = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mInflater = inflater;
        // The inflated view is kept across view recreations, so cards added earlier stay inside
        // linearLayout.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_dutyexample, container, false);
        }
        layoutid = 0;
        // The back icon asks before leaving; the keep-editing handler is empty, and only the exit
        // choice calls gotoBack.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                getActivity().getString(R.string.jobeditnotcompleted),
                getActivity().getString(R.string.keepedit),
                (dialog, which) -> {
                },
                getActivity().getString(R.string.exit),
                (dialog, which) -> {
                    gotoBack();
                }));
        // Clear-all button: resets every flag and gives each card the unselected colour and a
        // hidden tick, walking both lists by the same index.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), v -> {
            for(int i=0;i< selecteditemArrayList.size();i++){
                selecteditemArrayList.get(i).setSelected(false);
                RelativeLayout itemview = (RelativeLayout) selectedviewList.get(i);
                TextView title = (TextView) itemview.findViewById(R.id.example_title);
                ImageView imageView = (ImageView) itemview.findViewById(R.id.example_imageview);
                title.setTextColor(getResources().getColor(R.color.Grey_600_Secondary));
                imageView.setVisibility(View.INVISIBLE);
            }
        });
        // Confirm button: marks the duty as saved, then joins the ticked titles in list order with
        // running numbers.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), v -> {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.JOBDUTYSAVE, DataManagerKey.DUTY_SAVE);
                    String selectedtext = "";
                    int j=0;
                    for(int i = 0; i< selecteditemArrayList.size(); i++){
                        if(selecteditemArrayList.get(i).isSelected()){
                            // Example: if the cards at index 1 and 4 are ticked, the text becomes
                            // "1. " plus the first title and a newline, then "2. " plus the second
                            // title and a newline; with no card ticked nothing is appended.
                            j++;
                            selectedtext = selectedtext + j + ". " + selecteditemArrayList.get(i).getTitle() + "\n";
                        }
                    }
                    DataManager.getInstance(getContext()).setData(DataManagerKey.JOBSELECTEDSAMPLE, selectedtext);
                    gotoBack();
                }
        );
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        // Looked up on every call, so linearLayout points into the cached view before
        // onActivityCreated fills it.
        linearLayout = (LinearLayout) view.findViewById(R.id.edit_dutyexample);
        return view;
    }
    @Override
    public boolean onFragmentBackPressed() {
        // Hardware back shows the same leave-or-stay dialog as the back icon; leaving happens only
        // through its exit button.
        getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                getActivity().getString(R.string.jobeditnotcompleted),
                getActivity().getString(R.string.keepedit),
                (dialog, which) -> {

                },
                getActivity().getString(R.string.exit),
                (dialog, which) -> {
                    gotoBack();
                });
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume: this screen's title, no menu items, and a visible bottom bar
        // holding the two buttons.
        getBaseActivity().setTitleText(getActivity().getString(R.string.jobcontent));
        getBaseActivity().cleanMenu();
        getBaseActivity().showBottomBar(true);
    }


    /**
     * Toggles a card: the view id is the index into selecteditemArrayList, and the new state sets
     * both the title colour and the tick visibility.
     */
    class LayoutClick implements View.OnClickListener {
        public void onClick(View v) {
            // A view whose own id is searched for is returned by findViewById itself, so itemview
            // is the clicked card.
            RelativeLayout itemview = (RelativeLayout) v.findViewById(v.getId());
            TextView title = (TextView) itemview.findViewById(R.id.example_title);
            ImageView imageView = (ImageView) itemview.findViewById(R.id.example_imageview);
            boolean isSelected = selecteditemArrayList.get(v.getId()).isSelected();
            selecteditemArrayList.get(v.getId()).setSelected(!isSelected);
            if(!isSelected){
                title.setTextColor(getResources().getColor(R.color.primary));
                imageView.setVisibility(View.VISIBLE);
            }else{
                title.setTextColor(getResources().getColor(R.color.Grey_600_Secondary));
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
