/*
 * Sells a single in-app item through Google Play Billing and shows whether it is already owned.
 * onCreate sets up the layout and calls connectBilling, which builds a BillingClient and connects
 * it. A successful setup runs queryExistingPurchases, which stores ownership in PreferenceStore
 * and sets up the button. A button click queries the SKU details and, when the product is found,
 * launches the purchase flow. Its result comes back through purchasesUpdatedListener, which
 * re-checks ownership on success. Each failure hides the loading state and shows a snackbar whose
 * retry reconnects or re-queries. View changes from billing callbacks are posted with
 * runOnUiThread.
 */
package com.dh.oxcalendar.admobUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dh.oxcalendar.R;
import com.google.android.material.snackbar.Snackbar;

import app.dao.PreferenceStore;
import app.databinding.ActivityAdsRemoveBinding;
import app.theme.ThemeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * 광고 제거를 위한 인앱 결제 액티비티.
 */
public final class AdsRemoveActivity extends AppCompatActivity {
    public static final class Companion {
        private Companion() { }
    }
    /**
     * The one product id matched both against owned purchases and against the SKU details returned
     * by the store.
     */
    private final String productId;
    private ActivityAdsRemoveBinding binding;
    /**
     * Assigned in connectBilling and replaced on every reconnect, so queries, the billing flow and
     * onDestroy always use the latest client.
     */
    private BillingClient billingClient;

    /**
     * Built in the constructor so it can reach the activity. A setup result of OK leads to the
     * ownership check, and any other result leads to a retry snackbar.
     */
    private final BillingClientStateListener billingSetupListener;

