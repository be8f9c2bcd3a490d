package com.ixnovio.gtodo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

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
import com.ixnovio.gtodo.persistence.TodoStore;

import javax.inject.Inject;

/**
 * The launcher screen: every todo with its completed state.
 */
public class TodoListActivity extends BaseActivity {

  /**
   * The generated injector assigns these directly, so they stay non-private. They are null until
   * inject runs.
   */
  @Inject TodoStore todoStore;
  @Inject com.e.a.b_2 client;

  /**
   * Created empty in onCreate. Its contents come only from reload.
   */
  private TodoListAdapter todoAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getAppComponent().inject(this);
    setContentView(R.layout.activity_todo_list);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    todoAdapter = new TodoListAdapter(this);
    ListView listView = findViewById(R.id.todo_list_listview);
    listView.setAdapter(todoAdapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Todo todo = (Todo) parent.getItemAtPosition(position);
        Intent intent = new Intent(TodoListActivity.this, TodoCreateActivity.class);
        intent.putExtra(TodoCreateActivity.EXTRA_TODO_ID, todo.getId());
        startActivity(intent);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on first display too, which is what fills the list initially.
    reload();
  }

  private void reload() {
    // Clearing before adding replaces the contents, so repeated resumes never duplicate rows.
    todoAdapter.clear();
    todoAdapter.addAll(todoStore.getAll());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_todo_list, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_add:
        startActivity(new Intent(this, TodoCreateActivity.class));
        return true;
      case R.id.action_delete_completed:
        todoStore.deleteCompleted();
        // This screen stays in front, so onResume will not run. The reload must be done here to
        // drop the deleted rows.
        reload();
        return true;
      case R.id.action_settings:
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void setCompleted(Todo todo, boolean completed) {
    // The store is updated in both directions. Unticking sends no event.
    todoStore.updateCompleted(todo, completed);
    if (completed) {
      Context context = getApplicationContext();
      AdjustSDK.getInstance().trackEvent(context, AdjustSDK.eventCompleteTask);
      AppsFlyerSDK.getInstance().trackEvent(context, AppsFlyerSDK.eventCompleteTask);
      TuneTracker.getInstance().trackEvent(context, TuneTracker.completeTaskEvent);
      KochavaTracker.getInstance().trackEvent(context, KochavaTracker.completeTaskEvent);
      ApsalarSDK.getInstance().trackEvent(context, ApsalarSDK.eventCompleteTask);
      SingularTracker.getInstance().trackEvent(context, SingularTracker.completeTaskEvent);
      AdForceTracker.getInstance().trackEvent(context, AdForceTracker.completeTaskEvent);
      AdwaysSDK.getInstance().trackEvent(context, AdwaysSDK.eventCompleteTask);
      FacebookTracker.getInstance().trackEvent(context, FacebookTracker.completeTaskEvent);
      FirebaseTracker.getInstance().trackEvent(context, FirebaseTracker.completeTaskEvent);
    }
  }

  /**
   * A row per todo: a check box for its completed state and its name.
   */
  private class TodoListAdapter extends ArrayAdapter<Todo> {

    TodoListAdapter(Context context) {
      super(context, R.layout.item_todo, R.id.todo_name_textview);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = super.getView(position, convertView, parent);
      final Todo todo = getItem(position);
      ((TextView) view.findViewById(R.id.todo_name_textview)).setText(todo.getName());
      CheckBox checkBox = view.findViewById(R.id.todo_completed_checkbox);
      // Cleared first, so setting a recycled row's state reports no change.
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setChecked(todo.isCompleted());
      checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          setCompleted(todo, isChecked);
        }
      });
      return view;
    }
  }
}
