package tw.com.ralderio.onehr1.view;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentPost.GradeInfo;
import com.lorderel.api.data.TalentPost.ProposeInfo;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchResultOutput;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailPropose;
import tw.com.ralderio.onehr1.custom.adapter.ResumeListAdapter;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;

@TrackPage(name = "screen_resume_detail")
public class DetailResumeFragment extends AppBaseFragment {
    private final OnItemClickListener onItemClickListener;
    private ResumeDetail resumeDetail;
    ResumeListAdapter similarResumeAdapter;
    View view;
    private OnOptionClickListener onOptionClickListener;
    /**
     * Shows the recommendation section only when the propose list has entries. A null list is
     * treated as empty, so the adapter always gets a non-null list.
     */
    private void layoutRecommendedPersonListView() {
        if (resumeDetail == null) {
            return;
        }
        View recommendResumeLayout = view.findViewById(R.id.layout_recommend);
        View recommendTitle = view.findViewById(R.id.title_recommend);
        RelativeLayout recommendResumelistLayout = view.findViewById(R.id.layout_recommend_list);
        ArrayList<ProposeInfo> recommendResumeList;

        if (resumeDetail.getProposeList() == null) {
            recommendResumeList = new ArrayList<>();
        } else {
            recommendResumeList = resumeDetail.getProposeList();
        }
        if (recommendResumeList.isEmpty()) {
            recommendResumeLayout.setVisibility(View.GONE);
            recommendTitle.setVisibility(View.GONE);
            recommendResumelistLayout.setVisibility(View.GONE);
        } else {
            recommendResumeLayout.setVisibility(View.VISIBLE);
            recommendTitle.setVisibility(View.VISIBLE);
            recommendResumelistLayout.setVisibility(View.VISIBLE);
        }
        CustomListDetailPropose adapter = new CustomListDetailPropose(getBaseActivity(), getBaseActivity(), recommendResumeList);
        ListView recommendedPersonListView = view.findViewById(R.id.activityDetail_recommendedPersonListView);
        recommendedPersonListView.setAdapter(adapter);
        // Runs after setAdapter, since the height is based on the adapter's rows.
        Utils.setListViewHeightBasedOnChildren(recommendedPersonListView);

    }

    /**
     * Hides the similar-resume section when the fragment has no context or activity, the result is
     * null, or getIsSuccess() is anything other than 1.
     */
    private void layoutSimilarListView(SearchResultOutput tempOut) {
        LinearLayout layout_similar = view.findViewById(R.id.layout_similarresume);
        RecyclerView recyclerView_Similar = view.findViewById(R.id.recyclerview_similar);
        if (getContext() == null || getBaseActivity() == null || tempOut == null || tempOut.getIsSuccess() != 1) {
            recyclerView_Similar.setVisibility(View.GONE);
            layout_similar.setVisibility(View.GONE);
        } else {
            layout_similar.setVisibility(View.VISIBLE);
            recyclerView_Similar.setVisibility(View.VISIBLE);
            similarResumeAdapter = new ResumeListAdapter(getContext(), tempOut.getResumes(), onItemClickListener, "");
            similarResumeAdapter.setItemOptionClickListener(onOptionClickListener);
            recyclerView_Similar.setAdapter(similarResumeAdapter);
            recyclerView_Similar.setLayoutManager(new LinearLayoutManager(getContext()));
            // The list is not a separate nested scroller, so it moves with the enclosing page.
            recyclerView_Similar.setNestedScrollingEnabled(false);
        }
    }


