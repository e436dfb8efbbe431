package com.lms.ledtool.testutil;

import static com.lms.ledtool.testutil.StubServerRule.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.model.WeChatPrepayResponse;
import com.lms.ledtool.network.MembershipApiClient;
import com.lms.ledtool.stubserver.ApiStubServer;
import com.lms.ledtool.weight.BaseDialog;

import org.robolectric.shadows.ShadowDialog;

/** The VIP / reward gates' tests: membership at the stand-in server, the gate dialog, a list row. */
public final class GateTestSupport {

    private GateTestSupport() {
    }

    /** The signed-in user buys the monthly plan: prepay, the server gets the payment, the app confirms the order. */
    public static void becomeVip(ApiStubServer server) {
        // A one-element array lets the callback store the order number, because a local captured
        // by the anonymous class must stay effectively final.
        String[] orderNo = {null};
        MembershipApiClient.getInstance().createWeChatPrepay(1, new MembershipApiClient.PrepayCallback() {
            @Override public void onSuccess(WeChatPrepayResponse prepay) {
                orderNo[0] = prepay.getData().getOrderNo();
            }
            @Override public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        // Prepay answers asynchronously on the main looper, and the order number is needed before
        // the payment can be marked.
        waitUntil(() -> orderNo[0] != null);
        // The server holds the payment before the app asks to confirm this order.
        server.markOrderPaid(orderNo[0]);
        MembershipApiClient.getInstance().confirmOrder(orderNo[0], "", new MembershipApiClient.ConfirmCallback() {
            @Override public void onSuccess() {
            }
            @Override public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        // The confirm callback's onSuccess does nothing, so the helper returns only once the user
        // reports VIP, or fails after 10 s.
        waitUntil(() -> UserManager.getInstance().isVip());
    }

    /** The gate dialog on screen now. */
    public static BaseDialog gate() {
        assertTrue("no gate dialog", ShadowDialog.getLatestDialog() instanceof BaseDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (BaseDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fails unless a gate dialog is showing. The main looper then runs what the click posted, so
     * asserts see its result.
     */
    public static void clickInGate(int id) {
        gate().getContainerView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's row at this position. */
    public static void tapRow(RecyclerView list, int position) {
        // Idle first so the list has bound its rows. findViewHolderForAdapterPosition gives null
        // for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
