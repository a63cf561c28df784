/*
 * Shows a single-choice list of contact kinds read from the shared DataManager and, on confirm,
 * stores the chosen kind back in DataManager before going back. onCreateView inflates the layout
 * once and calls initView, which wires the OK button and the RecyclerView and then calls initData
 * to fill the list, restore or default the selection and attach the adapter. Row taps come back
 * from the adapter through onItemClickListener, which keeps only one entry selected.
 * btnCheckListSelected recolours the OK button after every selection change. The fragment and the
 * adapter share one list instance, so changes made here show after notifyDataSetChanged.
 */
package tw.com.ralderio.onehr1.view.resume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.ContactKind;
import com.lorderel.api.data.TalentPost.RemarkLayoutOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;

public class RemarkSelectListFragment extends AppBaseFragment {

    /**
     * Cached across onCreateView calls, so returning to this fragment reuses the same view
     * hierarchy.
     */
    private View view;
    private RecyclerView recyclerView;

    private RemarkSelectoptionAdapter adapter;
    private TextView tvTip;
    private Button btnOk;
    private RemarkLayoutOutput layoutOutput;
    /**
     * Handed to the adapter as-is; initData clears and refills this same instance rather than
     * replacing it, so the adapter always reads the current contents.
     */
    private ArrayList<ContactKind> contactKindArrayList = new ArrayList<>();


    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onUpdateNextPage() {

        }

        @Override
        public void onClickHandle(int p) {
            for(int i =0; i<contactKindArrayList.size(); i++){
                contactKindArrayList.get(i).setSelected(false);
            }
            contactKindArrayList.get(p).setSelected(true);

            adapter.notifyDataSetChanged();
            btnCheckListSelected();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (view == null)
            view = inflater.inflate(R.layout.fragment_select_list, container, false);

        // Runs on every onCreateView, even when the view was cached, so the list and selection are
        // reloaded from DataManager on each visit.
        initView();
        return view;
    }

    private void initView() {
        tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setVisibility(View.GONE);

        btnOk = view.findViewById(R.id.btn_notice_mail_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the first selected kind. If none is selected, nothing is written, any
                // earlier REMARKTYPESELECTED value stays, and the fragment still goes back.
                ContactKind selectContactKind = null;
                for(ContactKind contactKind : contactKindArrayList){
                    if(contactKind.isSelected()){
                        selectContactKind = contactKind;
                        break;
                    }
                }
                if(selectContactKind != null)
                    DataManager.getInstance(getContext()).setData(DataManagerKey.REMARKTYPESELECTED, selectContactKind);
                gotoBack();
            }
        });

        recyclerView = view.findViewById(R.id.recyclerview_list);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        initData();
    }

    private void initData() {
        // The list is rebuilt only when REMARKLAYOUT holds a RemarkLayoutOutput; otherwise it
        // keeps its earlier contents. Kinds whose kindNo is 0 are left out.
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKLAYOUT) != null &&
                DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKLAYOUT) instanceof RemarkLayoutOutput){
            layoutOutput = (RemarkLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKLAYOUT);
            contactKindArrayList.clear();
            for(ContactKind contactKind : layoutOutput.getKindArrayList()){
                if(contactKind.getKindNo() != 0)
                    contactKindArrayList.add(contactKind);
            }
        }

        // The ContactKind objects come from the shared layout object and can still carry flags
        // from an earlier visit, so every flag is cleared first.
        for(ContactKind contactKind : contactKindArrayList)
            contactKind.setSelected(false);

        // A stored selection is matched by kindNo, not by object identity. If it matches no entry,
        // nothing is selected and the OK button gets the disabled colour. With no stored kind, the
        // first entry is preselected.
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKTYPESELECTED) != null &&
                DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKTYPESELECTED) instanceof ContactKind){
            ContactKind selectContactKind = (ContactKind) DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKTYPESELECTED);

            for(ContactKind contactKind : contactKindArrayList){
                if(contactKind.getKindNo() == selectContactKind.getKindNo())
                    contactKind.setSelected(true);
            }
        }else if(!contactKindArrayList.isEmpty())
            contactKindArrayList.get(0).setSelected(true);

        // The adapter is created and attached only once; later calls just refresh it.
        if (adapter == null) {
            adapter = new RemarkSelectoptionAdapter(getContext(), contactKindArrayList, onItemClickListener);
            recyclerView.setAdapter(adapter);
        }

        if (adapter != null)
            adapter.notifyDataSetChanged();

        btnCheckListSelected();
    }

    /**
     * Changes only the OK button's colour. The click handler stays active, so pressing OK with
     * nothing selected just goes back.
     */
    private void btnCheckListSelected(){
        boolean isSelected = false;
        for(ContactKind contactKind : contactKindArrayList){
            if(contactKind.isSelected()){
                isSelected = true;
            }
        }

        if(isSelected)
            btnOk.setBackgroundColor(getResources().getColor(R.color.primary));
        else
            btnOk.setBackgroundColor(getResources().getColor(R.color.disabled_background));
    }

    @Override
    public void onResume() {
        // Sets the back icon and title and clears the menu each time the fragment becomes visible.
        super.onResume();
        setActionBarBackIcon(true);
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.remark_type));
        getBaseActivity().cleanMenu();
    }
}
