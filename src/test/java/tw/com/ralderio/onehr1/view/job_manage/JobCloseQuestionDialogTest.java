/*
 * Fetches the close questions from the local server, turns them into QaOptionData rows, and shows
 * JobCloseQuestionDialogFragment in a bare FragmentActivity. The test then taps the dialog the way
 * a user would. The listener records the selectId passed to btnOK, so it stays null while OK is
 * tapped with nothing chosen. After the second row is picked and OK is tapped, it holds that row's
 * id.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.QuestData;
import com.lorderel.api.data.TalentPost.EmpCloseQuestOutput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.company.ButtonStatusClickListener;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.QaOptionData;

/**
 * J45, closing a job: the close questions come from the server (EmpCloseQuestLayout), the dialog lists them, OK
 * does nothing until a reason is picked, and then reports the picked reason; each a finger's tap on a phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JobCloseQuestionDialogTest {

    @Test
    public void closeReasonIsPickedFromTheServersQuestions() throws Exception {
        LocalServer.start(0);
        LocalServer.reset();
        String guid = StartProgram.logIn("demo", "demo1234");
        EmpCloseQuestOutput quests = (EmpCloseQuestOutput) StartProgram.await(l -> ApiManager.getInstance()
                .getEmpCloseQuestLayout(10171, guid, l)).getRtnData();
        assertEquals(3, quests.getQuests().size());

        ArrayList<QaOptionData> options = new ArrayList<>();
        // Each question becomes an option that keeps its number and description, the form the
        // dialog's list takes.
        for (QuestData q : quests.getQuests()) options.add(new QaOptionData(q.getQuestNo(), q.getQuestDes()));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JobCloseQuestionDialogFragment dialog = new JobCloseQuestionDialogFragment();
        dialog.setOptionArraylist(options);
        // A mutable holder the anonymous listener can write to; it stays null until btnOK runs.
        AtomicReference<Integer> picked = new AtomicReference<>();
        dialog.setButtonStatusClickListener(new ButtonStatusClickListener() {
            @Override public void btnOK(boolean needSend, int selectId, String selectDes) { picked.set(selectId); }
            @Override public void btnCancel() { }
        });
        dialog.show(activity.getSupportFragmentManager(), "");
        // show only queues the fragment transaction; idling the main looper runs it, so
        // requireView and the list's layout exist below.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        RecyclerView list = root.findViewById(R.id.recyclerview_option);
        assertEquals(3, list.getAdapter().getItemCount());
        // A view holder exists for position 1 only after the list has laid out its rows, which the
        // idle above ensures.
        RadioButton second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_radio);
        assertEquals("Hiring paused", second.getText().toString());
        assertFalse(second.isChecked());

        Button ok = root.findViewById(R.id.btn_send);
        assertEquals("送出", ok.getText().toString());
        // The first tap on OK comes before any radio button is checked.
        StartProgram.tap(ok);                     // nothing picked yet: OK does nothing
        assertNull(picked.get());

        StartProgram.tap(second);
        StartProgram.tap(ok);
        // The expected value is 2 while the tapped row sits at position 1.
        assertEquals(Integer.valueOf(2), picked.get());
    }
}
