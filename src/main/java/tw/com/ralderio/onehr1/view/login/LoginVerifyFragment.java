/*
 * Shows the account-verification screen that LoginFragment opens for reply code -40100. It reads
 * the AccountVerifyPost stored under VERIFYPOST and passes it, with the activity and context, to
 * the VerifyView in the layout.
 */
package tw.com.ralderio.onehr1.view.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentPost.AccountVerifyPost;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.Helper;

public class LoginVerifyFragment extends AppBaseFragment {
    private VerifyView verifyView;
    private AccountVerifyPost accountVerifyPost;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard is hidden as soon as the fragment is created.
        Helper.hideKeyboard(getBaseActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_loginverify_layout, container, false);
        // Without stored data the layout is returned with verifyView unset. The data is read but
        // never removed here.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.VERIFYPOST) != null) {
            accountVerifyPost = (AccountVerifyPost) DataManager.getInstance(getContext()).getData(DataManagerKey.VERIFYPOST);
            verifyView = v.findViewById(R.id.verifyview);
            verifyView.setData(getBaseActivity(), getContext(), accountVerifyPost);
        }
        return v;
    }
}
