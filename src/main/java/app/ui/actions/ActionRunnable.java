/*
 * Packs four UI actions into one Runnable. Each constructor fixes the target object and a kind,
 * and run() switches on that kind. Kind 0 starts a carousel transition, kind 1 sets the
 * subscription buttons of the purchase screen, kind 2 hands a guarded task to its runner's guard,
 * and any other kind refreshes a Refresher. The target is stored as Object and cast back in run(),
 * so kind and target type match only because each constructor sets both together.
 */
package app.ui.actions;

import android.text.Html;

import androidx.constraintlayout.helper.widget.Carousel;

import com.dormevo.bloodpressure.FinanceApp;
import com.dormevo.bloodpressure.PurchaseActivity;
import com.dormevo.bloodpressure.R;

public final class ActionRunnable implements Runnable {
    public final Object target;
    // Which target type run() handles: 0 = Carousel, 1 = PurchaseActivity, 2 = GuardedRunner, 3 = Refresher.
    public final int kind;

    public ActionRunnable(Carousel carousel) {
        kind = 0;
        target = carousel;
    }

    public ActionRunnable(PurchaseActivity purchaseActivity) {
        kind = 1;
        target = purchaseActivity;
    }

    public ActionRunnable(GuardedRunner runner) {
        kind = 2;
        target = runner;
    }

    public ActionRunnable(Refresher refresher) {
        kind = 3;
        target = refresher;
    }

    @Override
    public void run() {
        switch (kind) {
            // Carousel
            case 0:
                Carousel carousel = (Carousel) target;
                // The duration is set before the transition starts, so the carousel's delay value
                // also decides how long the animation runs.
                carousel.mMotionLayout.setTransitionDuration(carousel.mAnimateTargetDelay);
                // The direction comes from comparing indices. With mTargetIndex 2 and mIndex 5 it
                // moves to mPreviousState, while an equal or larger target goes to mNextState.
                if (carousel.mTargetIndex < carousel.mIndex) {
                    carousel.mMotionLayout.transitionToState(carousel.mPreviousState, carousel.mAnimateTargetDelay);
                } else {
                    carousel.mMotionLayout.transitionToState(carousel.mNextState, carousel.mAnimateTargetDelay);
                }
                break;
            // PurchaseActivity
            case 1:
                PurchaseActivity purchaseActivity = (PurchaseActivity) target;
                String monthKey = "com.dormevo.bloodpressure.standard.monthly";
                String yearKey = "com.dormevo.bloodpressure.standard.yearly";
                // If already purchased, disable purchase buttons.
                boolean isSubscribed = FinanceApp.purchases.get(monthKey) != null;
                // A non-null entry in FinanceApp.purchases for the product id counts as owned. The
                // button is then made unclickable and labelled as subscribed.
                if (!isSubscribed) {
                    purchaseActivity.monthButton.setClickable(true);
                    purchaseActivity.monthButton
                            .setText(String.format(purchaseActivity.getString(R.string.bill_price_month), purchaseActivity.monthlyPrice));
                } else {
                    purchaseActivity.monthButton.setClickable(false);
                    purchaseActivity.monthButton.setText(R.string.purchaseSubscribed);
                }
                // If already purchased, disable purchase buttons.
                isSubscribed = FinanceApp.purchases.get(yearKey) != null;
                if (!isSubscribed) {
                    purchaseActivity.yearButton.setClickable(true);
                    // Only the yearly label goes through Html.fromHtml, so its string resource may
                    // carry markup that the monthly one cannot.
                    purchaseActivity.yearButton.setText(Html.fromHtml(
                            String.format(purchaseActivity.getString(R.string.bill_price_year), purchaseActivity.yearlyPrice)));
                } else {
                    purchaseActivity.yearButton.setClickable(false);
                    purchaseActivity.yearButton.setText(R.string.purchaseSubscribed);
                }
                break;
            // GuardedRunner
            case 2:
                GuardedRunner runner = (GuardedRunner) target;
                // The runner is wrapped in a GuardedRunnerTask and executed through the runner's
                // own guard.
                runner.guard.runGuarded(new GuardedRunnerTask(runner));
                break;
            // Refresher
            default:
                Refresher refresher = (Refresher) target;
                refresher.refresh(false);
        }
    }
}
