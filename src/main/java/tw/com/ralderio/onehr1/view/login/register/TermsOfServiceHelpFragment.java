package tw.com.ralderio.onehr1.view.login.register;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.WebViewFragment;

/**
 * The help page of the terms of service (help icon on TermsOfServiceFragment), shown in a WebView.
 * It is opened without arguments; a "Url" argument replaces the default page.
 */
public class TermsOfServiceHelpFragment extends WebViewFragment {
    public static final String HELP_URL = "https://recruit.example/TermsOfServiceHelp.aspx";

    @Override
    protected String defaultUrl() {
        return HELP_URL;
    }

    @Override
    protected String defaultTitle() {
        return getString(R.string.terms_of_service_help);
    }
}
