/*
 * Clickable text span that, on click, makes the stored accessibility node perform its action id,
 * passing this span's id in a Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID so the action can read
 * which span was clicked.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleSpan extends ClickableSpan {
  public final AccessibilityNodeInfoCompat bridge;
  public final int spanId;
  public final int actionId;

  public AccessibleSpan(int spanId, AccessibilityNodeInfoCompat bridge, int actionId) {
    this.spanId = spanId;
    this.bridge = bridge;
    this.actionId = actionId;
  }

  @Override
  public void onClick(View widget) {
    Bundle args = new Bundle();
    args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
    this.bridge.performAction(this.actionId, args);
  }
}
