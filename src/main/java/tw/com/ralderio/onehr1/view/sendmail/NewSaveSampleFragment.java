/*
 * Lets the user save the current mail as a named sample, with a text field for the name and a
 * three-column grid of mail types from which one can be chosen. The mail types and the pending
 * NewSaveData are taken from DataManager when the view is created and removed there, so each
 * hand-off is used once. Typing or picking a type re-runs checkSaveButtonClick, which greys or
 * colours the bottom bar, and the bottom-right save button posts an EditMailSamplePost through
 * ApiManager. The reply arrives in onResult; on success the fragment flags SAMPLE_EDITED in
 * DataManager and goes back.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.MailTypeData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EditMailSamplePost;
import com.lorderel.api.data.TalentPost.MailSampleLayoutOutput;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager;
import tw.com.ralderio.onehr1.view.home.HomeItemClickListener;
import tw.com.ralderio.onehr1.view.sendmail.data.NewSaveData;

public class NewSaveSampleFragment extends AppBaseFragment {

    private View view;
    private EditText etSampleName;
    /**
     * Subject, content and chosen mail type carried over from the compose screen; a mail type of
     * -1 means none is chosen yet. It must be in DataManager before the first view is created,
     * since initView reads it unconditionally.
     */
    private NewSaveData newSaveData;
    private MailSampleLayoutOutput layoutOutput ;
    /**
     * Kept across view recreations, rebuilt from layoutOutput and shared by reference with the
     * adapter, so selection changes made here show after notifyDataSetChanged.
     */
    private ArrayList<MailTypeOptionView> itemViewArrayList = new ArrayList<>();
    private RecyclerView mailtypeRecyclerView;
    private MailTypeOptionAdapter adapter;

    private View.OnClickListener onBottomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same test as checkSaveButtonClick: with an empty name or no type the click does
            // nothing, and the grey bar is the only cue.
            if (etSampleName.getText().length() == 0 || newSaveData.getMailtype() == -1){

            }else {
                EditMailSamplePost post = new EditMailSamplePost();
                post.setsNo(0);
                post.setMailType(newSaveData.getMailtype());
                post.setName(etSampleName.getText().toString());
                post.setSubject(newSaveData.getSubject());
                post.setContent(newSaveData.getContent());
                // This fragment is the callback, so the reply comes back to onResult tagged with
                // the same action.
                ApiManager.getInstance().editMailSample(ApiAction.API_TALENT_ACTION_EDITMAILSAMPLE, post, SharedPreferencesManager.getGuid(getContext()), NewSaveSampleFragment.this);
            }
        }
    };

    //判斷是否選取信件類型
    private void checkSaveButtonClick(){
        // Uses the same condition as the save click, so the bar colour matches whether a tap will
        // send.
        if (etSampleName.getText().length() == 0 || newSaveData.getMailtype() == -1){
            getBaseActivity().setBottomBarColor(getResources().getColor(R.color.Grey_400_Tertiary));
        }else{
            getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        }
    }

    private void initView(){
        etSampleName = view.findViewById(R.id.et_sample_name);
        etSampleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked again on every edit, so the bar turns coloured as soon as the first
                // character is typed once a type is chosen.
                checkSaveButtonClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing first keeps the list from doubling when the view is rebuilt; if layoutOutput is
        // null the old entries stay.
        if (layoutOutput != null){
            itemViewArrayList.clear();
            for (MailTypeData  mailTypeData: layoutOutput.getMailTypeDatas()){
                MailTypeOptionView mailTypeOptionView = new MailTypeOptionView(mailTypeData.getMailTypeName(),mailTypeData.getMailType());
                itemViewArrayList.add(mailTypeOptionView);
            }
        }
        for (MailTypeOptionView mailTypeOptionView :itemViewArrayList){
            // Restores the type already held in newSaveData, so it shows as selected when the
            // screen opens.
            if (mailTypeOptionView.getTypeID() == newSaveData.getMailtype()){
                mailTypeOptionView.setSelected(true);
            }
        }
        mailtypeRecyclerView = view.findViewById(R.id.mailtypeoption_RecyclerView);
        adapter = new MailTypeOptionAdapter(getContext(), itemViewArrayList);

        // Options are laid out in three columns, row by row.
        RecyclerView.LayoutManager mLayoutManager = new CustomGridLayoutManager(getContext(), 3, false);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mailtypeRecyclerView.setLayoutManager(mLayoutManager);
        mailtypeRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Single selection: the tapped type's ID goes into newSaveData, every option is cleared
        // and only the tapped one is set. Tapping the second of three options, for example, leaves
        // only index 1 selected.
        mailtypeRecyclerView.addOnItemTouchListener(new HomeItemClickListener(getContext(), mailtypeRecyclerView, new HomeItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                newSaveData.setMailtype(itemViewArrayList.get(position).getTypeID());
                for (MailTypeOptionView mailTypeOptionView : itemViewArrayList){
                    mailTypeOptionView.setSelected(false);
                }
                itemViewArrayList.get(position).setSelected(true);
                checkSaveButtonClick();
                // Redraws all items so the previously chosen button loses its highlight.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        view = inflater.inflate(R.layout.fragment_new_save_sample,container,false);
        // Each value is read and then removed, so a later view creation finds nothing and keeps
        // the field values set here.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_NEW_SAVE_LAYOUT)!=null){
            layoutOutput = (MailSampleLayoutOutput)DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_NEW_SAVE_LAYOUT);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_NEW_SAVE_LAYOUT);
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_NEW_SAVE_DATA)!=null){
            newSaveData = (NewSaveData)DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_NEW_SAVE_DATA);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_NEW_SAVE_DATA);
        }

        // Runs after both fields are loaded, because it builds the options and the preselection
        // from them.
        initView();
        return view;
    }

    @Override
    public void onResult(ResultHttpData rtnHttpData) {
        super.onResult(rtnHttpData);
        // Only replies to the sample save are handled here; other tags get only the superclass
        // handling.
        if (rtnHttpData.getTag() == ApiAction.API_TALENT_ACTION_EDITMAILSAMPLE){
            if (!BaseOutput.class.isInstance(rtnHttpData.getRtnData())) {
                // A null body reports its return code; any other body that is not a BaseOutput is
                // reported as IsDataError.
                showTipDialog("", rtnHttpData.getRtnData() == null ? rtnHttpData.getRtnCode() : ApiResultCode.IsDataError, rtnHttpData.getAction());
                return;
            }
            final BaseOutput baseOutput = (BaseOutput) rtnHttpData.getRtnData();
            if (rtnHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                // The edited flag is set and the screen closed only when the user dismisses the
                // success dialog.
                showTipDialog(baseOutput.getMsg(), (dialog, which) -> {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SAMPLE_EDITED,true);
                    gotoBack();
                });
            }else if (rtnHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                showTipDialog(baseOutput.getMsg());
            }else if (rtnHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                showTipDialog("", rtnHttpData.getRtnCode(), rtnHttpData.getAction());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.save_sample));
        setActionBarBackIcon(false);
        // Each time the screen resumes, the bottom-right slot becomes the white Save button wired
        // to onBottomClickListener.
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),getResources().getColor(R.color.white));
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),null,getActivity().getString(R.string.save),onBottomClickListener);
        // Colours the bar for the current name and type before the bar is shown.
        checkSaveButtonClick();
        getBaseActivity().showBottomBar(true);
    }
}
