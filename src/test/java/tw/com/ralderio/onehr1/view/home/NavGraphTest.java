/*
 * This test inflates the nav_main graph that HomeActivity hosts, using a hand-built navigator
 * provider. It checks that the graph starts at the home fragment. It also checks that each listed
 * action resolves to a node in the graph, and that each destination the home grid opens exists and
 * is a fragment class from the app's view package.
 */
package tw.com.ralderio.onehr1.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.NavGraphNavigator;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ralderio.onehr1.R;

/**
 * Every screen is reached through the one graph HomeActivity hosts: it inflates, starts at the home
 * grid, and each action and each id the home grid opens leads to a destination.
 */
@RunWith(RobolectricTestRunner.class)
public class NavGraphTest {
    @Test
    public void graphStartsAtTheHomeGridAndEveryActionHasItsDestination() {
        Context context = ApplicationProvider.getApplicationContext();
        // NavInflater needs a navigator for each element type in the XML. A graph navigator and a
        // fragment navigator cover the graph and its fragment destinations, and without either one
        // inflation fails.
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        // The fragment navigator needs a FragmentManager, so a FragmentActivity is built and set
        // up. Container id 0 is passed because nothing navigates in this test.
        provider.addNavigator(new FragmentNavigator(context, Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager(), 0));
        NavGraph graph = new NavInflater(context, provider).inflate(R.xml.nav_main);

        assertEquals(R.id.homeFragment, graph.getStartDestinationId());
        int[] actions = {R.id.action_companyEnvironment_to_mediaList, R.id.action_member_to_webview,
                R.id.action_noticeMainFragment_to_callLogDetailFragment, R.id.action_noticeMainFragment_to_chatLogDetailFragment,
                R.id.action_noticeMainFragment_to_noticeMailDetailFragment, R.id.action_recruitJobFragment_to_recruitResumeFragment};
        for (int id : actions) {
            // The lookup runs on the graph itself, so each of these actions has to be declared on
            // the graph rather than on a single fragment.
            NavAction action = graph.getAction(id);
            // The resource entry name is the failure message, so a missing action is reported by
            // name.
            assertNotNull(context.getResources().getResourceEntryName(id), action);
            assertNotNull(graph.findNode(action.getDestinationId()));
        }
        int[] homeItems = {R.id.noticeMainFragment, R.id.talentJobMainFragment, R.id.searchFragment, R.id.jobmanageFragment,
                R.id.companyHomeFragment, R.id.folderFragment, R.id.memberFragment, R.id.editHomeFragment, R.id.loginFragment};
        for (int id : homeItems) {
            NavDestination destination = graph.findNode(id);
            assertNotNull(context.getResources().getResourceEntryName(id), destination);
            // The cast requires each home item to be a fragment destination. Any other node type
            // fails here with a ClassCastException.
            assertTrue(((FragmentNavigator.Destination) destination).getClassName().startsWith("tw.com.ralderio.onehr1.view."));
        }
    }
}
