/*
 * Lets the user compose a new resume remark by choosing a remark kind on a separate page, editing
 * its text and saving it through ApiManager. Pages exchange data through the shared DataManager
 * store: initData reads the remark layout and the resume post data, and onResume reads the chosen
 * kind and then removes it. A successful save sets a success flag in the store before returning.
 * The save item is shown only when a nonzero kind is set and the text is non-empty, and the menu
 * is rebuilt on every text change and every resume.
 */
package tw.com.ralderio.onehr1.view.resume;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ContactKind;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.RemarkLayoutOutput;
import com.lorderel.api.data.TalentPost.RemarkPost;
import com.lorderel.api.data.TalentPost.SaveRemarkPost;
import com.lorderel.function.connect.ResultHttpData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

public class NewResumeRemarkFragment extends AppBaseFragment {
    private View view;
    private View llRemarkType;
    private TextView tvRemarkType;
    private EditText etRemarkContent;

    private RemarkLayoutOutput layoutOutput;

    /**
     * Collects the kind number, resume data and logs for the save call; it belongs to the fragment
     * instance, so the chosen kind survives a trip to the selection page.
     */
    private SaveRemarkPost post = new SaveRemarkPost();

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem item) {
            // Only the save item is handled; returning false for other items lets other menu
            // handlers process them.
            if (item.getItemId() == R.id.menu_save) {
                // Empty text shows a tip dialog instead of calling the API.
                if (!etRemarkContent.getText().toString().isEmpty()) {
                    post.setLogs(etRemarkContent.getText().toString());
                    showProgressView(true);
                    // The fragment is the callback, so the reply arrives in onResult, tagged with
                    // the same action constant.
                    ApiManager.getInstance().saveRemarkData(ApiAction.API_TALENT_ACTION_SAVEREMARKDATA, post,
                            SharedPreferencesManager.getGuid(getContext()), NewResumeRemarkFragment.this);
                } else {
                    showTipDialog(getBaseActivity().getString(R.string.import_remark_content));
                }
                return true;
            }

            return false;
        }

        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // Clearing first keeps repeated rebuilds from stacking duplicate save items.
            menu.clear();
            if (post.getKindNo() != 0 && !etRemarkContent.getText().toString().isEmpty()) {
                menuInflater.inflate(R.menu.menu_save, menu);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is built once and then reused when the fragment returns from the back stack, so
        // the typed text and chosen kind stay on screen.
        if (view == null) {
            view  = inflater.inflate(R.layout.fragment_remark_add, container, false);
        }

        // Runs on every onCreateView, looking up the views again and rereading the DataManager
        // entries.
        initView();

        return view;
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        dismissProgressView();
        if (resultHttpData.getTag() == ApiAction.API_TALENT_ACTION_SAVEREMARKDATA) {
            // A reply whose payload is not a BaseOutput is shown as an error, using its return
            // code and action.
            if (!(resultHttpData.getRtnData() instanceof BaseOutput)) {
                showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
                return;
            }

            BaseOutput output = (BaseOutput) resultHttpData.getRtnData();
            if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                String message = output.getMsg();
                // An empty server message falls back to the local save_success string.
                if (message.isEmpty()) {
                    message = getBaseActivity().getString(R.string.save_success);
                }
                // The flag is left in DataManager before gotoBack, so it is in place when the
                // previous page resumes.
                DataManager.getInstance(getContext()).setData(DataManagerKey.NEWREMARKSAVESUCCESS, true);
                showTipToast(message, -1, resultHttpData.getAction());
                gotoBack();
            } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                showTipDialog(output.getMsg());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setActionBarBackIcon(true);
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.add_resumeremark));

        // A selection counts only when the selection page stored a ContactKind under this key.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKTYPESELECTED) != null &&
                DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKTYPESELECTED) instanceof ContactKind) {
            ContactKind type = (ContactKind) DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKTYPESELECTED);

            // The kind number is copied even when it is zero; zero clears both fields and keeps
            // the save item hidden.
            post.setKindNo(type.getKindNo());

            if (type.getKindNo() != 0) {
                tvRemarkType.setText(type.getKindName());

                String logs = type.getKindNote();
                // Every [Date] placeholder in the kind's template is replaced with the current
                // time, formatted as yyyy/MM/dd HH:mm, because String.replace changes all matches.
                if (logs.contains("[Date]")) {
                    Date date = new Date(Utils.getCurrentTime().longValue());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);
                    String format = formatter.format(date);

                    logs = logs.replace("[Date]", format);
                }

                etRemarkContent.setText(logs);
                // Puts the cursor after the inserted template so typing continues at the end.
                etRemarkContent.setSelection(logs.length());
            } else {
                tvRemarkType.setText("");
                etRemarkContent.setText("");
            }

            // Removing the selection means a later resume does not overwrite the user's edits with
            // the template again.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.REMARKTYPESELECTED);
        }
        // Rebuilds the menu so the save item matches the kind and text just set.
        invalidateOptionsMenu();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The provider is tied to the view lifecycle owner and the RESUMED state rather than to
        // the fragment itself.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * layoutOutput stays null if REMARKLAYOUT is absent; the type row's click handler loops over
     * its kind list, so that entry must be stored before the row is tapped.
     */
    private void initData() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKLAYOUT) != null &&
                DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKLAYOUT) instanceof RemarkLayoutOutput) {
            layoutOutput = (RemarkLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKLAYOUT);
        }

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKPOSTDATA) != null &&
                RemarkPost.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKPOSTDATA))) {
            RemarkPost data = (RemarkPost) DataManager.getInstance(getContext()).getData(DataManagerKey.REMARKPOSTDATA);
            // The resume data is attached to the post but left in the store.
            post.setResumeData(data);
        }
    }

    private void invalidateOptionsMenu() {
        // Makes the host activity rebuild its options menu, which calls onCreateMenu again.
        requireActivity().invalidateOptionsMenu();
    }

    private void initView() {
        llRemarkType = view.findViewById(R.id.layout_reamrktype);
        // Both titles are marked as not required, so their required markers are hidden.
        titleSet(view, R.id.item_title_remarktype, getActivity().getString(R.string.remark_type), false);
        titleSet(view, R.id.item_title_remarkcontent, getActivity().getString(R.string.remark_content), false);

        tvRemarkType = view.findViewById(R.id.tv_remarktype);
        etRemarkContent = (EditText) view.findViewById(R.id.edit_remarkcontent);
        etRemarkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilding the menu on each change makes the save item appear once text is typed
                // and disappear when the text is cleared.
                invalidateOptionsMenu();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        llRemarkType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactKind selectedType = null;
                // Finds the kind that matches the post's current number; if several match, the
                // last one wins. With no match, such as kind 0, nothing is stored and the
                // selection page opens with no preselection.
                for (ContactKind kind : layoutOutput.getKindArrayList()) {
                    if (kind.getKindNo() == post.getKindNo()) {
                        selectedType = kind;
                    }
                }
                if (selectedType != null) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.REMARKTYPESELECTED, selectedType);
                }
                gotoNextPage(R.id.remarkSelectListFragment);
            }
        });

        // Runs after the views are set up; layoutOutput is used only when the type row is clicked.
        initData();
    }

    @Override
    protected void titleSet(View parentView, int id, String title, boolean isRequire) {
        View titleView = parentView.findViewById(id);

        TextView tvTitle = titleView.findViewById(R.id.tv_jobtitle);
        tvTitle.setText(title);

        TextView tvRequire = titleView.findViewById(R.id.tv_needwrite);
        tvRequire.setVisibility(isRequire ? View.VISIBLE : View.INVISIBLE);
    }
}