    private final SkuDetailsResponseListener skuDetailsListener;

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    public AdsRemoveActivity() {
        this.productId = "com.dh.removeads";
        this.billingSetupListener = new BillingClientStateListener() {
            // The retry action calls connectBilling again, which shows loading and builds a fresh
            // client.
            private void onDisconnectedUi(AdsRemoveActivity activity) {
                activity.hideLoading();
                activity.showRetrySnackbar("구글 서버 연결에 실패했습니다", () -> {
                    activity.connectBilling();
                    return Unit.INSTANCE;
                });
            }

            private void onSetupFailedUi(AdsRemoveActivity activity) {
                activity.hideLoading();
                activity.showRetrySnackbar("구글 서버 연결에 실패했습니다", () -> {
                    activity.connectBilling();
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Code 0 is BillingResponseCode.OK.
                if (billingResult.getResponseCode() == 0) {
                    AdsRemoveActivity.this.queryExistingPurchases();
                } else {
                    AdsRemoveActivity activity = AdsRemoveActivity.this;
                    // Posted to the UI thread because the handler hides the progress view and
                    // shows a snackbar.
                    activity.runOnUiThread(() -> onSetupFailedUi(activity));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                AdsRemoveActivity activity = AdsRemoveActivity.this;
                activity.runOnUiThread(() -> onDisconnectedUi(activity));
            }
        };
        // These lambdas forward to static handlers and pass the activity explicitly.
        this.skuDetailsListener = (billingResult, skuDetailsList) -> onSkuDetailsResponse(AdsRemoveActivity.this, billingResult, skuDetailsList);
        this.purchasesUpdatedListener = (billingResult, purchases) -> onPurchasesUpdated(AdsRemoveActivity.this, billingResult, purchases);
    }

    /**
     * 인앱 상품 조회 실패 시 UI 메시지를 표시한다.
     */
    private static void showBillingError(AdsRemoveActivity activity) {
        activity.hideLoading();
        // Unlike the purchase-failure retries, this retry re-queries the SKU without calling
        // showLoading first.
        activity.showRetrySnackbar("상품 구매에 실패했습니다.", () -> {
            activity.querySkuDetails();
            return Unit.INSTANCE;
        });
    }

    /**
     * 인앱 상품을 찾지 못한 경우 UI 메시지를 표시.
     */
    private static void showProductNotFoundError(AdsRemoveActivity activity) {
        activity.hideLoading();
        activity.showRetrySnackbar("상품 구매에 실패했습니다.", () -> {
            activity.querySkuDetails();
            return Unit.INSTANCE;
        });
    }

    /**
     * 인앱 결제를 위해 {@link BillingClient} 를 초기화한다.
     */
    private void connectBilling() {
        // The loading state stays until hideLoading runs from the setup-failure, disconnect or
        // ownership-check handlers.
        showLoading();
        // The listener set here receives the outcome of every purchase started by
        // launchBillingFlow.
        BillingClient client = BillingClient.newBuilder(this).setListener(this.purchasesUpdatedListener).enablePendingPurchases().build();
        this.billingClient = client;
        client.startConnection(this.billingSetupListener);
    }

    /**
     * 결제 진행 중 로딩 화면을 노출한다.
     */
    private void showLoading() {
        ActivityAdsRemoveBinding viewBinding = this.binding;
        viewBinding.progress.setVisibility(View.VISIBLE);
        // Disabling the button while loading keeps a second click from starting another query or
        // billing flow.
        viewBinding.button.setEnabled(false);
        viewBinding.button.setClickable(false);
        viewBinding.button.setTextColor(Color.GRAY);
    }

    /**
     * 로딩 상태를 해제하고 일반 UI를 보여준다.
     */
    private void hideLoading() {
        ActivityAdsRemoveBinding viewBinding = this.binding;
        viewBinding.progress.setVisibility(View.GONE);
        viewBinding.button.setEnabled(true);
        viewBinding.button.setClickable(true);
        viewBinding.button.setTextColor(Color.BLACK);
    }

    /**
     * 인앱 상품 구매 화면을 호출한다.
     *
     * @param skuDetails Play Console 에 등록된 SKU 정보.
     */
    private void launchBillingFlow(SkuDetails skuDetails) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        // The purchase outcome reaches purchasesUpdatedListener rather than this return value.
        this.billingClient.launchBillingFlow(this, flowParams).getResponseCode();
    }

    /**
     * BillingClient 구매 이벤트를 처리한다.
     */
    private static void onPurchasesUpdated(AdsRemoveActivity activity, BillingResult billingResult, List<Purchase> purchases) {
        // On OK (0) the purchases argument is not examined; ownership is read again through
        // queryExistingPurchases. Code 1 is USER_CANCELED and gets its own handler; every other
        // code is treated as an error.
        if (billingResult.getResponseCode() == 0) {
            activity.queryExistingPurchases();
        } else if (billingResult.getResponseCode() == 1) {
            activity.runOnUiThread(() -> onUserCancelledPurchase(activity));
        } else {
            activity.runOnUiThread(() -> onPurchaseError(activity));
        }
    }

    /**
     * 사용자가 결제를 취소했을 때 재시도 안내 스낵바 출력.
     */
    private static void onUserCancelledPurchase(AdsRemoveActivity activity) {
        activity.hideLoading();
        activity.showRetrySnackbar("상품 구매에 실패했습니다.", () -> {
            // Retrying restarts the whole purchase path: loading, SKU query, then the billing
            // flow.
            activity.showLoading();
            activity.querySkuDetails();
            return Unit.INSTANCE;
        });
    }


    /**
     * 결제 취소를 제외한 결제 오류를 처리한다.
     */
    private static void onPurchaseError(AdsRemoveActivity activity) {
        activity.hideLoading();
        activity.showRetrySnackbar("상품 구매에 실패했습니다.", () -> {
            activity.showLoading();
            activity.querySkuDetails();
            return Unit.INSTANCE;
        });
    }

    /**
     * 이미 광고 제거 구매 내역이 있는지 확인한다.
     */
    private void queryExistingPurchases() {
        // The queryPurchases call returns its result directly, with no callback, so the loop below
        // runs straight away on the calling thread.
        List<Purchase> purchases = this.billingClient.queryPurchases("inapp").getPurchasesList();
        Purchase found = null;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Purchase state 1 is PURCHASED. For example, a matching purchase still in PENDING
                // state leaves found null, so false is stored and the button stays enabled.
                if (this.productId.equals(purchase.getSku()) && purchase.getPurchaseState() == 1) {
                    found = purchase;
                    break;
                }
            }
        }

        boolean hasPurchase = found != null;
        // The preference is written on every check, so a missing purchase resets it to false.
        PreferenceStore.INSTANCE.setAdsRemoved(hasPurchase);
        AdsRemoveActivity activity = this;
        this.runOnUiThread(() -> onExistingPurchaseChecked(activity, hasPurchase));
    }

