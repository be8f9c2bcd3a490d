package com.ixnovio.gtodo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnovio.gtodo.Logs;
import com.ixnovio.gtodo.R;
import com.ixnovio.gtodo.analytics.AdForceTracker;
import com.ixnovio.gtodo.analytics.AdjustSDK;
import com.ixnovio.gtodo.analytics.AdwaysSDK;
import com.ixnovio.gtodo.analytics.AppsFlyerSDK;
import com.ixnovio.gtodo.analytics.ApsalarSDK;
import com.ixnovio.gtodo.analytics.FacebookTracker;
import com.ixnovio.gtodo.analytics.FirebaseTracker;
import com.ixnovio.gtodo.analytics.KochavaTracker;
import com.ixnovio.gtodo.analytics.SingularTracker;
import com.ixnovio.gtodo.analytics.TuneTracker;
import com.ixnovio.gtodo.persistence.Todo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The todo list and create screens, used as a user would. The store lives as long as the process,
 * so each test names its own todos.
 */
@RunWith(RobolectricTestRunner.class)
public class TodoScreensTest {

  /** Opens the list with the given todos added first; the second of each pair says completed. */
  private static TodoListActivity openList(Object... namesAndCompleted) {
    ActivityController<TodoListActivity> controller = Robolectric.buildActivity(TodoListActivity.class).create();
    // Arguments come in pairs: name at index i, completed flag at i+1. An odd count throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < namesAndCompleted.length; i += 2) {
      // A flag that is not a Boolean throws ClassCastException here.
      controller.get().todoStore.addTodo((String) namesAndCompleted[i], (Boolean) namesAndCompleted[i + 1]);
    }
    return controller.start().resume().visible().get();
  }

  private static ListView listView(TodoListActivity list) {
    return (ListView) list.findViewById(R.id.todo_list_listview);
  }

  private static List<String> shownNames(TodoListActivity list) {
    List<String> names = new ArrayList<>();
    ListView listView = listView(list);
    for (int i = 0; i < listView.getCount(); i++) {
      names.add(((Todo) listView.getItemAtPosition(i)).getName());
    }
    return names;
  }

  private static int position(TodoListActivity list, String name) {
    // Returns -1 when no shown row has that name.
    return shownNames(list).indexOf(name);
  }

  /**
   * Each check pins the text after the event name, such as a space or newline. A name that is a
   * prefix of another event's name therefore cannot match.
   */
  private static void assertSentToAll(String adjust, String appsFlyer, String tune, String kochava,
      String apsalar, String singular, String fox, String adways, String facebook, String firebase) {
    assertTrue(Logs.of("Adjust").contains("token=" + adjust + " "));
    assertTrue(Logs.of("AppsFlyer").contains("event=" + appsFlyer + " "));
    assertTrue(Logs.of("Tune").contains("name=" + tune + "\n"));
    assertTrue(Logs.of("Kochava").contains("name=" + kochava + " "));
    assertTrue(Logs.of("Apsalar").contains("name=" + apsalar + "\n"));
    assertTrue(Logs.of("Singular").contains("name=" + singular + "\n"));
    assertTrue(Logs.of("F.O.X").contains("event=" + fox + " "));
    assertTrue(Logs.of("Partytrack").contains("eventId=" + adways + "\n"));
    assertTrue(Logs.of("Facebook").contains("event=" + facebook + " "));
    assertTrue(Logs.of("Firebase").contains("event=" + firebase + " "));
  }

  @Test
  public void checkingATodoCompletesItAndSendsTheCompleteTaskEvents() {
    TodoListActivity list = openList("check me", false);
    int position = position(list, "check me");
    ListView listView = listView(list);
    // This builds a fresh row for the position rather than using the shown one. performClick
    // toggles its checkbox, which fires the listener bound in getView.
    listView.getAdapter().getView(position, null, listView).findViewById(R.id.todo_completed_checkbox).performClick();

    assertTrue(((Todo) listView.getItemAtPosition(position)).isCompleted());
    assertSentToAll(AdjustSDK.eventCompleteTask, AppsFlyerSDK.eventCompleteTask, TuneTracker.completeTaskEvent,
        KochavaTracker.completeTaskEvent, ApsalarSDK.eventCompleteTask, SingularTracker.completeTaskEvent,
        AdForceTracker.completeTaskEvent, AdwaysSDK.eventCompleteTask, FacebookTracker.completeTaskEvent,
        FirebaseTracker.completeTaskEvent);

    // The second click unticks the box and clears the completed state. No events are checked for
    // unticking.
    listView.getAdapter().getView(position, null, listView).findViewById(R.id.todo_completed_checkbox).performClick();
    assertFalse(((Todo) listView.getItemAtPosition(position)).isCompleted());
  }

  @Test
  public void deleteCompletedRemovesTheCompletedTodosAlone() {
    TodoListActivity list = openList("done already", true, "still to do", false);

    // clickMenuItem returns what onOptionsItemSelected returned, which is true for handled items.
    assertTrue(shadowOf(list).clickMenuItem(R.id.action_delete_completed));

    assertFalse(shownNames(list).contains("done already"));
    assertTrue(shownNames(list).contains("still to do"));
    for (Todo todo : list.todoStore.getAll()) {
      assertFalse(todo.isCompleted());
    }
  }

  @Test
  public void tappingARowOpensItsRenameAndSavingRenamesIt() {
    TodoListActivity list = openList("old name", false);
    int position = position(list, "old name");
    Todo todo = (Todo) listView(list).getItemAtPosition(position);
    listView(list).performItemClick(null, position, position);
    Intent rename = shadowOf(list).getNextStartedActivity();
    assertEquals(TodoCreateActivity.class.getName(), rename.getComponent().getClassName());

    TodoCreateActivity create = Robolectric.buildActivity(TodoCreateActivity.class, rename).setup().get();
    EditText name = (EditText) create.findViewById(R.id.todo_name_edittext);
    assertEquals("old name", name.getText().toString());
    name.setText("new name");
    create.findViewById(R.id.todo_save_button).performClick();

    assertTrue(create.isFinishing());
    assertEquals("new name", create.todoStore.findById(todo.getId()).getName());
  }

  @Test
  public void savingANewTodoAddsItAndSendsTheAddTaskEvents() {
    TodoListActivity list = openList();
    assertTrue(shadowOf(list).clickMenuItem(R.id.action_add));
    Intent add = shadowOf(list).getNextStartedActivity();
    TodoCreateActivity create = Robolectric.buildActivity(TodoCreateActivity.class, add).setup().get();
    ((EditText) create.findViewById(R.id.todo_name_edittext)).setText("buy milk");
    create.findViewById(R.id.todo_save_button).performClick();

    assertTrue(create.isFinishing());
    assertSentToAll(AdjustSDK.eventAddTask, AppsFlyerSDK.eventAddTask, TuneTracker.addTaskEvent,
        KochavaTracker.addTaskEvent, ApsalarSDK.eventAddTask, SingularTracker.addTaskEvent,
        AdForceTracker.addTaskEvent, AdwaysSDK.eventAddTask, FacebookTracker.addTaskEvent,
        FirebaseTracker.addTaskEvent);
    assertTrue(shownNames(openList()).contains("buy milk"));
  }

  @Test
  public void thePickedDueDateShowsInOneRowWithItsYearOnlyWhenItIsAnotherYear() {
    TodoCreateActivity create = Robolectric.buildActivity(TodoCreateActivity.class).setup().get();
    create.findViewById(R.id.todo_due_date_button).performClick();
    // Idling lets the fragment transaction run so the date dialog is actually shown.
    shadowOf(Looper.getMainLooper()).idle();
    DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    DatePickerDialog.OnDateSetListener listener = shadowOf(dialog).getOnDateSetListenerCallback();

    // A date in the current year shows without a year: March 5 gives "Mar 5,".
    listener.onDateSet(null, Calendar.getInstance().get(Calendar.YEAR), Calendar.MARCH, 5);
    TextView date = (TextView) create.findViewById(R.id.todo_due_date_textview);
    assertEquals("Mar 5,", date.getText().toString());

    // A date in another year includes the year: December 24, 2020 gives "Dec 24, 2020,".
    listener.onDateSet(null, 2020, Calendar.DECEMBER, 24);
    assertEquals("Dec 24, 2020,", date.getText().toString());
    // A second pick replaces the date row instead of adding another, so the container keeps one
    // child.
    assertEquals(1, ((LinearLayout) create.findViewById(R.id.todo_due_date_inflate)).getChildCount());
  }

  @Test
  public void bothTodoScreensGetTheOneStore() {
    TodoListActivity list = openList();
    TodoCreateActivity create = Robolectric.buildActivity(TodoCreateActivity.class).setup().get();
    assertNotNull(list.todoStore);
    assertSame(list.todoStore, create.todoStore);
    assertSame(list.client, create.client);
  }
}
