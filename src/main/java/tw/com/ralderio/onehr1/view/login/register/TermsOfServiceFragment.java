/*
 * Shows the terms of service from an HTML string resource. The bottom bar's agree button moves on
 * to the company registration page and its disagree button goes back, while a toolbar help item
 * opens the help page. The bar is set up in onResume, so it is reapplied each time the page
 * becomes active. The menu provider is registered against the view's lifecycle at the RESUMED
 * state.
 */
package tw.com.ralderio.onehr1.view.login.register;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.TitleBarPos;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;

public class TermsOfServiceFragment extends AppBaseFragment {


    /**
     * Inflates menu_description into the toolbar. Only the help item is handled; any other item
     * returns false so other handlers can take it.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_description, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarTermsOfService_help) {
                gotoNextPage(R.id.termsOfServiceHelpFragment);
                return true;
            }
            return false;
        }
    };


    private void initView(View view) {
        TextView descriptionTextView = view.findViewById(R.id.termsOfServiceActivity_descriptionTextView);
        // Html.fromHtml renders the markup in the string resource as styled text instead of
        // showing the raw tags.
        descriptionTextView.setText(Html.fromHtml(getActivity().getString(R.string.login_provision_text)));
    }

    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_register));
        getBaseActivity().setFullScreen(true, false);

        // The right button agrees and continues to registerCompanyFragment, and the left button
        // disagrees and leaves through gotoBack(). Both labels are set to white on the
        // primary-colored bar.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.agree),
                v -> gotoNextPage(R.id.registerCompanyFragment));

        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.disagree),
                v -> gotoBack());

        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.white));

        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        // The bottom bar is colored and filled in before it is made visible.
        getBaseActivity().showBottomBar(true);

        setActionBarBackIcon(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.activity_terms_of_service, container, false);

        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        //firebase event
        mFireBaseEvent = getActivity().getString(R.string.event_register_service);

        // The event name is assigned before super.onResume(), so it is already set when the base
        // class's onResume runs.
        super.onResume();
        // Runs on every resume, so the title and bottom buttons are restored whenever the page
        // returns.
        setUpActionBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to getViewLifecycleOwner() rather than to the fragment, so the provider follows the
        // lifetime of this view.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
}
