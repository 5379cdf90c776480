/*
 * Exposes the view_tree_view_model_store_owner resource id as a constant.
 */
package app.viewmodel;

import com.dormevo.bloodpressure.R;

public final class ViewTreeIds {
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

}
