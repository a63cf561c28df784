package tw.com.ralderio.onehr1.view.job_manage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.core.view.MenuProvider;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.databinding.FragmentJobJobcontentCardviewBinding;
import tw.com.ralderio.onehr1.view.customview.CustomTabPickerView;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

public class EditJobContentFragment extends BaseJobManageFragment {

    private FragmentJobJobcontentCardviewBinding binding;
    private View view;
    private EditText jobname, jobworkspace, etWfhHint;
    private TextView jobworksalary, jobeffectivedate, workproperty, titleworkproperty, jobproperty, jobclosenotice,
            jobimportcontent, jobcanworkday, jobnature, jobneedperson,
            jobsalarynegotiable, jobworkarea, jobmanagecount;
    private ImageView imremindjobcontent, imremindjobmanage, imremindjobkind, imremindjobtraveling, imremindjobexpatriate,
            imremindjobtreatment, imremindjobtsalarynegotiable;
    private SwitchNew switchWFH;
    private RadioButton radioButtonAll, radioButtonSome;
    private View llmrt, llpark, llremindjobcontent, llremindjobtreatment, layout_workproperty, divider_workproperty, layout_jobkind,
            lleffectdivider, llLaborContract, llWfhSet, llContract, llContractSpecification, edit_jobcontent, dividerSalarynegotiable,
            lljobclosenotice, lltraveling, llexpatriate, lljobdemandperson, lljobinternship, lljobschool, llholidaysystem,
            lljobnegotiable, lljobautoclose, llmanagercount, lljoblocation, lljobtreatment;
    private View lljobproperty, lljobeffectivedate, lljobworkingdate;
    /**
     * Final reference, so the list is refilled in place rather than replaced.
     */
    private final ArrayList<Value> propertylist = new ArrayList<>();
    private final PickerConditionManager pickerConditionManager = new PickerConditionManager();
    private View scrollTargetView = null;  // the item that needs to scroll to
    /**
     * Final reference, so time ranges are changed in place rather than by reassignment.
     */
    private final ArrayList<TimeRange> timeBlocks = new ArrayList<>();
    private CustomTabPickerView mTabPickerView;
    private EmpLayoutOutput empLayoutlist;
    private final Gson gson = new Gson();
    /**
     * Pattern gives slash-separated dates with a four-digit year and two-digit month and day, with
     * digits from the device locale. SimpleDateFormat is not thread-safe, so this shared instance
     * must stay on one thread.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private TextView tvsalaryregulations;
    private TextView tvmrt;
    private TextView tvpark;
    private TextView tvjobcategory;
    private TextView tvjobtraveling;
    private TextView tvjobexpatriate;
    private TextView tvjobinternship;
    private TextView tvjobschool;
    private TextView tvjobholidaysystem;
    private TextView tvworkpropertyneedwrite;
    private TextView tvjobautoclose;
    private MenuProvider menuProvider;
    private CheckBox cbSalaryNowTake;
    private TextView tvsalarytip;
    private TextView tvContractSpecification;
    private TextView tvLaborContract;

    /**
     * Boxed rather than primitive, so null can stand for "not yet determined", separate from an
     * explicit true or false. Unboxing it while still null throws a NullPointerException.
     */
    private Boolean jobEditedBeforeOpeningWorkTimeOptions = null;

}
