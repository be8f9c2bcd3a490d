/*
 * Robolectric checks of startup. They cover the application instance built from the manifest, the
 * tracker settings and debug flags App applies when it starts, which activity launches, lifecycle
 * reports to two trackers, and the component builder refusing to build without its module. Tracker
 * behaviour is read back through Logs.of.
 */
package com.ixnovio.gtodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.ixnovio.gtodo.analytics.AdForceTracker;
import com.ixnovio.gtodo.analytics.AdjustSDK;
import com.ixnovio.gtodo.analytics.AdwaysSDK;
import com.ixnovio.gtodo.analytics.ApsalarSDK;
import com.ixnovio.gtodo.analytics.KochavaTracker;
import com.ixnovio.gtodo.ui.TodoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsTheTrackersFromResourcesAndOpensTheList() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric instantiates the manifest's application class, so this confirms the manifest
        // names App.
        assertTrue(app instanceof App);
        // Each tracker read its settings from the resources when App started it.
        assertEquals(app.getString(R.string.analytics_adjust_evnt_addtask), AdjustSDK.eventAddTask);
        assertEquals(app.getString(R.string.analytics_cyberz_evnt_revenue), AdForceTracker.revenueEvent);
        assertEquals(app.getString(R.string.analytics_kochava_evntkey_value), KochavaTracker.valueKey);
        assertEquals(app.getString(R.string.analytics_adways_evnt_completetask), AdwaysSDK.eventCompleteTask);
        assertEquals(app.getString(R.string.analytics_apsalar_evnt_addtask), ApsalarSDK.eventAddTask);
        // The debug flags are set on every start, from the bool resources (all true).
        assertTrue(Logs.of("Adjust").contains("setLogLevel level=VERBOSE"));
        assertTrue(Logs.of("AppsFlyer").contains("setDebugLog debug=true"));
        assertTrue(Logs.of("Tune").contains("setDebugMode debug=true"));
        assertTrue(Logs.of("Partytrack").contains("setDebugMode debug=true"));
        assertTrue(Logs.of("F.O.X").contains("setDebugMode debug=true"));
        assertTrue(Logs.of("Kochava").contains("enableDebug debug=true"));
        assertTrue(Logs.of("Facebook").contains("setIsDebugEnabled enabled=true"));

        // The launch intent is resolved from the manifest's launcher filter. Its class name shows
        // which screen opens first.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TodoListActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the list view must exist afterwards.
        TodoListActivity list = Robolectric.buildActivity(TodoListActivity.class, launch).setup().get();
        assertNotNull(list.findViewById(R.id.todo_list_listview));
    }

    @Test
    public void lifecycleReachesAdjustAndTune() {
        // setup() drives the activity through resume, which must produce the start and resume logs
        // checked below.
        ActivityController<TodoListActivity> controller = Robolectric.buildActivity(TodoListActivity.class).setup();
        // Tune's lifecycle messages end with the activity's full class name, so the expected text
        // is built from it.
        String screen = "activity=" + TodoListActivity.class.getName();
        assertTrue(Logs.of("Adjust").contains("onResume"));
        assertTrue(Logs.of("Tune").contains("onStart " + screen));
        assertTrue(Logs.of("Tune").contains("onResume " + screen));

        // Pausing then stopping must add the matching pause and stop messages.
        controller.pause().stop();
        assertTrue(Logs.of("Adjust").contains("onPause"));
        assertTrue(Logs.of("Tune").contains("onStop " + screen));
    }

    @Test
    public void componentBuilderRefusesAMissingAppModule() {
        // The test passes only if build() throws IllegalStateException when no app module was set.
        assertThrows(IllegalStateException.class, () -> DaggerAppComponent.builder().build());
    }
}
