/*
 * Collects one anniversary record through a form and sends it to AnniversaryApiClient, either as a
 * new record or as an update of an existing one chosen by id. Callers open it with startForCreate
 * or startForEdit. onCreate reads the id extra and wires the views, then either fills defaults or
 * fetches the record and fills the form from it. The date and time rows open pickers that write
 * formatted text back into the fields, and save reads those fields back, validates them, builds an
 * Anniversary and calls create or update. A successful save returns RESULT_OK and closes the
 * screen.
 */
package com.lms.ledtool.lab.anniversary;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.lms.ledtool.R;
import com.lms.ledtool.model.Anniversary;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.network.AnniversaryApiClient;

import java.util.Calendar;
import java.util.Locale;

public class AnniversaryEditActivity extends AppCompatActivity {

    public static final String EXTRA_ANNIVERSARY_ID = "extra_anniversary_id";

    /**
     * Parallel to TYPE_LABELS: spinner position i shows TYPE_LABELS[i] and is saved as TYPES[i],
     * so both arrays must keep the same length and order.
     */
    private static final String[] TYPES = {"LOVE", "BIRTHDAY", "MARRIAGE", "FIRST_MEET", "ENGAGEMENT", "GRADUATION", "FIRST_JOB", "ANNIVERSARY", "FESTIVAL", "OTHER"};
    private static final String[] TYPE_LABELS = {"恋爱", "生日", "结婚", "相识", "订婚", "毕业", "入职", "纪念日", "节日", "其他"};
    /**
     * Only one repeat option is offered, and save always sends YEARLY without reading
     * spinnerRepeat's selection.
     */
    private static final String[] REPEAT_LABELS = {"每年"};

    /**
     * -1 means create mode; any value above zero selects edit mode and is the id used for both
     * loading and updating.
     */
    private long editId = -1;
    private EditText etTitle, etTargetDate, etRemindDays, etRemindTime, etEmail, etNote;
    private Spinner spinnerType, spinnerRepeat;
    private View llRemindOptions;
    private SwitchCompat switchRemind;

