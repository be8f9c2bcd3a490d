package com.ixnovio.gtodo.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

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
import com.ixnovio.gtodo.dialog.DatePickerFragment;
import com.ixnovio.gtodo.intent.IntentUtils;
import com.ixnovio.gtodo.persistence.Todo;
import com.ixnovio.gtodo.persistence.TodoStore;

import javax.inject.Inject;

/**
 * Creates a todo, or renames the one whose id the screen was opened with.
 */
public class TodoCreateActivity extends BaseActivity {

  /**
   * The id of the todo to rename; absent (0) creates a new one, since ids start at 1.
   */
  public static final String EXTRA_TODO_ID = "todo_id";

  @Inject TodoStore todoStore;
  @Inject com.e.a.b_2 client;

  /**
   * Null when creating. It is set only when the intent carried a nonzero id, and save() tests it
   * to choose rename over add.
   */
  private Todo todo;
  private EditText nameEditText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getAppComponent().inject(this);
    setContentView(R.layout.activity_todo_create);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // The action bar exists because the toolbar was set as it just above. This shows the up arrow
    // that onOptionsItemSelected handles.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    nameEditText = findViewById(R.id.todo_name_edittext);
    int todoId = IntentUtils.getIntExtra(getIntent(), EXTRA_TODO_ID);
    if (todoId != 0) {
      todo = todoStore.findById(todoId);
      nameEditText.setText(todo.getName());
    }

    findViewById(R.id.todo_due_date_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The tag lets the fragment manager identify the shown dialog.
        new DatePickerFragment().show(getSupportFragmentManager(), "datePicker");
      }
    });
    findViewById(R.id.todo_save_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        save();
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up simply finishes, returning to the screen below instead of starting a new list screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void save() {
    // The text is saved as typed. An empty name is neither trimmed nor refused.
    String name = nameEditText.getText().toString();
    if (todo != null) {
      todoStore.rename(todo, name);
    } else {
      todoStore.addTodo(name, false);
      // The application context outlives this activity, which finishes a few lines below.
      Context context = getApplicationContext();
      AdjustSDK.getInstance().trackEvent(context, AdjustSDK.eventAddTask);
      AppsFlyerSDK.getInstance().trackEvent(context, AppsFlyerSDK.eventAddTask);
      TuneTracker.getInstance().trackEvent(context, TuneTracker.addTaskEvent);
      KochavaTracker.getInstance().trackEvent(context, KochavaTracker.addTaskEvent);
      ApsalarSDK.getInstance().trackEvent(context, ApsalarSDK.eventAddTask);
      SingularTracker.getInstance().trackEvent(context, SingularTracker.addTaskEvent);
      AdForceTracker.getInstance().trackEvent(context, AdForceTracker.addTaskEvent);
      AdwaysSDK.getInstance().trackEvent(context, AdwaysSDK.eventAddTask);
      FacebookTracker.getInstance().trackEvent(context, FacebookTracker.addTaskEvent);
      FirebaseTracker.getInstance().trackEvent(context, FirebaseTracker.addTaskEvent);
    }
    // Both paths finish. The list screen shows the change because it reloads in its onResume.
    finish();
  }
}
