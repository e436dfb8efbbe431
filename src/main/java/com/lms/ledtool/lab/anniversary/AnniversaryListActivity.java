/*
 * Shows the signed-in user's anniversaries, fetched through AnniversaryApiClient, in a
 * RecyclerView, with an empty-state view when there are none. The list field backs the adapter:
 * every load clears and refills it in place, then notifies the adapter and refreshes the empty
 * view. Each return to the screen reloads when logged in and clears the list otherwise. A tap
 * opens AnniversaryEditActivity for editing, the add button opens it for creating if the user is
 * VIP, and a long press confirms a delete, after which the list is fetched again.
 */
package com.lms.ledtool.lab.anniversary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lms.ledtool.R;
import com.lms.ledtool.model.Anniversary;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.network.AnniversaryApiClient;
import com.lms.ledtool.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class AnniversaryListActivity extends AppCompatActivity {

    /**
     * One request code covers both create and edit launches, so a successful save of either kind
     * triggers a reload.
     */
    private static final int REQ_EDIT = 1001;

    private RecyclerView recyclerView;
    private LinearLayout tvEmpty;
    private FloatingActionButton fabAdd;
    private AnniversaryAdapter adapter;
    /**
     * Handed to the adapter in onCreate, so it must be changed in place and followed by a notify
     * call, never reassigned.
     */
    private final List<Anniversary> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anniversary_list);
        View ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> finish());
        }

        View ivInfo = findViewById(R.id.iv_info);
        if (ivInfo != null) {
            ivInfo.setOnClickListener(v -> showFeatureDialog());
        }

        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) tvTitle.setText(R.string.anniversary_title);

        recyclerView = findViewById(R.id.recycler_anniversary);
        tvEmpty = findViewById(R.id.tv_empty);
        fabAdd = findViewById(R.id.fab_add);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnniversaryAdapter(list, this::onItemClick, this::onItemLongClick);
        recyclerView.setAdapter(adapter);

        if (fabAdd != null) {
            fabAdd.setOnClickListener(v -> {
                // Creating requires VIP, and other users get a dialog instead; editing and
                // deleting only check login.
                if (UserManager.getInstance().isVip()) {
                    AnniversaryEditActivity.startForCreate(this, REQ_EDIT);
                } else {
                    DialogUtils.showVipOnlyDialog(this);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first show and on every return, so the list is fetched each time; a
        // logged-out user sees it emptied along with a prompt.
        if (UserManager.getInstance().isLoggedIn()) {
            loadList();
        } else {
            list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            updateEmptyView();
            Toast.makeText(this, R.string.anniversary_toast_login_first, Toast.LENGTH_SHORT).show();
        }
    }

    private void loadList() {
        AnniversaryApiClient.getInstance().getList(null, new AnniversaryApiClient.ApiCallback<List<Anniversary>>() {
            @Override
            public void onSuccess(List<Anniversary> data) {
                // A null result is treated as an empty list, which shows the empty view.
                list.clear();
                if (data != null) {
                    list.addAll(data);
                }
                adapter.notifyDataSetChanged();

                updateEmptyView();

            }

            @Override
            public void onError(String message) {
                Toast.makeText(AnniversaryListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run after each change to list, because the visibility is only recomputed here.
     */
    private void updateEmptyView() {
        if (tvEmpty != null) {
            tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** 显示功能介绍弹窗 */
    private void showFeatureDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_anniversary_feature, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AnniversaryFeatureDialog)
            .setView(dialogView)
            .setCancelable(true)
            .create();
        // The custom layout supplies its own button, so it is wired here to dismiss the dialog.
        dialogView.findViewById(R.id.btn_known).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void onItemClick(Anniversary a) {
        if (!UserManager.getInstance().isLoggedIn()) {
            Toast.makeText(this, R.string.anniversary_toast_login_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // startForEdit takes a primitive long, so a null id would fail on unboxing; such items are
        // ignored.
        if (a.getId() == null) return;
        AnniversaryEditActivity.startForEdit(this, a.getId(), REQ_EDIT);
    }

    private void onItemLongClick(Anniversary a) {
        if (!UserManager.getInstance().isLoggedIn()) {
            Toast.makeText(this, R.string.anniversary_toast_login_first, Toast.LENGTH_SHORT).show();
            return;
        }
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_anniversary_delete, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AnniversaryDeleteDialog)
            .setView(dialogView)
            .setCancelable(true)
            .create();
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        // The dialog closes before the request starts, and the outcome is reported only by toast.
        dialogView.findViewById(R.id.btn_delete).setOnClickListener(v -> {
            dialog.dismiss();
            deleteItem(a);
        });
        dialog.show();
    }

    private void deleteItem(Anniversary a) {
        if (a.getId() == null) return;
        // After a delete the whole list is fetched again rather than the item being removed
        // locally.
        AnniversaryApiClient.getInstance().delete(a.getId(), new AnniversaryApiClient.ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                Toast.makeText(AnniversaryListActivity.this, R.string.anniversary_toast_deleted, Toast.LENGTH_SHORT).show();
                loadList();
            }

            @Override
            public void onError(String message) {
                // A fixed failure text is shown instead of the server's message.
                Toast.makeText(AnniversaryListActivity.this, R.string.anniversary_toast_delete_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after a save; leaving the editor without saving returns a code other than
        // RESULT_OK.
        if (requestCode == REQ_EDIT && resultCode == RESULT_OK) {
            loadList();
        }
    }
}
