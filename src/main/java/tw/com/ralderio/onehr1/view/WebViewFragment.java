package tw.com.ralderio.onehr1.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.databinding.FragmentWebviewBinding;

/**
 * Shows a web page inside the app. Arguments: "Url" (the page), "Title" (set as the screen's title)
 * and, for a form preview, "PostData" (bytes sent to the URL by POST instead of a GET).
 * Subclasses give a default URL for destinations reached without arguments. The page has its own
 * title and back icon in the activity's title bar, and back returns to the page before.
 */
public class WebViewFragment extends AppBaseFragment {
    public static final String ARG_URL = "Url";
    public static final String ARG_TITLE = "Title";
    public static final String ARG_POST_DATA = "PostData";

    private FragmentWebviewBinding binding;
    private String title;

    /** The page shown when no "Url" argument is given; none by default. */
    protected String defaultUrl() {
        return null;
    }

    /** The title shown when no "Title" argument is given. */
    protected String defaultTitle() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentWebviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String url = args.getString(ARG_URL);
        if (url == null || url.isEmpty()) {
            url = defaultUrl();
        }
        title = args.getString(ARG_TITLE);
        if (title == null) {
            title = defaultTitle();
        }
        WebSettings settings = binding.webViewFragmentWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen rather than in an outside browser.
        binding.webViewFragmentWebView.setWebViewClient(new WebViewClient());
        if (url == null || url.isEmpty()) {
            return;
        }
        byte[] postData = args.getByteArray(ARG_POST_DATA);
        if (postData != null) {
            binding.webViewFragmentWebView.postUrl(url, postData);
        } else {
            binding.webViewFragmentWebView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().cleanMenu();
        getBaseActivity().setTitleText(title != null ? title : "");
        setActionBarBackIcon(false);
    }

    /** The URL this screen loaded, or null before it loaded one. */
    @Nullable
    public String getLoadedUrl() {
        return binding == null ? null : binding.webViewFragmentWebView.getUrl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
