/*
 * Shows one announcement in detail. onCreate reads the announcement ID from the arguments,
 * initView looks up the text views and requests that announcement, and onResult fills the title,
 * content, date and link from the reply. Any failed or unexpected reply shows a dialog whose
 * button leaves the page through gotoBack.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.AnnouncementOutput;
import com.lorderel.api.data.TalentData.NewsData;
import com.lorderel.function.connect.ResultHttpData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;

public class MemberBulletinDetailFragment extends AppBaseFragment {
    private View view;
    private TextView titleDetail, contentDetail, uploadDate, urlLink;
    /**
     * A value of -1 means no ID was given. In that case no request is sent and the fields stay
     * empty.
     */
    private int detailID = -1;

    public static final String BUNDLE_BULLETIN_DETAILID = "BUNDLE_BULLETIN_DETAILID";

    /**
     * Runs on every onCreateView, so the request is sent again each time the view is created, even
     * when the inflated view is reused.
     */
    private void initView() {
        titleDetail = view.findViewById(R.id.title_bulletin_detail);
        contentDetail = view.findViewById(R.id.content_bulletin_detail);
        uploadDate = view.findViewById(R.id.uploaddate_bulletin_detail);
        urlLink = view.findViewById(R.id.urllink_bulletin_detail);
        if (detailID != -1) {
            showProgressView(true);
            ApiManager.getInstance().getAnnouncementInfo(ApiAction.API_TALENT_ACTION_ANNOUNCEMENTINFO, detailID, this);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView sends the request. Without an arguments bundle this is -1. If a
        // bundle exists but lacks the key, getInt returns 0.
        detailID = getArguments() != null ? getArguments().getInt(BUNDLE_BULLETIN_DETAILID) : -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is reused when the fragment's view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bulletin_detail, container, false);
        }
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.important_bulletin));
        getBaseActivity().cleanMenu();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        if (AnnouncementOutput.class.isInstance(resultHttpData.getRtnData())) {
            AnnouncementOutput announcementOutput = (AnnouncementOutput) resultHttpData.getRtnData();
            if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                // Only the first NewsData of the reply is shown, and get(0) needs the list to hold
                // at least one entry.
                NewsData bulletinDetailData = announcementOutput.getNewsDatas().get(0);
                titleDetail.setText(bulletinDetailData.getTitle());
                contentDetail.setText(bulletinDetailData.getContents());
                // Only the part before the first space of the online date is shown, so a date
                // followed by a time keeps just the date.
                String[] tmp = bulletinDetailData.getDateOnline().split(" ");
                uploadDate.setText(tmp[0]);
                urlLink.setText(bulletinDetailData.getLink());
            } else {
                // A failure code shows the server's message, and a reply of another type shows an
                // empty message. Both dialogs return to the previous page when the button is
                // pressed.
                showTipDialog(announcementOutput.getMsg(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        gotoBack();
                    }
                });
            }
        } else {
            showTipDialog("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    gotoBack();
                }
            });
        }
        // The progress view is dismissed after every branch, whether the fields were filled or a
        // dialog was shown.
        dismissProgressView();
    }
}
