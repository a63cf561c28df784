/*
 * Provides a form for adding a new address-book contact or editing an existing one, using a name
 * field and a mail field. onViewCreated sets the mode: if the activity-scoped NewBookViewModel
 * holds a BookDataEditPost, the fragment enters edit mode and fills in the fields. The confirm
 * menu item checks that both fields are non-empty. It then sends an update carrying the edited
 * post, or a save carrying a new BookDataPost, and both calls include the stored guid. Both
 * responses arrive in onResult. On success an event is sent and a message dialog is shown that
 * goes back when clicked. onCreateView finds the views, onViewCreated then sets the mode, and
 * onResume uses that mode for the title and event names.
 */
package tw.com.ralderio.onehr1.view.member.booklist;

import android.os.Bundle;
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
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.BookDataEditPost;
import com.lorderel.api.data.TalentPost.BookDataPost;
import com.lorderel.function.connect.ResultHttpData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.viewmodel.NewBookViewModel;

public class NewBookFragment extends AppBaseFragment {

    /**
     * Read from SharedPreferences in onCreateView and sent with every save or update call.
     */
    private String guid;
    private EditText etName,etEmail;
    private View view;
    private NewBookViewModel newBookViewModel;
    /**
     * True when the view model supplied an existing entry; it switches the title, the API call and
     * the event names to edit versions.
     */
    private boolean importMode = false;
    /**
     * Holds the existing entry obtained from the view model; in edit mode the typed values are
     * written into it before the update call.
     */
    private BookDataEditPost post;

    private final MenuProvider menuProvider = new MenuProvider() {

        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                // Only emptiness is checked, so text made only of spaces counts as filled in.
                if (!etName.getText().toString().isEmpty() && !etEmail.getText().toString().isEmpty()) {
                    if (importMode) {
                        // The update reuses the fetched post and overwrites just the name and mail
                        // on it.
                        post.setName(etName.getText().toString());
                        post.setMail(etEmail.getText().toString());
                        ApiManager.getInstance().updateAddressBook(ApiAction.API_TALENT_ACTION_UPDATEADDRESSBOOK, post, guid, NewBookFragment.this::onResult);
                    } else {
                        // In add mode a new BookDataPost is built from just the two typed values.
                        BookDataPost bookDataPost = new BookDataPost();
                        bookDataPost.setName(etName.getText().toString());
                        bookDataPost.setMail(etEmail.getText().toString());
                        ApiManager.getInstance().saveAddressBook(ApiAction.API_TALENT_ACTION_SAVEADDRESSBOOK, bookDataPost, guid, NewBookFragment.this::onResult);
                    }
                } else {
                    showTipDialog(getActivity().getString(R.string.please_import_email_contact));
                }
                // Returns true for the confirm item whether or not a request was sent, marking the
                // click as handled.
                return true;
            } else {
                return false;
            }
        }
    };

    private String getPageTitle() {
        String pageTitle = getActivity().getString(R.string.add_booklist);
        if (importMode) {
            pageTitle = getActivity().getString(R.string.edit_booklist);
        }
        return pageTitle;
    }

    private void initData() {
        if (post != null) {
            etName.setText(post.getName());
            etEmail.setText(post.getMail());
        }
    }

    private void initView() {
        //姓名
        titleSet(R.id.item_titlecontactname,getActivity().getString(R.string.contacter), true);
        //郵件
        titleSet(R.id.item_titlecontactemail,getActivity().getString(R.string.contact_mail), true);
        etName = view.findViewById(R.id.edit_contactname);
        etEmail = view.findViewById(R.id.edit_contactemail);
    }

    /**
     * The layoutId view must contain tv_jobtitle and tv_needwrite. When need is false the marker
     * is set to INVISIBLE, which keeps its space in the layout.
     */
    private void titleSet(int layoutId, String title, boolean need) {
        View v = view.findViewById(layoutId);
        TextView tvTitle = v.findViewById(R.id.tv_jobtitle);
        tvTitle.setText(title);
        TextView tvNeed = v.findViewById(R.id.tv_needwrite);
        tvNeed.setVisibility(need ? View.VISIBLE : View.INVISIBLE);//true顯示false不顯示
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The guid is read here, before any menu click can send a request that uses it.
        guid = SharedPreferencesManager.getGuid(getContext());
        view = inflater.inflate(R.layout.fragment_new_booklist, container, false);
        initView();
        return view;
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        dismissProgressView();
        // The tag tells which request answered; only save and update are handled, and other tags
        // are ignored.
        switch (resultHttpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_SAVEADDRESSBOOK:
            case ApiAction.API_TALENT_ACTION_UPDATEADDRESSBOOK:
                hideEmptyView();
                hideErrorView();
                // A payload that is not a BaseOutput gets the generic dialog built from the return
                // code and action, and the success checks are skipped.
                if (!BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                    dismissProgressView();
                    showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
                    break;
                }
                final BaseOutput baseOutput = (BaseOutput) resultHttpData.getRtnData();
                // The success event name depends on the mode. The dialog's click handler calls
                // gotoBack, so the screen closes only after the user confirms the message.
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (!importMode) {
                        sendEvent(getActivity().getString(R.string.event_member_address_book_management_add_send),"click");
                    } else {
                        sendEvent(getActivity().getString(R.string.event_member_address_book_management_modify_send),"click");

                    }
                    dismissProgressView();
                    showTipDialog(baseOutput.getMsg(), (dialog, which) -> gotoBack());//跳轉個訊息
                } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                    dismissProgressView();
                    showTipDialog(baseOutput.getMsg());//跳轉個訊息
                } else if (resultHttpData.getRtnCode() == ApiResultCode.IsNeedLogout) {
                    dismissProgressView();
                } else {
                    dismissProgressView();
                    showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // onViewCreated runs before onResume, so importMode is already settled when the event name
        // is chosen.
        if(!importMode) {
            mFireBaseEvent = getActivity().getString(R.string.event_member_address_book_management_add);
        } else {
            mFireBaseEvent = getActivity().getString(R.string.event_member_address_book_management_modify);
        }
        super.onResume();
        getBaseActivity().setTitleText(getPageTitle());
        setActionBarBackIcon(true);
        // The provider is registered with the view's lifecycle owner and the RESUMED state on each
        // resume.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so an entry placed there by another screen of
        // the same activity is visible here.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        newBookViewModel = viewModelProvider.get(NewBookViewModel.class);
        post = newBookViewModel.getBookDataEditPost();
        // A non-null post is the only signal for edit mode; without one the form starts empty in
        // add mode.
        if (post != null) {
            importMode = true;
            initData();
        }
    }
}