    /**
     * No id extra is added, so onCreate reads the default -1 and opens in create mode; the outcome
     * reaches the caller's onActivityResult under requestCode.
     */
    public static void startForCreate(Activity activity, int requestCode) {
        Intent i = new Intent(activity, AnniversaryEditActivity.class);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * The id must be above zero to open edit mode; zero or a negative id is treated as create.
     */
    public static void startForEdit(Activity activity, long id, int requestCode) {
        Intent i = new Intent(activity, AnniversaryEditActivity.class);
        i.putExtra(EXTRA_ANNIVERSARY_ID, id);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anniversary_edit);
        View ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> finish());
        }

        editId = getIntent().getLongExtra(EXTRA_ANNIVERSARY_ID, -1);
        boolean isEdit = editId > 0;

        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) tvTitle.setText(isEdit ? R.string.anniversary_edit_title : R.string.anniversary_new_title);

        etTitle = findViewById(R.id.et_title);
        spinnerType = findViewById(R.id.spinner_type);
        etTargetDate = findViewById(R.id.et_target_date);
        spinnerRepeat = findViewById(R.id.spinner_repeat);
        switchRemind = findViewById(R.id.switch_remind);
        etRemindDays = findViewById(R.id.et_remind_days);
        etRemindTime = findViewById(R.id.et_remind_time);
        etEmail = findViewById(R.id.et_email);
        etNote = findViewById(R.id.et_note);
        llRemindOptions = findViewById(R.id.ll_remind_options);
        TextView btnSave = findViewById(R.id.btn_save);

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_anniversary, TYPE_LABELS);
        typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_anniversary);
        spinnerType.setAdapter(typeAdapter);

        ArrayAdapter<String> repeatAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_anniversary, REPEAT_LABELS);
        repeatAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_anniversary);
        spinnerRepeat.setAdapter(repeatAdapter);

        // The listener shows the remind options only while the switch is on; the next line applies
        // the same rule to the initial state, since setting a listener does not fire it.
        switchRemind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llRemindOptions.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        llRemindOptions.setVisibility(switchRemind.isChecked() ? View.VISIBLE : View.GONE);

        // The whole row is the tap target when the layout has one; otherwise the text field itself
        // opens the picker.
        View layoutDateRow = findViewById(R.id.layout_date_row);
        if (layoutDateRow != null) {
            layoutDateRow.setOnClickListener(v -> showDatePicker());
        } else {
            etTargetDate.setOnClickListener(v -> showDatePicker());
        }
        View layoutTimeRow = findViewById(R.id.layout_time_row);
        if (layoutTimeRow != null) {
            layoutTimeRow.setOnClickListener(v -> showTimePicker());
        } else {
            etRemindTime.setOnClickListener(v -> showTimePicker());
        }

        if (btnSave != null) btnSave.setOnClickListener(v -> save());

        // Edit mode fills the form later, when the server answers; create mode fills today's date,
        // 09:00 and one day before.
        if (isEdit) {
            loadDetail();
        } else {
            setDefaultValues();
        }
    }

    private void setDefaultValues() {
        Calendar cal = Calendar.getInstance();
        // Calendar months are 0-based, hence the +1 before formatting.
        etTargetDate.setText(formatDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
        etRemindTime.setText("09:00");
        etRemindDays.setText("1");
    }

    private void loadDetail() {
        AnniversaryApiClient.getInstance().getDetail(editId, new AnniversaryApiClient.ApiCallback<Anniversary>() {
            @Override
            public void onSuccess(Anniversary a) {
                // A null record leaves the form with empty fields and none of the create defaults.
                if (a == null) return;
                etTitle.setText(a.getTitle());
                // If the stored type matches no entry of TYPES, the spinner keeps its current
                // position.
                for (int i = 0; i < TYPES.length; i++) {
                    if (TYPES[i].equals(a.getType())) {
                        spinnerType.setSelection(i);
                        break;
                    }
                }
                etTargetDate.setText(a.getTargetDate());
                switchRemind.setChecked(a.isRemindEnabled());
                // setChecked fires the listener only when the state changes, so visibility is set
                // directly for a record whose flag equals the switch's current state.
                llRemindOptions.setVisibility(a.isRemindEnabled() ? View.VISIBLE : View.GONE);
                // Zero or negative stored days fall back to 1, and an empty time falls back to
                // 09:00, matching the create defaults.
                etRemindDays.setText(String.valueOf(a.getRemindDaysBefore() > 0 ? a.getRemindDaysBefore() : 1));
                etRemindTime.setText(TextUtils.isEmpty(a.getRemindTime()) ? "09:00" : a.getRemindTime());
                if (etEmail != null) etEmail.setText(a.getEmail());
                etNote.setText(a.getNote());
            }

            @Override
            public void onError(String message) {
                Toast.makeText(AnniversaryEditActivity.this, message, Toast.LENGTH_SHORT).show();
                // A failed load closes the screen instead of leaving an empty form that save would
                // send as an update for editId.
                finish();
            }
        });
    }

    private void showDatePicker() {
        String cur = etTargetDate.getText().toString();
        int y, m, d;
        // Text in yyyy-MM-dd form seeds the picker, with the month converted to the picker's
        // 0-based value: month 03 gives m = 2. Any other text opens the picker on today.
        if (cur != null && cur.matches("\\d{4}-\\d{2}-\\d{2}")) {
            String[] parts = cur.split("-");
            y = Integer.parseInt(parts[0]);
            m = Integer.parseInt(parts[1]) - 1;
            d = Integer.parseInt(parts[2]);
        } else {
            Calendar c = Calendar.getInstance();
            y = c.get(Calendar.YEAR);
            m = c.get(Calendar.MONTH);
            d = c.get(Calendar.DAY_OF_MONTH);
        }
        // The picker reports a 0-based month, so month + 1 is passed to formatDate.
        final DatePickerDialog dialog = new DatePickerDialog(this, R.style.Theme_DatePickerDialog_BlackWhite,
            (view, year, month, dayOfMonth) -> etTargetDate.setText(formatDate(year, month + 1, dayOfMonth)), y, m, d);
        // The dialog's decor view is only reachable once it is shown, so its left and right
        // padding are cleared on show while top and bottom are kept.
        dialog.setOnShowListener(d_ -> {
            Window w = dialog.getWindow();
            if (w != null) {
                View decor = w.getDecorView();
                if (decor != null) {
                    int top = decor.getPaddingTop();
                    int bottom = decor.getPaddingBottom();
                    decor.setPadding(0, top, 0, bottom);
                }
            }
        });
        dialog.show();
    }

    private void showTimePicker() {
        String cur = etRemindTime.getText().toString();
        int h = 9, min = 0;
        // Accepts one- or two-digit hours such as 9:00 or 21:30; any other text opens the picker
        // at 09:00.
        boolean isCurrentTime = cur.matches("\\d{1,2}:\\d{2}");
        if (isCurrentTime) {
            String[] parts = cur.split(":");
            h = Integer.parseInt(parts[0]);
            min = Integer.parseInt(parts[1]);
        }
        // Runs in 24-hour mode and writes back zero-padded values, so hour 7 and minute 5 become
        // 07:05.
        final TimePickerDialog dialog = new TimePickerDialog(this, R.style.Theme_TimePickerDialog_BlackWhite,
            (view, hourOfDay, minute) -> etRemindTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute)), h, min, true);
        dialog.show();
    }

    /**
     * Expects a 1-based month: formatDate(y, 3, 5) ends in -03-05, and the year is padded to four
     * digits.
     */
    private static String formatDate(int y, int m, int d) {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", y, m, d);
    }

    /**
     * Null or empty input is rejected before the Android email pattern is applied.
     */
    private static boolean isValidEmail(CharSequence email) {
        return email != null && email.length() != 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: login, non-empty title,
     * non-empty date, then email.
     */
    private void save() {
        if (!UserManager.getInstance().isLoggedIn()) {
            Toast.makeText(this, R.string.anniversary_toast_login_first, Toast.LENGTH_SHORT).show();
            return;
        }
        String title = etTitle.getText() != null ? etTitle.getText().toString().trim() : "";
        if (title.isEmpty()) {
            Toast.makeText(this, R.string.anniversary_toast_need_title, Toast.LENGTH_SHORT).show();
            return;
        }
        String targetDate = etTargetDate.getText() != null ? etTargetDate.getText().toString().trim() : "";
        if (targetDate.isEmpty()) {
            Toast.makeText(this, R.string.anniversary_toast_need_date, Toast.LENGTH_SHORT).show();
            return;
        }
        String email = etEmail != null && etEmail.getText() != null ? etEmail.getText().toString().trim() : "";
        // Email is checked only when reminders are on and the field is not blank; a blank email is
        // sent as an empty string.
        if (switchRemind.isChecked() && !email.isEmpty() && !isValidEmail(email)) {
            Toast.makeText(this, R.string.anniversary_email_invalid, Toast.LENGTH_SHORT).show();
            return;
        }

        Anniversary a = new Anniversary();
        a.setTitle(title);
        // getSelectedItemPosition returns -1 when nothing is selected, which falls back to the
        // first type.
        a.setType(TYPES[spinnerType.getSelectedItemPosition() >= 0 ? spinnerType.getSelectedItemPosition() : 0]);
        a.setTargetDate(targetDate);
        a.setRepeatType("YEARLY");
        a.setRemindEnabled(switchRemind.isChecked());
        try {
            // Text that does not parse, such as an empty field, throws and is replaced by 1.
            a.setRemindDaysBefore(Integer.parseInt(etRemindDays.getText().toString().trim()));
        } catch (Exception e) {
            a.setRemindDaysBefore(1);
        }
        a.setRemindTime(etRemindTime.getText() != null ? etRemindTime.getText().toString().trim() : "09:00");
        a.setEmail(email);
        a.setNote(etNote.getText() != null ? etNote.getText().toString().trim() : "");

        // Success closes the screen with RESULT_OK; an error only shows the message and keeps the
        // form open with its input.
        AnniversaryApiClient.ApiCallback<Anniversary> callback = new AnniversaryApiClient.ApiCallback<Anniversary>() {
            @Override
            public void onSuccess(Anniversary result) {
                Toast.makeText(AnniversaryEditActivity.this, R.string.anniversary_toast_saved, Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(AnniversaryEditActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        // Same rule as onCreate: an id above zero updates that record, otherwise a new one is
        // created.
        if (editId > 0) {
            AnniversaryApiClient.getInstance().update(editId, a, callback);
        } else {
            AnniversaryApiClient.getInstance().create(a, callback);
        }
    }
}