    /**
     * 구매 내역 확인 결과를 화면에 반영한다.
     */
    private static void onExistingPurchaseChecked(AdsRemoveActivity activity, boolean hasExistingPurchase) {
        activity.hideLoading();
        activity.updateAdRemovalUi(hasExistingPurchase);
    }

    /**
     * 광고 제거 버튼 상태를 구매 여부에 따라 갱신한다.
     */
    private void updateAdRemovalUi(boolean hasAdsRemovalPurchase) {
        if (hasAdsRemovalPurchase) {
            ActivityAdsRemoveBinding viewBinding = this.binding;
            viewBinding.button.setText("광고는 이미 제거되어 있습니다.");
            viewBinding.button.setEnabled(false);
            viewBinding.button.setClickable(false);
            viewBinding.button.setTextColor(Color.GRAY);
        } else {
            ActivityAdsRemoveBinding viewBinding = this.binding;
            viewBinding.button.setEnabled(true);
            viewBinding.button.setClickable(true);
            viewBinding.button.setTextColor(Color.BLACK);

            // The click listener is attached only when the item is not owned; each call replaces
            // any earlier listener.
            this.binding.button.setOnClickListener(view -> onRemoveAdsClick(AdsRemoveActivity.this, view));
        }
    }

    private static void onRemoveAdsClick(AdsRemoveActivity activity, View view) {
        activity.showLoading();
        activity.querySkuDetails();
    }

    /**
     * 등록된 SKU 정보를 조회한다.
     */
    private void querySkuDetails() {
        // The query asks for just this product, so at most the one matching SKU is expected back.
        List<String> skuList = new ArrayList<>();
        skuList.add(this.productId);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder()
                .setType("inapp")
                .setSkusList(skuList);

        this.billingClient.querySkuDetailsAsync(params.build(), this.skuDetailsListener);
    }

    /**
     * 메시지와 재시도 버튼이 있는 스낵바를 노출한다.
     */
    private void showRetrySnackbar(String message, Function0<Unit> action) {
        // The snackbar is anchored to the button view, and its action runs the retry lambda passed
        // in.
        Snackbar.make(this.binding.button, message, Snackbar.LENGTH_LONG).setAction("재시도", view -> onRetryClick(action, view)).show();
    }

    private static void onRetryClick(Function0<Unit> action, View view) {
        action.invoke();
    }

    private static void onSkuDetailsResponse(AdsRemoveActivity activity, BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        Runnable runnable;
        // When the result is OK and the list holds productId, the billing flow starts at once from
        // the callback and the method returns. When it is OK but lacks the id, the not-found
        // snackbar is posted; for any other code the billing error is posted.
        if (billingResult.getResponseCode() == 0) {
            SkuDetails found = null;
            if (skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (activity.productId.equals(skuDetails.getSku())) {
                        found = skuDetails;
                        break;
                    }
                }
            }

            if (found != null) {
                activity.launchBillingFlow(found);
                return;
            }

            runnable = () -> showProductNotFoundError(activity);
        } else {
            runnable = () -> showBillingError(activity);
        }

        activity.runOnUiThread(runnable);
    }

    /**
     * Activity 수명주기 - 화면 구성 및 결제 초기화.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in effect when the layout is
        // inflated.
        ThemeHelper.INSTANCE.applyTheme(this);
        super.onCreate(savedInstanceState);
        // The binding must exist before connectBilling, because showLoading changes views through
        // it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_ads_remove);

        this.setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle("광고제거 결제하기");
        this.connectBilling();
    }

    /**
     * Activity 수명주기 - BillingClient 종료.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection of the client created by the most recent connectBilling call.
        this.billingClient.endConnection();
    }

    /**
     * 툴바 뒤로가기 버튼을 처리한다.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