    /**
     * Each skill sub-section is shown only when its data is non-null and non-empty. The shared
     * skill header shows if at least one sub-section has data.
     */
    private void layoutSkill() {
        if (resumeDetail == null) {
            return;
        }
        // Set by any of the five sub-sections below and read only after all of them, so the header
        // checks must stay last.
        boolean hasSelectSkill = false;
        LinearLayout LinearLayout_Skill_title = view.findViewById(R.id.layout_skill_title_list);
        ListView activityDetail_computerSkillsTextView = view.findViewById(R.id.activityDetail_computerSkillsTextView);
        TextView skill_title = view.findViewById(R.id.title_skill);
        LinearLayout layout_skill = view.findViewById(R.id.layout_skill);
        LinearLayout layout_computer_skill = view.findViewById(R.id.layout_computer_skill);
        LinearLayout layout_chineseinput = view.findViewById(R.id.layout_chineseinput);
        TextView activityDetail_chineseInputTextView = view.findViewById(R.id.activityDetail_chineseInputTextView);
        LinearLayout layout_englishinput = view.findViewById(R.id.layout_englishinput);
        TextView activityDetail_englishInputTextView = view.findViewById(R.id.activityDetail_englishInputTextView);
        LinearLayout layout_professional_license = view.findViewById(R.id.layout_professional_license);
        ListView activityDetail_professionalLicenseTextView = view.findViewById(R.id.activityDetail_professionalLicenseTextView);
        LinearLayout layout_jobskill = view.findViewById(R.id.layout_jobskill);
        ListView activityDetail_jobskillTextView = view.findViewById(R.id.activityDetail_jobskillTextView);

        if (resumeDetail.getCompSkill() == null || resumeDetail.getCompSkill().isEmpty()) {
            layout_computer_skill.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_computer_skill.setVisibility(View.VISIBLE);
        }
        listShowTransformation(resumeDetail.getCompSkill(), activityDetail_computerSkillsTextView);

        if (resumeDetail.getKeyInC() == null || resumeDetail.getKeyInC().isEmpty()) {
            layout_chineseinput.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_chineseinput.setVisibility(View.VISIBLE);
        }
        setupTextView(activityDetail_chineseInputTextView, resumeDetail.getKeyInC());

        if (resumeDetail.getKeyInE() == null || resumeDetail.getKeyInE().isEmpty()) {
            layout_englishinput.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_englishinput.setVisibility(View.VISIBLE);
        }
        setupTextView(activityDetail_englishInputTextView, resumeDetail.getKeyInE());

        if (resumeDetail.getCertifySkill() == null || resumeDetail.getCertifySkill().isEmpty()) {
            layout_professional_license.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_professional_license.setVisibility(View.VISIBLE);
        }
        listShowTransformation(resumeDetail.getCertifySkill(), activityDetail_professionalLicenseTextView);

        if (resumeDetail.getWorkAbility() == null || resumeDetail.getWorkAbility().isEmpty()) {
            layout_jobskill.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_jobskill.setVisibility(View.VISIBLE);
        }
        listShowTransformation(resumeDetail.getWorkAbility(), activityDetail_jobskillTextView);

        if (hasSelectSkill) {
            LinearLayout_Skill_title.setVisibility(View.VISIBLE);
            skill_title.setVisibility(View.VISIBLE);
            layout_skill.setVisibility(View.VISIBLE);
        } else {
            LinearLayout_Skill_title.setVisibility(View.GONE);
            skill_title.setVisibility(View.GONE);
            layout_skill.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the header and personal-information rows from resumeDetail and returns at once when it
     * is null. Each optional row is hidden when its value is empty.
     */
    private void layoutTopBaseInformation() {
        // Any exception ends the remaining steps of this method, so views after the failing step
        // keep their earlier state.
        try {
            if (resumeDetail == null)
                return;

            ImageView img = view.findViewById(R.id.activityDetail_urlNetworkImageView);
            ImageUtils imageUtils = new ImageUtils(getBaseActivity());
            // The real photo is loaded only with account permission; otherwise a placeholder is
            // shown. 10 is the corner radius passed to radiusDisplay.
            if (checkAccountPermission()) {
                imageUtils.radiusDisplay(img, resumeDetail.getUploadImg(), 10);
            } else {
                img.setImageResource(R.drawable.ic_no_login_pic);
            }

            // The track icon is only switched on here when HasTag is 1; it is never reset to off
            // in this method.
            if (resumeDetail.getHasTag() == 1 && getBaseActivity().getToolbarMenu() != null) {
                Menu toolbarMenu = getBaseActivity().getToolbarMenu();
                if (toolbarMenu.findItem(R.id.menu_detail_track) != null) {
                    toolbarMenu.findItem(R.id.menu_detail_track).setIcon(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_track_on));
                }
            }

            TextView tv_name = view.findViewById(R.id.activityDetail_nameTextView);
            TextView tv_personal_info_place = view.findViewById(R.id.activityDetail_birthTextView);
            LinearLayout myhw_layout = view.findViewById(R.id.layout_myhw);
            TextView myhw_text = view.findViewById(R.id.activityDetail_heightAndWeightTextView);

            LinearLayout layout_year_constellation = view.findViewById(R.id.layout_year_constellation);
            TextView tv_year_constellation = view.findViewById(R.id.activityDetail_yearAndConstellationTextView);

            LinearLayout identify_layout = view.findViewById(R.id.detailResumeActivity_identifyLayout);
            TextView activityDetail_identityTextView = view.findViewById(R.id.activityDetail_identityTextView);
            LinearLayout disabilitycard_layout = view.findViewById(R.id.layout_disabilitycard);
            TextView activityDetail_disabilityCardTextView = view.findViewById(R.id.activityDetail_disabilityCardTextView);
            LinearLayout disabilitytool_layout = view.findViewById(R.id.layout_disabilitytool);
            TextView activityDetail_disabilityToolTextView = view.findViewById(R.id.activityDetail_disabilityToolTextView);

            LinearLayout military_layout = view.findViewById(R.id.layout_military);
            TextView activityDetail_militaryTextView = view.findViewById(R.id.activityDetail_militaryTextView);
            LinearLayout carlicense_layout = view.findViewById(R.id.layout_carlicense);
            TextView activityDetail_carLicenseTextView = view.findViewById(R.id.activityDetail_carLicenseTextView);
            LinearLayout car_layout = view.findViewById(R.id.layout_car);
            TextView activityDetail_carTextView = view.findViewById(R.id.activityDetail_carTextView);
            TextView tv_school = view.findViewById(R.id.activityDetail_schoolTextView);
            TextView tv_workproperty = view.findViewById(R.id.activityDetail_workproperty);
            TextView tv_experience = view.findViewById(R.id.activityDetail_experienceYearTV);
            TextView tv_idealTitle = view.findViewById(R.id.activityDetail_idealTitleTV);
            TextView tv_employmentstatus = view.findViewById(R.id.activityDetail_employmentStatusTextview);
            LinearLayout constellation_layout = view.findViewById(R.id.layout_constellation);
            TextView tv_constellation = view.findViewById(R.id.activityDetail_constellationTextView);
            TextView tv_marriage = view.findViewById(R.id.activityDetail_marriageTextView);
            TextView tv_modifydate = view.findViewById(R.id.activityDetail_modifyDateTextView);
            LinearLayout updateresume_layout = view.findViewById(R.id.layout_updateresume);
            setupTextView(tv_name, resumeDetail.getName());

            //BirthData
            StringBuilder personal_infoTemp = new StringBuilder();
            String birth = resumeDetail.getBirth();
            // Birth text "X(Y)" becomes "X/Y" and splits into ["X", "Y"]. Index 0 goes on the
            // personal info line, and the later parts feed the year, zodiac and constellation
            // rows.
            birth = birth.replace(")", "").replace("(", "/");
            String[] splitBirth = birth.split("/");
            List<String> renewBirthList = new ArrayList<>();
            // The filtered list is filled only when there are at least two parts and the second is
            // non-empty. Otherwise it stays empty, and the year, zodiac and constellation rows all
            // come out blank.
            if (splitBirth.length > 1 && !splitBirth[1].isEmpty()) {
                for (int i = 0; i < splitBirth.length; i++) {
                    // Parts containing the birthday_year string are dropped, so indexes into
                    // renewBirthList count only the remaining parts.
                    if (!splitBirth[i].contains(getBaseActivity().getString(R.string.birthday_year))) {
                        renewBirthList.add(splitBirth[i]);
                    }
                }
            }

            // search_sex_2 is checked first. When the sex text contains it, only that string is
            // shown, and the same test decides the military row below.
            if (resumeDetail.getSex().contains(getBaseActivity().getString(R.string.search_sex_2))) {
                personal_infoTemp.append(getBaseActivity().getString(R.string.search_sex_2));
            } else if (resumeDetail.getSex().contains(getBaseActivity().getString(R.string.search_sex_3))) {
                personal_infoTemp.append(getBaseActivity().getString(R.string.search_sex_3));
            } else {
                personal_infoTemp.append(resumeDetail.getSex());
            }

            // The separator is added only when sex text was appended, so the line never starts
            // with "｜".
            if (personal_infoTemp.length() > 0)
                personal_infoTemp.append("｜");
            personal_infoTemp.append(splitBirth[0]);


            if (personal_infoTemp.length() > 0)
                setupTextView(tv_personal_info_place, personal_infoTemp.toString());

            if (resumeDetail.getGradeList() != null) {
                GradeInfo gradeInfo = resumeDetail.getGradeList().get(0);
                setupTextView(tv_school, gradeInfo.getSchool());
            }
            setupTextView(tv_idealTitle, !resumeDetail.getPosition0().isEmpty() ? resumeDetail.getPosition0() : "");

            // The status words are stripped so only the experience amount shows. Employment status
            // is shown separately below.
            setupTextView(tv_experience, "" + resumeDetail.getExperience().replace(getBaseActivity().getString(R.string.unemploying_status), "")
                    .replace(getBaseActivity().getString(R.string.employing_status), ""));

            setupTextView(tv_workproperty, resumeDetail.getTsRole() != null && !resumeDetail.getTsRole().isEmpty() ? resumeDetail.getTsRole() : "");
            setupTextView(tv_marriage, resumeDetail.getMarriage());

            // Status is in-service unless the experience text contains the unemployed string,
            // including when the experience text is empty.
            if (!resumeDetail.getExperience().isEmpty() && resumeDetail.getExperience().contains(getBaseActivity().getString(R.string.unemployed))) {
                setupTextView(tv_employmentstatus, getBaseActivity().getString(R.string.unemploying));
            } else {
                setupTextView(tv_employmentstatus, getBaseActivity().getString(R.string.inservice));
            }

            if (resumeDetail.getMyHW().isEmpty()) {
                myhw_layout.setVisibility(View.GONE);
            } else {
                myhw_layout.setVisibility(View.VISIBLE);
            }
            setupTextView(myhw_text, resumeDetail.getMyHW());

            StringBuilder yearbuilder = new StringBuilder();
            if (HROnePermissionsManager.getInstance().isHasBirthYear() && renewBirthList.size() > 0) {
                // The year is read from index 1 of the filtered list, not from the raw split.
                yearbuilder.append(renewBirthList.get(1));
            }

            if (HROnePermissionsManager.getInstance().isHasBirthChineseZodiac() && renewBirthList.size() > 0) {
                if (yearbuilder.length() > 0)
                    yearbuilder.append("｜");
                // The zodiac is always the last remaining entry.
                yearbuilder.append(renewBirthList.get(renewBirthList.size() - 1));
            }

            StringBuilder cnstlbuilder = new StringBuilder();
            if (renewBirthList.size() > 0 && HROnePermissionsManager.getInstance().isHasBirthConstellation()) {
                if (HROnePermissionsManager.getInstance().isHasBirthChineseZodiac()) {
                    // With the zodiac permission on, the last entry is read as the zodiac, so the
                    // constellation is taken one before it. Without it, the constellation is the
                    // last entry.
                    cnstlbuilder.append(renewBirthList.get(renewBirthList.size() - 2));
                } else {
                    cnstlbuilder.append(renewBirthList.get(renewBirthList.size() - 1));
                }
            }

            setupTextViewWithLayout(tv_year_constellation, layout_year_constellation, yearbuilder.toString());
            setupTextViewWithLayout(tv_constellation, constellation_layout, cnstlbuilder.toString());

            // An empty identity value hides the identity, disability card and disability aid rows
            // together.
            if (TextUtils.isEmpty(resumeDetail.getChMnd())) {
                identify_layout.setVisibility(View.GONE);
                disabilitycard_layout.setVisibility(View.GONE);
                disabilitytool_layout.setVisibility(View.GONE);
            } else {
                identify_layout.setVisibility(View.VISIBLE);
                // The card row is made visible here and decided again after the identity text is
                // built.
                disabilitycard_layout.setVisibility(View.VISIBLE);
                // The aid row depends only on DisabledAids, independent of the identity text.
                if (resumeDetail.getDisabledAids().isEmpty()) {
                    disabilitytool_layout.setVisibility(View.GONE);
                } else {
                    disabilitytool_layout.setVisibility(View.VISIBLE);
                }

                StringBuilder stringBuilder = new StringBuilder();
                // split drops trailing empty strings, so a value made only of commas gives length
                // 0 and reaches the else branch with the raw text.
                String[] disabilityDetail = resumeDetail.getChMnd().split(",");
                if (disabilityDetail.length > 0) {
                    for (String s : disabilityDetail) {
                        if (!stringBuilder.toString().isEmpty()) {
                            stringBuilder.append("｜");
                        }
                        stringBuilder.append(s);
                        // The disabled type is added in parentheses after every entry that
                        // contains the obstacle string, not once per line.
                        if (s.contains(getBaseActivity().getString(R.string.obstacle))) {
                            if (!resumeDetail.getDisabledTypeStr().isEmpty()) {
                                stringBuilder.append("(");
                                stringBuilder.append(resumeDetail.getDisabledTypeStr());
                                stringBuilder.append(")");
                            }
                        }
                    }
                } else {
                    stringBuilder.append(resumeDetail.getChMnd());
                }

                // This overrides the VISIBLE set above: the card row shows only when a disabled
                // type is present.
                if (!resumeDetail.getDisabledTypeStr().isEmpty()) {
                    disabilitycard_layout.setVisibility(View.VISIBLE);
                } else {
                    disabilitycard_layout.setVisibility(View.GONE);
                }
                setupTextView(activityDetail_identityTextView, stringBuilder.toString());
                setupTextView(activityDetail_disabilityCardTextView, resumeDetail.getAids());
                setupTextView(activityDetail_disabilityToolTextView, resumeDetail.getDisabledAids());
            }

            // The military row shows only for the search_sex_2 sex and when the value does not
            // contain the not_available string.
            if (resumeDetail.getSex().contains(getBaseActivity().getString(R.string.search_sex_2)) && !resumeDetail.getMilitary().contains(getBaseActivity().getString(R.string.not_available))) {
                military_layout.setVisibility(View.VISIBLE);
            } else {
                military_layout.setVisibility(View.GONE);
            }
            setupTextView(activityDetail_militaryTextView, resumeDetail.getMilitary());

            if (resumeDetail.getCarLisence().isEmpty()) {
                carlicense_layout.setVisibility(View.GONE);
            } else {
                carlicense_layout.setVisibility(View.VISIBLE);
            }
            setupTextView(activityDetail_carLicenseTextView, resumeDetail.getCarLisence());

            if (resumeDetail.getCar().isEmpty()) {
                car_layout.setVisibility(View.GONE);
            } else {
                car_layout.setVisibility(View.VISIBLE);
            }
            setupTextView(activityDetail_carTextView, resumeDetail.getCar());


            if (resumeDetail.getDateChange().isEmpty()) {
                updateresume_layout.setVisibility(View.GONE);
            } else {
                updateresume_layout.setVisibility(View.VISIBLE);
            }
            setupTextView(tv_modifydate, resumeDetail.getDateChange());


            TextView servicetime = view.findViewById(R.id.activityDetail_laststateTextview);
            StringBuilder servicetimebuilder = new StringBuilder();
            if (!resumeDetail.getDateLogLast().isEmpty()) {
                view.findViewById(R.id.layout_last_status).setVisibility(View.VISIBLE);
                // The text must match this exact pattern. A mismatch throws ParseException, which
                // goes to the outer catch and skips setting the text below.
                Date diff = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN).parse(resumeDetail.getDateLogLast());
                servicetimebuilder.append(compareDateforToday(diff));
            } else {
                view.findViewById(R.id.layout_last_status).setVisibility(View.GONE);
            }
            servicetime.setText(servicetimebuilder.toString());

        } catch (Exception e) {
            e.getStackTrace();
        }
    }



}
