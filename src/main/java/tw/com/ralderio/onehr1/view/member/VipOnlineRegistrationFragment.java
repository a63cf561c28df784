package tw.com.ralderio.onehr1.view.member;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.WebViewFragment;

/**
 * The VIP renewal page (member ▸ renew): the online registration form in a WebView.
 * The member page opens it without arguments; a "Url" argument replaces the default page.
 */
public class VipOnlineRegistrationFragment extends WebViewFragment {
    public static final String REGISTRATION_URL = "https://recruit.example/VipOnlineRegistration.aspx";

    @Override
    protected String defaultUrl() {
        return REGISTRATION_URL;
    }

    @Override
    protected String defaultTitle() {
        return getString(R.string.member_vip_online_registration);
    }
}
