/*
 * Shows a date picker that opens on today's date. When a date is picked, it writes that date into
 * a due date text view in the hosting activity, inflating that row the first time. The picked year
 * decides whether the shown text includes the year. The dialog is wired to an inner listener, not
 * to the class's own onDateSet.
 */
package com.ixnovio.gtodo.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.widget.DatePicker;

import com.ixnovio.gtodo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    // Builds the due date picker dialog; getActivity() yields the hosting activity
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Today's year, month and day become the dialog's starting selection.
        final Calendar c = Calendar.getInstance();
        int syear = c.get(Calendar.YEAR);
        int smonth = c.get(Calendar.MONTH);
        int sday = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                LayoutInflater inflaterService = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // the due date row is added on the first pick; a later pick sets its text again
                if (getActivity().findViewById(R.id.todo_due_date_textview) == null) {
                    inflaterService.inflate(R.layout.item_todo_duedate, getActivity().findViewById(R.id.todo_due_date_inflate));
                }
                SimpleDateFormat sdf;
                Calendar mc = Calendar.getInstance();
                int currentYear = mc.get(Calendar.YEAR);
                // A pick in the current year shows month and day only; any other year also shows
                // the year. Both patterns end with a comma.
                if(currentYear == year){
                    sdf = new SimpleDateFormat("MMM d,");
                }
                else {
                    sdf = new SimpleDateFormat("MMM d, yyyy,");
                }
                // DatePicker months are zero-based like Calendar.MONTH, so the value is set
                // unchanged.
                mc.set(Calendar.YEAR, year);
                mc.set(Calendar.MONTH, month);
                mc.set(Calendar.DAY_OF_MONTH, day);
                String dateText = sdf.format(mc.getTime());
                AppCompatTextView date = getActivity().findViewById(R.id.todo_due_date_textview);
                date.setText(dateText);
            }
        };
        return new DatePickerDialog(getActivity(), dateSetListener, syear, smonth, sday);
    }

    /**
     * The dialog receives the inner listener built above, so it never calls this override.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

    }
}
