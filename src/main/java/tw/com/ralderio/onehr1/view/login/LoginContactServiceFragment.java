/*
 * Shows three phone entries and opens the dialer with a fixed number for the one tapped.
 * onCreateView inflates the layout once, keeps it for reuse when the view is recreated, and wires
 * all three entries to one shared listener. onResume sets the action bar title on every return to
 * the page. If starting the dial activity throws, a tip dialog reports the failure.
 */
package tw.com.ralderio.onehr1.view.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;

public class LoginContactServiceFragment extends AppBaseFragment {
    private View view;

    private void initView() {
        view.findViewById(R.id.tv_north_phone).setOnClickListener(this.onClickListener);
        view.findViewById(R.id.tv_central_phone).setOnClickListener(this.onClickListener);
        view.findViewById(R.id.tv_south_phone).setOnClickListener(this.onClickListener);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflates only on the first call. initView still runs each time, which does no harm
        // because setOnClickListener replaces any earlier listener.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.fragment_login_contactservice, viewGroup, false);
        }
        initView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.login_button_call));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String phoneNumberString = "";
            // Maps the tapped view's id to its number. An unmatched id leaves the string empty,
            // which still opens the dialer with a bare tel: URI.
            switch (v.getId()) {
                case R.id.tv_north_phone:
                    phoneNumberString = "0200000000";
                    break;
                case R.id.tv_central_phone:
                    phoneNumberString = "0400000000";
                    break;
                case R.id.tv_south_phone:
                    phoneNumberString = "070000000";
                    break;
            }

            try {
                // ACTION_DIAL only pre-fills the dialer and needs no call permission. Any '#' is
                // turned into ',' before the number is parsed into the URI.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumberString.replace("#", ",")));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();

                showTipDialog(getActivity().getString(R.string.call_phone_failed));
            }
        }
    };
}
